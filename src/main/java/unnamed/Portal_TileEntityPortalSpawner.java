/*
 * Holds the state of a portal spawner block entity and turns its powered input into portal
 * placement. setup, then optionally pair, fix the numeric type that spawnPortal decodes into a
 * side and a yaw value; pair also records the partner's position and which of the two is superior.
 * updateState acts on rising and falling edges of powered, and on a rising edge calls spawnPortal,
 * which places one portal or a linked pair and plays a sound for the outcome. Paired spawners keep
 * colour and active in step through the tile at pairX, pairY, pairZ, and b and a save and restore
 * every field.
 */
package unnamed;

import java.util.Random;

public class Portal_TileEntityPortalSpawner extends ow
{
    /**
     * Set on the rising edge of powered in updateState and cleared on the falling edge, and the
     * partner's copy is set and cleared at the same points, so a pair flips together.
     */
    public boolean active = false;
    public boolean hasPair = false;
    /**
     * When true, spawnPortal sets up the portal with the true fifth setupType argument at the pair
     * position, linked to pairSpawner. When false, that portal goes at this spawner's own position
     * instead.
     */
    public boolean superior = false;
    public boolean canDrop = false;
    public boolean portalPlaced = false;
    /**
     * switchColour toggles between 1 and 2 and reports 1 as blue and any other value as orange.
     */
    public int colour = 1;
    /**
     * -1 means unset and is the only value setup will replace. spawnPortal derives side and yawDir
     * from it, and updateState picks the neighbour to test from it.
     */
    public int type = -1;
    /**
     * pairX to pairZ are copied from the partner's e, f, g in pair and only matter while hasPair
     * is true.
     */
    public int pairX = 0;
    public int pairY = 0;
    public int pairZ = 0;

    public Portal_TileEntityPortalSpawner()
    {
    }

    public String getInvName()
    {
        return "Portal Spawner";
    }

    /**
     * t=0 gives type 1, t=1 gives 6, and any other t gives 9+t, so t=2..5 give 11..14. Only the
     * first call while type is -1 has effect, and later calls return at once.
     */
    public void setup(int t)
    {
        if(type != -1)
        {
            return;
        } else
        {
            if(t == 0)
            {
                type = 1;
            } else
            if(t == 1)
            {
                type = 6;
            } else
            {
                type = 9 + t;
            }
            return;
        }
    }

    /**
     * Only types 1 and 6 are remapped by t. For example, t=1 turns 1 into 3 and 6 into 8. Other
     * types keep their value. isSuperior sets both superior and canDrop.
     */
    public void pair(Portal_TileEntityPortalSpawner teps, boolean isSuperior, int t)
    {
        hasPair = true;
        // The partner is kept only as a position, so every later lookup of it goes back through
        // d.b at these coordinates.
        pairX = teps.e;
        pairY = teps.f;
        pairZ = teps.g;
        superior = isSuperior;
        canDrop = isSuperior;
        if(type == 1)
        {
            type = t + 2;
        } else
        if(type == 6)
        {
            type = t + 7;
        }
    }

    public String switchColour()
    {
        // Toggles 1 to 2 and 2 to 1. Any other value is left alone; colour 3, for example, stays 3
        // and is reported as orange.
        if(colour == 1)
        {
            colour = 2;
        } else
        if(colour == 2)
        {
            colour = 1;
        }
        // The new colour is copied to the partner. If the pair position holds a portal block, it
        // goes to that portal's teSpawner, otherwise to the spawner tile found there, if any.
        if(hasPair)
        {
            if(d.a(pairX, pairY, pairZ) == mod_PortalGun.portalblockID)
            {
                Portal_TileEntityPortal tep = (Portal_TileEntityPortal)d.b(pairX, pairY, pairZ);
                if(tep.teSpawner != null)
                {
                    tep.teSpawner.colour = colour;
                }
            } else
            {
                Portal_TileEntityPortalSpawner pairSpawner = (Portal_TileEntityPortalSpawner)d.b(pairX, pairY, pairZ);
                if(pairSpawner != null)
                {
                    pairSpawner.colour = colour;
                }
            }
        }
        if(colour == 1)
        {
            return "blue";
        } else
        {
            return "orange";
        }
    }

    /**
     * When skipBox is true the bounding-box test is skipped. The listed blocks, including another
     * PortalSpawner, count as replaceable. id must be positive.
     */
    public boolean canBlockBePlacedAt(int id, int i, int j, int k, boolean skipBox, int side)
    {
        // block is the uu.m entry for whatever d.a reports at the target. A null entry falls
        // through to the final test the same way as the replaceable blocks below.
        uu block = uu.m[d.a(i, j, k)];
        uu newBlock = uu.m[id];
        eq axisalignedbb = newBlock.e(d, i, j, k);
        // With skipBox true the box is dropped, so only the id, the replaceable check and the
        // final newBlock.a call decide the result.
        if(skipBox)
        {
            axisalignedbb = null;
        }
        if(axisalignedbb != null && !d.a(axisalignedbb))
        {
            return false;
        }
        // Each match below clears block, marking that existing block as one the new block may
        // replace.
        if(block == mod_PortalGun.PortalSpawner)
        {
            block = null;
        }
        if(block == uu.B)
        {
            block = null;
        }
        if(block == uu.C)
        {
            block = null;
        }
        if(block == uu.D)
        {
            block = null;
        }
        if(block == uu.E)
        {
            block = null;
        }
        if(block == uu.as)
        {
            block = null;
        }
        if(block == uu.aT)
        {
            block = null;
        }
        return id > 0 && block == null && newBlock.a(d, i, j, k, side);
    }

    public void spawnPortal(int i, int j, int k)
    {
        // spawningPortal is static on Portal_BlockPortalSpawner, so it is shared by every spawner.
        // While one spawnPortal call runs, any other call returns at once.
        if(Portal_BlockPortalSpawner.spawningPortal)
        {
            return;
        }
        Portal_BlockPortalSpawner.spawningPortal = true;
        int portalsucceed = 0;
        int side = 0;
        // type % 5 with 0 raised to 1, so types 1-4 and 6-9 give 1-4 while types 5 and 10 both
        // give 1; type 8, for example, gives 3. Only floor and ceiling portals receive it.
        int yawDir = type % 5;
        if(yawDir == 0)
        {
            yawDir++;
        }
        Random rand = new Random();
        // Types 1-5 face down, 6-10 face up, 11 and above are the horizontal sides
        if(type < 6 && type > 0)
        {
            side = 0;
        } else
        if(type > 5 && type < 11)
        {
            side = 1;
        } else
        if(type > 10)
        {
            // Types 11..14 give sides 2..5. Type -1 or 0 matches no branch and keeps side 0.
            side = type - 9;
        }
        // teps starts as this spawner and is replaced by the tile at i, j, k when a portal spawner
        // block is there, so the portal placed at that position links to that tile.
        Portal_TileEntityPortalSpawner teps = this;
        Portal_TileEntityPortalSpawner pairSpawner = null;
        if(hasPair)
        {
            pairSpawner = (Portal_TileEntityPortalSpawner)d.b(pairX, pairY, pairZ);
        }
        // The body runs once. Each break is an early exit that leaves portalsucceed as 0 (nothing
        // placed), 1 (placed) or 2 (portal already present).
        do
        {
            if(d.a(i, j, k) == mod_PortalGun.portalspawnerID)
            {
                teps = (Portal_TileEntityPortalSpawner)d.b(i, j, k);
            }
            // Nothing is placed here and portalsucceed stays 0, so the invalid-surface sound
            // plays.
            if(d.f(i, j, k) == ln.h || d.f(i, j, k) == ln.g)
            {
                break;
            }
            if(d.a(i, j, k) == mod_PortalGun.portalblockID)
            {
                // rand.nextFloat() is in [0, 1), so the divisor is in [0.9, 1.1) and the last
                // argument ranges from about 1.09 up to 1.2/0.9, about 1.33. The value 2 stops the
                // other sounds below.
                d.a(i + 0.5F, j + 0.5F, k + 0.5F, "portalgun.portal_fizzle", 1.0F, 1.2F / (rand.nextFloat() * 0.2F + 0.9F));
                portalsucceed = 2;
                break;
            }
            // PBSideHit is static and is set before placement, so it holds this side while the
            // portal blocks below are set.
            Portal_BlockPortal.PBSideHit = side;
            if(canBlockBePlacedAt(mod_PortalGun.portalblockID, i, j, k, true, side))
            {
                if(side == 0 || side == 1)
                {
                    // An unpaired floor or ceiling spawner gets a single portal with yaw 0 and
                    // both flags false, then findPair runs on it.
                    if(!hasPair)
                    {
                        d.f(i, j, k, 0);
                        d.f(i, j, k, mod_PortalGun.portalblockID);
                        Portal_TileEntityPortal tep = (Portal_TileEntityPortal)d.b(i, j, k);
                        tep.setupType(colour, side, 0, false, false, teps);
                        tep.findPair(d);
                    } else
                    {
                        // Both positions are cleared first. The portal with the true fifth
                        // argument is then set up before the other, and findPair runs only on the
                        // second, once both exist. superior decides which position gets that flag
                        // and which spawner each portal links to.
                        d.f(i, j, k, 0);
                        d.f(pairX, pairY, pairZ, 0);
                        if(superior)
                        {
                            d.f(pairX, pairY, pairZ, mod_PortalGun.portalblockID);
                            Portal_TileEntityPortal top = (Portal_TileEntityPortal)d.b(pairX, pairY, pairZ);
                            top.setupType(colour, side, yawDir, true, true, pairSpawner);
                            d.f(i, j, k, mod_PortalGun.portalblockID);
                            Portal_TileEntityPortal bottom = (Portal_TileEntityPortal)d.b(i, j, k);
                            bottom.setupType(colour, side, yawDir, true, false, teps);
                            bottom.findPair(d);
                        } else
                        {
                            d.f(i, j, k, mod_PortalGun.portalblockID);
                            Portal_TileEntityPortal top = (Portal_TileEntityPortal)d.b(i, j, k);
                            top.setupType(colour, side, yawDir, true, true, teps);
                            d.f(pairX, pairY, pairZ, mod_PortalGun.portalblockID);
                            Portal_TileEntityPortal bottom = (Portal_TileEntityPortal)d.b(pairX, pairY, pairZ);
                            bottom.setupType(colour, side, yawDir, true, false, pairSpawner);
                            bottom.findPair(d);
                        }
                    }
                    portalsucceed = 1;
                } else
                if(side > 1)
                {
                    // Sides 2-5 follow the same two-position order as the paired floor and ceiling
                    // case, but pass yaw 0 and false as the fourth argument.
                    d.f(i, j, k, 0);
                    d.f(pairX, pairY, pairZ, 0);
                    if(superior)
                    {
                        d.f(pairX, pairY, pairZ, mod_PortalGun.portalblockID);
                        Portal_TileEntityPortal top = (Portal_TileEntityPortal)d.b(pairX, pairY, pairZ);
                        top.setupType(colour, side, 0, false, true, pairSpawner);
                        d.f(i, j, k, mod_PortalGun.portalblockID);
                        Portal_TileEntityPortal bottom = (Portal_TileEntityPortal)d.b(i, j, k);
                        bottom.setupType(colour, side, 0, false, false, teps);
                        bottom.findPair(d);
                    } else
                    {
                        d.f(i, j, k, mod_PortalGun.portalblockID);
                        Portal_TileEntityPortal top = (Portal_TileEntityPortal)d.b(i, j, k);
                        top.setupType(colour, side, 0, false, true, teps);
                        d.f(pairX, pairY, pairZ, mod_PortalGun.portalblockID);
                        Portal_TileEntityPortal bottom = (Portal_TileEntityPortal)d.b(pairX, pairY, pairZ);
                        bottom.setupType(colour, side, 0, false, false, pairSpawner);
                        bottom.findPair(d);
                    }
                    portalsucceed = 1;
                }
            }
            break;
        } while(true);
        if(portalsucceed == 1)
        {
            // Runs only on success, and only when d.t is an instance of wd.
            if(d.t instanceof wd)
            {
                ModLoader.getMinecraftInstance().h.a(mod_PortalGun.portal_altDim);
            }
            d.a(i + 0.5F, j + 0.5F, k + 0.5F, "portalgun.portal_open", 1.0F, 1.2F / (rand.nextFloat() * 0.2F + 0.9F));
        } else
        if(portalsucceed != 2)
        {
            d.a(i + 0.5F, j + 0.5F, k + 0.5F, "portalgun.portal_invalid_surface", 1.0F, 1.2F / (rand.nextFloat() * 0.2F + 0.9F));
        }
        // Clearing the flag lets the next spawnPortal call run.
        Portal_BlockPortalSpawner.spawningPortal = false;
    }

    public void updateState(int i, int j, int k)
    {
        // The tested position starts at this block and moves one step when d.g is true at the
        // neighbour the type selects: +y for types 1-5, -y for 6-10, +z for 11, -z for 12, +x for
        // 13, -x for 14. Any other type, including -1, tests i, j, k itself.
        int newX = i;
        int newY = j;
        int newZ = k;
        if(type < 6 && type > 0 && d.g(i, j + 1, k))
        {
            newY++;
        } else
        if(type < 11 && type > 5 && d.g(i, j - 1, k))
        {
            newY--;
        } else
        if(type == 11 && d.g(i, j, k + 1))
        {
            newZ++;
        } else
        if(type == 12 && d.g(i, j, k - 1))
        {
            newZ--;
        } else
        if(type == 13 && d.g(i + 1, j, k))
        {
            newX++;
        } else
        if(type == 14 && d.g(i - 1, j, k))
        {
            newX--;
        }
        boolean powered = d.s(newX, newY, newZ);
        // portalPlaced is consumed here. It is cleared on both spawners and any portal at the pair
        // position is removed. The method then returns without acting on powered.
        if(portalPlaced)
        {
            portalPlaced = false;
            if(hasPair)
            {
                if(d.a(pairX, pairY, pairZ) == mod_PortalGun.portalblockID)
                {
                    d.f(pairX, pairY, pairZ, 0);
                }
                Portal_TileEntityPortalSpawner pairSpawner = (Portal_TileEntityPortalSpawner)d.b(pairX, pairY, pairZ);
                if(pairSpawner != null)
                {
                    pairSpawner.portalPlaced = false;
                }
            }
            return;
        }
        // Only a rising edge acts, since powered with active already true does nothing. On it, any
        // portal at the pair position is removed, both spawners are marked active and spawnPortal
        // runs from this entity's e, f, g.
        if(powered)
        {
            if(!active)
            {
                active = true;
                if(hasPair)
                {
                    if(d.a(pairX, pairY, pairZ) == mod_PortalGun.portalblockID)
                    {
                        d.f(pairX, pairY, pairZ, 0);
                    }
                    Portal_TileEntityPortalSpawner pairSpawner = (Portal_TileEntityPortalSpawner)d.b(pairX, pairY, pairZ);
                    if(pairSpawner != null)
                    {
                        pairSpawner.active = true;
                    }
                }
                spawnPortal(e, f, g);
            }
        } else
        if(active)
        {
            // On the falling edge the partner's flag is cleared through the portal's teSpawner
            // when a portal block sits at the pair position, otherwise on the spawner tile there.
            // No portal is removed here.
            active = false;
            if(hasPair)
            {
                if(d.a(pairX, pairY, pairZ) == mod_PortalGun.portalblockID)
                {
                    Portal_TileEntityPortal tep = (Portal_TileEntityPortal)d.b(pairX, pairY, pairZ);
                    if(tep.teSpawner != null)
                    {
                        tep.teSpawner.active = false;
                    }
                } else
                {
                    Portal_TileEntityPortalSpawner pairSpawner = (Portal_TileEntityPortalSpawner)d.b(pairX, pairY, pairZ);
                    if(pairSpawner != null)
                    {
                        pairSpawner.active = false;
                    }
                }
            }
        }
    }

    @Override
    public void b(nu nbttagcompound)
    {
        // super runs first. Each field is then stored under its own name, with booleans as a 1 or
        // 0 byte and colour and type as shorts. a must read the same keys back with matching
        // types.
        super.b(nbttagcompound);
        nbttagcompound.a("active", (byte)(active ? 1 : 0));
        nbttagcompound.a("hasPair", (byte)(hasPair ? 1 : 0));
        nbttagcompound.a("superior", (byte)(superior ? 1 : 0));
        nbttagcompound.a("canDrop", (byte)(canDrop ? 1 : 0));
        nbttagcompound.a("portalPlaced", (byte)(portalPlaced ? 1 : 0));
        nbttagcompound.a("colour", (short)colour);
        nbttagcompound.a("type", (short)type);
        nbttagcompound.a("pairX", pairX);
        nbttagcompound.a("pairY", pairY);
        nbttagcompound.a("pairZ", pairZ);
    }

    @Override
    public void a(nu nbttagcompound)
    {
        super.a(nbttagcompound);
        // A boolean comes back true only when its stored byte is exactly 1, and any other value
        // reads as false. Type -1 survives the round trip through the short.
        active = nbttagcompound.c("active") == 1;
        hasPair = nbttagcompound.c("hasPair") == 1;
        superior = nbttagcompound.c("superior") == 1;
        canDrop = nbttagcompound.c("canDrop") == 1;
        portalPlaced = nbttagcompound.c("portalPlaced") == 1;
        colour = nbttagcompound.d("colour");
        type = nbttagcompound.d("type");
        pairX = nbttagcompound.e("pairX");
        pairY = nbttagcompound.e("pairY");
        pairZ = nbttagcompound.e("pairZ");
    }
}
