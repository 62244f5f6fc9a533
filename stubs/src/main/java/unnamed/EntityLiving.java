// Stand-in for the game host: a living entity.
package unnamed;

public class EntityLiving extends Entity
{
    public int health = 10;
    public float renderYawOffset, prevRenderYawOffset;
    public float swingProgress, prevSwingProgress;

    public EntityLiving(World world)
    {
        super(world);
    }

    public float getSwingProgress(float partialTick)
    {
        return prevSwingProgress + (swingProgress - prevSwingProgress) * partialTick;
    }
}
