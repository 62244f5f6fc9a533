// Stand-in for the game host: a block with a tile entity (obfuscated name rw).
package unnamed;

public abstract class rw extends Block
{
    protected rw(int id, int texture, ln material)
    {
        super(id, texture, material);
    }

    /** Makes the tile. */
    protected abstract ow a_();

    @Override
    public void c(fd world, int i, int j, int k)
    {
        super.c(world, i, j, k);
        world.a(i, j, k, a_());
    }

    @Override
    public void b(fd world, int i, int j, int k)
    {
        super.b(world, i, j, k);
        world.removeBlockTileEntity(i, j, k);
    }
}
