// Stand-in for the game's renderer: the base of an entity renderer.
package unnamed;

import org.lwjgl.opengl.GL11;

public abstract class Render
{
    protected RenderManager renderManager;
    protected float shadowSize;

    public void setRenderManager(RenderManager manager)
    {
        renderManager = manager;
    }

    /** The art is missing: binds no texture. */
    protected void loadTexture(String path)
    {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
    }

    public abstract void doRender(Entity entity, double x, double y, double z, float yaw, float partialTick);
}
