// Stand-in for the game host: the player under its obfuscated name gs, with the player's stats.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class gs extends EntityLiving
{
    /** In the order first gained. */
    public final Map<StatBase, Integer> stats = new LinkedHashMap<StatBase, Integer>();

    public gs(World world)
    {
        super(world);
    }

    public void a(StatBase stat)
    {
        a(stat, 1);
    }

    public void a(StatBase stat, int amount)
    {
        Integer old = stats.get(stat);
        stats.put(stat, (old == null ? 0 : old) + amount);
    }
}
