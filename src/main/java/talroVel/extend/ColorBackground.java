/*
 * A background-type sprite whose draw does nothing, so it takes a background slot in the frame
 * without putting any pixels on screen.
 */
package talroVel.extend;

import talroVel.basic.BasicGame;
import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.Sprite;

import javax.microedition.khronos.opengles.GL10;

/**
 * 颜色背景(不绘制任何内容)
 */
public final class ColorBackground extends Sprite {

    public ColorBackground( BasicGame game, Frame pictureFrame, int color ) {
        super(game, pictureFrame, ElfType.BACKGROUND);
    }

    @Override
    public void draw( GL10 gl ) {
    }

}
