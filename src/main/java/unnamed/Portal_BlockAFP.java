package unnamed;

/**
 * Aerial faith plate block. Placing one places its partner pad, and an entity in a pad is
 * launched by its tile.
 */
public class Portal_BlockAFP extends rw
{
    /**
     * isSameUD of a wall pad by the side it was placed on, so that the pad throws away from the
     * wall: side 2 gives -Z, 3 +Z, 4 -X and 5 +X.
     */
    private static final int[] wallSameUD = {0, 0, 2, 4, 1, 3};

    /**
     * The portal's material is not solid, so an unpowered pad is not powered by itself.
     */
    protected Portal_BlockAFP(int i, int j)
    {
        super(i, j, ln.o);
    }

    protected ow a_()
    {
        return new Portal_TileEntityAFP();
    }

    public eq e(fd world, int i, int j, int k)
    {
        return null;
    }

    public void a(fd world, int i, int j, int k, sn entity)
    {
        ((Portal_TileEntityAFP)world.b(i, j, k)).launchEntity((Entity)entity);
    }

    public void onBlockPlaced(World world, int i, int j, int k, int l)
    {
        ((Portal_TileEntityAFP)world.getBlockTileEntity(i, j, k)).sidePlaced = l;
    }

    /**
     * A floor or ceiling pad's partner goes next to it in the launch direction, where the player
     * faces: isSameUD 1 to 4 is +X, +Z, -X, -Z. A wall pad's partner goes above it, or below it
     * when the player looks down.
     */
    public void onBlockPlacedBy(World world, int i, int j, int k, EntityLiving entityliving)
    {
        Portal_TileEntityAFP tile = (Portal_TileEntityAFP)world.getBlockTileEntity(i, j, k);
        int side = tile.sidePlaced;
        int x = i;
        int y = j;
        int z = k;
        int isSameUD = wallSameUD[side];
        boolean facesUp = entityliving.rotationPitch <= 0.0F;
        if(side > 1)
        {
            y += facesUp ? 1 : -1;
        } else
        {
            // Facing 0 +Z, 1 -X, 2 -Z, 3 +X.
            isSameUD = (MathHelper.floor_double(entityliving.rotationYaw * 4.0F / 360.0F + 0.5D) + 1 & 3) + 1;
            if(isSameUD == 1)
                x++;
            else if(isSameUD == 2)
                z++;
            else if(isSameUD == 3)
                x--;
            else
                z--;
        }
        world.setBlockIdAt(x, y, z, mod_PortalGun.portalafpID);
        tile.setupType(x, y, z, side, false, facesUp, isSameUD);
        ((Portal_TileEntityAFP)world.getBlockTileEntity(x, y, z)).setupType(i, j, k, side, true, facesUp, isSameUD);
    }

    /**
     * Sneaking changes the vertical power, else the horizontal.
     */
    public boolean blockActivated(World world, int i, int j, int k, EntityPlayer entityplayer)
    {
        boolean horizontal = !entityplayer.isSneaking();
        String power = ((Portal_TileEntityAFP)world.getBlockTileEntity(i, j, k)).changePower(horizontal);
        entityplayer.addChatMessage((horizontal ? "Horizontal" : "Vertical") + " power: " + power);
        return true;
    }
}
