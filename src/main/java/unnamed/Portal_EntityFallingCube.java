/*
 * Entity that holds a block id and a metadata value, 0 unless set, at the place it is made;
 * returnWorld gives back its world.
 */
package unnamed;

/**
 * A falling cube of a block.
 */
public class Portal_EntityFallingCube extends Entity
{
    public int blockID;
    public int metadata = 0;

    public Portal_EntityFallingCube(World world, double x, double y, double z, int id)
    {
        super(world);
        this.blockID = id;
        this.setPosition(x, y, z);
    }

    public World returnWorld()
    {
        return this.worldObj;
    }
}
