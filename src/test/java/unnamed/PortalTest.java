/*
 * Tests portals and portal spawners in the host's world. Host.open places spawners against a
 * backing and powers the first with a torch, which turns them into portal blocks. Blue is colour
 * 1, and orange is colour 2 after one use of the first spawner; each registers in
 * Portal_BlockPortal's static slots, and entities moved with a(...) are carried from a portal to
 * its pair. Each test starts from Host.world(), which clears those slots, so pairing does not leak
 * between tests. The helpers place an entity, compare its place within a tolerance, and read its
 * aP, aQ and aR.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Collections;
import org.junit.jupiter.api.Test;

/** Pairing, teleport, placement rule, upkeep, removal, falling sand, block properties. */
class PortalTest
{
    static final int SPAWNER = mod_PortalGun.portalspawnerID;
    static final int PORTAL = mod_PortalGun.portalblockID;
    static final Portal_BlockPortal BLOCK = (Portal_BlockPortal)Host.block(PORTAL);

    /**
     * Returns the same entity, so placing can be chained into a move or an assertion.
     */
    static <T extends Entity> T at(T entity, double x, double y, double z)
    {
        entity.setPosition(x, y, z);
        return entity;
    }

    static void assertAt(Entity entity, double x, double y, double z)
    {
        assertArrayEquals(new double[] {x, y, z}, new double[] {entity.posX, entity.posY, entity.posZ}, 1e-9);
    }

    static double[] motion(sn entity)
    {
        return new double[] {entity.aP, entity.aQ, entity.aR};
    }

    @Test
    void blueAndOrangePortalsFindEachOther()
    {
        World world = Host.world();
        // A floor spawner on (0, 63, 0) opens a blue portal at (0, 64, 0); with no orange yet,
        // only the blue slot is filled and nothing is paired.
        Portal_TileEntityPortal blue = Host.open(world, 1, false, 0, 63, 0);
        assertTrue(Portal_BlockPortal.c1Spawned && !Portal_BlockPortal.c2Spawned && !blue.pairSpawned);
        assertArrayEquals(new int[] {0, 64, 0}, new int[] {Portal_BlockPortal.c1coordX, Portal_BlockPortal.c1coordY, Portal_BlockPortal.c1coordZ});
        // The orange portal at (4, 64, 3) pairs both ways with blue, and sqrt(4² + 3²) = 5 whole
        // blocks.
        Portal_TileEntityPortal orange = Host.open(world, 1, true, 4, 63, 3);
        assertTrue(blue.pairSpawned && orange.pairSpawned);
        assertArrayEquals(new int[] {4, 64, 3}, new int[] {blue.pairCoordX, blue.pairCoordY, blue.pairCoordZ});
        assertArrayEquals(new int[] {0, 64, 0}, new int[] {orange.pairCoordX, orange.pairCoordY, orange.pairCoordZ});
        assertEquals(5, blue.distToPair());
        // A second blue pair of halves takes the blue slot, so orange now points at x -4; from x
        // -4 to x 4, with z 0 or 1 against 3, the distance is sqrt(73) ≈ 8.54 or sqrt(68) ≈ 8.25,
        // and both truncate to 8.
        Host.open(world, 1, false, -4, 63, 0, -4, 63, 1);
        assertEquals(-4, orange.pairCoordX);
        assertEquals(8, Host.<Portal_TileEntityPortal>tile(world, -4, 64, 1).distToPair());
    }

    @Test
    void aPlayerWalksFromFloorToFloor()
    {
        World world = Host.world();
        Host.open(world, 1, false, 0, 63, 0);
        Host.open(world, 1, true, 4, 63, 0);
        world.sounds.clear();
        // Walking +Z from z -0.5 enters the blue portal and comes out above the orange one at y
        // 65.8, with the other motion values zeroed and 0.42 upward.
        at(Host.player, 0.5D, 64.0D, -0.5D).a(0.0D, 0.0D, 1.0D);
        assertAt(Host.player, 4.5D, 65.8D, 0.5D);
        assertArrayEquals(new double[] {0.0D, 0.42D, 0.0D}, motion(Host.player), 1e-9);
        assertEquals(1.2944F, Host.player.bk, 1e-5F);
        // Stats go to the player: one trip, and the 4 blocks distToPair gives; the enter and exit
        // sounds are the only sounds, and JustUsedPortal is clear again after the move.
        assertEquals(1, (int)Host.player.stats.get(mod_PortalGun.portal_timesPortaled));
        assertEquals(4, (int)Host.player.stats.get(mod_PortalGun.portal_distancePortaled));
        assertEquals(Arrays.asList("portalgun.portal_enter", "portalgun.portal_exit"), world.sounds);
        assertFalse(Portal_BlockPortal.JustUsedPortal);
    }

    @Test
    void aSavedPortalPairIsMadeBackThroughTheRegistry()
    {
        World world = Host.world();
        Host.open(world, 1, false, 0, 63, 0);
        // Orange here is two halves, at (4, 64, 0) and (4, 64, 1).
        Host.open(world, 1, true, 4, 63, 0, 4, 63, 1);
        World loaded = Host.world();
        // Copies the three portal tiles (x 0 z 0, x 4 z 0 and x 4 z 1) into a fresh world through
        // their tags; the fresh world's slots are clear, so the walk below relies on the pair
        // places saved in the tiles.
        for(int n = 0; n < 3; n++)
        {
            int x = n == 0 ? 0 : 4, z = n / 2;
            NBTTagCompound tag = new NBTTagCompound();
            world.b(x, 64, z).b(tag);
            loaded.f(x, 64, z, PORTAL);
            loaded.a(x, 64, z, ow.createAndLoadEntity(tag));
        }
        at(Host.player, 0.5D, 64.0D, -0.5D).a(0.0D, 0.0D, 1.0D);
        assertAt(Host.player, 4.5D, 65.8D, 0.5D);
        // Removing the orange backing closes it: the spawner saved inside the portal tile comes
        // back with colour 2, its type and its pair's z, and the other half turns back into a
        // spawner too.
        loaded.f(4, 63, 0, 0);
        Portal_TileEntityPortalSpawner teps = Host.tile(loaded, 4, 64, 0);
        assertArrayEquals(new int[] {2, 7, 1}, new int[] {teps.colour, teps.type, teps.pairZ});
        assertEquals(SPAWNER, loaded.a(4, 64, 1));
    }

    @Test
    void anXwRisesThroughACeilingWithoutSound()
    {
        World world = Host.world();
        // A spawner on the underside of (0, 67, 0) gives a ceiling portal at (0, 66, 0).
        Host.open(world, 0, false, 0, 67, 0);
        Host.open(world, 1, true, 4, 63, 0);
        world.sounds.clear();
        xw cart = at(new xw(world), 0.5D, 65.0D, 0.5D);
        cart.aQ = 0.5D;
        // Rising into it, the xw comes out above the floor portal with aQ 0.5 + 0.42 = 0.92; an xw
        // makes no sound and adds no player stat.
        cart.a(0.0D, 0.2D, 0.0D);
        assertAt(cart, 4.5D, 65.8D, 0.5D);
        assertEquals(0.92D, cart.aQ, 1e-9);
        assertEquals(Collections.emptyList(), world.sounds);
        assertTrue(Host.player.stats.isEmpty());
    }

    @Test
    void wallToWallTurnsTheMotionAndYaw()
    {
        World world = Host.world();
        // Blue, on side 2 of the two stones, sits at (0, 64, 2) and (0, 65, 2); orange, on side 4,
        // sits at (5, 64, 0) and (5, 65, 0).
        Host.open(world, 2, false, 0, 64, 3, 0, 65, 3);
        Host.open(world, 4, true, 6, 64, 0, 6, 65, 0);
        EntityPlayer player = at(Host.player, 0.5D, 64.0D, 1.8D);
        player.aP = 0.1D;
        player.aR = 0.3D;
        // Entering +Z, the player comes out at x 5.5 beside the orange wall; (0.1, 0, 0.3) becomes
        // (-0.3, 0, 0.1) and aS becomes 90.
        player.a(0.0D, 0.0D, 1.0D);
        assertAt(player, 5.5D, 65.8D, 0.5D);
        assertArrayEquals(new double[] {-0.3D, 0.0D, 0.1D}, motion(player), 1e-9);
        assertEquals(90.0F, player.aS);
    }

    @Test
    void aTopHalfLeavesByTheOtherTopHalf()
    {
        World world = Host.world();
        Host.open(world, 1, false, 0, 63, 0, 0, 63, 1);
        Host.open(world, 1, true, 4, 63, 0, 4, 63, 1);
        // Walking -Z from z 2.5 enters the half at (0, 64, 1) and leaves above (4, 64, 1), the
        // matching half of the orange pair; the trip still counts 4 blocks.
        at(Host.player, 0.5D, 64.0D, 2.5D).a(0.0D, 0.0D, -1.0D);
        assertAt(Host.player, 4.5D, 65.8D, 1.5D);
        assertEquals(4, (int)Host.player.stats.get(mod_PortalGun.portal_distancePortaled));
    }

    @Test
    void aPelletAndATurretFallIntoAFloorAndLeaveAWall()
    {
        World world = Host.world();
        Host.open(world, 1, false, 0, 63, 0);
        Host.open(world, 2, true, 6, 64, 3, 6, 65, 3);
        Portal_EntityPellet pellet = at(new Portal_EntityPellet(world), 0.5D, 64.1D, 0.5D);
        pellet.aP = 0.2D;
        pellet.aQ = -0.5D;
        // The pellet falls into the floor portal and leaves the wall portal at (6, 64, 2): its
        // downward 0.5 becomes -0.5 along Z, its 0.2 across is dropped, and aS becomes 180.
        pellet.a(0.0D, -0.1D, 0.0D);
        assertAt(pellet, 6.5D, 64.0D, 2.5D);
        assertArrayEquals(new double[] {0.0D, 0.0D, -0.5D}, motion(pellet), 1e-9);
        assertEquals(180.0F, pellet.aS);
        Portal_EntityTurret turret = at(new Portal_EntityTurret(world), 0.5D, 64.1D, 0.5D);
        // The turret comes out higher, at y 65.8, with aR -0.6, and keeps both values given to c.
        turret.c(45.0F, 10.0F);
        turret.a(0.0D, -0.1D, 0.0D);
        assertAt(turret, 6.5D, 65.8D, 2.5D);
        assertEquals(-0.6D, turret.aR, 1e-9);
        assertEquals(45.0F, turret.aS);
        assertEquals(10.0F, turret.aT);
    }

    @Test
    void aPortalNeedsABackingThatTakesOne()
    {
        World world = Host.world();
        // PBSideHit sets the side that the placing test a works from: side 1 needs the block
        // below, side 0 the block above.
        Portal_BlockPortal.PBSideHit = 1;
        assertTrue(BLOCK.a(world, 0, 64, 0));
        Portal_BlockPortal.PBSideHit = 0;
        assertFalse(BLOCK.a(world, 0, 64, 0));
        world.f(0, 65, 0, Block.stone.blockID);
        assertTrue(BLOCK.a(world, 0, 64, 0));
        Portal_BlockPortal.PBSideHit = 6;
        assertTrue(BLOCK.a(world, 0, 65, 0));
        // Stone at y 128 is refused as a backing from either side, below it at 127 and above it at
        // 129.
        world.f(0, 128, 0, Block.stone.blockID);
        Portal_BlockPortal.PBSideHit = 0;
        assertFalse(BLOCK.a(world, 0, 127, 0));
        Portal_BlockPortal.PBSideHit = 1;
        assertFalse(BLOCK.a(world, 0, 129, 0));
        // Bedrock and a plain block made with portalcubeID are refused as backings, while a
        // spawner at (3, 64, 0) is accepted as the backing for (3, 65, 0).
        world.f(1, 63, 0, Block.bedrock.blockID);
        assertFalse(BLOCK.a(world, 1, 64, 0));
        new Block(mod_PortalGun.portalcubeID, 0, ln.rock);
        world.f(2, 63, 0, mod_PortalGun.portalcubeID);
        assertFalse(BLOCK.a(world, 2, 64, 0));
        Host.place(world, mod_PortalGun.PortalSpawner, 3, 63, 0, 1);
        assertTrue(BLOCK.a(world, 3, 65, 0));
        // as the player meets it: a spawner on bedrock gives no portal
        world.sounds.clear();
        Host.open(world, 1, false, 1, 63, 0);
        assertEquals(SPAWNER, world.a(1, 64, 0));
        assertEquals(Arrays.asList("portalgun.portal_invalid_surface"), world.sounds);
    }

    @Test
    void portalsCloseWhenWhatHoldsThemGoes()
    {
        World world = Host.world();
        // Removing the stone under the floor portal puts the spawner back and plays the close
        // sound.
        Host.open(world, 1, false, 0, 63, 0);
        world.f(0, 63, 0, 0);
        assertEquals(SPAWNER, world.a(0, 64, 0));
        assertEquals("portalgun.portal_close", world.sounds.get(world.sounds.size() - 1));
        Host.open(world, 2, false, 4, 64, 3, 4, 65, 3);
        // Clearing the lower wall half at (4, 64, 2) turns the upper half back into a spawner as
        // well.
        world.f(4, 64, 2, 0);
        assertEquals(SPAWNER, world.a(4, 65, 2));
        Host.open(world, 1, false, -4, 63, 0, -4, 63, 1);
        // Removing one half's backing closes both floor halves.
        world.f(-4, 63, 1, 0);
        assertEquals(SPAWNER, world.a(-4, 64, 0));
        assertEquals(SPAWNER, world.a(-4, 64, 1));
        // a powered single portal: only a portal placed beside it keeps it; gravel closes it once
        Host.open(world, 1, false, 6, 63, 6);
        // A neighbour change reported with the portal id keeps the powered single portal open.
        BLOCK.b(world, 6, 64, 6, PORTAL);
        assertEquals(PORTAL, world.a(6, 64, 6));
        world.sounds.clear();
        world.f(6, 65, 6, Block.gravel.blockID);
        assertEquals(SPAWNER, world.a(6, 64, 6));
        assertEquals(Arrays.asList("portalgun.portal_close"), world.sounds);
    }

    @Test
    void removingAPortalUnpairsItAndPutsBackItsSpawner()
    {
        World world = Host.world();
        Portal_TileEntityPortal blue = Host.open(world, 1, false, 0, 63, 0);
        Portal_TileEntityPortal orange = Host.open(world, 1, true, 4, 63, 0);
        Portal_TileEntityPortal third = Host.open(world, 1, true, -4, 63, 0);
        // Removing blue unpairs the newest orange and clears the blue slot; the spawner put back
        // is the same object the portal tile held, with portalPlaced set.
        world.f(0, 64, 0, 0);
        assertFalse(third.pairSpawned || Portal_BlockPortal.c1Spawned);
        assertSame(blue.teSpawner, world.b(0, 64, 0));
        assertTrue(blue.teSpawner.portalPlaced);
        // orange's pair place now holds blue's spawner
        world.f(4, 64, 0, 0);
        assertSame(orange.teSpawner, world.b(4, 64, 0));
        // The orange slot stays set, because the third portal, opened last, holds it.
        assertTrue(Portal_BlockPortal.c2Spawned);
        // refused put-back: only the superior spawner's item drops
        Host.open(world, 1, false, 0, 63, 4, 0, 63, 5);
        int entities = world.loadedEntityList.size();
        // Filling the upper half's place drops nothing and leaves the lower half open.
        world.f(0, 64, 5, Block.stone.blockID);
        assertEquals(entities, world.loadedEntityList.size());
        assertEquals(PORTAL, world.a(0, 64, 4));
        // Filling the lower half's place drops one item of the spawner block, with c equal to 10,
        // placed inside the block at (0, 64, 4).
        world.f(0, 64, 4, Block.stone.blockID);
        hl item = (hl)world.loadedEntityList.get(entities);
        assertSame(mod_PortalGun.PortalSpawner, item.item.block);
        assertEquals(10, item.c);
        assertTrue(item.posX > 0.15D && item.posX < 0.85D && item.posY > 64.15D && item.posY < 64.85D);
    }

    @Test
    void sandAndGravelAboveAPortalFallThroughIt()
    {
        World world = Host.world();
        world.f(0, 65, 0, Block.sand.blockID);
        Host.open(world, 1, false, 0, 63, 0);
        // Removing the torch at (0, 62, 0) does not close the portal, as the last assertion shows.
        world.f(0, 62, 0, 0);
        world.f(0, 65, 0, Block.gravel.blockID);
        Host.open(world, 2, false, 4, 64, 3, 4, 65, 3);
        world.f(4, 66, 2, Block.sand.blockID);
        // The last three entities are falls with these blockIDs, each centred in the column above
        // its portal: y 65.5 over the floor portal, and y 66.5 at z 2.5 over the wall pair.
        int[][] falls = {{0, 12}, {0, 13}, {4, 12}};
        int n = world.loadedEntityList.size() - 3;
        for(int[] fall : falls)
        {
            ju sand = (ju)world.loadedEntityList.get(n++);
            assertEquals(fall[1], sand.blockID);
            assertAt(sand, fall[0] + 0.5D, fall[0] == 0 ? 65.5D : 66.5D, fall[0] == 0 ? 0.5D : 2.5D);
        }
        // The blocks that fell are gone from their places.
        assertEquals(0, world.a(0, 65, 0));
        assertEquals(0, world.a(4, 66, 2));
        assertEquals(PORTAL, world.a(0, 64, 0));
    }

    @Test
    void thePortalBlockHasNoBoxAndDropsNothing()
    {
        World world = Host.world();
        // No collision box, a zero-size box from f, c and d both false, nothing dropped, and the
        // portal render number as the render type.
        assertNull(BLOCK.e(world, 0, 64, 0));
        eq box = BLOCK.f(world, 0, 64, 0);
        assertTrue(box.a == box.d && box.b == box.e && box.c == box.f);
        assertFalse(BLOCK.c() || BLOCK.d());
        assertEquals(0, BLOCK.a(world.r));
        assertEquals(mod_PortalGun.PortalRenderNum, BLOCK.b());
        assertFalse(world.g(0, 64, 0));
    }

    @Test
    void wallEntriesThatFailTheirTestsLetGo()
    {
        World world = Host.world();
        // Blue wall pair at (0, 64, 2) and (0, 65, 2); orange floor portal at (4, 64, 0).
        Host.open(world, 2, false, 0, 64, 3, 0, 65, 3);
        Portal_TileEntityPortal orange = Host.open(world, 1, true, 4, 63, 0);
        world.sounds.clear();
        EntityPlayer player = at(Host.player, 0.5D, 64.0D, 1.6D);
        player.aR = 0.05D;
        // With aR only 0.05 the player walks up to z 2.6 without passing through; the pellet and
        // the APG are not carried either.
        player.a(0.0D, 0.0D, 1.0D);
        Portal_EntityPellet pellet = at(new Portal_EntityPellet(world), 0.5D, 64.5D, 2.0D);
        pellet.aR = 0.05D;
        pellet.a(0.0D, 0.0D, 0.6D);
        at(new Portal_EntityAPG(world), 0.5D, 64.0D, 1.8D).a(0.0D, 0.0D, 1.0D);
        assertAt(player, 0.5D, 64.0D, 2.6D);
        assertAt(pellet, 0.5D, 64.5D, 2.6D);
        assertTrue(world.sounds.isEmpty());
        assertFalse(Portal_BlockPortal.JustUsedPortal);
        // With aR 0.2 and no movement, the player is carried.
        player.aR = 0.2D;
        player.a(0.0D, 0.0D, 0.0D);
        assertAt(player, 4.5D, 65.8D, 0.5D);
        // a pair that no longer resolves is let go
        Host.open(world, 1, true, -4, 63, 0);
        world.f(0, 64, 2, 0);
        assertTrue(orange.pairSpawned);
        assertEquals(SPAWNER, world.a(0, 64, 2));
        // An xw entering the first orange finds no portal at its pair place, so that orange lets
        // go of its pair.
        at(new xw(world), 4.5D, 64.0D, -0.5D).a(0.0D, 0.0D, 1.0D);
        assertFalse(orange.pairSpawned);
        assertFalse(Portal_BlockPortal.JustUsedPortal);
        // a lone top half whose partner's place holds the spawner that came back carries nothing
        Host.open(world, 1, false, -4, 63, 4, -4, 63, 5);
        world.f(-4, 64, 4, 0);
        assertEquals(PORTAL, world.a(-4, 64, 5));
        xw cart = at(new xw(world), -3.5D, 64.0D, 5.5D);
        // The xw starts inside the lone half's place and stays where it was.
        cart.a(0.0D, 0.0D, 0.0D);
        assertAt(cart, -3.5D, 64.0D, 5.5D);
    }

    @Test
    void spawnPortalSoundsFizzleOrInvalidSurface()
    {
        World world = Host.world();
        Portal_TileEntityPortal portal = Host.open(world, 1, false, 0, 63, 0);
        // The spawner at (4, 64, 0) loses its backing and stays a spawner; powering it with the
        // torch beside it gives the invalid-surface sound.
        Host.place(world, mod_PortalGun.PortalSpawner, 4, 63, 0, 1);
        world.f(4, 63, 0, 0);
        world.sounds.clear();
        world.f(5, 64, 0, Block.torchRedstoneActive.blockID);
        world.f(8, 64, 8, uu.C.blockID);
        world.f(8, 64, 7, uu.E.blockID);
        // spawnPortal on the places holding uu.C and uu.E gives the invalid-surface sound too, and
        // on the blue portal's own place it fizzles.
        portal.teSpawner.spawnPortal(8, 64, 8);
        portal.teSpawner.spawnPortal(8, 64, 7);
        portal.teSpawner.spawnPortal(0, 64, 0);
        assertEquals(Arrays.asList("portalgun.portal_invalid_surface", "portalgun.portal_invalid_surface", "portalgun.portal_invalid_surface", "portalgun.portal_fizzle"), world.sounds);
        assertEquals(SPAWNER, world.a(4, 64, 0));
        // spawningPortal is clear again after these attempts.
        assertFalse(Portal_BlockPortalSpawner.spawningPortal);
    }

    @Test
    void aSpawnerThatComesBackSkipsOneChange()
    {
        World world = Host.world();
        Host.open(world, 1, false, 0, 63, 0);
        // Removing the torch closes the portal; putting the torch back leaves a spawner whose
        // portalPlaced is still set.
        world.f(0, 62, 0, 0);
        world.f(0, 62, 0, Block.torchRedstoneActive.blockID);
        Portal_TileEntityPortalSpawner teps = Host.tile(world, 0, 64, 0);
        assertTrue(teps.portalPlaced);
        // The next removal only clears portalPlaced, and the torch after that opens the portal
        // again.
        world.f(0, 62, 0, 0);
        assertFalse(teps.portalPlaced);
        assertEquals(SPAWNER, world.a(0, 64, 0));
        world.f(0, 62, 0, Block.torchRedstoneActive.blockID);
        assertEquals(PORTAL, world.a(0, 64, 0));
    }
}
