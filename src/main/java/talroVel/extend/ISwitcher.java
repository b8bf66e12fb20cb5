/*
 * Two-state source that ElfSwitcherImageView reads to pick its images and toggles on click.
 */
package talroVel.extend;

public interface ISwitcher{
	public boolean isOn();
	public void switcher();
}
