// Stand-in for the game host: an axis-aligned box (obfuscated name eq; readable AxisAlignedBB).
package unnamed;

public class eq
{
    /** Min x, y, z and max x, y, z. */
    public double a, b, c, d, e, f;
}
