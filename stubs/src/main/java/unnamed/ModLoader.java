// Stand-in for ModLoader, part of the game host: loads a mod and keeps what it registers.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ModLoader
{
    public static final Map<String, Class<?>> entityClasses = new HashMap<String, Class<?>>();
    public static final Map<Class<?>, Integer> entityIds = new HashMap<Class<?>, Integer>();
    private static int nextEntityId = 200;
    private static int nextBlockModelId = 1000;
    private static Minecraft instance;

    public static Minecraft getMinecraftInstance()
    {
        if(instance == null)
        {
            instance = new Minecraft();
        }
        return instance;
    }

    /** Makes the mod, calls its load, and hands its renderers to the RenderManager, which sets itself on each. */
    public static BaseMod loadMod(Class<? extends BaseMod> modClass) throws ReflectiveOperationException
    {
        BaseMod mod = modClass.newInstance();
        mod.load();
        Map<Class<?>, Render> added = new HashMap<Class<?>, Render>();
        mod.AddRenderer(added);
        for(Render render : added.values())
        {
            render.setRenderManager(RenderManager.instance);
        }
        RenderManager.instance.entityRenderMap.putAll(added);
        return mod;
    }

    public static void RegisterTileEntity(Class<? extends ow> tileClass, String id)
    {
        ow.addMapping(tileClass, id);
    }

    public static void RegisterEntityID(Class<? extends Entity> entityClass, String name, int id)
    {
        entityClasses.put(name, entityClass);
        entityIds.put(entityClass, id);
    }

    public static int getUniqueEntityId()
    {
        return nextEntityId++;
    }

    public static int getUniqueBlockModelID(BaseMod mod, boolean inventoryRender)
    {
        return nextBlockModelId++;
    }
}
