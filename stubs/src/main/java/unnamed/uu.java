// Stand-in for the game host: a block (obfuscated name uu; readable Block), the table of blocks by
// id and the host's blocks that a placed block may replace.
package unnamed;

import java.util.Random;

public class uu
{
    /** Blocks by id; the same array is Block.blocksList. */
    public static final uu[] m = new Block[256];
    /** Flowing and still water, flowing and still lava, fire, snow layer. */
    public static final uu B = new Block(8, 205, ln.g).setNotCube();
    public static final uu C = new Block(9, 205, ln.g).setNotCube();
    public static final uu D = new Block(10, 237, ln.h).setNotCube();
    public static final uu E = new Block(11, 237, ln.h).setNotCube();
    public static final uu as = new Block(51, 31, ln.rock).setNotCube();
    public static final uu aT = new Block(78, 66, ln.rock).setNotCube();

    public final int blockID;
    public final int blockIndexInTexture;
    public final ln blockMaterial;
    protected boolean normalCube = true;
    public double minX, minY, minZ, maxX = 1.0D, maxY = 1.0D, maxZ = 1.0D;

    protected uu(int id, int texture, ln material)
    {
        blockID = id;
        blockIndexInTexture = texture;
        blockMaterial = material;
        m[id] = this;
    }

    public static boolean isReplaceable(uu block)
    {
        return block == B || block == C || block == D || block == E || block == as || block == aT;
    }

    /** Sets the bounds. */
    public void a(float x1, float y1, float z1, float x2, float y2, float z2)
    {
        minX = x1;
        minY = y1;
        minZ = z1;
        maxX = x2;
        maxY = y2;
        maxZ = z2;
    }

    /** Collision box; none for a block that is not a cube. */
    public eq e(fd world, int i, int j, int k)
    {
        return normalCube ? f(world, i, j, k) : null;
    }

    /** Selection box. */
    public eq f(fd world, int i, int j, int k)
    {
        return new AxisAlignedBB(i + minX, j + minY, k + minZ, i + maxX, j + maxY, k + maxZ);
    }

    /** Opaque. */
    public boolean c()
    {
        return normalCube;
    }

    /** Renders as a cube. */
    public boolean d()
    {
        return normalCube;
    }

    /** The id it drops. */
    public int a(Random random)
    {
        return blockID;
    }

    /** Render type: 0 is the cube. */
    public int b()
    {
        return 0;
    }

    /** An entity touches it. */
    public void a(fd world, int i, int j, int k, sn entity)
    {
    }

    /** Can be placed there: the place is free or replaceable. */
    public boolean a(fd world, int i, int j, int k)
    {
        int id = world.a(i, j, k);
        return id == 0 || isReplaceable(m[id]);
    }

    /** Can be placed on that side. */
    public boolean a(fd world, int i, int j, int k, int side)
    {
        return a(world, i, j, k);
    }

    /** Added. */
    public void c(fd world, int i, int j, int k)
    {
    }

    /** Removed. */
    public void b(fd world, int i, int j, int k)
    {
    }

    /** A neighbour changed. */
    public void b(fd world, int i, int j, int k, int id)
    {
    }
}
