// Stand-in for the game host: a statistic, and the host's list of registered ones.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class StatBase
{
    public static final List<StatBase> allStats = new ArrayList<StatBase>();
    public final int statId;
    public final String statName;

    public StatBase(int id, String name)
    {
        statId = id;
        statName = name;
    }

    public StatBase registerStat()
    {
        allStats.add(this);
        return this;
    }
}
