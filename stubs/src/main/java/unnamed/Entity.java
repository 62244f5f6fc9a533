// Stand-in for the game host: the readable name of the entity sn. Its position is its feet, its
// box follows the position, and a move tells each block the box is in.
package unnamed;

public class Entity extends sn
{
    public World worldObj;
    public AxisAlignedBB boundingBox = new AxisAlignedBB(0, 0, 0, 0, 0, 0);
    public double posX, posY, posZ;
    public double motionX, motionY, motionZ;
    public boolean onGround;
    public float fallDistance;
    public float rotationYaw, rotationPitch;
    public float width = 0.6F, height = 1.8F;

    public Entity(World world)
    {
        worldObj = world;
        aW = boundingBox;
    }

    public void setPosition(double x, double y, double z)
    {
        posX = x;
        posY = y;
        posZ = z;
        boundingBox.setBounds(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    @Override
    public void e(double x, double y, double z)
    {
        setPosition(x, y, z);
    }

    /** Moves; on the ground when it moves no higher and a block with a collision box is under its feet. */
    @Override
    public void a(double dx, double dy, double dz)
    {
        setPosition(posX + dx, posY + dy, posZ + dz);
        int i = MathHelper.floor_double(posX);
        int j = MathHelper.floor_double(posY - 0.01D);
        int k = MathHelper.floor_double(posZ);
        uu below = uu.m[worldObj.a(i, j, k)];
        onGround = dy <= 0.0D && below != null && below.e(worldObj, i, j, k) != null;
        // The range is fixed before the loop: a block that moves this entity does not widen it.
        int x1 = MathHelper.floor_double(boundingBox.minX + 0.001D), x2 = MathHelper.floor_double(boundingBox.maxX - 0.001D);
        int y1 = MathHelper.floor_double(boundingBox.minY + 0.001D), y2 = MathHelper.floor_double(boundingBox.maxY - 0.001D);
        int z1 = MathHelper.floor_double(boundingBox.minZ + 0.001D), z2 = MathHelper.floor_double(boundingBox.maxZ - 0.001D);
        for(int x = x1; x <= x2; x++)
        {
            for(int y = y1; y <= y2; y++)
            {
                for(int z = z1; z <= z2; z++)
                {
                    uu block = uu.m[worldObj.a(x, y, z)];
                    if(block != null)
                    {
                        block.a(worldObj, x, y, z, this);
                    }
                }
            }
        }
    }

    @Override
    public void c(float yaw, float pitch)
    {
        aS = rotationYaw = yaw;
        aT = rotationPitch = pitch;
    }

    public float getEyeHeight()
    {
        return height * 0.85F;
    }
}
