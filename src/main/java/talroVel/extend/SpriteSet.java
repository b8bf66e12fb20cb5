/*
 * Groups sprites as one sprite: calc, feedback, draw and destroy go straight to an internal
 * SpriteList built with this set's game and ordinal. addChild makes the set the child's father
 * before adding the child.
 */
package talroVel.extend;

import talroVel.basic.BasicGame;
import talroVel.basic.Frame;
import talroVel.basic.IFather;
import talroVel.basic.IOrdinal;
import talroVel.basic.Sprite;
import talroVel.basic.SpriteList;

import javax.microedition.khronos.opengles.GL10;

/**
 * 以某种方式聚集若干精灵，便于管理。<br>
 * 
 */
public class SpriteSet extends Sprite implements IFather {

	

	private final SpriteList mList;

	public SpriteSet(BasicGame game, Frame pictureFrame,
			IOrdinal ordinal) {
		super(game, pictureFrame, ordinal);
		mList = new SpriteList(this.mGame, this.mOrdinal);
	}

	@Override
	public void calc(float pMsElapsed) {
		mList.calc(pMsElapsed);
	}

	@Override
	public void feedback(float pMsElapsed) {
		mList.feedback(pMsElapsed);
	}

	@Override
	public void destroy() {
		mList.destroy();
	}

	@Override
	public void draw(GL10 gl) {
		mList.draw(gl);
	}

	public void addChild(Sprite sprite) {
		sprite.setFather(this);
		mList.add(sprite);
	}

	public int getSize() {
		return mList.getList().size();
	}

	/**
	 * Always reports (0,0) as its logical centre, whatever the set's own position.
	 */
	@Override
	public float getLogicCentreX() {
		return 0;
	}

	@Override
	public float getLogicCentreY() {
		return 0;
	}

}
