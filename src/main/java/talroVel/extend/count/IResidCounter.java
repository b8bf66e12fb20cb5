package talroVel.extend.count;

/**
 * Gives the texture id to show now.
 */
public interface IResidCounter extends ICounter {
	int resid();
}
