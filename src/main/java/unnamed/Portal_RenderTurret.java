package unnamed;

import org.lwjgl.opengl.GL11;

public class Portal_RenderTurret extends RenderLiving
{
    private Portal_ModelTurret modelTurret;

    public Portal_RenderTurret()
    {
        super(new Portal_ModelTurret(), 0.5F);
        this.modelTurret = (Portal_ModelTurret)this.mainModel;
    }

    /**
     * Scales the turret model by 1.15 on every axis before the model is drawn.
     */
    protected void preRenderScale(Portal_EntityTurret entityportalturret, float f)
    {
    	float scale = 1.15F;
    	GL11.glScalef(scale, scale, scale);
    }

    protected void preRenderCallback(EntityLiving entityliving, float f)
    {
        this.preRenderScale((Portal_EntityTurret)entityliving, f);
    }
	
	public void renderTurret(Portal_EntityTurret entityportalturret, double d, double d1, double d2, float f, float f1)
	{
		// The model is shared, so this turret's retraction state must be set before each draw.
		this.modelTurret.retraction = entityportalturret.retracting;
		super.doRender(entityportalturret, d, d1, d2, f, f1);
		
        // draw the laser sight while the turret is alive and active
        if (entityportalturret.health > 0 && !entityportalturret.singing && !entityportalturret.offLaser)
        {
			Tessellator tessellator = Tessellator.instance;
			double posDifX = 0.0D;
			double posDifZ = 0.0D;
			
			// The laser origin moves 0.37 only when the yaw offset is exactly 0, 90, 180 or 270,
			// and any other yaw leaves no offset. Example: at 90 the origin moves to posDifX =
			// -0.37.
			if(entityportalturret.renderYawOffset == 0.0F)
				posDifZ = 0.37D;
			else if(entityportalturret.renderYawOffset == 90.0F)
				posDifX = -0.37D;
			else if(entityportalturret.renderYawOffset == 180.0F)
				posDifZ = -0.37D;
			else if(entityportalturret.renderYawOffset == 270.0F)
				posDifX = 0.37D;
			
			// The same offset is subtracted here, so the last vertex lands on the laser point: d +
			// posDifX + (laserX - posDifX - posX) = d + laserX - posX.
			double d5 = entityportalturret.laserPointX-posDifX;
			double d6 = entityportalturret.laserPointY;
			double d7 = entityportalturret.laserPointZ-posDifZ;
			
	        double d8 = entityportalturret.posX;
	        // The line starts at eye height, and d12 is measured from the same height.
	        double d9 = entityportalturret.posY + entityportalturret.getEyeHeight();
	        double d10 = entityportalturret.posZ;
	        double d11 = (float)(d5 - d8);
	        double d12 = (float)(d6 - d9);
	        double d13 = (float)(d7 - d10);

	        // With texturing and lighting off and alpha blending on, the line draws as flat
	        // translucent red; all four settings are restored after draw.
	        GL11.glDisable(GL11.GL_TEXTURE_2D);
	        GL11.glDisable(GL11.GL_LIGHTING);
	        GL11.glEnable(GL11.GL_BLEND);
	        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	        tessellator.startDrawing(GL11.GL_LINE_STRIP);
	        tessellator.setColorRGBA(255, 0, 0, 180);
	        // 17 vertices (l = 0..16) split the line into 16 segments, and f6 runs from 0 to 1.
	        int i = 16;
	        for (int l = 0; l <= i; l++)
	        {
	        	float f6 = (float) l / i;
	            tessellator.addVertex(d + posDifX + (d11 * f6), d1 + entityportalturret.getEyeHeight() + (d12 * f6), d2 + posDifZ + (d13 * f6));
	        }

	        tessellator.draw();
	        GL11.glDisable(GL11.GL_BLEND);
	        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	        GL11.glEnable(GL11.GL_LIGHTING);
	        GL11.glEnable(GL11.GL_TEXTURE_2D);
        }
	}
    
    public void doRender(EntityLiving entityliving, double d, double d1, double d2, float f, float f1)
    {
        this.renderTurret((Portal_EntityTurret)entityliving, d, d1, d2, f, f1);
    }
	
	public void doRender(Entity entity, double d, double d1, double d2, float f, float f1)
	{
		this.renderTurret((Portal_EntityTurret)entity, d, d1, d2, f, f1);
	}
}
