/*
 * Renders the turret with an enlarged model whose retraction state comes from the entity. While
 * the turret has health and neither its singing nor its offLaser flag is set, it also draws a
 * translucent red laser line from eye height to the entity's laser point. The line uses
 * world-space differences from the entity position added to the render offset x, y, z, so it stays
 * attached to the drawn model.
 */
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

    protected void preRenderScale(Portal_EntityTurret entityportalturret, float partialTick)
    {
    	// preRenderCallback applies this before the model draws, making the turret 15% larger on
    	// each axis.
    	float scale = 1.15F;
    	GL11.glScalef(scale, scale, scale);
    }

    protected void preRenderCallback(EntityLiving entityliving, float partialTick)
    {
        this.preRenderScale((Portal_EntityTurret)entityliving, partialTick);
    }
	
	public void renderTurret(Portal_EntityTurret entityportalturret, double x, double y, double z, float yaw, float partialTick)
	{
		// This is copied before super.doRender so the model draws this turret's current
		// retraction.
		this.modelTurret.retraction = entityportalturret.retracting;
		super.doRender(entityportalturret, x, y, z, yaw, partialTick);
		
        // draw the laser sight while the turret is alive and active
        if (entityportalturret.health > 0 && !entityportalturret.singing && !entityportalturret.offLaser)
        {
			Tessellator tessellator = Tessellator.instance;
			double posDifX = 0.0D;
			double posDifZ = 0.0D;
			
			// The 0.37 offset applies only when renderYawOffset is exactly one of the four right
			// angles; any other yaw leaves both offsets at 0.
			if(entityportalturret.renderYawOffset == 0.0F)
				posDifZ = 0.37D;
			else if(entityportalturret.renderYawOffset == 90.0F)
				posDifX = -0.37D;
			else if(entityportalturret.renderYawOffset == 180.0F)
				posDifZ = -0.37D;
			else if(entityportalturret.renderYawOffset == 270.0F)
				posDifX = 0.37D;
			
			// The same offset is subtracted here, so the last vertex lands on the laser point: x +
			// posDifX + (laserX - posDifX - posX) = x + laserX - posX.
			double endX = entityportalturret.laserPointX-posDifX;
			double endY = entityportalturret.laserPointY;
			double endZ = entityportalturret.laserPointZ-posDifZ;
			
	        double eyeX = entityportalturret.posX;
	        // The line starts at eye height, and dy is measured from the same height.
	        double eyeY = entityportalturret.posY + entityportalturret.getEyeHeight();
	        double eyeZ = entityportalturret.posZ;
	        double dx = (float)(endX - eyeX);
	        double dy = (float)(endY - eyeY);
	        double dz = (float)(endZ - eyeZ);

	        // Texturing and lighting are turned off so the line shows its flat vertex colour, and
	        // blending makes alpha 180 of 255 partly transparent. All of these states are restored
	        // after the draw.
	        GL11.glDisable(GL11.GL_TEXTURE_2D);
	        GL11.glDisable(GL11.GL_LIGHTING);
	        GL11.glEnable(GL11.GL_BLEND);
	        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	        tessellator.startDrawing(GL11.GL_LINE_STRIP);
	        tessellator.setColorRGBA(255, 0, 0, 180);
	        // 17 vertices (l = 0..16) split the line into 16 segments, and fraction runs from 0 to 1.
	        int segments = 16;
	        for (int l = 0; l <= segments; l++)
	        {
	        	float fraction = (float) l / segments;
	            tessellator.addVertex(x + posDifX + (dx * fraction), y + entityportalturret.getEyeHeight() + (dy * fraction), z + posDifZ + (dz * fraction));
	        }

	        tessellator.draw();
	        GL11.glDisable(GL11.GL_BLEND);
	        // Resets the current colour so later draws are not tinted red.
	        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	        GL11.glEnable(GL11.GL_LIGHTING);
	        GL11.glEnable(GL11.GL_TEXTURE_2D);
        }
	}
    
    public void doRender(EntityLiving entityliving, double x, double y, double z, float yaw, float partialTick)
    {
        this.renderTurret((Portal_EntityTurret)entityliving, x, y, z, yaw, partialTick);
    }
	
	public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTick)
	{
		this.renderTurret((Portal_EntityTurret)entity, x, y, z, yaw, partialTick);
	}
}
