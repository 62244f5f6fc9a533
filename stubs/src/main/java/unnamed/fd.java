// Stand-in for the game host: a world (obfuscated name fd; readable World) that stores blocks,
// tiles and entities, tells blocks of changes in the game's order, and keeps the sounds played.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class fd
{
    /** The six sides in the game's order: down, up, -Z, +Z, -X, +X. */
    static final int[][] SIDES = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};

    public Random r = new Random();
    /** Provider. */
    public WorldProvider t;
    public final List<sn> loadedEntityList = new ArrayList<sn>();
    /** Names of the sounds played, in order. */
    public final List<String> sounds = new ArrayList<String>();
    private final Map<List<Integer>, Integer> blocks = new HashMap<List<Integer>, Integer>();
    private final Map<List<Integer>, ow> tiles = new HashMap<List<Integer>, ow>();

    public fd(WorldProvider provider)
    {
        t = provider;
    }

    private static List<Integer> key(int i, int j, int k)
    {
        return Arrays.asList(i, j, k);
    }

    /** Block id. */
    public int a(int i, int j, int k)
    {
        Integer id = blocks.get(key(i, j, k));
        return id == null ? 0 : id;
    }

    /** Tile. */
    public ow b(int i, int j, int k)
    {
        return tiles.get(key(i, j, k));
    }

    /** Sets a tile. */
    public void a(int i, int j, int k, ow tile)
    {
        tile.setWorldAndPosition(this, i, j, k);
        tiles.put(key(i, j, k), tile);
    }

    public void removeBlockTileEntity(int i, int j, int k)
    {
        tiles.remove(key(i, j, k));
    }

    /**
     * Sets a block and notifies: the old block is removed, the new one added, then the neighbours
     * told. As in the game, setting the id a place already has changes nothing.
     */
    public void f(int i, int j, int k, int id)
    {
        if(a(i, j, k) == id)
        {
            return;
        }
        uu old = uu.m[a(i, j, k)];
        blocks.put(key(i, j, k), id);
        if(old != null)
        {
            old.b(this, i, j, k);
        }
        if(uu.m[id] != null)
        {
            uu.m[id].c(this, i, j, k);
        }
        notifyBlocksOfNeighborChange(i, j, k, id);
    }

    public void notifyBlocksOfNeighborChange(int i, int j, int k, int id)
    {
        for(int[] side : SIDES)
        {
            uu block = uu.m[a(i + side[0], j + side[1], k + side[2])];
            if(block != null)
            {
                block.b(this, i + side[0], j + side[1], k + side[2], id);
            }
        }
    }

    /** Material. */
    public ln f(int i, int j, int k)
    {
        uu block = uu.m[a(i, j, k)];
        return block == null ? ln.air : block.blockMaterial;
    }

    /** A normal cube: opaque and rendered as a cube. */
    public boolean g(int i, int j, int k)
    {
        uu block = uu.m[a(i, j, k)];
        return block != null && block.c() && block.d();
    }

    /** Indirectly powered: a redstone torch is one of its six neighbours. */
    public boolean s(int i, int j, int k)
    {
        for(int[] side : SIDES)
        {
            if(a(i + side[0], j + side[1], k + side[2]) == Block.torchRedstoneActive.blockID)
            {
                return true;
            }
        }
        return false;
    }

    public void a(sn entity, String name, float volume, float pitch)
    {
        sounds.add(name);
    }

    public void a(float x, float y, float z, String name, float volume, float pitch)
    {
        sounds.add(name);
    }

    /** Spawns an entity. */
    public void b(sn entity)
    {
        loadedEntityList.add(entity);
    }

    /** No entity's box meets this one. */
    public boolean a(eq box)
    {
        for(sn entity : loadedEntityList)
        {
            if(((AxisAlignedBB)entity.aW).intersectsWith(box))
            {
                return false;
            }
        }
        return true;
    }

    /** Can that block go there: free or replaceable, box clear unless skipped, and the block's own rule. */
    public boolean a(int id, int i, int j, int k, boolean skipBox, int side)
    {
        uu block = uu.m[id];
        eq box = skipBox ? null : block.e(this, i, j, k);
        if(box != null && !a(box))
        {
            return false;
        }
        int there = a(i, j, k);
        return id > 0 && (there == 0 || uu.isReplaceable(uu.m[there])) && block.a(this, i, j, k, side);
    }

    /** A world tick: each tile updates. */
    public void updateEntities()
    {
        for(ow tile : new ArrayList<ow>(tiles.values()))
        {
            tile.updateEntity();
        }
    }
}
