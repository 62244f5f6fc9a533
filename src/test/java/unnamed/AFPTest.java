/*
 * Tests aerial faith plates in the host's world. The player places pads at a chosen yaw and pitch,
 * then xw entities and the player are moved onto them with a(...), and the assertions read the
 * pads' tile fields. Each test starts from Host.world(), which clears the static flags, so
 * AFPredstone and playerAFPed set in one test never reach the next. reload saves a tile to a tag
 * and makes it back from that tag through the tile id registered in load.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import org.junit.jupiter.api.Test;

/** Aerial faith plate placement, power, launch, launching state, save and load; the catcher's save and load. */
class AFPTest
{
    static final int AFP = mod_PortalGun.portalafpID;

    /**
     * Places a pad against the given side of (i, j, k) with the player at the given yaw, and
     * returns the tile at the neighbouring place that fd.SIDES gives for that side, which is where
     * the pad went.
     */
    static Portal_TileEntityAFP pad(World world, int i, int j, int k, int side, float yaw)
    {
        Host.player.rotationYaw = yaw;
        assertTrue(Host.place(world, mod_PortalGun.PortalAFP, i, j, k, side));
        int[] s = fd.SIDES[side];
        return Host.tile(world, i + s[0], j + s[1], k + s[2]);
    }

    /**
     * Flattens a pad into type, partner place, placing side, top flag and facing-up flag, so one
     * array compare checks them all.
     */
    static int[] state(Portal_TileEntityAFP tep)
    {
        return new int[] {tep.type, tep.dualCoordX, tep.dualCoordY, tep.dualCoordZ, tep.sidePlaced, tep.isTop ? 1 : 0, tep.facingUp ? 1 : 0};
    }

    @Test
    void placingAPadPlacesItsPartnerAndSetsBoth()
    {
        World world = Host.world();
        // Yaw 270 gives (floor(270 × 4 / 360 + 0.5) + 1 & 3) + 1 = (3 + 1 & 3) + 1 = 1, so the
        // partner goes one step +X, to (1, 64, 0).
        assertArrayEquals(new int[] {5, 1, 64, 0, 1, 0, 0}, state(pad(world, 0, 63, 0, 1, 270.0F)));
        assertArrayEquals(new int[] {5, 0, 64, 0, 1, 1, 0}, state(Host.tile(world, 1, 64, 0)));
        // Yaw 0 gives (0 + 1 & 3) + 1 = 2, so the partner goes one step +Z, to (4, 64, 1).
        assertArrayEquals(new int[] {6, 4, 64, 1, 1, 0, 0}, state(pad(world, 4, 63, 0, 1, 0.0F)));
        world.f(-4, 67, 0, Block.stone.blockID);
        // Against the underside of the stone the pad sits at (-4, 66, 0); yaw 90 gives (1 + 1 & 3)
        // + 1 = 3, so the partner is one step -X, at (-5, 66, 0).
        assertArrayEquals(new int[] {3, -5, 66, 0, 0, 0, 0}, state(pad(world, -4, 67, 0, 0, 90.0F)));
        world.f(6, 64, 4, Block.stone.blockID);
        // A wall pad on side 2 lands at (6, 64, 3); pitch 0 counts as facing up, so its partner
        // goes above it, to (6, 65, 3).
        assertArrayEquals(new int[] {10, 6, 65, 3, 2, 0, 1}, state(pad(world, 6, 64, 4, 2, 0.0F)));
        assertArrayEquals(new int[] {10, 6, 64, 3, 2, 1, 1}, state(Host.tile(world, 6, 65, 3)));
        // Side 4 puts the pad at (5, 64, 4), and the next line finds its partner above it.
        assertEquals(9, pad(world, 6, 64, 4, 4, 0.0F).type);
        assertEquals(AFP, world.a(5, 65, 4));
        // looking down, a wall pad's partner goes below it, and the pair throws as one with it above
        Host.player.rotationPitch = 45.0F;
        world.f(-6, 65, 4, Block.stone.blockID);
        assertArrayEquals(new int[] {10, -6, 64, 3, 2, 0, 0}, state(pad(world, -6, 65, 4, 2, 0.0F)));
        assertArrayEquals(new int[] {10, -6, 65, 3, 2, 1, 0}, state(Host.tile(world, -6, 64, 3)));
        // The xw stands in the lower pad's place, z 3.7 inside block 3, and is thrown along -Z as
        // side 2 gives.
        xw cart = PortalTest.at(new xw(world), -5.5D, 64.0D, 3.7D);
        cart.a(0.0D, 0.0D, 0.0D);
        assertArrayEquals(new double[] {0.0D, 1.5D, -3.0D}, new double[] {cart.motionX, cart.motionY, cart.motionZ}, 1e-9);
    }

    @Test
    void inRedstoneModeEachWallPadLaunchesOnlyWhileItsWallIsPowered()
    {
        World world = Host.world();
        // Set after Host.world(), which resets it to 0.
        mod_PortalGun.AFPredstone = 1;
        world.f(0, 64, 0, Block.stone.blockID);
        // One standing place per wall pad: the block beside the stone on side 2, 3, 4 and 5 in
        // turn.
        double[][] in = {{0.5D, -0.3D}, {0.5D, 1.3D}, {-0.3D, 0.5D}, {1.3D, 0.5D}};
        for(int n = 0; n < 8; n++)
        {
            // The first four rounds place the pads with the wall unpowered; the last four put a
            // torch under the stone, in the floor's place, and test each pad again.
            if(n < 4)
                pad(world, 0, 64, 0, n + 2, 0.0F);
            else
                world.f(0, 63, 0, Block.torchRedstoneActive.blockID);
            xw cart = PortalTest.at(new xw(world), in[n % 4][0], 64.1D, in[n % 4][1]);
            cart.a(0.0D, 0.0D, 0.0D);
            // Only one of the X and Z motions is non-zero, so the size of their sum is the throw,
            // 3 once powered.
            assertEquals(n < 4 ? 0.0D : 3.0D, Math.abs(cart.motionX + cart.motionZ), 1e-9, "side " + (n % 4 + 2));
        }
    }

    @Test
    void usingAPadChangesThePowerOfBothPads()
    {
        World world = Host.world();
        Portal_TileEntityAFP tep = pad(world, 0, 63, 0, 1, 270.0F);
        Portal_TileEntityAFP partner = Host.tile(world, 1, 64, 0);
        // A plain use of one pad changes horizontal power and a sneaking use of its partner
        // changes vertical power; both pads then show both changes, so a change on either reaches
        // the other.
        mod_PortalGun.PortalAFP.blockActivated(world, 0, 64, 0, Host.player);
        Host.player.sneaking = true;
        mod_PortalGun.PortalAFP.blockActivated(world, 1, 64, 0, Host.player);
        assertArrayEquals(new int[] {4, 4, 4, 4}, new int[] {tep.power, tep.powerV, partner.power, partner.powerV});
        assertEquals(Arrays.asList("Horizontal power: 4", "Vertical power: 4"), Host.player.chatLines);
    }

    @Test
    void aPadLaunchesWhatStepsOnItAndItsPartnerLaunchesToo()
    {
        World world = Host.world();
        Portal_TileEntityAFP tep = pad(world, 0, 63, 0, 1, 270.0F);
        EntityPlayer player = PortalTest.at(Host.player, 0.5D, 64.0D, 0.5D);
        // The first move only lifts the player to y 64.1 and off the ground, without launching;
        // the second, from there, launches.
        player.a(0.0D, 0.0D, 0.0D);
        assertFalse(player.onGround);
        assertEquals(64.1D, player.posY, 1e-9);
        assertFalse(tep.launching);
        player.a(0.0D, 0.0D, 0.0D);
        assertArrayEquals(new double[] {3.0D, 1.5D, 0.0D, 64.6D}, new double[] {player.motionX, player.motionY, player.motionZ, player.posY}, 1e-9);
        // The launch sets fall distance to -4.5 and marks the player as launched and both pads as
        // launching.
        assertEquals(-4.5F, player.fallDistance);
        assertTrue(mod_PortalGun.playerAFPed && tep.launching && Host.<Portal_TileEntityAFP>tile(world, 1, 64, 0).launching);
        // a ceiling pad throws down and along
        world.f(4, 67, 0, Block.stone.blockID);
        pad(world, 4, 67, 0, 0, 90.0F);
        // Cleared so that the next assertion shows a launch of an xw leaves it false.
        mod_PortalGun.playerAFPed = false;
        xw cart = PortalTest.at(new xw(world), 4.5D, 65.0D, 0.5D);
        cart.motionY = 0.5D;
        // Rising into the ceiling pad at 0.5, the xw still gets the thrown motion in place of its
        // own.
        cart.a(0.0D, 0.2D, 0.0D);
        assertArrayEquals(new double[] {-3.0D, -1.5D, 0.0D}, new double[] {cart.motionX, cart.motionY, cart.motionZ}, 1e-9);
        assertFalse(mod_PortalGun.playerAFPed);
        // with AFPredstone 1, only a powered pad launches
        mod_PortalGun.AFPredstone = 1;
        // Yaw 0 makes this pad throw +Z; the torch goes under the stone beneath it.
        pad(world, -4, 63, 0, 1, 0.0F);
        xw other = PortalTest.at(new xw(world), -3.5D, 64.1D, 0.5D);
        other.a(0.0D, 0.0D, 0.0D);
        assertEquals(0.0D, other.motionZ);
        world.f(-4, 62, 0, Block.torchRedstoneActive.blockID);
        other.a(0.0D, 0.0D, 0.0D);
        assertEquals(3.0D, other.motionZ);
    }

    @Test
    void aLaunchSoundsOnceAndLastsFortyTwoTicks()
    {
        World world = Host.world();
        Portal_TileEntityAFP tep = pad(world, 0, 63, 0, 1, 270.0F);
        // The launch happens before the sounds are cleared; both launch sounds in the list come
        // from the ticks after it, and the pads stay launching for 41 updates and stop on the
        // 42nd, leaving launchingTick at 1.
        PortalTest.at(new xw(world), 0.5D, 64.1D, 0.5D).a(0.0D, 0.0D, 0.0D);
        world.sounds.clear();
        for(int tick = 0; tick < 41; tick++)
            world.updateEntities();
        assertTrue(tep.launching);
        world.updateEntities();
        assertFalse(tep.launching || Host.<Portal_TileEntityAFP>tile(world, 1, 64, 0).launching);
        assertEquals(1, tep.launchingTick);
        assertEquals(Arrays.asList("portalgun.afp_launch", "portalgun.afp_launch"), world.sounds);
    }

    static <T extends ow> T reload(T tile)
    {
        // Saves with b and makes a new tile from the tag alone, so the class that comes back is
        // the one named by the id written into the tag.
        NBTTagCompound tag = new NBTTagCompound();
        tile.b(tag);
        return (T)ow.createAndLoadEntity(tag);
    }

    @Test
    void aPadIsSavedAndMadeBack()
    {
        World world = Host.world();
        world.f(6, 64, 4, Block.stone.blockID);
        Portal_TileEntityAFP tep = pad(world, 6, 64, 4, 2, 0.0F);
        // The use hits the lower wall pad at (6, 64, 3); the upper partner is the one reloaded,
        // and it shows horizontal power 4 from the partner's change while vertical power stays 3.
        mod_PortalGun.PortalAFP.blockActivated(world, 6, 64, 3, Host.player);
        Portal_TileEntityAFP loaded = reload(Host.<Portal_TileEntityAFP>tile(world, 6, 65, 3));
        assertArrayEquals(state(Host.tile(world, 6, 65, 3)), state(loaded));
        assertArrayEquals(new int[] {4, 3, 0, 6, 65, 3}, new int[] {loaded.power, loaded.powerV, loaded.launching ? 1 : 0, loaded.xCoord, loaded.yCoord, loaded.zCoord});
        // After a launch the lower pad is saved with launching set, and the flag comes back on
        // reload.
        PortalTest.at(new xw(world), 6.5D, 64.0D, 3.7D).a(0.0D, 0.0D, 0.0D);
        assertTrue(reload(tep).launching);
    }

    @Test
    void theCatcherIsSavedAndMadeBackThroughItsId()
    {
        World world = Host.world();
        Portal_TileEntityHEPC hepc = new Portal_TileEntityHEPC();
        world.a(2, 64, 2, hepc);
        hepc.hepOriginX = -300;
        hepc.hepOriginY = 70;
        hepc.hepOriginZ = 40000;
        Portal_TileEntityHEPC loaded = reload(hepc);
        // The z origin comes back as 40000 − 65536 = −25536, wrapped by 65536, while -300 and 70
        // come back as they were; the tile's place comes back too.
        assertArrayEquals(new int[] {-300, 70, 40000 - 65536, 2, 64, 2}, new int[] {loaded.hepOriginX, loaded.hepOriginY, loaded.hepOriginZ, loaded.xCoord, loaded.yCoord, loaded.zCoord});
        assertEquals("High Energy Pellet Catcher", loaded.getInvName());
    }

    @Test
    void padsTakeOnlyEntitiesInTheirPlace()
    {
        World world = Host.world();
        Portal_TileEntityAFP floor = pad(world, 0, 63, 0, 1, 0.0F);
        xw cart = new xw(world);
        // At y 64.4 the xw is too high above the floor pad at (0, 64, 0); at y 64.0 but rising at
        // 0.2 it is refused as well.
        assertFalse(floor.isSuitable(PortalTest.at(cart, 0.5D, 64.4D, 0.5D)));
        cart.motionY = 0.2D;
        assertFalse(floor.isSuitable(PortalTest.at(cart, 0.5D, 64.0D, 0.5D)));
        world.f(4, 67, 0, Block.stone.blockID);
        Portal_TileEntityAFP ceiling = pad(world, 4, 67, 0, 0, 0.0F);
        // The ceiling pad at (4, 66, 0) takes an xw at y 65.2 but not one at y 64.5.
        assertTrue(ceiling.isSuitable(PortalTest.at(cart, 4.5D, 65.2D, 0.5D)));
        assertFalse(ceiling.isSuitable(PortalTest.at(cart, 4.5D, 64.5D, 0.5D)));
        world.f(8, 64, 4, Block.stone.blockID);
        Portal_TileEntityAFP wall = pad(world, 8, 64, 4, 2, 0.0F);
        Portal_TileEntityAFP wallTop = Host.tile(world, 8, 65, 3);
        // The wall pad at (8, 64, 3) refuses z 3.6 while the xw has no Z motion; with Z motion 0.1
        // the same place is taken, as is z 3.7, but x 8.8 and y 63.5 are refused.
        assertFalse(wall.isSuitable(PortalTest.at(cart, 8.5D, 64.0D, 3.6D)));
        cart.motionZ = 0.1D;
        assertTrue(wall.isSuitable(cart));
        assertTrue(wall.isSuitable(PortalTest.at(cart, 8.5D, 64.0D, 3.7D)));
        assertFalse(wall.isSuitable(PortalTest.at(cart, 8.8D, 64.0D, 3.7D)));
        assertFalse(wall.isSuitable(PortalTest.at(cart, 8.5D, 63.5D, 3.7D)));
        // The upper pad at (8, 65, 3) takes y 63.5, which its lower partner refused, and refuses y
        // 65.0.
        assertTrue(wallTop.isSuitable(PortalTest.at(cart, 8.5D, 63.5D, 3.7D)));
        assertFalse(wallTop.isSuitable(PortalTest.at(cart, 8.5D, 65.0D, 3.7D)));
    }

    @Test
    void powerWrapsAndAGonePartnerIsLeftAlone()
    {
        World world = Host.world();
        Portal_TileEntityAFP floor = pad(world, 0, 63, 0, 1, 0.0F);
        world.f(4, 64, 4, Block.stone.blockID);
        Portal_TileEntityAFP wall = pad(world, 4, 64, 4, 2, 0.0F);
        // Removes the floor pad's partner at (0, 64, 1) before any power change or launch.
        world.f(0, 64, 1, 0);
        String[] horizontal = new String[4], vertical = new String[4], side = new String[4];
        for(int n = 0; n < 4; n++)
        {
            horizontal[n] = floor.changePower(true);
            vertical[n] = floor.changePower(false);
            side[n] = wall.changePower(true);
        }
        // From its starting value, horizontal power goes 4, 5 and wraps to 0; vertical power, and
        // a wall pad's horizontal power, wrap to 1 instead.
        assertArrayEquals(new String[] {"4", "5", "0", "1"}, horizontal);
        assertArrayEquals(new String[] {"4", "5", "1", "2"}, vertical);
        assertArrayEquals(new String[] {"4", "5", "1", "2"}, side);
        // Neither the power changes nor the launch put a block back in the removed partner's
        // place.
        assertEquals(0, world.a(0, 64, 1));
        PortalTest.at(new xw(world), 0.5D, 64.1D, 0.5D).a(0.0D, 0.0D, 0.0D);
        assertTrue(floor.launching);
        assertEquals(0, world.a(0, 64, 1));
    }
}
