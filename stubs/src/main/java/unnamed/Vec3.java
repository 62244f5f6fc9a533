// Stand-in for the game host: a vector.
package unnamed;

public class Vec3
{
    public double xCoord, yCoord, zCoord;

    private Vec3(double x, double y, double z)
    {
        xCoord = x;
        yCoord = y;
        zCoord = z;
    }

    public static Vec3 createVectorHelper(double x, double y, double z)
    {
        return new Vec3(x, y, z);
    }

    public void rotateAroundX(float angle)
    {
        double cos = Math.cos(angle), sin = Math.sin(angle);
        double y = yCoord * cos + zCoord * sin;
        zCoord = zCoord * cos - yCoord * sin;
        yCoord = y;
    }

    public void rotateAroundY(float angle)
    {
        double cos = Math.cos(angle), sin = Math.sin(angle);
        double x = xCoord * cos + zCoord * sin;
        zCoord = zCoord * cos - xCoord * sin;
        xCoord = x;
    }
}
