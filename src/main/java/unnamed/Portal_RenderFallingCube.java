/*
 * Draws a falling cube entity as a full textured block centred on its render position. renderCube
 * sets up the matrix, the terrain texture and the lighting state. renderFallingCube then sends all
 * six faces in one tessellator batch. Each face is tinted by a fixed shade factor times the
 * brighter of the block's own light and the light of that face's neighbour.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class Portal_RenderFallingCube extends Render
{
    private RenderBlocks renderblocks;

    public Portal_RenderFallingCube()
    {
        this.shadowSize = 0.5F;
        this.renderblocks = new RenderBlocks();
    }

    public void renderCube(Portal_EntityFallingCube entityfallingportalcube, double x, double y, double z, float yaw, float partialTick)
    {
        GL11.glPushMatrix();
        // Moves the origin to the entity's render position; the faces below are drawn from -0.5 on
        // every axis, so the cube's centre sits at this point.
        GL11.glTranslatef((float)x, (float)y, (float)z);
        this.loadTexture("/terrain.png");
        Block block = Block.blocksList[entityfallingportalcube.blockID];
        World world = entityfallingportalcube.returnWorld();
        // GL lighting stays off while drawing because the brightness is baked into the vertex
        // colours, and it is turned back on before the matrix pop.
        GL11.glDisable(GL11.GL_LIGHTING);
        this.renderFallingCube(block, world, MathHelper.floor_double(entityfallingportalcube.posX), MathHelper.floor_double(entityfallingportalcube.posY), MathHelper.floor_double(entityfallingportalcube.posZ), entityfallingportalcube.metadata);
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glPopMatrix();
    }

    public void renderFallingCube(Block block, World world, int i, int j, int k, int l)
    {
        // Shade factors per face: 0.5 for the bottom, 1.0 for the top, 0.8 for the two Z faces and
        // 0.6 for the two X faces.
        float f = 0.5F;
        float f1 = 1.0F;
        float f2 = 0.8F;
        float f3 = 0.6F;
        Tessellator tessellator = Tessellator.instance;
        tessellator.startDrawingQuads();
        float f4 = block.getAmbientOcclusionLightValue(world, i, j, k);
        float f5 = block.getAmbientOcclusionLightValue(world, i, j - 1, k);

        // Each face takes the larger of its neighbour's light and the block's own light. For
        // example, with its own light 0.7 and 0.2 below, the bottom is tinted 0.5 × 0.7 = 0.35.
        if (f5 < f4)
        {
            f5 = f4;
        }

        tessellator.setColorOpaque_F(f * f5, f * f5, f * f5);
        // The side index 0 to 5, together with the metadata, picks the texture for each face.
        this.renderblocks.renderBlockBottom(block, -0.5D, -0.5D, -0.5D, block.getBlockTextureFromSideAndMetadata(0, l));
        f5 = block.getAmbientOcclusionLightValue(world, i, j + 1, k);

        if (f5 < f4)
        {
            f5 = f4;
        }

        tessellator.setColorOpaque_F(f1 * f5, f1 * f5, f1 * f5);
        this.renderblocks.renderBlockTop(block, -0.5D, -0.5D, -0.5D, block.getBlockTextureFromSideAndMetadata(1, l));
        f5 = block.getAmbientOcclusionLightValue(world, i, j, k - 1);

        if (f5 < f4)
        {
            f5 = f4;
        }

        tessellator.setColorOpaque_F(f2 * f5, f2 * f5, f2 * f5);
        this.renderblocks.renderBlockNorth(block, -0.5D, -0.5D, -0.5D, block.getBlockTextureFromSideAndMetadata(2, l));
        f5 = block.getAmbientOcclusionLightValue(world, i, j, k + 1);

        if (f5 < f4)
        {
            f5 = f4;
        }

        tessellator.setColorOpaque_F(f2 * f5, f2 * f5, f2 * f5);
        this.renderblocks.renderBlockSouth(block, -0.5D, -0.5D, -0.5D, block.getBlockTextureFromSideAndMetadata(3, l));
        f5 = block.getAmbientOcclusionLightValue(world, i - 1, j, k);

        if (f5 < f4)
        {
            f5 = f4;
        }

        tessellator.setColorOpaque_F(f3 * f5, f3 * f5, f3 * f5);
        this.renderblocks.renderBlockWest(block, -0.5D, -0.5D, -0.5D, block.getBlockTextureFromSideAndMetadata(4, l));
        f5 = block.getAmbientOcclusionLightValue(world, i + 1, j, k);

        if (f5 < f4)
        {
            f5 = f4;
        }

        tessellator.setColorOpaque_F(f3 * f5, f3 * f5, f3 * f5);
        this.renderblocks.renderBlockEast(block, -0.5D, -0.5D, -0.5D, block.getBlockTextureFromSideAndMetadata(5, l));
        // A single draw call flushes all six quads started above.
        tessellator.draw();
    }
    
	public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTick)
	{
		this.renderCube((Portal_EntityFallingCube)entity, x, y, z, yaw, partialTick);
	}
}
