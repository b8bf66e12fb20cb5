package talroVel.module.statistics;

import java.io.Serializable;

/**
 * Whether ElfCheckIn's install report has reached the server; kept with DataStore.
 */
public class CheckData implements Serializable {
	private static final long serialVersionUID = 1L;
	public boolean isCheckedIn = false;
}
