// Stand-in for the game host: an entity under its obfuscated names (sn; readable Entity, which
// does the work and keeps both names in step where the host writes them).
package unnamed;

public abstract class sn
{
    /** Motion x, y, z. */
    public double aP, aQ, aR;
    /** Yaw and pitch. */
    public float aS, aT;
    /** Box. */
    public eq aW;
    /** Fall distance. */
    public float bk;

    /** Sets the position; the box follows. */
    public abstract void e(double x, double y, double z);

    /** Moves, then tells each block the box is in. */
    public abstract void a(double dx, double dy, double dz);

    /** Sets yaw and pitch. */
    public abstract void c(float yaw, float pitch);
}
