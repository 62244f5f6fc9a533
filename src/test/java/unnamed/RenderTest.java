/*
 * Renders the portal-gun entities through the host's shared RenderManager on a real GL display and
 * checks what reaches the model and the tessellator. Every check goes through render, which resets
 * the tessellator, drawnUnder and the model-view matrix first, then asserts that texture, lighting
 * and blend states come back unchanged and that GL reports no error. The turret test swaps in
 * Recorder to read the matrix the model is drawn under.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.opengl.GL11.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The APG, the falling cube and the turret, rendered by the host's RenderManager with real GL. */
class RenderTest
{
    static final RenderManager MANAGER = RenderManager.instance;
    /**
     * Set by Recorder and cleared by render, so after a render it is null unless the Recorder
     * model was drawn during that call.
     */
    static float[] drawnUnder;

    /** Stands where a model is drawn and keeps the model-view matrix it is drawn under. */
    static class Recorder extends Portal_ModelTurret
    {
        public void render(Entity entity, float limbSwing, float limbSwingAmount, float age, float yaw, float pitch, float scale)
        {
            drawnUnder = new float[16];
            // The 4x4 matrix arrives in GL's column-major order, so elements 0 to 2 form the first
            // column.
            glGetFloatv(GL_MODELVIEW_MATRIX, drawnUnder);
        }
    }

    @BeforeAll
    static void display()
    {
        Host.world();
        // The display supplies the GL context that every gl call in these tests needs.
        ModLoader.getMinecraftInstance().createDisplay();
    }

    static void render(Entity entity, double x, double y, double z)
    {
        boolean[] before = {glIsEnabled(GL_TEXTURE_2D), glIsEnabled(GL_LIGHTING), glIsEnabled(GL_BLEND)};
        // An empty quad batch is drawn first so that a render adding nothing leaves GL_QUADS and
        // no vertices, as the dead-turret check expects.
        Tessellator.instance.startDrawingQuads();
        Tessellator.instance.draw();
        drawnUnder = null;
        glLoadIdentity();
        MANAGER.renderEntityWithPosYaw(entity, x, y, z, 0.0F, 1.0F);
        assertArrayEquals(before, new boolean[] {glIsEnabled(GL_TEXTURE_2D), glIsEnabled(GL_LIGHTING), glIsEnabled(GL_BLEND)});
        assertEquals(GL_NO_ERROR, glGetError());
    }

    @Test
    void theAPGModelTakesTheGunFlag()
    {
        Portal_RenderAPG render = (Portal_RenderAPG)MANAGER.entityRenderMap.get(Portal_EntityAPG.class);
        Portal_ModelAPG model = (Portal_ModelAPG)render.mainModel;
        Portal_EntityAPG apg = new Portal_EntityAPG(Host.player.worldObj);
        // Setting the flag both ways keeps a value left on the shared model by an earlier render
        // from passing.
        apg.hasGun = true;
        render(apg, 0.0D, 0.0D, -3.0D);
        assertTrue(model.hasGun);
        apg.hasGun = false;
        render(apg, 0.0D, 0.0D, -3.0D);
        assertFalse(model.hasGun);
    }

    static int[] shades()
    {
        int[] shades = new int[6];
        for(int face = 0; face < 6; face++)
            shades[face] = (int)Tessellator.instance.vertices.get(face * 4)[3];
        return shades;
    }

    @Test
    void theFallingCubeShadesEachFace()
    {
        World world = Host.world();
        render(new Portal_EntityFallingCube(world, 0.5D, 70.5D, 0.5D, Block.stone.blockID), 0.0D, 0.0D, -3.0D);
        assertEquals(24, Tessellator.instance.vertices.size());
        for(double[] vertex : Tessellator.instance.vertices)
            assertEquals(0.5D, Math.abs(vertex[0]) + Math.abs(vertex[1]) + Math.abs(vertex[2]) - 1.0D, 1e-9);
        assertArrayEquals(new int[] {127, 255, 204, 204, 153, 153}, shades());
        world.f(0, 69, 0, Block.stone.blockID);
        render(new Portal_EntityFallingCube(world, 0.5D, 70.5D, 0.5D, Block.sand.blockID), 0.0D, 0.0D, -3.0D);
        assertArrayEquals(new int[] {127, 255, 204, 204, 153, 153}, shades());
        render(new Portal_EntityFallingCube(world, 3.5D, 63.5D, 3.5D, Block.stone.blockID), 0.0D, 0.0D, -3.0D);
        // Here the sides fall to about a fifth, 204 to 40 and 153 to 30, while top and bottom keep
        // 127 and 255.
        assertArrayEquals(new int[] {127, 255, 40, 40, 30, 30}, shades());
    }

    @Test
    void theTurretIsScaledAndDrawsItsLaserWhileActive()
    {
        Portal_RenderTurret render = (Portal_RenderTurret)MANAGER.entityRenderMap.get(Portal_EntityTurret.class);
        ModelBase model = render.mainModel;
        render.mainModel = new Recorder();
        try
        {
            Portal_EntityTurret turret = PortalTest.at(new Portal_EntityTurret(Host.player.worldObj), 10.0D, 64.0D, 10.0D);
            turret.laserPointX = 10.0D;
            turret.laserPointY = 64.0D;
            turret.laserPointZ = 14.0D;
            // Each row is a yaw and the expected x and z offset of the laser's first vertex from
            // the render position.
            float[][] offsets = {{0.0F, 0.0F, 0.37F}, {90.0F, -0.37F, 0.0F}, {45.0F, 0.0F, 0.0F}};
            for(float[] offset : offsets)
            {
                turret.renderYawOffset = offset[0];
                render(turret, 1.0D, 2.0D, 3.0D);
                // A rotation keeps lengths, so the first column's length is the x scale at any
                // yaw: 1.15.
                assertEquals(1.15F, Math.sqrt(drawnUnder[0] * drawnUnder[0] + drawnUnder[1] * drawnUnder[1] + drawnUnder[2] * drawnUnder[2]), 1e-5);
                assertEquals(GL_LINE_STRIP, Tessellator.instance.drawMode);
                assertEquals(17, Tessellator.instance.vertices.size());
                double[] first = Tessellator.instance.vertices.get(0), last = Tessellator.instance.vertices.get(16);
                assertArrayEquals(new double[] {1.0D + offset[1], 2.0D + turret.getEyeHeight(), 3.0D + offset[2], 255, 0, 0, 180}, first, 1e-5);
                // The end is the render position plus the laser point's offset from the turret:
                // (1, 2, 3) + (0, 0, 14 - 10) = (1, 2, 7).
                assertArrayEquals(new double[] {1.0D, 2.0D, 7.0D}, new double[] {last[0], last[1], last[2]}, 1e-5);
            }
            turret.singing = true;
            render(turret, 1.0D, 2.0D, 3.0D);
            turret.singing = false;
            turret.offLaser = true;
            render(turret, 1.0D, 2.0D, 3.0D);
            turret.offLaser = false;
            // A dead turret is still drawn, since drawnUnder is set, but sends nothing to the
            // tessellator.
            turret.health = 0;
            render(turret, 1.0D, 2.0D, 3.0D);
            assertEquals(GL_QUADS, Tessellator.instance.drawMode);
            assertTrue(Tessellator.instance.vertices.isEmpty());
            assertNotNull(drawnUnder);
        } finally
        {
            // MANAGER is shared, so the real model goes back even when an assertion fails.
            render.mainModel = model;
        }
    }
}
