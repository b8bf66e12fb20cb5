/*
 * A sprite with no image that hands touch handling to an ElfButtonMotion built over its frame and
 * elfRect. The constructor registers the motion with the game under enumType2, or under
 * ElfType.BUTTON by default, and destroy unregisters it.
 */
package talroVel.extend;

import android.graphics.Rect;

import talroVel.basic.BasicGame;
import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.IOrdinal;
import talroVel.basic.Sprite;

/**
 * 它是一个交互精灵，且不设定显示图片。
 */
public class ElfButton extends Sprite {

    // 按钮动作类
    protected ElfButtonMotion elfButtonMotion;
    // 按钮的背景颜色和边框颜色，建议前两位 alpha 值保持为 0xff
    private int backgroundColor, clipColor, pBackgroundColor, pClipColor,
            textClipColor, textColor, pTextClipColor, pTextColor;
    private String text;
    private ElfRect elfRect = new ElfRect();
    private Rect bounds = new Rect();// 处理文本的包围边框
    private float clipWidth = 0, textClipWidth = 0, textSize = 30;

    /**
     * @param pictureFrame  来自父类，用以计算本精灵的位置
     * @param enumType      来自拓展
     * @param enumType2     来自拓展，但该类型用以设定接受响应精灵的触摸事件
     */
    public ElfButton( BasicGame game, Frame pictureFrame,
                     IOrdinal enumType, IOrdinal enumType2) {
        super(game,pictureFrame,enumType);
        elfButtonMotion = new ElfButtonMotion(mFrame, elfRect);
        // Registration happens during construction, so every button built stays registered until
        // destroy runs.
        mGame.checkInOnTouch(elfButtonMotion, enumType2);
    }

    /**
     * @param pictureFrame 来自父类，用以计算本精灵的位置
     * @param enumType     来自拓展
     */
    public ElfButton( BasicGame game, Frame pictureFrame,
                      IOrdinal enumType) {
        this(game, pictureFrame, enumType, ElfType.BUTTON);
    }

    @Override
    public void destroy() {
        // Without this call the motion stays registered with the game.
        mGame.checkOutOnTouch(elfButtonMotion);
    }

}
