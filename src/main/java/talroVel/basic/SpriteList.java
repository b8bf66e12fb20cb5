/*
 * Keeps sprites in a linked list sorted by ascending ordinal, so draw, feedback and calc visit
 * lower ordinals first. Additions are deferred through the game's update handler, and calc
 * destroys and removes any sprite that reports itself invalid.
 */
package talroVel.basic;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

import javax.microedition.khronos.opengles.GL10;

public class SpriteList {
	private LinkedList<Sprite> mList = new LinkedList<Sprite>();
	protected BasicGame mGame;
	boolean isFrameValid = true;
	private IOrdinal mType;

	public SpriteList(BasicGame game,IOrdinal type) {
		mGame = game;
		mType = type;
	}
	/**
	 * 加入新的精灵
	 * @param sprite
	 */
	public void add(final Sprite sprite) {// 通过更新处理器在下一次更新时加入列表
		mGame.checkInUpdateHandler(new Runnable() {
			public void run() {
				addInside(sprite);
			}
		});
	
	}
	/**
	 * 内部实现方法，按序数插入
	 * @param sprite
	 */
	private final void addInside(Sprite sprite) {
		// Duplicates are ignored. The new sprite goes before the first element whose ordinal is
		// greater or equal, so adding 3 to ordinals 1,3,3 gives 1, new 3, 3, 3.
		if (!mList.contains(sprite)) {
			ListIterator<Sprite> it = mList.listIterator();
			Sprite s;
			while (it.hasNext()) {
				s = it.next();
				if (s.spriteOrdinal() >= sprite.spriteOrdinal()) {
					// Stepping back makes add() insert before s; if no match is found, the
					// iterator stays at the end and the sprite is appended.
					it.previous();
					break;
				}
			}
			it.add(sprite);
		}
	}
	/**
	 * 绘制方法
	 * @param gl
	 */
	public void draw(GL10 gl) {
		Iterator<Sprite> it = mList.iterator();
		while (it.hasNext()) {
			it.next().drawSprite(gl);
		}
	}
	/**
	 * 反馈方法
	 * @param pMsElapsed
	 */
	public void feedback(float pMsElapsed) {
		Iterator<Sprite> it = mList.iterator();
		while (it.hasNext()) {
			it.next().feedbackSprite(pMsElapsed);
		}
	}
	/**
	 * 计算方法
	 * @param pMsElapsed
	 */
	public void calc(float pMsElapsed) {
		Iterator<Sprite> it = mList.iterator();
		while (it.hasNext()) {
			Sprite sprite = it.next();
			sprite.calcSprite(pMsElapsed);
			// Validity is checked right after calc, so a sprite that invalidates itself during its
			// step is removed in the same pass.
			if (!sprite.isSpriteValid()) {
				sprite.destroySprite();
				it.remove();
			}
		}
	}
	/**
	 * 重定序方法
	 */
	protected void reorder() {
	
	}
	/**
	 * 获取列表
	 * @return
	 */
	public final LinkedList<Sprite> getList() {
		return mList;
	}
	/**
	 * 销毁回收精灵资源
	 */
	public void destroy() {
		Iterator<Sprite> it = mList.iterator();
		while (it.hasNext()) {
			// Each sprite is destroyed but stays in the list.
			it.next().destroySprite();
		}
	}
	/**
	 * 列表是否有效
	 * @return
	 */
	public boolean isValid() {
		return isFrameValid && !mList.isEmpty();
	}
	/**
	 * 设置列表有效性
	 * @param isValid
	 */
	public void setValid(boolean isValid) {
		isFrameValid = isValid;
	}
	/**
	 * 取得自身序数
	 * @return
	 */
	protected int ordinal() {
		return mType.ordinal();
	}
	/**
	 * 是否包含特定精灵
	 * @param sprite
	 * @return
	 */
	public boolean isInList(Sprite sprite) {
		return mList.contains(sprite);
	}
}
