/*
 * A clickable image view whose only click behaviour is swapping between its unpressed and pressed
 * bitmaps through the parent's alterBitmaps.
 */
package talroVel.extend;

import talroVel.basic.BasicGame;
import talroVel.basic.Frame;
import talroVel.basic.IOrdinal;

/**
 * 仅提供点击后意味切换的相应，不提供额外功能
 */
public class ElfAlterImageView extends ElfImageView {

    public ElfAlterImageView(BasicGame game, Frame pictureFrame,
                             IOrdinal enumType, int unpressedResid, int pressedResid) {
        super(game, pictureFrame, enumType, unpressedResid, pressedResid);
    }

    @Override
    protected void doMoreOnClick() {
        super.alterBitmaps();
    }
}
