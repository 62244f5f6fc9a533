/*
 * Places portal spawners against stone and checks that the face each is placed on picks its type,
 * and that a floor or wall spawner pairs with a free neighbour, one side superior. Further tests
 * switch colour by activation, power spawners with a redstone torch into single, two-block,
 * ceiling and wall portals, close a single portal by powering it again, and save a spawner to NBT
 * and create it back through ow. Each test starts from a fresh Host.world().
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import org.junit.jupiter.api.Test;

/** Spawner placement, colour, power, save and load. */
class SpawnerTest
{
    static final int SPAWNER = mod_PortalGun.portalspawnerID;
    static final int PORTAL = mod_PortalGun.portalblockID;
    /**
     * A torch under the block a spawner stands on is how these tests power it.
     */
    static final int TORCH = Block.torchRedstoneActive.blockID;

    @Test
    void aSpawnerTakesItsKindFromTheFaceAndPairsWithTheOneBeside()
    {
        World world = Host.world();
        world.f(3, 67, 0, Block.stone.blockID);
        world.f(6, 64, 0, Block.stone.blockID);
        world.f(6, 65, 0, Block.stone.blockID);
        assertTrue(Host.place(world, mod_PortalGun.PortalSpawner, 3, 67, 0, 0));
        Host.place(world, mod_PortalGun.PortalSpawner, 0, 63, 0, 1);
        for(int side = 2; side < 6; side++)
            Host.place(world, mod_PortalGun.PortalSpawner, 6, 64, 0, side);
        // Each row is where a spawner lands and its expected type: side 0 under (3, 67, 0) gives
        // (3, 66, 0) and type 1, side 1 on (0, 63, 0) gives (0, 64, 0) and type 6, and sides 2 to
        // 5 of (6, 64, 0) give 11 to 14.
        int[][] kinds = {{3, 66, 0, 1}, {0, 64, 0, 6}, {6, 64, -1, 11}, {6, 64, 1, 12}, {5, 64, 0, 13}, {7, 64, 0, 14}};
        for(int[] kind : kinds)
        {
            Portal_TileEntityPortalSpawner teps = Host.tile(world, kind[0], kind[1], kind[2]);
            assertEquals(kind[3], teps.type);
            assertFalse(teps.hasPair);
        }
        // the second floor spawner, at +Z of the first: t = 0, type 7
        Host.place(world, mod_PortalGun.PortalSpawner, 0, 63, 1, 1);
        Portal_TileEntityPortalSpawner first = Host.tile(world, 0, 64, 0), second = Host.tile(world, 0, 64, 1);
        assertEquals(7, first.type);
        assertEquals(7, second.type);
        // Only the one placed first is superior and has canDrop; each stores the other's
        // coordinates.
        assertTrue(first.superior && first.canDrop && first.hasPair && second.hasPair);
        assertFalse(second.superior || second.canDrop);
        assertArrayEquals(new int[] {0, 64, 1}, new int[] {first.pairX, first.pairY, first.pairZ});
        assertArrayEquals(new int[] {0, 64, 0}, new int[] {second.pairX, second.pairY, second.pairZ});
        // one at -X of the one there: t = 1, type 8; a paired one takes no second partner
        Host.place(world, mod_PortalGun.PortalSpawner, 4, 63, 4, 1);
        Host.place(world, mod_PortalGun.PortalSpawner, 3, 63, 4, 1);
        assertEquals(8, Host.<Portal_TileEntityPortalSpawner>tile(world, 3, 64, 4).type);
        // (0, 64, 2) is at +Z of (0, 64, 1), which already has a partner.
        Host.place(world, mod_PortalGun.PortalSpawner, 0, 63, 2, 1);
        assertFalse(Host.<Portal_TileEntityPortalSpawner>tile(world, 0, 64, 2).hasPair);
        // a wall spawner pairs with the one below, which is superior
        Host.place(world, mod_PortalGun.PortalSpawner, 6, 65, 0, 2);
        Portal_TileEntityPortalSpawner below = Host.tile(world, 6, 64, -1), above = Host.tile(world, 6, 65, -1);
        assertTrue(below.superior && above.hasPair && !above.superior);
        assertEquals(11, above.type);
        assertEquals(65, below.pairY);
    }

    @Test
    void usingASpawnerSwitchesItsColourAndItsPartnersAndTellsThePlayer()
    {
        World world = Host.world();
        Host.place(world, mod_PortalGun.PortalSpawner, 0, 63, 0, 1);
        Host.place(world, mod_PortalGun.PortalSpawner, 0, 63, 1, 1);
        Portal_TileEntityPortalSpawner first = Host.tile(world, 0, 64, 0), second = Host.tile(world, 0, 64, 1);
        // Either spawner switches both: the first use gives colour 2 and the line for orange, the
        // second gives 1 and the line for blue.
        assertTrue(mod_PortalGun.PortalSpawner.blockActivated(world, 0, 64, 1, Host.player));
        assertEquals(2, first.colour);
        assertEquals(2, second.colour);
        mod_PortalGun.PortalSpawner.blockActivated(world, 0, 64, 0, Host.player);
        assertEquals(1, second.colour);
        assertEquals(Arrays.asList("Portal spawner colour: orange", "Portal spawner colour: blue"), Host.player.chatLines);
    }

    @Test
    void powerOpensSingleDualAndWallPortals()
    {
        World world = Host.world();
        Portal_TileEntityPortalSpawner teps = Host.tile(world, 0, 64, 0);
        // No tile entity exists there before placement.
        assertNull(teps);
        Host.place(world, mod_PortalGun.PortalSpawner, 0, 63, 0, 1);
        teps = Host.tile(world, 0, 64, 0);
        world.f(0, 62, 0, TORCH);
        Portal_TileEntityPortal single = Host.tile(world, 0, 64, 0);
        assertEquals(PORTAL, world.a(0, 64, 0));
        assertEquals(6, single.type);
        // The portal keeps the very tile entity of the spawner it replaced; the closing test
        // expects it handed back.
        assertSame(teps, single.teSpawner);
        assertTrue(single.onSpawner && teps.active && !single.isDual && !single.isTop);
        assertEquals(Arrays.asList("portalgun.portal_open"), world.sounds);
        assertFalse(Host.player.stats.containsKey(mod_PortalGun.portal_altDim));

        // Both halves of a two-block floor portal are type 8, the +Z half is the top, and each
        // holds the other's coordinates as its dual.
        Portal_TileEntityPortal bottom = Host.open(world, 1, false, 3, 63, 0, 3, 63, 1);
        Portal_TileEntityPortal top = Host.tile(world, 3, 64, 1);
        assertEquals(8, bottom.type);
        assertEquals(8, top.type);
        assertTrue(bottom.isDual && top.isDual && top.isTop && !bottom.isTop);
        assertArrayEquals(new int[] {3, 64, 1}, new int[] {bottom.dualCoordX, bottom.dualCoordY, bottom.dualCoordZ});
        assertArrayEquals(new int[] {3, 64, 0}, new int[] {top.dualCoordX, top.dualCoordY, top.dualCoordZ});

        world.f(6, 68, 0, Block.stone.blockID);
        world.f(6, 68, 1, Block.stone.blockID);
        // Side 0 under stone at height 68 opens a ceiling portal at 67, type 3 in both halves.
        Portal_TileEntityPortal ceiling = Host.open(world, 0, false, 6, 68, 0, 6, 68, 1);
        assertEquals(3, ceiling.type);
        assertEquals(3, Host.<Portal_TileEntityPortal>tile(world, 6, 67, 1).type);

        // Side 5 of the blocks at x = -4 opens the wall portal at x = -3; its upper half is the
        // top, yet wall halves are not dual.
        Portal_TileEntityPortal wall = Host.open(world, 5, false, -4, 64, 0, -4, 65, 0);
        Portal_TileEntityPortal wallTop = Host.tile(world, -3, 65, 0);
        assertEquals(14, wall.type);
        assertTrue(wallTop.isTop && !wall.isTop && !wall.isDual);
        // Four sounds in all across the four openings.
        assertEquals(4, world.sounds.size());

        // other dimension: the achievement
        World other = Host.world(new wd());
        Host.open(other, 1, false, 0, 63, 0);
        assertEquals(1, (int)Host.player.stats.get(mod_PortalGun.portal_altDim));
    }

    @Test
    void aSpawnerWhosePartnerWasBrokenOpensBothHalves()
    {
        World world = Host.world();
        Host.place(world, mod_PortalGun.PortalSpawner, 0, 63, 0, 1);
        Host.place(world, mod_PortalGun.PortalSpawner, 0, 63, 1, 1);
        // The partner is cleared before power, yet both halves still open.
        world.f(0, 64, 1, 0);
        world.f(0, 62, 0, TORCH);
        assertEquals(PORTAL, world.a(0, 64, 0));
        Portal_TileEntityPortal top = Host.tile(world, 0, 64, 1);
        assertArrayEquals(new int[] {0, 64, 0}, new int[] {top.dualCoordX, top.dualCoordY, top.dualCoordZ});
        // The static flag is down again once spawning ends, and the final open shows a later
        // spawner still works.
        assertFalse(Portal_BlockPortalSpawner.spawningPortal);
        // Clearing the block under the top half turns the bottom back into a spawner and leaves
        // nothing at the top.
        world.f(0, 63, 1, 0);
        assertEquals(SPAWNER, world.a(0, 64, 0));
        assertEquals(0, world.a(0, 64, 1));
        Host.open(world, 1, false, 4, 63, 0);
        assertEquals(PORTAL, world.a(4, 64, 0));
    }

    @Test
    void poweringASinglePortalAgainClosesItAndTheSpawnerComesBack()
    {
        World world = Host.world();
        Portal_TileEntityPortal portal = Host.open(world, 1, true, 0, 63, 0);
        Portal_TileEntityPortalSpawner teps = portal.teSpawner;
        // Taking the power away leaves the portal open; only powering it again closes it.
        world.f(0, 62, 0, 0);
        assertEquals(PORTAL, world.a(0, 64, 0));
        world.f(0, 62, 0, TORCH);
        assertEquals(SPAWNER, world.a(0, 64, 0));
        // The same tile entity comes back, placed but inactive, with its colour kept.
        assertSame(teps, world.b(0, 64, 0));
        assertTrue(teps.portalPlaced);
        assertFalse(teps.active);
        assertEquals(2, teps.colour);
        assertEquals("portalgun.portal_close", world.sounds.get(world.sounds.size() - 1));
    }

    @Test
    void aSpawnerIsSavedAndMadeBackThroughTheRegistry()
    {
        World world = Host.world();
        Host.place(world, mod_PortalGun.PortalSpawner, 0, 63, 0, 1);
        Host.place(world, mod_PortalGun.PortalSpawner, 0, 63, 1, 1);
        mod_PortalGun.PortalSpawner.blockActivated(world, 0, 64, 0, Host.player);
        Portal_TileEntityPortalSpawner saved = Host.tile(world, 0, 64, 0);
        NBTTagCompound tag = new NBTTagCompound();
        saved.b(tag);
        Portal_TileEntityPortalSpawner loaded = (Portal_TileEntityPortalSpawner)ow.createAndLoadEntity(tag);
        // Expected: inactive, paired, superior, able to drop, not placed, colour 2 from the one
        // activation, type 7, partner at (0, 64, 1), and 0, 64, 0 for e, f and g.
        assertArrayEquals(new Object[] {false, true, true, true, false, 2, 7, 0, 64, 1, 0, 64, 0},
            new Object[] {loaded.active, loaded.hasPair, loaded.superior, loaded.canDrop, loaded.portalPlaced, loaded.colour, loaded.type, loaded.pairX, loaded.pairY, loaded.pairZ, loaded.e, loaded.f, loaded.g});
        NBTTagCompound fresh = new NBTTagCompound();
        new Portal_TileEntityPortalSpawner().b(fresh);
        // A spawner never placed saves type -1 and loads it back.
        assertEquals(-1, ((Portal_TileEntityPortalSpawner)ow.createAndLoadEntity(fresh)).type);
    }
}
