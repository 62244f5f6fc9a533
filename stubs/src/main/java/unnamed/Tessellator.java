// Stand-in for the game's renderer: collects vertices with their colour, draws them with GL, and
// keeps the last batch so that it can be read.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import org.lwjgl.opengl.GL11;

public class Tessellator
{
    public static final Tessellator instance = new Tessellator();
    public int drawMode;
    /** x, y, z, then red, green, blue, alpha from 0 to 255. */
    public final List<double[]> vertices = new ArrayList<double[]>();
    private int red, green, blue, alpha;

    public void startDrawingQuads()
    {
        startDrawing(GL11.GL_QUADS);
    }

    public void startDrawing(int mode)
    {
        drawMode = mode;
        vertices.clear();
        setColorRGBA(255, 255, 255, 255);
    }

    public void setColorOpaque_F(float r, float g, float b)
    {
        setColorRGBA((int)(r * 255.0F), (int)(g * 255.0F), (int)(b * 255.0F), 255);
    }

    public void setColorRGBA(int r, int g, int b, int a)
    {
        red = r;
        green = g;
        blue = b;
        alpha = a;
    }

    public void addVertex(double x, double y, double z)
    {
        vertices.add(new double[] {x, y, z, red, green, blue, alpha});
    }

    public void draw()
    {
        GL11.glBegin(drawMode);
        for(double[] v : vertices)
        {
            GL11.glColor4ub((byte)v[3], (byte)v[4], (byte)v[5], (byte)v[6]);
            GL11.glVertex3d(v[0], v[1], v[2]);
        }
        GL11.glEnd();
    }
}
