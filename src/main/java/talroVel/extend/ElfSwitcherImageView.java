/*
 * Toggle button image that asks an ISwitcher for its state on every draw and flips that state on
 * click. When the switcher is on, the first resource is the unpressed image and the second the
 * pressed one; when it is off the two are swapped, so the image follows the switcher rather than a
 * stored flag.
 */
package talroVel.extend;

import talroVel.basic.BasicGame;
import talroVel.basic.Frame;
import talroVel.basic.IOrdinal;

import javax.microedition.khronos.opengles.GL10;

/**
 * 像ButtonToggle样的开关按钮
 *
 */
public class ElfSwitcherImageView extends ElfImageView {

	private ISwitcher mSwitcher;
	private int onResid;
	private int offResid;


	public ElfSwitcherImageView(BasicGame pGame, Frame pPictureFrame, IOrdinal pPictureOrdinal, IOrdinal pAnimationOrdinal, int pUnpressedBitmapResid,
			int pPressedBitmapResid, ISwitcher pSwitcher) {
		super(pGame, pPictureFrame, pPictureOrdinal, pAnimationOrdinal, pUnpressedBitmapResid, pPressedBitmapResid);
		onResid = pUnpressedBitmapResid;
		offResid = pPressedBitmapResid;
		this.mSwitcher = pSwitcher;
	}

	@Override
	public void draw(GL10 gl) {
		if(mSwitcher.isOn()){
			unpressedBitmapResid = onResid;
			pressedBitmapResid = offResid;
		}else{
			unpressedBitmapResid = offResid;
			pressedBitmapResid = onResid;
		}
		super.draw(gl);
	}
	
	@Override
	protected void doMoreOnClick() {
		mSwitcher.switcher();
	}
}
