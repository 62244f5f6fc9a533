package unnamed;

/**
 * Portal tile. Types as in Portal_BlockPortal: 1–5 on a ceiling, 6–10 on a floor, 11–14 on the walls.
 */
public class Portal_TileEntityPortal extends ow
{
    public int type = -1;
    public int colour = 1;
    public boolean isTop = false;
    public boolean isDual = false;
    public boolean onSpawner = false;
    public Portal_TileEntityPortalSpawner teSpawner = null;
    public int sidePlaced = 0;
    public boolean pairSpawned = false;
    public int pairCoordX = 0;
    public int pairCoordY = 0;
    public int pairCoordZ = 0;
    public int dualCoordX = 0;
    public int dualCoordY = 0;
    public int dualCoordZ = 0;

    /**
     * Side 0 gives type 1+yaw, side 1 gives 6+yaw and sides 2 to 5 give 9+side. A dual tile's
     * other half is found from its type and half, so the spawner may be missing.
     */
    public void setupType(int clr, int side, int yaw, boolean dual, boolean top, Portal_TileEntityPortalSpawner spawner)
    {
        colour = clr;
        sidePlaced = side;
        isDual = dual;
        isTop = top;
        teSpawner = spawner;
        onSpawner = spawner != null;
        if(side == 0)
        {
            type = 1 + yaw;
        } else
        if(side == 1)
        {
            type = 6 + yaw;
        } else
        {
            type = 9 + side;
        }
        if(dual)
        {
            int[] other = partner(top ? 1 : -1);
            dualCoordX = other[0];
            dualCoordY = other[1];
            dualCoordZ = other[2];
        }
    }

    /**
     * Records this portal as its colour's, then pairs it both ways with the other colour's portal
     * while that place still holds a portal tile.
     */
    public void findPair(fd world)
    {
        Portal_TileEntityPortal other;
        if(colour == 1)
        {
            Portal_BlockPortal.c1Spawned = true;
            Portal_BlockPortal.c1coordX = e;
            Portal_BlockPortal.c1coordY = f;
            Portal_BlockPortal.c1coordZ = g;
            other = Portal_BlockPortal.c2Spawned ? portalAt(world, Portal_BlockPortal.c2coordX, Portal_BlockPortal.c2coordY, Portal_BlockPortal.c2coordZ) : null;
        } else
        {
            Portal_BlockPortal.c2Spawned = true;
            Portal_BlockPortal.c2coordX = e;
            Portal_BlockPortal.c2coordY = f;
            Portal_BlockPortal.c2coordZ = g;
            other = Portal_BlockPortal.c1Spawned ? portalAt(world, Portal_BlockPortal.c1coordX, Portal_BlockPortal.c1coordY, Portal_BlockPortal.c1coordZ) : null;
        }
        if(other != null)
        {
            pairSpawned = true;
            pairCoordX = other.e;
            pairCoordY = other.f;
            pairCoordZ = other.g;
            other.pairSpawned = true;
            other.pairCoordX = e;
            other.pairCoordY = f;
            other.pairCoordZ = g;
        }
    }

    private static Portal_TileEntityPortal portalAt(fd world, int i, int j, int k)
    {
        ow tile = world.b(i, j, k);
        return tile instanceof Portal_TileEntityPortal ? (Portal_TileEntityPortal)tile : null;
    }

    /**
     * The partner half one step away, as Portal_BlockPortal finds a top half's (step 1); a bottom
     * half finds its top by the step back (step -1).
     */
    private int[] partner(int step)
    {
        int[] at = {e, f, g};
        if(type == 2 || type == 7)
        {
            at[0] -= step;
        } else
        if(type == 3 || type == 8)
        {
            at[2] -= step;
        } else
        if(type == 4 || type == 9)
        {
            at[0] += step;
        } else
        if(type == 5 || type == 10)
        {
            at[2] += step;
        } else
        {
            at[1] -= step;
        }
        return at;
    }

    /**
     * Whole blocks from this portal to its pair. A top half measures from its partner half.
     */
    public int distToPair()
    {
        Portal_TileEntityPortal from = this;
        if(isTop)
        {
            int[] other = partner(1);
            from = (Portal_TileEntityPortal)d.b(other[0], other[1], other[2]);
        }
        double dx = from.pairCoordX - from.e;
        double dy = from.pairCoordY - from.f;
        double dz = from.pairCoordZ - from.g;
        return (int)Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /**
     * The rule of the spawner's updateState: the backing block in the type's direction when it is
     * a normal cube, else this place, is checked for indirect power.
     */
    public boolean isPowered(int i, int j, int k)
    {
        int dx = 0;
        int dy = 0;
        int dz = 0;
        if(type < 6 && type > 0)
        {
            dy = 1;
        } else
        if(type < 11 && type > 5)
        {
            dy = -1;
        } else
        if(type == 11)
        {
            dz = 1;
        } else
        if(type == 12)
        {
            dz = -1;
        } else
        if(type == 13)
        {
            dx = 1;
        } else
        if(type == 14)
        {
            dx = -1;
        }
        if(d.g(i + dx, j + dy, k + dz))
        {
            return d.s(i + dx, j + dy, k + dz);
        }
        return d.s(i, j, k);
    }

    @Override
    public void b(nu nbttagcompound)
    {
        super.b(nbttagcompound);
        // As the spawner saves: booleans as bytes, type, colour and side as shorts, coordinates as
        // ints; the spawner under it goes in a compound of its own, through its own saving.
        nbttagcompound.a("type", (short)type);
        nbttagcompound.a("colour", (short)colour);
        nbttagcompound.a("isTop", (byte)(isTop ? 1 : 0));
        nbttagcompound.a("isDual", (byte)(isDual ? 1 : 0));
        nbttagcompound.a("onSpawner", (byte)(onSpawner ? 1 : 0));
        nbttagcompound.a("sidePlaced", (short)sidePlaced);
        nbttagcompound.a("pairSpawned", (byte)(pairSpawned ? 1 : 0));
        nbttagcompound.a("pairCoordX", pairCoordX);
        nbttagcompound.a("pairCoordY", pairCoordY);
        nbttagcompound.a("pairCoordZ", pairCoordZ);
        nbttagcompound.a("dualCoordX", dualCoordX);
        nbttagcompound.a("dualCoordY", dualCoordY);
        nbttagcompound.a("dualCoordZ", dualCoordZ);
        if(teSpawner != null)
        {
            nu spawner = new nu();
            teSpawner.b(spawner);
            nbttagcompound.setCompoundTag("teSpawner", spawner);
        }
    }

    @Override
    public void a(nu nbttagcompound)
    {
        super.a(nbttagcompound);
        type = nbttagcompound.d("type");
        colour = nbttagcompound.d("colour");
        isTop = nbttagcompound.c("isTop") == 1;
        isDual = nbttagcompound.c("isDual") == 1;
        onSpawner = nbttagcompound.c("onSpawner") == 1;
        sidePlaced = nbttagcompound.d("sidePlaced");
        pairSpawned = nbttagcompound.c("pairSpawned") == 1;
        pairCoordX = nbttagcompound.e("pairCoordX");
        pairCoordY = nbttagcompound.e("pairCoordY");
        pairCoordZ = nbttagcompound.e("pairCoordZ");
        dualCoordX = nbttagcompound.e("dualCoordX");
        dualCoordY = nbttagcompound.e("dualCoordY");
        dualCoordZ = nbttagcompound.e("dualCoordZ");
        if(onSpawner)
        {
            teSpawner = new Portal_TileEntityPortalSpawner();
            teSpawner.a(nbttagcompound.getCompoundTag("teSpawner"));
        }
    }
}
