/*
 * Defines a portal block whose entity handler looks up this block's paired portal tile, passes
 * that tile's position to entity.e and rebuilds aP, aQ, aR and aS from the source and destination
 * tile types. The block reads and clears pairing state kept on each Portal_TileEntityPortal
 * (pairSpawned, pairCoord*, isTop, isDual, type, colour). b(world, i, j, k) clears the pair's
 * pairSpawned and the static c1/c2 flags and can put a spawner back. b(world, i, j, k, l) works
 * out whether the block keeps its place and otherwise sets it and its dual to 0. Static fields are
 * shared by every instance: JustUsedPortal stops nested entry while one transfer runs, and
 * PBSideHit steers the test in a(fd, int, int, int).
 */
package unnamed;

import java.util.Random;

/**
 * Type values drive most of this class: the entity handler groups 2 to 5 with 1 and 7 to 10 with
 * 6, keeps 11 to 14 as they are, and a type of -1 is skipped by b(world, i, j, k, l).
 */
public class Portal_BlockPortal extends rw {
    protected Portal_BlockPortal(int i, int j) {
        super(i, j, ln.o);
    }

    public eq e(fd world, int i, int j, int k) {
        return null;
    }


    @Override
    public eq f(fd world, int i, int j, int k) {
        a(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        return super.f(world, i, j, k);
    }

    public boolean c() {
        return false;
    }

    public boolean d() {
        return false;
    }

    public int a(Random random) {
        return 0;
    }

    @Override
    protected ow a_() {
        // Each call makes a new Portal_TileEntityPortal; the handlers below cast what world.b
        // returns at a portal position to this type.
        return new Portal_TileEntityPortal();
    }

    /**
     * Reads mod_PortalGun.PortalRenderNum on each call, so a change to that field shows up at
     * once.
     */
    public int b() {return mod_PortalGun.PortalRenderNum;}
    
    
    /**
     * Returns at once while another transfer is running or for Portal_EntityAPG, resolves the pair
     * (through the neighbour for a top half), then runs at most one of four entry blocks, chosen
     * by grouped type; a bottom half with no recorded pair calls findPair instead.
     */
    public void a(fd world, int i, int j, int k, sn entity) {
    	// JustUsedPortal is static and true only while a transfer runs, so any call that reaches
    	// this method again during entity.e or the sound calls, for any portal block, stops here;
    	// every later exit sets it back to false.
    	if (JustUsedPortal) {return;}
    	if (entity instanceof Portal_EntityAPG) {return;}
    	// Saved on entry so Portal_EntityTurret entities get aS and aT back at the end, undoing
    	// the aS turns the tables add.
    	float turRotYaw = entity.aS;
    	float turRotPitch = entity.aT;
    	boolean pairSpawned = false;
    	boolean fromTop = false;
    	// Assumes a Portal_TileEntityPortal at (i, j, k); any other object fails this cast.
    	Portal_TileEntityPortal tile = (Portal_TileEntityPortal)world.b(i, j, k);
    	Portal_TileEntityPortal neighbor = null;
    	// A top half reads the pair from a neighbour one step away chosen by type: 2 or 7 looks at
    	// x-1, 3 or 8 at z-1, 4 or 9 at x+1, 5 or 10 at z+1, and every other type one block down.
    	if (tile.isTop) {
    		int neighborX = i;
    		int neighborY = j;
    		int neighborZ = k;
    		if (tile.type == 2 || tile.type == 7) {
    			neighborX -= 1;
    		}
    		else if (tile.type == 3 || tile.type == 8) {
    			neighborZ -= 1;
    		}
    		else if (tile.type == 4 || tile.type == 9) {
    			neighborX += 1;
    		}
    		else if (tile.type == 5 || tile.type == 10) {
    			neighborZ += 1;
    		}
    		else {
    			neighborY -= 1;
    		}
    		ow neighborTile = world.b(neighborX, neighborY, neighborZ);
    		// No portal tile at the neighbour position, so there is nothing to read the pair from
    		// and no transfer happens.
    		if (neighborTile == null || !(neighborTile instanceof Portal_TileEntityPortal)) {
    			JustUsedPortal = false;
    			return;
    		}
    		neighbor = (Portal_TileEntityPortal)neighborTile;
    		pairSpawned = neighbor.pairSpawned;
    		fromTop = true;
    	}
    	else {
    		pairSpawned = tile.pairSpawned;
    	}
        if (pairSpawned) {
        	ow pairTile;
        	if (fromTop) {
            	pairTile = world.b(neighbor.pairCoordX, neighbor.pairCoordY, neighbor.pairCoordZ);
        	}
        	else {
        		pairTile = world.b(tile.pairCoordX, tile.pairCoordY, tile.pairCoordZ);
        	}
        	// The touched tile's pairSpawned is cleared when its pair no longer resolves to a
        	// portal tile (the place may hold the spawner that came back), so a later contact with
        	// a bottom half calls findPair.
        	if (pairTile == null || !(pairTile instanceof Portal_TileEntityPortal)) {
        		JustUsedPortal = false;
        		tile.pairSpawned = false;
        		return;
        	}
        	Portal_TileEntityPortal destTile = (Portal_TileEntityPortal)pairTile;
        	int destType = destTile.type;
        	// useTop must come from the raw destination type, before the collapsing below turns 2
        	// to 5 into 1 and 7 to 10 into 6; it holds only when entry was through a top half and
        	// the destination type is one of 2 to 5 or 7 to 10.
        	boolean useTop = false;
        	if (fromTop && (destType > 1 && destType < 6 || destType > 6 && destType < 11)) {useTop = true;}
            // sqrt(pow(x, 2)) is |x|, so centerDist is the sum of the absolute x and z distances
            // from the aW.a/aW.d and aW.c/aW.f midpoints to the block centre: midpoints at i+0.7
            // and k+0.3 give 0.2 + 0.2 = 0.4.
            double centerDist = Math.sqrt(Math.pow(((entity.aW.d+entity.aW.a)/2)-i-0.5,2))+Math.sqrt(Math.pow(((entity.aW.f+entity.aW.c)/2)-k-0.5,2));
            // heightPos compares the midpoint of aW.b and aW.e with the block's mid-height: j+0.2
            // and j+1.0 give a midpoint of j+0.6 and heightPos 0.1.
            double heightPos = ((entity.aW.e+entity.aW.b)/2)-j-0.5;
            // offsetX and offsetZ are the signed forms of the two distances in centerDist; only
            // the side gates of types 11 to 14 use them.
            double offsetX = ((entity.aW.d+entity.aW.a)/2)-i-0.5;
            double offsetZ = ((entity.aW.f+entity.aW.c)/2)-k-0.5;
            // type is the grouped source type, so the entry tests speak of group 1 and group 6,
            // while the momentum tables still switch on the raw tile.type.
            int type = tile.type;
            if (type > 1 && type < 6) {type = 1;}
            else if (type > 6 && type < 11) {type = 6;}
            if (destType > 1 && destType < 6) {destType = 1;}
            else if (destType > 6 && destType < 11) {destType = 6;}
        	// The destination starts at destTile's e, f and g; with useTop it moves one step
        	// opposite to the neighbour step for the same type, so type 2 or 7 adds 1 to x where
        	// the neighbour lookup subtracted 1.
        	int destX = destTile.e;
    		int destY = destTile.f;
    		int destZ = destTile.g;
    		if (useTop) {
    			if (destTile.type == 2 || destTile.type == 7) {
    				destX += 1;
    			}
    			else if (destTile.type == 3 || destTile.type == 8) {
    				destZ += 1;
    			}
    			else if (destTile.type == 4 || destTile.type == 9) {
    				destX -= 1;
    			}
    			else if (destTile.type == 5 || destTile.type == 10) {
    				destZ -= 1;
    			}
    		}
            // Both values are saved before any change because the tables overwrite aP and aR in
            // turn: in aR = momentumX; aP = -momentumZ, reading entity.aR for the second step
            // would pick up the new value.
            double momentumX = entity.aP;
            double momentumZ = entity.aR;
            // Group 1 entry needs aQ above 0.1 in every clause: a raw type-1 tile also needs
            // centerDist below 0.47 and heightPos above -0.5, a dual tile of the group only
            // heightPos above -0.5, a pellet heightPos above 0.3 at any centerDist. A non-dual
            // type 2 to 5 tile therefore takes only pellets. The three entry blocks test disjoint
            // type groups, so at most one runs per call.
            if ((tile.type == 1 && centerDist < 0.47 && heightPos > -0.5 && entity.aQ > 0.1)||(type == 1 && tile.isDual && heightPos > -0.5 && entity.aQ > 0.1)|| (type == 1 && heightPos > 0.3 && entity.aQ > 0.1 && entity instanceof Portal_EntityPellet)) {
            	JustUsedPortal = true;
                if (!(entity instanceof xw)) world.a(entity, "portalgun.portal_enter", 1.0F, 1.0F);
            	// Pellets lose aP and aR here, and only components the tables reassign from the
            	// saved values come back, so a pellet going from type 2 into type 2 gets aR back
            	// but leaves with aP 0.
            	if (entity instanceof Portal_EntityPellet) {
            		entity.aP = 0;
            		entity.aR = 0;
            	}
            	// Into group 1 the y offset is 0.8 and aQ is negated, then bk is worked from the
            	// new value: aQ 0.3 becomes -0.3 and bk = -(0.09*4 - 2) = 1.64.
            	if (destType == 1) {
            		entity.e(destX+0.5, destY+0.8, destZ+0.5);
                    entity.aQ = -entity.aQ;
                    entity.bk = -(float)((entity.aQ*entity.aQ)*4-2);
                    // Each branch rebuilds aP and aR from the saved values and may add to aS:
                    // source 3 into destination 2 turns (aP, aR) = (0.3, 0.1) into (-0.1, 0.3) and
                    // adds 90. A source with no branch, such as a raw type 1, keeps aP and aR as
                    // they stand.
                    if (destTile.type == 2) {
                    	if (tile.type == 2) {
                    		entity.aR = momentumZ;
                    	}
                    	else if (tile.type == 3) {
                    		entity.aR = momentumX;
                    		entity.aP = -momentumZ;
                    		entity.aS += 90.0F;
                    	}
                    	else if (tile.type == 4) {
                    		entity.aP = momentumX;
                    	}
                    	else if (tile.type == 5) {
                    		entity.aR = momentumX;
                    		entity.aP = -momentumZ;
        					entity.aS += 270.0F;
                    	}
            		}
                    else if (destTile.type == 3) {
                    	if (tile.type == 3) {
                    		entity.aP = momentumX;
                    	}
                    	else if (tile.type == 4) {
                    		entity.aR = -momentumX;
                    		entity.aP = momentumZ;
        					entity.aS += 90.0F;
                    	}
                    	else if (tile.type == 5) {
                    		entity.aR = momentumZ;
                    	}
                    	else if (tile.type == 2) {
                    		entity.aR = -momentumX;
                    		entity.aP = momentumZ;
        					entity.aS += 270.0F;
                    	}
            		}
                    else if (destTile.type == 4) {
                    	if (tile.type == 4) {
                    		entity.aR = momentumZ;
                    	}
                    	else if (tile.type == 5) {
                    		entity.aR = momentumX;
                    		entity.aP = -momentumZ;
        					entity.aS += 90.0F;
                    	}
                    	else if (tile.type == 2) {
                    		entity.aP = momentumX;
                    	}
                    	else if (tile.type == 3) {
                    		entity.aR = momentumX;
                    		entity.aP = -momentumZ;
        					entity.aS += 270.0F;
                    	}
            		}
                   	else if (destTile.type == 5) {
                   		if (tile.type == 5) {
                   			entity.aP = momentumX;
                   		}
                    	else if (tile.type == 2) {
                    		entity.aR = -momentumX;
                    		entity.aP = momentumZ;
        					entity.aS += 90.0F;
                    	}
                    	else if (tile.type == 3) {
                    		entity.aR = momentumZ;
                    	}
                    	else if (tile.type == 4) {
                    		entity.aR = -momentumX;
                    		entity.aP = momentumZ;
        					entity.aS += 270.0F;
                    	}
            		}
            	}
            	else if (destType == 6) {
            		if (!(entity instanceof Portal_EntityPellet)) {
                        entity.aQ += 0.42;
                        entity.bk = -(float)((entity.aQ*entity.aQ)*4-2);
            		}
            		entity.e(destX+0.5, destY+1.8, destZ+0.5);
                   	// For destinations 7 to 10 the source numbered destination minus 5 has no
                   	// branch and keeps its components; the 180 branches negate both, so (aP, aR) =
                   	// (0.2, 0.1) from source 4 into 7 becomes (-0.2, -0.1).
                   	if (destTile.type == 7) {
                   		if (tile.type == 3) {
                   			entity.aR = -momentumX;
                   			entity.aP = momentumZ;
        					entity.aS += 270.0F;
                    	}
                    	else if (tile.type == 4) {
                    		entity.aR = -momentumZ;
                    		entity.aP = -momentumX;
        					entity.aS += 180.0F;
                    	}
                    	else if (tile.type == 5) {
                    		entity.aR = momentumX;
                    		entity.aP = -momentumZ;
        					entity.aS += 90.0F;
                    	}
            		}
            		else if (destTile.type == 8) {
            			if (tile.type == 4) {
            				entity.aR = -momentumX;
            				entity.aP = momentumZ;
        					entity.aS += 270.0F;
            			}
                    	else if (tile.type == 5) {
                    		entity.aR = -momentumZ;
                    		entity.aP = -momentumX;
        					entity.aS += 180.0F;
                    	}
                    	else if (tile.type == 2) {
                    		entity.aR = momentumX;
                    		entity.aP = -momentumZ;
        					entity.aS += 90.0F;
                    	}
            		}
                   	else if (destTile.type == 9) {
                   		if (tile.type == 5) {
                   			entity.aR = -momentumX;
                   			entity.aP = momentumZ;
        					entity.aS += 270.0F;
                    	}
                    	else if (tile.type == 2) {
                    		entity.aR = -momentumZ;
                    		entity.aP = -momentumX;
        					entity.aS += 180.0F;
                    	}
                    	else if (tile.type == 3) {
                    		entity.aR = momentumX;
                    		entity.aP = -momentumZ;
        					entity.aS += 90.0F;
                    	}
                	}
                   	else if (destTile.type == 10) {
                   		if (tile.type == 2) {
                   			entity.aR = -momentumX;
                   			entity.aP = momentumZ;
        					entity.aS += 270.0F;
                    	}
                    	else if (tile.type == 3) {
                    		entity.aR = -momentumZ;
                    		entity.aP = -momentumX;
        					entity.aS += 180.0F;
                    	}
                    	else if (tile.type == 4) {
                    		entity.aR = momentumX;
                    		entity.aP = -momentumZ;
        					entity.aS += 90.0F;
                    	}
            		}
            	}
            	else if (destType > 10) {
            		double offset = 0.3;
            		if (entity instanceof Portal_EntityPellet) {
            			if (useTop) {
                    		entity.e(destTile.e+0.5, destTile.f+1.5, destTile.g+0.5);
            			}
            			else {
                    		entity.e(destTile.e+0.5, destTile.f+0.5, destTile.g+0.5);
            			}
            			offset = 0.0;
            		}
            		else {
                		entity.e(destTile.e+0.5, destTile.f+1.8, destTile.g+0.5);
            		}
            		entity.a(0.0, entity.aQ, 0.0);
            		if (destType == 11) {
            			entity.c(180.0F, entity.aT);
            			entity.aR = -entity.aQ-offset;
            		}
            		else if (destType == 12) {
            			entity.c(0.0F, entity.aT);
            			entity.aR = entity.aQ+offset;
            		}
            		else if (destType == 13) {
            			entity.c(90.0F, entity.aT);
            			entity.aP = -entity.aQ-offset;
            		}
            		else if (destType == 14) {
            			entity.c(270.0F, entity.aT);
            			entity.aP = entity.aQ+offset;
            		}
            		entity.aQ = 0.0;
                    entity.bk = 0.0F;
            	}
                // Only gs entities reach h.a on the object ModLoader.getMinecraftInstance()
                // returns, once with portal_timesPortaled and 1 and once with
                // portal_distancePortaled and tile.distToPair(); the same two calls end each
                // transfer branch.
                if (entity instanceof gs) {
                	ModLoader.getMinecraftInstance().h.a(mod_PortalGun.portal_timesPortaled, 1);
                	ModLoader.getMinecraftInstance().h.a(mod_PortalGun.portal_distancePortaled, tile.distToPair());
                }

                // Enter and exit sound names go to world.a for every entity that is not an xw,
                // enter before entity.e and exit after all changes.
                if (!(entity instanceof xw)) world.a(entity, "portalgun.portal_exit", 1.0F, 1.0F);
            }
            // Raw type 6 enters three ways: centerDist below 0.47, heightPos below 0.7 and aQ
            // below 0.1 (not pellets); centerDist below 0.45, heightPos below 1.4 and aQ below
            // -0.5; or centerDist below 0.45 and aQ below -1 at any height. Dual tiles of group 6
            // get the same three without centerDist, and pellets in group 6 need heightPos below
            // 0.7 and aQ below -0.1.
            if ((tile.type == 6 && centerDist < 0.47 && heightPos < 0.7 && entity.aQ < 0.1 && !(entity instanceof Portal_EntityPellet))||(tile.type == 6 && centerDist < 0.45 && heightPos < 1.4 && entity.aQ < -0.5)||(tile.type == 6 && centerDist < 0.45 && entity.aQ < -1)||(type == 6 && tile.isDual && heightPos < 0.7 && entity.aQ < 0.1 && !(entity instanceof Portal_EntityPellet))||(type == 6 && tile.isDual && heightPos < 1.4 && entity.aQ < -0.5)||(type == 6 && tile.isDual && entity.aQ < -1)||(type == 6 && heightPos < 0.7 && entity.aQ < -0.1 && entity instanceof Portal_EntityPellet)) {
            	JustUsedPortal = true;
                if (!(entity instanceof xw)) world.a(entity, "portalgun.portal_enter", 1.0F, 1.0F);
            	if (entity instanceof Portal_EntityPellet) {
            		entity.aP = 0;
            		entity.aR = 0;
            	}
            	// Group 6 into group 1 keeps aQ and uses y offset 0.8; only sources 7 to 10 have
            	// branches, and the source numbered destination plus 5 has none, so type 7 into
            	// destination 2 keeps its components.
            	if (destType == 1) {
            		entity.e(destX+0.5, destY+0.8, destZ+0.5);
                	if (destTile.type == 2) {
                		if (tile.type == 8) {
                			entity.aR = -momentumX;
                			entity.aP = momentumZ;
        					entity.aS += 270.0F;
                		}
                    	else if (tile.type == 9) {
                    		entity.aR = -momentumZ;
                    		entity.aP = -momentumX;
        					entity.aS += 180.0F;
                    	}
                    	else if (tile.type == 10) {
                    		entity.aR = momentumX;
                    		entity.aP = -momentumZ;
        					entity.aS += 90.0F;
                    	}
                	}
                	else if (destTile.type == 3) {
                		if (tile.type == 9) {
                			entity.aR = -momentumX;
                			entity.aP = momentumZ;
        					entity.aS += 270.0F;
                		}
                    	else if (tile.type == 10) {
                    		entity.aR = -momentumZ;
                    		entity.aP = -momentumX;
        					entity.aS += 180.0F;
                    	}
                    	else if (tile.type == 7) {
                    		entity.aR = momentumX;
                    		entity.aP = -momentumZ;
        					entity.aS += 90.0F;
                    	}
                	}
                	else if (destTile.type == 4) {
                		if (tile.type == 10) {
                			entity.aR = -momentumX;
                			entity.aP = momentumZ;
        					entity.aS += 270.0F;
                		}
                    	else if (tile.type == 7) {
                    		entity.aR = -momentumZ;
                    		entity.aP = -momentumX;
        					entity.aS += 180.0F;
                    	}
                    	else if (tile.type == 8) {
                    		entity.aR = momentumX;
                    		entity.aP = -momentumZ;
        					entity.aS += 90.0F;
                    	}
                	}
                	else if (destTile.type == 5) {
                		if (tile.type == 7) {
                			entity.aR = -momentumX;
                			entity.aP = momentumZ;
        					entity.aS += 270.0F;
                		}
                    	else if (tile.type == 8) {
                    		entity.aR = -momentumZ;
                    		entity.aP = -momentumX;
        					entity.aS += 180.0F;
                    	}
                    	else if (tile.type == 9) {
                    		entity.aR = momentumX;
                    		entity.aP = -momentumZ;
        					entity.aS += 90.0F;
                    	}
                	}
            	}
            	else if (destType == 6) {
            		if (!(entity instanceof Portal_EntityPellet)) {
                		if (entity.aQ < 0.1 && entity.aQ > -0.1) {
                			entity.aQ = -entity.aQ+0.42;
                		}
                		else {
                			entity.aQ = -entity.aQ+0.1;
                		}
                        entity.bk = -(float)((entity.aQ*entity.aQ)*4-2);
            		}
            	    entity.e(destX+0.5, destY+1.8, destZ+0.5);
                	if (destTile.type == 7) {
                		if (tile.type == 7) {
                			entity.aR = momentumZ;
                		}
                		else if (tile.type == 8) {
                    		entity.aR = momentumX;
                    		entity.aP = -momentumZ;
        					entity.aS += 90.0F;
                    	}
                    	else if (tile.type == 9) {
                    		entity.aP = momentumX;
                    	}
                    	else if (tile.type == 10) {
                    		entity.aR = momentumX;                    		
                    		entity.aP = -momentumZ;
        					entity.aS += 270.0F;
                    	}
                	}
                	else if (destTile.type == 8) {
                		if (tile.type == 8) {
                			entity.aP = momentumX;
                		}
                    	else if (tile.type == 9) {
                    		entity.aR = -momentumX;
                    		entity.aP = momentumZ;
        					entity.aS += 90.0F;
                    	}
                    	else if (tile.type == 10) {
                    		entity.aR = momentumZ;
                    	}
                    	else if (tile.type == 7) {
                    		entity.aR = -momentumX;
                    		entity.aP = momentumZ;
        					entity.aS += 270.0F;
                    	}
                	}
                   	else if (destTile.type == 9) {
                   		if (tile.type == 9) {
                   			entity.aR = momentumZ;
                   		}
                    	else if (tile.type == 10) {
                    		entity.aR = momentumX;
                    		entity.aP = -momentumZ;
        					entity.aS += 90.0F;
                    	}
                    	else if (tile.type == 7) {
                    		entity.aP = momentumX;
                    	}
                    	else if (tile.type == 8) {
                    		entity.aR = momentumX;
                    		entity.aP = -momentumZ;
        					entity.aS += 270.0F;
                    	}
            		}
                   	else if (destTile.type == 10) {
                   		if (tile.type == 10) {
                   			entity.aP = momentumX;
                   		}
                    	else if (tile.type == 7) {
                    		entity.aR = momentumX;
                    		entity.aP = -momentumZ;
        					entity.aS += 90.0F;
                    	}
                    	else if (tile.type == 8) {
                    		entity.aR = momentumZ;
                    	}
                    	else if (tile.type == 9) {
                    		entity.aR = -momentumX;
                    		entity.aP = momentumZ;
        					entity.aS += 270.0F;
                    	}
            		}
            	}
            	else if (destType > 10) {
            		double offset = 0.6;
            		if (entity instanceof Portal_EntityPellet) {
            			if (useTop) {
                    		entity.e(destTile.e+0.5, destTile.f+1.5, destTile.g+0.5);
            			}
            			else {
                    		entity.e(destTile.e+0.5, destTile.f+0.5, destTile.g+0.5);
            			}
            			offset = 0.0;
            		}
            		else {
                		entity.e(destTile.e+0.5, destTile.f+1.8, destTile.g+0.5);
            		}
        			entity.a(0.0, entity.aQ, 0.0);
            		if (destType == 11) {
            			entity.c(180.0F, entity.aT);
            			entity.aR = entity.aQ-offset;
            		}
            		else if (destType == 12) {
            			entity.c(0.0F, entity.aT);
            			entity.aR = -entity.aQ+offset;
            		}
            		else if (destType == 13) {
            			entity.c(90.0F, entity.aT);
            			entity.aP = entity.aQ-offset;
            		}
            		else if (destType == 14) {
            			entity.c(270.0F, entity.aT);
            			entity.aP = -entity.aQ+offset;
            		}
            		entity.aQ = 0.0;
                    entity.bk = 0.0F;
            	}
                if (entity instanceof gs) {
                	ModLoader.getMinecraftInstance().h.a(mod_PortalGun.portal_timesPortaled, 1);
                	ModLoader.getMinecraftInstance().h.a(mod_PortalGun.portal_distancePortaled, tile.distToPair());
                }

            	if (!(entity instanceof xw)) world.a(entity, "portalgun.portal_exit", 1.0F, 1.0F);
            }
            // A bottom half of types 11 to 14 needs centerDist below 0.4 and heightPos above 0;
            // the gates then check the offset and speed on the axis each type tests, and a failed
            // gate returns before anything on the entity has changed.
            if (type > 10 && !tile.isTop && centerDist < 0.4 && heightPos > 0) {
            	JustUsedPortal = true;
            	// Pellet gate for type 11: offsetZ between -0.2 and 0.4 with aR above 0.1; type 12
            	// mirrors it on z with aR below -0.1, and 13 and 14 do the same on x with aP.
            	if (entity instanceof Portal_EntityPellet) {
            		if (type == 11) {
            			if (!(offsetZ > -0.2 && offsetZ < 0.4 && entity.aR > 0.1)) {
            				JustUsedPortal = false;
            				return;
            			}
            		}
            		else if (type == 12) {
            			if (!(offsetZ < 0.2 && offsetZ > -0.4 && entity.aR < -0.1)) {
            				JustUsedPortal = false;
            				return;
            			}
            		}
            		else if (type == 13) {
            			if (!(offsetX > -0.2 && offsetX < 0.4 && entity.aP > 0.1)) {
            				JustUsedPortal = false;
            				return;
            			}
            		}
            		else if (type == 14) {
            			if (!(offsetX < 0.2 && offsetX > -0.4 && entity.aP < -0.1)) {
            				JustUsedPortal = false;
            				return;
            			}
            		}
            	}
            	else {
            		// Other entities pass type 11 with offsetZ between 0 and 0.3 and aR above 0.1,
            		// or offsetZ above 0.199 at any speed: offsetZ 0.25 passes with aR 0, while
            		// 0.1 needs aR above 0.1. Types 12 to 14 mirror this.
            		if (type == 11) {
                		if (!((offsetZ > 0 && offsetZ < 0.3 && entity.aR > 0.1)||offsetZ > 0.199)) {
            				JustUsedPortal = false;
            				return;
            			}
            		}
            		else if (type == 12) {
            			if (!((offsetZ < 0 && offsetZ > -0.3 && entity.aR < -0.1)||offsetZ < -0.199)) {
            				JustUsedPortal = false;
            				return;
            			}
            		}
            		else if (type == 13) {
            			if (!((offsetX > 0 && offsetX < 0.3 && entity.aP > 0.1)||offsetX > 0.199)) {
            				JustUsedPortal = false;
            				return;
            			}
            		}
            		else if (type == 14) {
            			if (!((offsetX < 0 && offsetX > -0.3 && entity.aP < -0.1)||offsetX < -0.199)) {
            				JustUsedPortal = false;
            				return;
            			}
            		}
            	}
                if (!(entity instanceof xw)) world.a(entity, "portalgun.portal_enter", 1.0F, 1.0F);
            	// Into group 1, aQ comes from the component the gate tested, with a sign per type:
            	// type 11 with aR 0.3 gives aQ -0.3. aP and aR are left as they are.
            	if (destType == 1) {
            		entity.e(destX+0.5, destY+0.8, destZ+0.5);
            		if (type == 11) {
            			entity.aQ = -entity.aR;
            		}
            		if (type == 12) {
            			entity.aQ = entity.aR;
            		}
            		if (type == 13) {
            			entity.aQ = -entity.aP;
            		}
            		if (type == 14) {
            			entity.aQ = entity.aP;
            		}
            		entity.a(0.0, entity.aQ, 0.0);
            	}
                // Into group 6 pellets take the opposite signs at y offset 0.2, so type 11 with aR
                // 0.3 gives aQ 0.3; other entities go to y offset 1.8 with 0.42 added to aQ.
                if (destType == 6) {
                    if (entity instanceof Portal_EntityPellet) {
                		entity.e(destX+0.5, destY+0.2, destZ+0.5);
                		if (type == 11) {
                			entity.aQ = entity.aR;
                		}
                		if (type == 12) {
                			entity.aQ = -entity.aR;
                		}
                		if (type == 13) {
                			entity.aQ = entity.aP;
                		}
                		if (type == 14) {
                			entity.aQ = -entity.aP;
                		}
                		entity.a(0.0, entity.aQ, 0.0);
                	}
                	else {
                	    entity.e(destX+0.5, destY+1.8, destZ+0.5);
                        entity.aQ += 0.42;
                        entity.bk = -(float)((entity.aQ*entity.aQ)*4-2);
                	}
                }
                // Pellet height follows destTile.isTop here. A same-type transfer negates one
                // component and adds 180, so 11 into 11 turns aR 0.4 into -0.4 and keeps aP; 11
                // and 12, and 13 and 14, have no branch for each other and keep their components.
                if (destType > 10) {
                    if (entity instanceof Portal_EntityPellet) {
                    	if (destTile.isTop) {
                    		entity.e(destX+0.5, destY+1.5, destZ+0.5);
                    	}
                    	else {
                    		entity.e(destX+0.5, destY+0.5, destZ+0.5);
                    	}
                	}
                	else {
                	    entity.e(destX+0.5, destY+1.8, destZ+0.5);
                	}
                    if (destType == 11) {
                    	if (type == 11) {
                    		entity.aR = -momentumZ;
                    		entity.aP = momentumX;
        					entity.aS += 180.0F;
                    	}
                    	else if (type == 13) {
                    		entity.aR = -momentumX;
                    		entity.aP = momentumZ;
        					entity.aS += 270.0F;
                    	}
                    	else if (type == 14) {
                    		entity.aR = momentumX;
                    		entity.aP = -momentumZ;
        					entity.aS += 90.0F;
                    	}
                    }
                    else if (destType == 12) {
                    	if (type == 12) {
                    		entity.aR = -momentumZ;
                    		entity.aP = momentumX;
        					entity.aS += 180.0F;
                    	}
                    	if (type == 13) {
                    		entity.aR = momentumX;
                    		entity.aP = -momentumZ;
        					entity.aS += 90.0F;
                    	}
                    	if (type == 14) {
                    		entity.aR = -momentumX;
                    		entity.aP = momentumZ;
        					entity.aS += 270.0F;
                    	}
                    }
                    else if (destType == 13) {
                    	if (type == 11) {
                    		entity.aP = -momentumZ;
                    		entity.aR = momentumX;
        					entity.aS += 90.0F;
                    	}
                    	if (type == 12) {
                    		entity.aP = momentumZ;
                    		entity.aR = -momentumX;
        					entity.aS += 270.0F;
                    	}
                    	if (type == 13) {
                    		entity.aP = -momentumX;
                    		entity.aR = momentumZ;
        					entity.aS += 180.0F;
                    	}
                    }
                    else if (destType == 14) {
                    	if (type == 11) {
                    		entity.aP = momentumZ;
                    		entity.aR = -momentumX;
        					entity.aS += 270.0F;
                    	}
                    	if (type == 12) {
                    		entity.aP = -momentumZ;
                    		entity.aR = momentumX;
        					entity.aS += 90.0F;
                    	}
                    	if (type == 14) {
                    		entity.aP = -momentumX;
                    		entity.aR = momentumZ;
        					entity.aS += 180.0F;
                    	}
                    }
                }
                if (entity instanceof gs) {
                	ModLoader.getMinecraftInstance().h.a(mod_PortalGun.portal_timesPortaled, 1);
                	ModLoader.getMinecraftInstance().h.a(mod_PortalGun.portal_distancePortaled, tile.distToPair());
                }

            	if (!(entity instanceof xw)) world.a(entity, "portalgun.portal_exit", 1.0F, 1.0F);
            }
            else if ((type > 10 && tile.isTop && centerDist < 0.4 && heightPos < 0.39) || (type > 10 && entity instanceof Portal_EntityPellet)) {
            	// Entered by top halves of types 11 to 14 with centerDist below 0.4 and heightPos
            	// below 0.39, and by pellets of those types anywhere unless the bottom-half test
            	// already took them; gates and destination steps repeat that branch.
            	JustUsedPortal = true;
            	if (entity instanceof Portal_EntityPellet) {
            		if (type == 11) {
            			if (!(offsetZ > -0.2 && offsetZ < 0.4 && entity.aR > 0.1)) {
            				JustUsedPortal = false;
            				return;
            			}
            		}
            		else if (type == 12) {
            			if (!(offsetZ < 0.2 && offsetZ > -0.4 && entity.aR < -0.1)) {
            				JustUsedPortal = false;
            				return;
            			}
            		}
            		else if (type == 13) {
            			if (!(offsetX > -0.2 && offsetX < 0.4 && entity.aP > 0.1)) {
            				JustUsedPortal = false;
            				return;
            			}
            		}
            		else if (type == 14) {
            			if (!(offsetX < 0.2 && offsetX > -0.4 && entity.aP < -0.1)) {
            				JustUsedPortal = false;
            				return;
            			}
            		}
            	}
            	else {
            		if (type == 11) {
                		if (!((offsetZ > 0 && offsetZ < 0.3 && entity.aR > 0.1)||offsetZ > 0.199)) {
            				JustUsedPortal = false;
            				return;
            			}
            		}
            		else if (type == 12) {
            			if (!((offsetZ < 0 && offsetZ > -0.3 && entity.aR < -0.1)||offsetZ < -0.199)) {
            				JustUsedPortal = false;
            				return;
            			}
            		}
            		else if (type == 13) {
            			if (!((offsetX > 0 && offsetX < 0.3 && entity.aP > 0.1)||offsetX > 0.199)) {
            				JustUsedPortal = false;
            				return;
            			}
            		}
            		else if (type == 14) {
            			if (!((offsetX < 0 && offsetX > -0.3 && entity.aP < -0.1)||offsetX < -0.199)) {
            				JustUsedPortal = false;
            				return;
            			}
            		}
            	}
                if (!(entity instanceof xw)) world.a(entity, "portalgun.portal_enter", 1.0F, 1.0F);
	            if (destType == 1) {
	            	entity.e(destX+0.5, destY+0.8, destZ+0.5);
	            	if (type == 11) {
	            		entity.aQ = -entity.aR;
	            	}
	            	if (type == 12) {
	            		entity.aQ = entity.aR;
	            	}
	            	if (type == 13) {
	            		entity.aQ = -entity.aP;
	            	}
	            	if (type == 14) {
	            		entity.aQ = entity.aP;
	            	}
	                entity.a(0.0, entity.aQ, 0.0);
	            }
                if (destType == 6) {
                	if (entity instanceof Portal_EntityPellet) {
                		entity.e(destX+0.5, destY+0.2, destZ+0.5);
                		if (type == 11) {
                			entity.aQ = entity.aR;
                		}
                		if (type == 12) {
                			entity.aQ = -entity.aR;
                		}
                		if (type == 13) {
                			entity.aQ = entity.aP;
                		}
                		if (type == 14) {
                			entity.aQ = -entity.aP;
                		}
                		entity.a(0.0, entity.aQ, 0.0);
                	}
                	else {
	            		entity.e(destX+0.5, destY+1.8, destZ+0.5);
	                    entity.aQ += 0.42;
	                    entity.bk = -(float)((entity.aQ*entity.aQ)*4-2);
                	}
                }
                if (destType > 10) {
                	if (entity instanceof Portal_EntityPellet) {
                		if (destTile.isTop) {
        	            	entity.e(destX+0.5, destY+1.5, destZ+0.5);
                		}
                		else {
        	            	entity.e(destX+0.5, destY+0.5, destZ+0.5);
                		}
                	}
                	else {
                		entity.e(destX+0.5, destY+1.8, destZ+0.5);
                	}
	                if (destType == 11) {
	                	if (type == 11) {
	                		entity.aR = -momentumZ;
	                		entity.aP = momentumX;
        					entity.aS += 180.0F;
	                	}
	                	else if (type == 13) {
	                		entity.aR = -momentumX;
	                		entity.aP = momentumZ;
		                	entity.aS += 270.0F;
	                	}
	                	else if (type == 14) {
	                		entity.aR = momentumX;
	                		entity.aP = -momentumZ;
		                	entity.aS += 90.0F;
	                	}
	                }
	                else if (destType == 12) {
	                	if (type == 12) {
	                		entity.aR = -momentumZ;
	                		entity.aP = momentumX;
        					entity.aS += 180.0F;
	                	}
	                	if (type == 13) {
	                		entity.aR = momentumX;
	                		entity.aP = -momentumZ;
		                	entity.aS += 90.0F;
	                	}
	                	if (type == 14) {
	                		entity.aR = -momentumX;
	                		entity.aP = momentumZ;
		                	entity.aS += 270.0F;
	                	}
	                }
	                else if (destType == 13) {
	                	if (type == 11) {
	                		entity.aP = -momentumZ;
	                		entity.aR = momentumX;
		                	entity.aS += 90.0F;
	                	}
	                	if (type == 12) {
	                		entity.aP = momentumZ;
	                		entity.aR = -momentumX;
		                	entity.aS += 270.0F;
	                	}
	                	if (type == 13) {
	                		entity.aP = -momentumX;
	                		entity.aR = momentumZ;
		                	entity.aS += 180.0F;
	                	}
	                }
	                else if (destType == 14) {
	                	if (type == 11) {
	                		entity.aP = momentumZ;
	                		entity.aR = -momentumX;
		                	entity.aS += 270.0F;
	                	}
	                	if (type == 12) {
	                		entity.aP = -momentumZ;
	                		entity.aR = momentumX;
		                	entity.aS += 90.0F;
	                	}
	                	if (type == 14) {
	                		entity.aP = -momentumX;
	                		entity.aR = momentumZ;
		                	entity.aS += 180.0F;
	                	}
	                }
                }
                if (entity instanceof gs) {
                	ModLoader.getMinecraftInstance().h.a(mod_PortalGun.portal_timesPortaled, 1);
                	ModLoader.getMinecraftInstance().h.a(mod_PortalGun.portal_distancePortaled, tile.distToPair());
                }

                if (!(entity instanceof xw)) world.a(entity, "portalgun.portal_exit", 1.0F, 1.0F);
            }
                        
        }
        else if (!tile.isTop) {
        	// No recorded pair: a bottom half asks its tile to find one, while a top half does
        	// nothing, as its pair state is read from the neighbour.
        	tile.findPair(world);
        }
        // Puts back the aS and aT saved on entry, so table turns do not stick to
        // Portal_EntityTurret entities.
        if (entity instanceof Portal_EntityTurret) {
            entity.aS = turRotYaw;
            entity.aT = turRotPitch;
        }
        // Reached after each transfer and after a contact without a pair; the early returns clear
        // the flag themselves.
        JustUsedPortal = false;
    }

    /**
     * Moves (i, j, k) one step by PBSideHit (0 and 1 on y, 2 and 3 on z, 4 and 5 on x; any other
     * value leaves it) and tests the block there: with world.g true it passes unless its id is
     * listed in unportalbleID or is portalcubeID; otherwise only portalspawnerID passes.
     */
    public boolean a(fd world, int i, int j, int k) {
    	if (PBSideHit == 0) {j++;}
		else if (PBSideHit == 1) {j--;}
		else if (PBSideHit == 2) {k++;}
		else if (PBSideHit == 3) {k--;}
		else if (PBSideHit == 4) {i++;}
		else if (PBSideHit == 5) {i--;}
    	// The height limit depends on the side: with PBSideHit 1 the moved j must be below 127,
    	// otherwise below 128, so a moved j of 127 passes for side 0 but not for side 1.
    	if ((PBSideHit != 1 && j < 128) || j < 127) {
        	int blockId = world.a(i, j, k);
    		if (world.g(i, j, k)) {
    			for (int index = 0; index < mod_PortalGun.unportalbleID.length; index++) {
    				if (blockId == mod_PortalGun.unportalbleID[index]) {
    					return false;
    				}
    			}
    			if (blockId == mod_PortalGun.portalcubeID) {return false;}
    			return true;
    			}
    		else if (blockId == mod_PortalGun.portalspawnerID) {
    			return true;
    		}
        }
        return false;
    }

    /**
     * After super.c, a 12 or 13 id directly above is read before world.f overwrites that cell, so
     * the ju built at the cell's centre carries the original id.
     */
    @Override
    public void c(fd world, int i, int j, int k) {
        super.c(world, i, j, k);
        if(world.a(i, j + 1, k) == 12 || world.a(i, j + 1, k) == 13)
        {
            int blockId = world.a(i, j + 1, k);
            world.f(i, j + 1, k, 0);
            ju entityfallingsand = new ju(world, i + 0.5F, j + 1.0F + 0.5F, k + 0.5F, blockId);
            world.b(entityfallingsand);
        }
    }
    
    @Override
    public void b(fd world, int i, int j, int k) {
    	// te is taken before super.b and its fields, including teSpawner, are used after it.
    	Portal_TileEntityPortal te = (Portal_TileEntityPortal)world.b(i, j, k);
    	// Clears pairSpawned on the pair if a portal tile is still there, so a later contact with
    	// it as a bottom half goes to findPair.
    	if (te.pairSpawned) {
    		ow pair = world.b(te.pairCoordX, te.pairCoordY, te.pairCoordZ);
    		if (pair != null && pair instanceof Portal_TileEntityPortal) {
    			((Portal_TileEntityPortal)pair).pairSpawned = false;}
    	}
    	// Colour 1 checks the c1 coordinates and any other colour the c2 ones; the flag clears
    	// only when the stored coordinates are this block's, so removing an older block of that
    	// colour leaves it set.
    	if (te.colour == 1) {
    		if (c1coordX == i && c1coordY == j && c1coordZ == k) {
    			c1Spawned = false;
    		}
    	}
    	else {
    		if (c2coordX == i && c2coordY == j && c2coordZ == k) {
    			c2Spawned = false;
    		}
    	}
        super.b(world, i, j, k);
        // If world.a accepts portalspawnerID here with te.sidePlaced, teSpawner gets portalPlaced,
        // the id is set back and world.a attaches teSpawner again; otherwise, when canDrop holds,
        // an hl with one PortalSpawner is made instead.
        if (te.onSpawner) {
        	if (world.a(mod_PortalGun.portalspawnerID, i, j, k, true, te.sidePlaced)) {
        		te.teSpawner.portalPlaced = true;
        		world.f(i, j, k, mod_PortalGun.portalspawnerID);
        		world.a(i, j, k, te.teSpawner);
        	}
        	else if (te.teSpawner.canDrop) {
                float f = 0.7F;
                // Each offset is nextFloat()*0.7 + 0.15, so the item starts between 0.15 and 0.85
                // of the way across the cell on each axis.
                double d = (world.r.nextFloat() * f) + (1.0F - f) * 0.5D;
                double d1 = (world.r.nextFloat() * f) + (1.0F - f) * 0.5D;
                double d2 = (world.r.nextFloat() * f) + (1.0F - f) * 0.5D;
                hl entityitem = new hl(world, i + d, j + d1, k + d2, new iz(mod_PortalGun.PortalSpawner, 1));
                entityitem.c = 10;
                world.b(entityitem);
        	}
        }
    }

    @Override
    public void b(fd world, int i, int j, int k, int l) {
        Portal_TileEntityPortal te = (Portal_TileEntityPortal)world.b(i, j, k);
        // While c makes the sand above fall, the new tile has no type yet: nothing to judge.
        if (te.type == -1) {return;}
        boolean stay = false;
        // Types 11 to 14 stay only if the other half is a portal block (below for a top half,
        // above for a bottom half) and world.g holds on the side each type tests: 11 at k+1, 12 at
        // k-1, 13 at i+1, 14 at i-1.
        if (te.type > 10) {
        	if (te.isTop) {
        		if (world.a(i, j-1, k) == mod_PortalGun.portalblockID) {
        			if (te.type == 11 && world.g(i, j, k+1)) {stay = true;}
        			if (te.type == 12 && world.g(i, j, k-1)) {stay = true;}
        			if (te.type == 13 && world.g(i+1, j, k)) {stay = true;}
        			if (te.type == 14 && world.g(i-1, j, k)) {stay = true;}
        		}
                // Only the top half of these types clears a 12 or 13 block above into a ju, in the
                // same way as c.
                if(world.a(i, j + 1, k) == 12 || world.a(i, j + 1, k) == 13) {
                    int blockId = world.a(i, j + 1, k);
                    world.f(i, j + 1, k, 0);
                    ju entityfallingsand = new ju(world, i + 0.5F, j + 1.0F + 0.5F, k + 0.5F, blockId);
                    world.b(entityfallingsand);
                }
        	}
        	else {
        		if (world.a(i, j+1, k) == mod_PortalGun.portalblockID) {
        			if (te.type == 11 && world.g(i, j, k+1)) {stay = true;}
        			if (te.type == 12 && world.g(i, j, k-1)) {stay = true;}
        			if (te.type == 13 && world.g(i+1, j, k)) {stay = true;}
        			if (te.type == 14 && world.g(i-1, j, k)) {stay = true;}
        		}
        	}
        }
        // Types below 11 clear a 12 or 13 block above them the same way.
        if (te.type < 11) {
            if(world.a(i, j + 1, k) == 12 || world.a(i, j + 1, k) == 13) {
                int blockId = world.a(i, j + 1, k);
                world.f(i, j + 1, k, 0);
                ju entityfallingsand = new ju(world, i + 0.5F, j + 1.0F + 0.5F, k + 0.5F, blockId);
                world.b(entityfallingsand);
            }
        	// The dual counts only if it names this block as its own dual and has the same colour.
        	if (te.isDual && world.a(te.dualCoordX, te.dualCoordY, te.dualCoordZ) == mod_PortalGun.portalblockID) {
        		Portal_TileEntityPortal dual = (Portal_TileEntityPortal)world.b(te.dualCoordX, te.dualCoordY, te.dualCoordZ);
        		if (dual != null && dual.dualCoordX == i && dual.dualCoordY == j && dual.dualCoordZ == k && dual.colour == te.colour) {stay = true;}
        	}
        	// Types below 6 then settle stay from world.g one block up, types 6 to 10 from world.g
        	// one block down.
        	if (te.type < 6) {
        		if (!world.g(i, j + 1, k)) {stay = false;}
        		else {stay = true;}
        	}
        	if (te.type > 5) {
        		if (!world.g(i, j - 1, k)) {stay = false;}
        		else{stay = true;}
        	}
        }
        // A powered block on a spawner keeps its place only when the spawner's colour matches and
        // its superior flag differs from isTop; otherwise stay is cleared and the spawner's active
        // is set false.
        if (te.onSpawner) {
        	if (te.teSpawner != null && te.isPowered(i, j, k)) {
        		if (!(te.teSpawner.colour == te.colour && te.teSpawner.superior != te.isTop)) {
        			stay = false;
        			te.teSpawner.active = false;
        		}
        	}
        }
        // An l equal to portalblockID keeps the block whatever the checks above found.
        if (l == mod_PortalGun.portalblockID) {
        	stay = true;
        }
        if (!stay) {
            // Removing a dual portal also clears its dual block while that is still a portal. The
            // spawner put back there, or the sand cleared above, tells this block of a change, and
            // a run inside that may close this block first: then there is nothing left to do. The
            // sound plays before this block is set to 0.
            if (te.isDual && world.a(te.dualCoordX, te.dualCoordY, te.dualCoordZ) == mod_PortalGun.portalblockID) {
            	world.f(te.dualCoordX, te.dualCoordY, te.dualCoordZ, 0);
            }
            if (world.b(i, j, k) != te) {return;}
            world.a(i + 0.5F, j + 0.5F, k + 0.5F, "portalgun.portal_close", 1.0F, 1.0F);
        	world.f(i, j, k, 0);
        }
    }
    

	/**
	 * Static, so one flag for every portal block; true only while the entity handler is
	 * transferring an entity.
	 */
	public static boolean JustUsedPortal = false;
	/**
	 * Read by a(fd, int, int, int) to pick the neighbour to test; not assigned in this class.
	 */
	public static int PBSideHit;
	/**
	 * Cleared by b(world, i, j, k) when the removed block sits at c1coord; c2Spawned is handled
	 * the same way for any colour other than 1.
	 */
	public static boolean c1Spawned = false;
	public static int prevc1coordX;
	public static int prevc1coordY;
	public static int prevc1coordZ;
	public static int c1coordX;
	public static int c1coordY;
	public static int c1coordZ;
	public static boolean c2Spawned = false;
	public static int prevc2coordX;
	public static int prevc2coordY;
	public static int prevc2coordZ;
	public static int c2coordX;
	public static int c2coordY;
	public static int c2coordZ;
	
}
