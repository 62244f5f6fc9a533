// Stand-in for ModLoader, part of the game host: the base of a mod.
package unnamed;

import java.util.Map;

public abstract class BaseMod
{
    public abstract void load();

    /** Adds the mod's renderers, entity class to renderer. */
    public void AddRenderer(Map map)
    {
    }
}
