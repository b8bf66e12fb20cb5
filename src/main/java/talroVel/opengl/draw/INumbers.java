/*
 * Supplies a drawable row as parallel arrays of region ids and widths, which update recomputes.
 */
package talroVel.opengl.draw;

public interface INumbers {
	
	public int[] resids();
	public float[] widths();
	
	public void update();
	
}
