/*
 * A Frame tied to its game at layer ElfType.FOREGROUND that always reports itself valid.
 */
package talroVel.basic;

/**
 * 每个BasicGame都有一个ForegroundFrame用于存放前景
 * @see BasicGame
 *
 */
public final class ForegroundFrame extends Frame {
	
	public ForegroundFrame(BasicGame basicGame) {
		super(basicGame, ElfType.FOREGROUND);
	}

	public boolean isValid() {
		return true;
	}
}
