// Stand-in for the game host: the readable name of the world fd.
package unnamed;

public class World extends fd
{
    public World(WorldProvider provider)
    {
        super(provider);
    }

    public int getBlockId(int i, int j, int k)
    {
        return a(i, j, k);
    }

    public TileEntity getBlockTileEntity(int i, int j, int k)
    {
        return (TileEntity)b(i, j, k);
    }

    public void setBlockIdAt(int i, int j, int k, int id)
    {
        f(i, j, k, id);
    }

    public boolean isBlockPowered(int i, int j, int k)
    {
        return s(i, j, k);
    }

    /** A solid material: not air, water, lava or the portal's. */
    public boolean isBlockSolid(int i, int j, int k)
    {
        ln material = f(i, j, k);
        return material != ln.air && material != ln.g && material != ln.h && material != ln.o;
    }

    /** Tells the six neighbours of this block that it changed. */
    public void notifyBlockChange(int i, int j, int k)
    {
        notifyBlocksOfNeighborChange(i, j, k, a(i, j, k));
    }

    public void playSound(float x, float y, float z, String name, float volume, float pitch)
    {
        a(x, y, z, name, volume, pitch);
    }
}
