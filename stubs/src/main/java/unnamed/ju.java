// Stand-in for the game host: falling sand or gravel (obfuscated name ju).
package unnamed;

public class ju extends Entity
{
    public int blockID;

    public ju(fd world, double x, double y, double z, int id)
    {
        super((World)world);
        blockID = id;
        setPosition(x, y, z);
    }
}
