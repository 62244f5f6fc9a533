package unnamed;

/**
 * A figure that may hold the gun; portals ignore it.
 */
public class Portal_EntityAPG extends EntityLiving
{
    public boolean hasGun = false;

    public Portal_EntityAPG(World world)
    {
        super(world);
    }
}
