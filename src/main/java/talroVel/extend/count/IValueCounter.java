/*
 * A counter that also gives one float, its current value.
 */
package talroVel.extend.count;

public interface IValueCounter extends ICounter {
	float value();
}
