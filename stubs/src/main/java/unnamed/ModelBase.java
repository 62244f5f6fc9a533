// Stand-in for the game's renderer: the base of a model; a model draws its boxes, and a model
// whose shape is missing art has none.
package unnamed;

public class ModelBase
{
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float age, float yaw, float pitch, float scale)
    {
    }
}
