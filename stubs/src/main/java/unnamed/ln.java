// Stand-in for the game host: a block material (obfuscated name ln).
package unnamed;

public class ln
{
    public static final ln air = new ln();
    public static final ln rock = new ln();
    /** The portal's material. */
    public static final ln o = new ln();
    /** Water. */
    public static final ln g = new ln();
    /** Lava. */
    public static final ln h = new ln();
}
