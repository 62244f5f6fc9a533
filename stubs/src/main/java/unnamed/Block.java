// Stand-in for the game host: the readable name of the block uu, the player hooks, the plain
// blocks the host has, and the redstone torch.
package unnamed;

public class Block extends uu
{
    public static final Block[] blocksList = (Block[])m;
    public static final Block stone = new Block(1, 1, ln.rock);
    public static final Block bedrock = new Block(7, 17, ln.rock);
    public static final Block sand = new Block(12, 18, ln.rock);
    public static final Block gravel = new Block(13, 19, ln.rock);
    public static final Block torchRedstoneActive = new BlockRedstoneTorch(76, 99);

    public Block(int id, int texture, ln material)
    {
        super(id, texture, material);
    }

    Block setNotCube()
    {
        normalCube = false;
        return this;
    }

    /** 0.2 inside a normal cube, 1.0 elsewhere. */
    public float getAmbientOcclusionLightValue(World world, int i, int j, int k)
    {
        return world.g(i, j, k) ? 0.2F : 1.0F;
    }

    public int getBlockTextureFromSideAndMetadata(int side, int metadata)
    {
        return blockIndexInTexture;
    }

    public void onBlockPlaced(World world, int i, int j, int k, int side)
    {
    }

    public void onBlockPlacedBy(World world, int i, int j, int k, EntityLiving entityliving)
    {
    }

    public boolean blockActivated(World world, int i, int j, int k, EntityPlayer entityplayer)
    {
        return false;
    }

    /** Powers the six blocks around it, and tells the blocks around those when placed or removed. */
    static class BlockRedstoneTorch extends Block
    {
        BlockRedstoneTorch(int id, int texture)
        {
            super(id, texture, ln.rock);
            normalCube = false;
        }

        @Override
        public void c(fd world, int i, int j, int k)
        {
            notifyAround(world, i, j, k);
        }

        @Override
        public void b(fd world, int i, int j, int k)
        {
            notifyAround(world, i, j, k);
        }

        private void notifyAround(fd world, int i, int j, int k)
        {
            for(int[] side : fd.SIDES)
            {
                world.notifyBlocksOfNeighborChange(i + side[0], j + side[1], k + side[2], blockID);
            }
        }
    }
}
