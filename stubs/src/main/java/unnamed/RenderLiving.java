// Stand-in for the game's renderer: renders a living entity with its model.
package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Draws the model turned by yaw; limb swing and age stay 0, where the game animates them.
 */
public class RenderLiving extends Render
{
    protected ModelBase mainModel;

    public RenderLiving(ModelBase model, float shadow)
    {
        mainModel = model;
        shadowSize = shadow;
    }

    protected void preRenderCallback(EntityLiving entityliving, float partialTick)
    {
    }

    public void doRender(EntityLiving entityliving, double x, double y, double z, float yaw, float partialTick)
    {
        GL11.glPushMatrix();
        GL11.glTranslatef((float)x, (float)y, (float)z);
        GL11.glRotatef(180.0F - yaw, 0.0F, 1.0F, 0.0F);
        preRenderCallback(entityliving, partialTick);
        mainModel.render(entityliving, 0.0F, 0.0F, 0.0F, yaw, entityliving.rotationPitch, 0.0625F);
        GL11.glPopMatrix();
    }

    @Override
    public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTick)
    {
        doRender((EntityLiving)entity, x, y, z, yaw, partialTick);
    }
}
