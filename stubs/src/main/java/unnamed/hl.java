// Stand-in for the game host: a dropped item (obfuscated name hl).
package unnamed;

public class hl extends Entity
{
    public iz item;
    /** Pickup delay. */
    public int c;

    public hl(fd world, double x, double y, double z, iz stack)
    {
        super((World)world);
        item = stack;
        setPosition(x, y, z);
    }
}
