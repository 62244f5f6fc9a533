// Stand-in for the game's renderer: holds the entity renderers and renders an entity with its own.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class RenderManager
{
    public static final RenderManager instance = new RenderManager();
    public final Map<Class<?>, Render> entityRenderMap = new HashMap<Class<?>, Render>();

    public Render getEntityRenderObject(Entity entity)
    {
        Class<?> type = entity.getClass();
        while(type != null && !entityRenderMap.containsKey(type))
        {
            type = type.getSuperclass();
        }
        return entityRenderMap.get(type);
    }

    /** x, y, z: the entity's place relative to the camera. */
    public void renderEntityWithPosYaw(Entity entity, double x, double y, double z, float yaw, float partialTick)
    {
        getEntityRenderObject(entity).doRender(entity, x, y, z, yaw, partialTick);
    }
}
