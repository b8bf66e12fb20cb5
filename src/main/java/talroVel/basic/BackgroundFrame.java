/*
 * A Frame tied to its game at layer ElfType.BACKGROUND that always reports itself valid.
 */
package talroVel.basic;

/**
 * 每个BasicGame都有一个BackgroundFrame用于存放背景
 * @see BasicGame
 *
 */
public final class BackgroundFrame extends Frame {
	
	public BackgroundFrame(BasicGame basicGame) {
		super(basicGame, ElfType.BACKGROUND);
	}

	public boolean isValid() {
		return true;
	}
}
