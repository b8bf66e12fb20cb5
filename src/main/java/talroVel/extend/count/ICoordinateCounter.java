/*
 * A counter that also gives a point, as x and y.
 */
package talroVel.extend.count;

public interface ICoordinateCounter extends ICounter {
	float getX();

	float getY();
}
