/*
 * Click callback that receives the id of the released widget.
 */
package talroVel.extend;

public abstract class ElfOnClickListener {
	public abstract void onClick(int id);
}
