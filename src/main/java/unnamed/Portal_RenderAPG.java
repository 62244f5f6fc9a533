/*
 * Draws the APG entity with its living-entity model. Both doRender overloads route through
 * renderAPG, which copies the entity's hasGun flag into the model before the normal draw.
 */
package unnamed;

public class Portal_RenderAPG extends RenderLiving
{
    private Portal_ModelAPG modelAPG;

    public Portal_RenderAPG()
    {
        super(new Portal_ModelAPG(), 0.5F);
        this.modelAPG = (Portal_ModelAPG)this.mainModel;
    }

    public void renderAPG(Portal_EntityAPG entityAPG, double x,double y, double z, float yaw, float partialTick)
    {
    	// The model keeps the last value written to it, so the flag has to be set before every
    	// draw.
    	this.modelAPG.hasGun = entityAPG.hasGun;
    	super.doRender(entityAPG, x, y, z, yaw, partialTick);
    }

    public void doRender(EntityLiving entityliving, double x, double y, double z, float yaw, float partialTick)
    {
        this.renderAPG((Portal_EntityAPG)entityliving, x, y, z, yaw, partialTick);
    }
    
	public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTick)
	{
		this.renderAPG((Portal_EntityAPG)entity, x, y, z, yaw, partialTick);
	}
}
