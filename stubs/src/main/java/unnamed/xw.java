// Stand-in for the game host: an entity kind that portals play no sound for (obfuscated name xw).
package unnamed;

public class xw extends Entity
{
    public xw(World world)
    {
        super(world);
    }
}
