// Stand-in for the game host: a tile entity (obfuscated name ow; readable TileEntity), and the
// host's registry of tile entities by id.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ow
{
    private static final Map<String, Class<? extends ow>> nameToClassMap = new HashMap<String, Class<? extends ow>>();
    private static final Map<Class<? extends ow>, String> classToNameMap = new HashMap<Class<? extends ow>, String>();

    /** World and position. */
    public fd d;
    public int e, f, g;

    public static void addMapping(Class<? extends ow> tileClass, String id)
    {
        nameToClassMap.put(id, tileClass);
        classToNameMap.put(tileClass, id);
    }

    public static Class<? extends ow> getClassForId(String id)
    {
        return nameToClassMap.get(id);
    }

    /** Makes a tile back from a saved compound through its registered id. */
    public static ow createAndLoadEntity(nu nbttagcompound)
    {
        try
        {
            ow tile = nameToClassMap.get(nbttagcompound.getString("id")).newInstance();
            tile.a(nbttagcompound);
            return tile;
        } catch(ReflectiveOperationException exception)
        {
            throw new IllegalStateException(exception);
        }
    }

    /** Sets the world and position; the world calls this when it takes the tile. */
    public void setWorldAndPosition(fd world, int x, int y, int z)
    {
        d = world;
        e = x;
        f = y;
        g = z;
    }

    /** Write: id and position. */
    public void b(nu nbttagcompound)
    {
        nbttagcompound.setString("id", classToNameMap.get(getClass()));
        nbttagcompound.a("x", e);
        nbttagcompound.a("y", f);
        nbttagcompound.a("z", g);
    }

    /** Read: position. */
    public void a(nu nbttagcompound)
    {
        e = nbttagcompound.e("x");
        f = nbttagcompound.e("y");
        g = nbttagcompound.e("z");
    }

    public void updateEntity()
    {
    }
}
