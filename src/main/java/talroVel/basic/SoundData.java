package talroVel.basic;

import java.io.Serializable;

/**
 * Sound settings that SoundManage keeps with DataStore: music on and effects at full volume
 * until the player changes them.
 */
public class SoundData implements Serializable {
	private static final long serialVersionUID = 1L;
	public boolean IsPlayerOptionMute = false;
	public float StreamVolume = 1.0f;
}
