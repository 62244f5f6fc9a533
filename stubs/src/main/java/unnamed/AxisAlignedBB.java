// Stand-in for the game host: the readable name of the box eq; setBounds keeps both names in step.
package unnamed;

public class AxisAlignedBB extends eq
{
    public double minX, minY, minZ, maxX, maxY, maxZ;

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2)
    {
        setBounds(x1, y1, z1, x2, y2, z2);
    }

    public AxisAlignedBB setBounds(double x1, double y1, double z1, double x2, double y2, double z2)
    {
        a = minX = x1;
        b = minY = y1;
        c = minZ = z1;
        d = maxX = x2;
        e = maxY = y2;
        f = maxZ = z2;
        return this;
    }

    public boolean intersectsWith(eq box)
    {
        return box.d > a && box.a < d && box.e > b && box.b < e && box.f > c && box.c < f;
    }
}
