/*
 * Holds the mod's block ids, settings and shared objects, and registers them with ModLoader when
 * the host calls load. The model id comes first, then the three blocks, the four tile classes by
 * name, the four entity classes with fresh ids and the three stats. AddRenderer fills the host's
 * class-to-renderer map for the three entity kinds that have a renderer. The fields are static, so
 * every block, tile and test reads the same values.
 */
package unnamed;

import java.util.Map;

/**
 * The mod's start: the host loads it, and load makes and registers its blocks, tile entities,
 * entities and stats.
 */
public class mod_PortalGun extends BaseMod
{
    /**
     * Block ids the blocks are built with: Portal_BlockAFP places its partner with portalafpID,
     * and Portal_BlockPortalSpawner pairs only with blocks of portalspawnerID.
     */
    public static int portalblockID = 200;
    public static int portalspawnerID = 201;
    public static int portalafpID = 202;
    public static int portalcubeID = 203;
    /** Ids of blocks that take no portal. */
    public static int[] unportalbleID = {7};
    /** 1: aerial faith plates launch only while powered. */
    public static int AFPredstone = 0;
    /**
     * Set when a player is launched by a pad; a launch of anything else leaves it as it was.
     */
    public static boolean playerAFPed = false;
    public static int PortalRenderNum;
    public static Block PortalBlock;
    public static Block PortalSpawner;
    public static Block PortalAFP;
    public static StatBase portal_timesPortaled;
    public static StatBase portal_distancePortaled;
    public static Achievement portal_altDim;

    public void load()
    {
        // Taken from ModLoader before the blocks are made; the portal block reports it as its
        // render type.
        PortalRenderNum = ModLoader.getUniqueBlockModelID(this, false);
        PortalBlock = new Portal_BlockPortal(portalblockID, 0);
        PortalSpawner = new Portal_BlockPortalSpawner(portalspawnerID, 1);
        PortalAFP = new Portal_BlockAFP(portalafpID, 2);
        // ow.getClassForId finds the tile classes by these names, and saved tiles are made back
        // through them.
        ModLoader.RegisterTileEntity(Portal_TileEntityPortal.class, "Portal");
        ModLoader.RegisterTileEntity(Portal_TileEntityPortalSpawner.class, "Portal Spawner");
        ModLoader.RegisterTileEntity(Portal_TileEntityAFP.class, "Portal AFP");
        ModLoader.RegisterTileEntity(Portal_TileEntityHEPC.class, "High Energy Pellet Catcher");
        ModLoader.RegisterEntityID(Portal_EntityPellet.class, "Pellet", ModLoader.getUniqueEntityId());
        ModLoader.RegisterEntityID(Portal_EntityAPG.class, "APG", ModLoader.getUniqueEntityId());
        ModLoader.RegisterEntityID(Portal_EntityTurret.class, "Turret", ModLoader.getUniqueEntityId());
        ModLoader.RegisterEntityID(Portal_EntityFallingCube.class, "FallingCube", ModLoader.getUniqueEntityId());
        // Each stat is registered as it is made; a trip through a portal by the player adds to the
        // first two.
        portal_timesPortaled = new StatBase(5200, "Times portaled").registerStat();
        portal_distancePortaled = new StatBase(5201, "Distance portaled").registerStat();
        portal_altDim = (Achievement)new Achievement(5202, "Portal in another dimension").registerStat();
    }

    public void AddRenderer(Map map)
    {
        map.put(Portal_EntityAPG.class, new Portal_RenderAPG());
        map.put(Portal_EntityTurret.class, new Portal_RenderTurret());
        map.put(Portal_EntityFallingCube.class, new Portal_RenderFallingCube());
    }
}
