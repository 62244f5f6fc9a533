package unnamed;

/**
 * Portal spawner block. Its tile takes its kind from the face it is placed against, pairs with an
 * unpaired spawner of the same kind beside it, and opens its portal when powered.
 */
public class Portal_BlockPortalSpawner extends rw
{
    public static boolean spawningPortal = false;

    protected Portal_BlockPortalSpawner(int i, int j)
    {
        super(i, j, ln.rock);
    }

    @Override
    protected ow a_()
    {
        return new Portal_TileEntityPortalSpawner();
    }

    /**
     * Not a normal cube, so it is never the backing of a portal; Portal_BlockPortal accepts it on
     * its own terms.
     */
    public boolean c()
    {
        return false;
    }

    /**
     * A floor or ceiling spawner pairs with one on its four sides; t is the direction from the one
     * there to this one: 0 +Z, 1 -X, 2 -Z, 3 +X. A wall spawner pairs with the one below. The one
     * there is superior.
     */
    public void onBlockPlaced(World world, int i, int j, int k, int l)
    {
        Portal_TileEntityPortalSpawner teps = (Portal_TileEntityPortalSpawner)world.b(i, j, k);
        teps.setup(l);
        if(teps.type > 10)
        {
            pairWith(world, teps, i, j - 1, k, 0);
        } else
        if(!pairWith(world, teps, i, j, k - 1, 0) && !pairWith(world, teps, i + 1, j, k, 1) && !pairWith(world, teps, i, j, k + 1, 2))
        {
            pairWith(world, teps, i - 1, j, k, 3);
        }
    }

    private boolean pairWith(fd world, Portal_TileEntityPortalSpawner teps, int i, int j, int k, int t)
    {
        if(world.a(i, j, k) != mod_PortalGun.portalspawnerID)
        {
            return false;
        }
        Portal_TileEntityPortalSpawner other = (Portal_TileEntityPortalSpawner)world.b(i, j, k);
        if(other.hasPair || other.type != teps.type)
        {
            return false;
        }
        other.pair(teps, true, t);
        teps.pair(other, false, t);
        return true;
    }

    @Override
    public void b(fd world, int i, int j, int k, int l)
    {
        ((Portal_TileEntityPortalSpawner)world.b(i, j, k)).updateState(i, j, k);
    }

    public boolean blockActivated(World world, int i, int j, int k, EntityPlayer entityplayer)
    {
        entityplayer.addChatMessage("Portal spawner colour: " + ((Portal_TileEntityPortalSpawner)world.b(i, j, k)).switchColour());
        return true;
    }
}
