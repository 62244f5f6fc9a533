// Stand-in for the game host: a stack of a block item (obfuscated name iz); using it places the
// block against a face as a player does.
package unnamed;

public class iz
{
    public final uu block;
    public int stackSize;

    public iz(uu block, int count)
    {
        this.block = block;
        stackSize = count;
    }

    /** Places the block on the given side of (i, j, k): onBlockPlaced(side), then onBlockPlacedBy(player). */
    public boolean useItem(EntityPlayer player, World world, int i, int j, int k, int side)
    {
        i += fd.SIDES[side][0];
        j += fd.SIDES[side][1];
        k += fd.SIDES[side][2];
        if(stackSize == 0 || !world.a(block.blockID, i, j, k, false, side))
        {
            return false;
        }
        world.f(i, j, k, block.blockID);
        ((Block)block).onBlockPlaced(world, i, j, k, side);
        ((Block)block).onBlockPlacedBy(world, i, j, k, player);
        stackSize--;
        return true;
    }
}
