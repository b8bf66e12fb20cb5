package com.cylavo.rotboy.buff;

/**
 * The six pickups that Buff and BuffBar tell apart.
 */
public enum BuffType {
	SPEEDUPBUFF, SLOWBUFF, MAGNETBUFF, JUMPBUFF, HEAVYBUFF, FLYBUFF
}
