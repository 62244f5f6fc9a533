package unnamed;

/**
 * Turret. Its laser runs from eye height to the laser point; portals keep its facing.
 */
public class Portal_EntityTurret extends EntityLiving
{
    public boolean retracting = false;
    public boolean singing = false;
    public boolean offLaser = false;
    public double laserPointX;
    public double laserPointY;
    public double laserPointZ;

    public Portal_EntityTurret(World world)
    {
        super(world);
    }
}
