/*
 * Holds one pad of a linked pair: the partner's coordinates, an orientation code in type,
 * horizontal and vertical power levels, and a launching flag. setupType fixes the orientation.
 * launchEntity checks an entity with isSuitable and an optional redstone test, sets its motion,
 * and marks both pads as launching. updateEntity plays the launch sound and clears the flag after
 * about 40 ticks.
 */
package unnamed;

public class Portal_TileEntityAFP extends TileEntity
    {
    	
		public int dualCoordX;

		public int dualCoordY;
		
		public int dualCoordZ;
		
		/**
		 * This stays at -1 until setupType runs; since -1 is below 5, an unset pad takes the type
		 * < 5 branches.
		 */
		public int type = -1;
		
		public int sidePlaced;
		
		public int power;
		
		public int powerV;
		
		public int launchingTick;

        public boolean isTop = false;
        
        public boolean facingUp = false;
        
        public boolean launching = false;

        public Portal_TileEntityAFP()
        {
        	launchingTick = 0;

        	power = 3;
        	powerV = 3;

        	dualCoordX = 0;
    		dualCoordY = 0;
    		dualCoordZ = 0;
    		sidePlaced = 0;
        }

        public String getInvName()
        {
            return "Portal AFP";
        }

		/**
		 * Advances one level and returns the new value as text. Horizontal power wraps past 5 to 0
		 * for types below 9 and to 1 otherwise, so power 5 on type 9 gives 1. Vertical power
		 * always wraps to 1.
		 */
		public String changePower(boolean changeHorizontal)
		{
			int pow = this.power;
			
			if(changeHorizontal)
			{
				this.power++;
				if(this.power > 5)
				{
					if(this.type < 9)
						this.power = 0;
					else
						this.power = 1;
				}
				
				pow = this.power;
			}else{
				this.powerV++;
				if(this.powerV > 5)
					this.powerV = 1;
				
				pow = this.powerV;
			}
			// Both levels are copied to the partner only if its block is still a pad.
			if(this.worldObj.getBlockId(this.dualCoordX, this.dualCoordY, this.dualCoordZ) == mod_PortalGun.portalafpID)
			{
				Portal_TileEntityAFP partner = (Portal_TileEntityAFP)this.worldObj.getBlockTileEntity(this.dualCoordX, this.dualCoordY, this.dualCoordZ);
				partner.power = this.power;
				partner.powerV = this.powerV;
			}else{
				this.worldObj.setBlockIdAt(this.dualCoordX, this.dualCoordY, this.dualCoordZ, this.worldObj.getBlockId(this.dualCoordX, this.dualCoordY, this.dualCoordZ));
			}
			
			return Integer.toString(pow);
		}
		
		/**
		 * Returns whether the pad's facing neighbour is solid when that neighbour is powered, and
		 * otherwise whether x, y, z itself is solid.
		 */
		public boolean isPowered(int x, int y, int z)
		{
			int i = x;
			int j = y;
			int k = z;
			
			if(type < 5 && type > 0)
			{
				if(this.worldObj.isBlockPowered(x, y + 1, z))
					j++;
				else
					j = y;
			}
			
			else if(type < 9 && type > 4)
			{
				if(this.worldObj.isBlockPowered(x, y - 1, z))
					j--;
				else
					j = y;
			}
			
			else if(type == 9)
			{
				if(this.worldObj.isBlockPowered(x + 1, y, z))
					i++;
				else
					i = x;
			}
			
			else if(type == 10)
			{
				if(this.worldObj.isBlockPowered(x, y, z + 1))
					k++;
				else
					k = z;
			}
			
			else if(type == 11)
			{
				if(this.worldObj.isBlockPowered(x - 1, y, z))
					i--;
				else
					i = x;
			}
			
			else if(type == 12)
			{
				if(this.worldObj.isBlockPowered(x, y, z - 1))
					k--;
				else
					k = z;
			}
			
			return this.worldObj.isBlockSolid(i, j, k);
				
		}

		public boolean isSuitable(Entity entity)
		{
			// Height of the bounding-box centre above the pad centre. For example, a box from 64.0
			// to 65.8 over a pad at y 64 gives 64.9 - 64.5 = 0.4.
			double entheightpos = ((entity.boundingBox.maxY+entity.boundingBox.minY)/2)-this.yCoord-0.5D;
			
			// The square root of a square is the absolute value, so this is |dx| + |dz| from the
			// pad centre.
			double entcenterpos = Math.sqrt(Math.pow((entity.boundingBox.maxX+entity.boundingBox.minX)/2-this.xCoord-.5D, 2))+Math.sqrt(Math.pow(((entity.boundingBox.maxZ+entity.boundingBox.minZ)/2)-this.zCoord-0.5D,2));
			
			double offsetX = ((entity.boundingBox.maxX+entity.boundingBox.minX)/2)-this.xCoord-0.5D;
			double offsetZ = ((entity.boundingBox.maxZ+entity.boundingBox.minZ)/2)-this.zCoord-0.5D;
			
			// Types below 5 accept an entity higher than -0.5 that is rising faster than 0.1.
			// Types 5 to 8 accept one that is lower than 0.7 and not rising faster than 0.1.
			if(this.type < 5)
			{
				if(entheightpos > -0.5D && entity.motionY > 0.1D)
					return true;
			}else if(this.type > 4 && this.type < 9)
			{
				if(entity.motionY < 0.1D && entheightpos < 0.7D)
					return true;
			}else if(this.type > 8)
			{
				// The entity must be within 0.4 of the centre. When isTop equals facingUp its
				// height must be under 0.39; otherwise it must be above 0.
				if(((!this.isTop && this.facingUp && entcenterpos < 0.4D && entheightpos > 0.00D) 
						|| (this.isTop && this.facingUp && entcenterpos < 0.4D && entheightpos < 0.39D)
						|| (this.isTop && !this.facingUp && entcenterpos < 0.4D && entheightpos > 0.00D)
						|| (!this.isTop && !this.facingUp && entcenterpos < 0.4D && entheightpos < 0.39D)))
				{
					// The entity must also be past 0.149 along the type's axis, or between 0 and
					// 0.3 and moving that way faster than 0.05. For example, type 9 at offsetX 0.1
					// passes only with motionX above 0.05.
					if(this.type == 9)
					{
						if(!((offsetX > 0.0D && offsetX < 0.3D && entity.motionX > 0.05D) || offsetX > 0.149D))
							return false;
					}
					else if(this.type == 10)
					{
						if(!((offsetZ > 0.0D && offsetZ < 0.3D && entity.motionZ > 0.05D) || offsetZ > 0.149D))
							return false;
					}
					else if(this.type == 11)
					{
						if(!((offsetX < 0.0D && offsetX > -0.3D && entity.motionX < -0.05D) || offsetX < -0.149D))
							return false;
					}
					else if(this.type == 12)
					{
						if(!((offsetZ < 0.0D && offsetZ > -0.3D && entity.motionZ < -0.05D) || offsetZ < -0.149D))
							return false;
					}
					return true;
				}
			}
			return false;
		}
		
		public void launchEntity(Entity entity)
		{
			if(mod_PortalGun.AFPredstone == 1 && !this.isPowered(this.xCoord, this.yCoord, this.zCoord))
				return;

			// A grounded entity on a type above 4 is only lifted 0.1 and marked airborne; it can
			// be launched on a later call.
			if(isSuitable(entity) && entity.onGround && type > 4)
			{
				entity.onGround = false;
				entity.setPosition(entity.posX, entity.posY + 0.1D, entity.posZ);
			}else if(isSuitable(entity)){
				// Types 1, 5 and 11 push +X; types 2, 6 and 12 push +Z; types 3, 7 and 9 push -X;
				// types 4, 8 and 10 push -Z. Each push clears the other axis, and type 0 changes
				// neither.
				double motion = 1.0D*power;
	        	if(type == 1 || type == 5 || type == 11)
	        	{
	        		entity.motionX = motion;
		        	entity.motionZ = 0.0D;
	        	}else if(type == 2 || type == 6 || type == 12){
	        		entity.motionZ = motion;
		        	entity.motionX = 0.0D;
	        	}else if(type == 3 || type == 7 || type == 9){
	        		entity.motionX = -motion;
		        	entity.motionZ = 0.0D;
	        	}else if(type == 4 || type == 8 || type == 10){
	        		entity.motionZ = -motion;
		        	entity.motionX = 0.0D;
	        	}
	        	// Vertical speed is 0.5 × powerV, upward for types above 4 and downward otherwise,
	        	// so powerV 3 gives ±1.5.
	        	if(type > 4)
	        	{
		        	entity.setPosition(entity.posX, entity.posY + 0.5D, entity.posZ);
	        		entity.motionY = 0.5D*powerV;
	        	}
	        	else if(type < 5){
	        		entity.motionY = -0.5D*powerV;
	        	}
	        	
	        	// Minus three times the vertical speed, so a 1.5 upward launch gives -4.5.
	        	entity.fallDistance = -(float)entity.motionY*3.0F;
	        	
	        	// The tick reset makes updateEntity play the sound on its next run, and the
	        	// partner gets the same reset.
	        	this.launching = true;
	        	this.launchingTick = 0;
	        	this.worldObj.notifyBlockChange(this.xCoord, this.yCoord, this.zCoord);
	        	
	        	if(entity instanceof EntityPlayer)
	        	{
	        		mod_PortalGun.playerAFPed = true;
	        	}
	        	
	        	if(this.worldObj.getBlockId(this.dualCoordX, this.dualCoordY, this.dualCoordZ) == mod_PortalGun.portalafpID)
				{
	        		Portal_TileEntityAFP partner = (Portal_TileEntityAFP)this.worldObj.getBlockTileEntity(this.dualCoordX, this.dualCoordY, this.dualCoordZ);
	        		partner.launching = true;
	        		partner.launchingTick = 0;
					this.worldObj.notifyBlockChange(this.dualCoordX, this.dualCoordY, this.dualCoordZ);
				}else{
					this.worldObj.setBlockIdAt(this.dualCoordX, this.dualCoordY, this.dualCoordZ, this.worldObj.getBlockId(this.dualCoordX, this.dualCoordY, this.dualCoordZ));
				}
			}
		}

        public void updateEntity()
        {
        	
        	if(!launching)
        		return;
        	
        	if(this.launchingTick == 0)
        		this.worldObj.playSound(xCoord + 0.5F, yCoord + 0.5F, zCoord + 0.5F, "portalgun.afp_launch", 0.5F, 1.0F);
        	
        	// The flag clears once the tick passes 40, which is on the 42nd update after a launch.
        	if(this.launchingTick > 40)
        	{
        		this.launching = false;
        		this.launchingTick = 0;
				this.worldObj.notifyBlockChange(this.xCoord, this.yCoord, this.zCoord);
        	}
    		
    		this.launchingTick++;
        }
        
		public void setupType(int i, int j, int k, int side, boolean isTopPad, boolean facesUp, int isSameUD)
		{
			this.dualCoordX = i;
			this.dualCoordY = j;
			this.dualCoordZ = k;
			this.sidePlaced = side;
			this.isTop = isTopPad;
	        // After the shift, raw side 0 gives isSameUD, side 1 gives isSameUD + 4, and sides 2
	        // and up give isSameUD + 8. facingUp is set only for sides 2 and up.
	        side++;
			
			if(side == 1)
				this.type = isSameUD;
			else if(side == 2)
				this.type = isSameUD+4;
			else if(side > 2){
				this.facingUp = facesUp;
				this.type = isSameUD+8;
			}

		}

        public void writeToNBT(NBTTagCompound nbttagcompound)
        {
            super.writeToNBT(nbttagcompound);
        	nbttagcompound.setInteger("dualCoordX", this.dualCoordX);
        	nbttagcompound.setInteger("dualCoordY", this.dualCoordY);
        	nbttagcompound.setInteger("dualCoordZ", this.dualCoordZ);
        	nbttagcompound.setInteger("sidePlaced", this.sidePlaced);
        	nbttagcompound.setInteger("power", this.power);
        	nbttagcompound.setInteger("powerV", this.powerV);
        	// type is read back masked with 255, so a stored -1 returns as 255. launchingTick is
        	// not saved.
        	nbttagcompound.setByte("type", (byte)this.type);
            nbttagcompound.setByte("isTop", (byte)(this.isTop ? 1 : 0));
            nbttagcompound.setByte("facingUp", (byte)(this.facingUp ? 1 : 0));
            nbttagcompound.setByte("launching", (byte)(this.launching ? 1 : 0));
        }

        // reads a tile entity from NBT.
        public void readFromNBT(NBTTagCompound nbttagcompound)
        {
            super.readFromNBT(nbttagcompound);
        	
        	this.dualCoordX = nbttagcompound.getInteger("dualCoordX");
        	this.dualCoordY = nbttagcompound.getInteger("dualCoordY");
        	this.dualCoordZ = nbttagcompound.getInteger("dualCoordZ");
        	this.sidePlaced = nbttagcompound.getInteger("sidePlaced");
        	this.power = nbttagcompound.getInteger("power");
        	this.powerV = nbttagcompound.getInteger("powerV");
        	this.type = nbttagcompound.getByte("type") & 255;
            this.isTop = nbttagcompound.getByte("isTop") == 1;
            this.facingUp = nbttagcompound.getByte("facingUp") == 1;
            this.launching = nbttagcompound.getByte("launching") == 1;
        }

}
