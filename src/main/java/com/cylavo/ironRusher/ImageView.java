/*
 * Subclass of ElfImageView that passes the game, frame, both ordinals and the unpressed and
 * pressed resource ids to the parent unchanged. The eight-argument constructor also centres the
 * view at (x, y), and clicks add nothing beyond the parent's behaviour.
 */
package com.cylavo.ironRusher;

import talroVel.basic.BasicGame;
import talroVel.basic.Frame;
import talroVel.basic.IOrdinal;
import talroVel.extend.ElfImageView;

public class ImageView extends ElfImageView {
	public ImageView(BasicGame game, Frame pictureFrame, IOrdinal enumType1,
			IOrdinal enumType2, int unpressedResid, int pressedResid, float x,
			float y) {
		super(game, pictureFrame, enumType1, enumType2, unpressedResid,
				pressedResid);
		setCentre(x, y);
	}

	public ImageView(BasicGame game, Frame pictureFrame, IOrdinal enumType1,
			IOrdinal enumType2, int unpressedResid, int pressedResid) {
		super(game, pictureFrame, enumType1, enumType2, unpressedResid,
				pressedResid);

	}

	@Override
	public void doMoreOnClick() {

	}

}
