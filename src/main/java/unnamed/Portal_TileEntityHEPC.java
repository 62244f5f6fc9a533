/*
 * Keeps three origin coordinates and saves them to NBT and loads them from it as shorts.
 */
package unnamed;

public class Portal_TileEntityHEPC extends TileEntity
    {
    	
		public int hepOriginX = 0;

		public int hepOriginY = 0;
		
		public int hepOriginZ = 0;

        public Portal_TileEntityHEPC()
        {
        }

        public String getInvName()
        {
            return "High Energy Pellet Catcher";
        }

        public void writeToNBT(NBTTagCompound nbttagcompound)
        {
            super.writeToNBT(nbttagcompound);
        	// Each value is cast to short, so only values from -32768 to 32767 come back
        	// unchanged; 40000 reads back as -25536.
        	nbttagcompound.setShort("hepOriginX", (short)this.hepOriginX);
        	nbttagcompound.setShort("hepOriginY", (short)this.hepOriginY);
        	nbttagcompound.setShort("hepOriginZ", (short)this.hepOriginZ);
        }

        // reads a tile entity from NBT.
        public void readFromNBT(NBTTagCompound nbttagcompound)
        {
            super.readFromNBT(nbttagcompound);
            
        	this.hepOriginX = nbttagcompound.getShort("hepOriginX");
        	this.hepOriginY = nbttagcompound.getShort("hepOriginY");
        	this.hepOriginZ = nbttagcompound.getShort("hepOriginZ");
        }

}
