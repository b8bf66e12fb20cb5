/*
 * Contract for a sprite with colour and alpha, a GL blend mode, scale, rotation and centre, a
 * father-child tree, validity and sleep flags, and per-tick calc and draw. Screen-position queries
 * and ordering through an ordinal are part of it too.
 */
package talroVel.basic;

import android.graphics.Point;
import android.graphics.PointF;

import javax.microedition.khronos.opengles.GL10;

public interface IBasicSprite
{

    void setAlpha(float alpha);

    float getAlpha();

    void setColor(float red, float green, float blue, float alpha);

    @Deprecated
    void setColor(int color);

    void setRed(float red);

    float getRed();

    void setGreen(float green);

    float getGreen();

    void setBlue(float blue);

    float getBlue();

    static enum BlendMode
    {
        /**
         * Source colour weighted by its alpha is added onto what is already drawn, so overlaps
         * brighten.
         */
        ACTIVLE(GL10.GL_SRC_ALPHA, GL10.GL_ONE),

        /**
         * Ordinary alpha blending: the source is weighted by alpha and the destination by one
         * minus alpha.
         */
        BLEND(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        final int mSourceBlendFunction, mDestinationBlendFunction;

        private BlendMode(int sourceBlendFunction, int destinationBlendFunction)
        {
            mSourceBlendFunction = sourceBlendFunction;
            mDestinationBlendFunction = destinationBlendFunction;
        }

    }

    void setBlendMode(BlendMode modeType);

    BlendMode getBlendMode();

    void reset();

    void draw(GL10 gl);

    void beforeCalc();

    void afterCalc();

    void calc(float pMsElapsed);

    boolean isVisible();

    void setVisible(boolean isVisible);

    void addChilds(IBasicSprite... childs);

    void setScaleX(float scale);

    void setScaleY(float scale);

    void setScale(float scaleX, float scaleY);

    float getScaleX();

    float getScaleY();

    void setRotate(float degree);

    float getRotate();

    void translateRotate(float degree);

    void setCentreX(float centreX);

    void setCentreY(float centreY);

    void setCentre(float centreX, float centreY);

    void setCentre(Point centre);

    void setCentre(PointF centre);

    float getCentreX();

    float getCentreY();

    void setSleep(boolean isSleep);

    boolean isSleep();

    void setValid(boolean isValid);

    boolean isValid();

    void destroy();

    void translate(float x, float y);

    void bindFather(IBasicSprite father);

    IBasicSprite father();

    IBasicSprite topFather();

    void addSelf();

    int ordinal();

    float getScreenX(float x, float y);

    float getScreenY(float x, float y);

    void addChild(IBasicSprite child);

    void setOrdinal(IOrdinal iOrdinal);

    void useGameTime(float pMsElapsed);

    /**
     * Separate from talroVel.basic.IOrdinal; it carries only ordinal().
     */
    static interface IOrdinal
    {
        int ordinal();
    }

}
