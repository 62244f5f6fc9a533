/*
 * Loads the mod through Host and checks that the host sees what mod_PortalGun.load and AddRenderer
 * register. That covers the blocks at their ids, the tile classes under their names, the four
 * entity classes, the three stats and the three renderers. Host.world() is called first so the mod
 * is loaded and a player exists before anything is looked up.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class LoadTest
{
    @Test
    void theHostFindsWhatTheModRegisters()
    {
        Host.world();
        assertTrue(Block.blocksList[mod_PortalGun.portalblockID] instanceof Portal_BlockPortal);
        // The spawner is also found in uu.m at its id, as the same object as
        // mod_PortalGun.PortalSpawner.
        assertSame(mod_PortalGun.PortalSpawner, uu.m[mod_PortalGun.portalspawnerID]);
        assertTrue(mod_PortalGun.PortalSpawner instanceof Portal_BlockPortalSpawner);
        assertTrue(Block.blocksList[mod_PortalGun.portalafpID] instanceof Portal_BlockAFP);
        assertSame(Portal_TileEntityPortal.class, ow.getClassForId("Portal"));
        assertSame(Portal_TileEntityPortalSpawner.class, ow.getClassForId("Portal Spawner"));
        assertSame(Portal_TileEntityAFP.class, ow.getClassForId("Portal AFP"));
        assertSame(Portal_TileEntityHEPC.class, ow.getClassForId("High Energy Pellet Catcher"));
        // Each entity class must be in both of ModLoader's maps, the class map and the id map.
        for(Class<?> type : new Class<?>[] {Portal_EntityPellet.class, Portal_EntityAPG.class, Portal_EntityTurret.class, Portal_EntityFallingCube.class})
            assertTrue(ModLoader.entityClasses.containsValue(type) && ModLoader.entityIds.containsKey(type), type.getName());
        assertTrue(StatBase.allStats.contains(mod_PortalGun.portal_timesPortaled));
        assertTrue(StatBase.allStats.contains(mod_PortalGun.portal_distancePortaled));
        assertTrue(StatBase.allStats.contains(mod_PortalGun.portal_altDim));
        RenderManager manager = RenderManager.instance;
        assertTrue(manager.entityRenderMap.get(Portal_EntityAPG.class) instanceof Portal_RenderAPG);
        assertTrue(manager.entityRenderMap.get(Portal_EntityTurret.class) instanceof Portal_RenderTurret);
        assertTrue(manager.entityRenderMap.get(Portal_EntityFallingCube.class) instanceof Portal_RenderFallingCube);
        // Every renderer in the map, the mod's ones included, is tied to the one RenderManager
        // instance.
        for(Render render : manager.entityRenderMap.values())
            assertSame(manager, render.renderManager);
    }
}
