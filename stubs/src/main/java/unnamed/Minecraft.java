// Stand-in for the game host: the game, with its player and a display whose GL context is made on
// demand (a hidden GLFW window).
package unnamed;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL;
import org.lwjgl.opengl.GL11;

public class Minecraft
{
    /** The player. */
    public EntityPlayer h;
    private long window;

    /** Makes the GL context once, with textures and lighting on as the game's entity pass has them. */
    public void createDisplay()
    {
        if(window != 0L)
        {
            return;
        }
        if(!GLFW.glfwInit())
        {
            throw new IllegalStateException("GLFW could not start: is there a display?");
        }
        GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
        window = GLFW.glfwCreateWindow(320, 240, "game", 0L, 0L);
        if(window == 0L)
        {
            throw new IllegalStateException("no GL window");
        }
        GLFW.glfwMakeContextCurrent(window);
        GL.createCapabilities();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_LIGHTING);
    }
}
