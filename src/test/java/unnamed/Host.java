package unnamed;

/** Plays the host's part for the tests: loads the mod once, opens worlds, and resets static state. */
class Host
{
    static
    {
        try
        {
            ModLoader.loadMod(mod_PortalGun.class);
        } catch(ReflectiveOperationException exception)
        {
            throw new IllegalStateException(exception);
        }
    }

    static EntityPlayer player;

    /** A world with a stone floor at y 63 from -8 to 8, and the game's player standing on it at (0.5, 64, -6.5). */
    static World world(WorldProvider provider)
    {
        Portal_BlockPortal.JustUsedPortal = false;
        Portal_BlockPortal.c1Spawned = false;
        Portal_BlockPortal.c2Spawned = false;
        Portal_BlockPortalSpawner.spawningPortal = false;
        mod_PortalGun.AFPredstone = 0;
        mod_PortalGun.playerAFPed = false;
        World world = new World(provider);
        for(int x = -8; x <= 8; x++)
            for(int z = -8; z <= 8; z++)
                world.f(x, 63, z, Block.stone.blockID);
        player = new EntityPlayer(world);
        player.setPosition(0.5D, 64.0D, -6.5D);
        world.b(player);
        ModLoader.getMinecraftInstance().h = player;
        return world;
    }

    static World world()
    {
        return world(new WorldProvider());
    }

    /** The player places a block against the given side of (i, j, k). */
    static boolean place(World world, Block block, int i, int j, int k, int side)
    {
        return new iz(block, 1).useItem(player, world, i, j, k, side);
    }

    /**
     * Spawners against the given side of each backing block (x, y, z triples, made stone if air), the
     * first used to turn them orange when asked, then a torch behind the first backing: returns
     * the tile at the first spawner's place.
     */
    static <T> T open(World world, int side, boolean orange, int... xyz)
    {
        for(int n = 0; n < xyz.length; n += 3)
        {
            if(world.a(xyz[n], xyz[n + 1], xyz[n + 2]) == 0)
                world.f(xyz[n], xyz[n + 1], xyz[n + 2], Block.stone.blockID);
            place(world, mod_PortalGun.PortalSpawner, xyz[n], xyz[n + 1], xyz[n + 2], side);
        }
        int[] s = fd.SIDES[side];
        if(orange)
            mod_PortalGun.PortalSpawner.blockActivated(world, xyz[0] + s[0], xyz[1] + s[1], xyz[2] + s[2], player);
        world.f(xyz[0] - s[0], xyz[1] - s[1], xyz[2] - s[2], Block.torchRedstoneActive.blockID);
        return tile(world, xyz[0] + s[0], xyz[1] + s[1], xyz[2] + s[2]);
    }

    static Block block(int id)
    {
        return Block.blocksList[id];
    }

    static <T> T tile(World world, int i, int j, int k)
    {
        return (T)world.b(i, j, k);
    }
}
