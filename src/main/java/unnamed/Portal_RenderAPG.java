package unnamed;

public class Portal_RenderAPG extends RenderLiving
{
    private Portal_ModelAPG modelAPG;

    public Portal_RenderAPG()
    {
        super(new Portal_ModelAPG(), 0.5F);
        this.modelAPG = (Portal_ModelAPG)this.mainModel;
    }

    public void renderAPG(Portal_EntityAPG entityAPG, double par2,double par4, double par6, float par8, float par9)
    {
    	// Copy the gun flag onto the model before drawing, because one model instance serves every
    	// APG this renderer draws.
    	this.modelAPG.hasGun = entityAPG.hasGun;
    	super.doRender(entityAPG, par2, par4, par6, par8, par9);
    }

    public void doRender(EntityLiving entityliving, double d, double d1, double d2, float f, float f1)
    {
        // Both overloads send their entity here, and the cast throws for any other entity type.
        this.renderAPG((Portal_EntityAPG)entityliving, d, d1, d2, f, f1);
    }
    
	public void doRender(Entity entity, double d, double d1, double d2, float f, float f1)
	{
		this.renderAPG((Portal_EntityAPG)entity, d, d1, d2, f, f1);
	}
}
