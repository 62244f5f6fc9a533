// Stand-in for the game host: a living entity.
package unnamed;

public class EntityLiving extends Entity
{
    public int health = 10;
    public float renderYawOffset;

    public EntityLiving(World world)
    {
        super(world);
    }
}
