/*
 * Builds a background-type bitmap sprite from a resource id and places its centre at the logical
 * centre of the given frame.
 */
package talroVel.extend;

import talroVel.basic.BasicGame;
import talroVel.basic.ElfType;
import talroVel.basic.Frame;

/**
 * 背景图片精灵
 */
public class BitmapBackground extends BitmapSprite {

    public BitmapBackground( BasicGame game, Frame pictureFrame,int resid ) {
        super(game, pictureFrame, ElfType.BACKGROUND);
        setBitmap(resid);
        setCentre(mFrame.getLogicCentreX(),
                mFrame.getLogicCentreY());
    }

}
