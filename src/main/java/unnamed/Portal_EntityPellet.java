package unnamed;

/**
 * High energy pellet. Portals place and turn it by their pellet rules.
 */
public class Portal_EntityPellet extends Entity
{
    public Portal_EntityPellet(World world)
    {
        super(world);
    }
}
