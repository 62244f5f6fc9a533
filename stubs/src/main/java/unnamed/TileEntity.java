// Stand-in for the game host: the readable name of the tile entity ow; its world and position are
// kept in step under both names.
package unnamed;

public class TileEntity extends ow
{
    public World worldObj;
    public int xCoord, yCoord, zCoord;

    @Override
    public void setWorldAndPosition(fd world, int x, int y, int z)
    {
        super.setWorldAndPosition(world, x, y, z);
        worldObj = (World)world;
        xCoord = x;
        yCoord = y;
        zCoord = z;
    }

    @Override
    public void b(nu nbttagcompound)
    {
        writeToNBT((NBTTagCompound)nbttagcompound);
    }

    @Override
    public void a(nu nbttagcompound)
    {
        readFromNBT((NBTTagCompound)nbttagcompound);
    }

    public void writeToNBT(NBTTagCompound nbttagcompound)
    {
        super.b(nbttagcompound);
    }

    public void readFromNBT(NBTTagCompound nbttagcompound)
    {
        super.a(nbttagcompound);
        setWorldAndPosition(d, e, f, g);
    }
}
