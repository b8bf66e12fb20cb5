/*
 * Draws one texture region, named by resid, centred on the sprite, and tests whether a point falls
 * inside its scaled rectangle. Width and height are looked up from TextureRegionManager on every
 * call, so they follow whatever resid currently holds.
 */
package talroVel.extend;

import talroVel.basic.BasicGame;
import talroVel.basic.Frame;
import talroVel.basic.IOrdinal;
import talroVel.basic.Sprite;
import talroVel.opengl.TextureRegionManager;

import javax.microedition.khronos.opengles.GL10;

/**
 * 图片精灵
 */
public class BitmapSprite extends Sprite {

    private int resid;

    public BitmapSprite( BasicGame game, Frame frame, IOrdinal ordinal,
                        float cx, float cy, int resid ) {
        this(game, frame, ordinal);
        setCentre(cx, cy);
        setBitmap(resid);
    }

    // 为继承者构造方法
    public BitmapSprite( BasicGame game, Frame frame, IOrdinal ordinal ) {
        super(game,frame,ordinal);
    }

    @Override
    public void calc( float pMsElapsed ) {
        super.calc(pMsElapsed);
    }

    // 取得精灵实际宽度
    public float getWidth() {
        return TextureRegionManager.getTextureRegion(resid).width();
    }

    // 取得精灵实际高度
    public float getHeight() {
        return TextureRegionManager.getTextureRegion(resid).height();
    }

    public void setBitmap( int resid ) {
        this.resid = resid;
    }

    /**
     * 判断(x,y)是否在精灵之内
     */
    public boolean isIn( float x, float y ) {
        // The point is made relative to the centre and divided by the sprite's scale. With centre
        // (100,100), scale 2 and width 40, x=130 gives 30/2=15, which is within 20, so the point
        // is inside. Points on an edge count as inside.
        float ax = x - this.getCentreX();
        float ay = y - this.getCentreY();
        // 逆变换到本地坐标系
        x = ax / this.getScaleX();
        y = ay / this.getScaleY();
        if (x > this.getWidth() / 2)
            return false;
        else if (x < -this.getWidth() / 2)
            return false;
        else if (y > this.getHeight() / 2)
            return false;
        else if (y < -this.getHeight() / 2)
            return false;
        else
            return true;
    }

    /**
     * 判断(x,y)是否在按比例放大后的精灵之内
     */
    public boolean isIn( float x, float y, float scaleX, float scaleY ) {
        float ax = x - this.getCentreX();
        float ay = y - this.getCentreY();
        // 逆变换到本地坐标系
        x = ax / this.getScaleX();
        y = ay / this.getScaleY();

        // scaleX and scaleY widen the hit box without changing the drawing: with width 40 and
        // scaleX 1.5, local x up to 30 is accepted.
        if (x > this.getWidth() * scaleX / 2)
            return false;
        else if (x < -this.getWidth() * scaleX / 2)
            return false;
        else if (y > this.getHeight() * scaleY / 2)
            return false;
        else if (y < -this.getHeight() * scaleY / 2)
            return false;
        else
            return true;

    }

    @Override
    public void draw( GL10 gl ) {
        drawBitmapOnCentre(gl,resid);
    }

}
