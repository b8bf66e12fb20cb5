/*
 * Holds a list of sprites inside a y-up rectangle given in logical screen units, and places them
 * with two stacked transforms. The frame transform (frame centre, frame scale, frame rotation)
 * positions the frame on screen; the logic transform (logic scale, logic rotation, logic centre)
 * then acts on the content. draw can clip to the scaled rectangle, applies both transforms and
 * hands drawing to SpriteList. calc scales the elapsed time by the frame's time rate before
 * running the frameCalc hook and the children; feedback runs frameFeedback and then the children.
 * The conversion methods map points between screen, frame and logic space, and the screen-logic
 * pairs pass through frame space.
 */
package talroVel.basic;

import android.graphics.RectF;

import talroVel.extend.SpriteSet;

import javax.microedition.khronos.opengles.GL10;

public class Frame extends SpriteList implements IFather
{

    /**
     * Multiplies the elapsed milliseconds that calc hands to frameCalc and the children: at 0.5 a
     * 40 ms tick arrives as 20 ms, and at 0 time stops for them. feedback passes its elapsed time
     * on without this rate.
     */
    private float mFrameTimeRate = 1;

    /**
     * Frame scale sizes the whole frame on screen and also the scissor box; logic scale is applied
     * inside, after the frame rotation.
     */
    private float mFrameScaleX = 1, mFrameScaleY = 1, mLogicScaleX = 1, mLogicScaleY = 1;
    /**
     * Origin of logic space: the frame-logic conversions map the frame centre onto this point.
     */
    private float mLogicCentreX = 0, mLogicCentreY = 0;
    /**
     * Screen point that draw translates to and that both frame-space conversions pivot about.
     */
    private float mFrameCentreX = 0, mFrameCentreY = 0;
    private float mLogicRotate = 0, mFrameRotate = 0;

    private boolean isSleeped = false;
    /**
     * Only stored and returned here; draw decides scissoring from mIsClipRect instead.
     */
    private boolean isClipable = true;



    private float mAlpha = 1;

    public void setFrameTimeRate(float pFrameTimeRate)
    {
        mFrameTimeRate = pFrameTimeRate;
    }

    public float getFrameTimeRate()
    {
        return mFrameTimeRate;
    }

    /**
     * Passes the flag to the children present now; sprites added afterwards are not touched.
     */
    public void setSleep(boolean isSleep)
    {
        isSleeped = isSleep;
        for (Sprite sprite : getList())
            sprite.setSleep(isSleep);
    }

    public boolean isSleeped()
    {
        return isSleeped;
    }

    public void setClipable(boolean isClipable)
    {
        this.isClipable = isClipable;
    }

    public boolean getClipable()
    {
        return isClipable;
    }

    private float mRed = 1;
    private float mGreen = 1;
    private float mBlue = 1;

    public void setAlpha(float alpha)
    {
        mAlpha = alpha;
    }

    public float getAlpha()
    {
        return mAlpha;
    }

    public void setColor(float red, float green, float blue)
    {
        mRed = red;
        mGreen = green;
        mBlue = blue;
    }

    public float getRed()
    {
        return mRed;
    }

    public float getGreen()
    {
        return mGreen;
    }

    public float getBlue()
    {
        return mBlue;
    }

    public BasicGame getBasicGame()
    {
        return mGame;
    }

    /**
     * Kept y-up: top = bottom + height, so top exceeds bottom and RectF.height() is negative. For
     * example, bottom 0 and height 100 give top 100 and height() -100; getHeight and the scissor
     * height negate it back.
     */
    private RectF mFrameRectF = new RectF();
    protected BasicGame mGame;

    public Frame(BasicGame game, IOrdinal ordinal, float left, float bottom, float width, float height)
    {
        super(game, ordinal);
        mGame = game;
        mFrameRectF.left = left;
        mFrameRectF.bottom = bottom;
        mFrameRectF.right = left + width;
        mFrameRectF.top = bottom + height;
        // Runs after the rectangle is filled in, because both centres are derived from it.
        setDefaultCentre();
    }

    public Frame(BasicGame game, IOrdinal ordinal)
    {
        // The default frame covers the whole logical screen.
        this(game, ordinal, 0, 0, Screen.logicWidth(), Screen.logicHeight());
    }

    @Override
    public void add(Sprite sprite)
    {
        // A sprite must already name this game and this frame. On a mismatch an exception is
        // thrown and caught at once to print a stack trace, and the process ends with status 1.
        if (sprite.mGame != mGame || sprite.mFrame != this)
        {
            try
            {
                throw new Exception("Game or frame not matched in "
                        + getClass().getName() + " add " + sprite.getClass().getName());
            } catch (Exception e)
            {
                e.printStackTrace();
                System.exit(1);
            }
        }
        super.add(sprite);
    }

    private boolean mIsClipRect;

    public void setIsClipRect(boolean isClipRect)
    {
        mIsClipRect = isClipRect;
    }

    @Override
    public void draw(GL10 gl)
    {
        // The scissor box is computed in physical pixels around the rectangle's own centre and
        // scaled by frame scale, but it is not rotated. With bottom 0, top 100 and scale 1:
        // centerY is 50 and height() is -100, so y = 50 - 50 = 0 and h = 100, each multiplied by
        // the physical-to-logical ratio.
        if (mIsClipRect)
        {
            gl.glEnable(GL10.GL_SCISSOR_TEST);
            int x = (int) ((mFrameRectF.centerX() - mFrameRectF.width() * mFrameScaleX / 2) * Screen.physicWidth()
                    / Screen.logicWidth());
            int y = (int) ((mFrameRectF.centerY() + mFrameRectF.height() * mFrameScaleY / 2) * Screen.physicHeight()
                    / Screen.logicHeight());
            int w = (int) (mFrameRectF.width() * mFrameScaleX * Screen.physicWidth() / Screen.logicWidth());
            int h = (int) (-mFrameRectF.height() * mFrameScaleY * Screen.physicHeight() / Screen.logicHeight());
            gl.glScissor(x, y, w, h);
        }
        // Push and pop keep this frame's transform from reaching the next frame drawn. Frame scale
        // and rotation come before logic scale and rotation, so the logic transform acts inside
        // the frame's rotated space.
        gl.glPushMatrix();
        gl.glTranslatef(mFrameCentreX, mFrameCentreY, 0);
        gl.glScalef(mFrameScaleX, mFrameScaleY, 1);
        // The axis 0,0,-1 makes positive degrees turn clockwise on the y-up screen.
        gl.glRotatef(mFrameRotate, 0, 0, -1);
        gl.glScalef(mLogicScaleX, mLogicScaleY, 1);
        gl.glRotatef(mLogicRotate, 0, 0, -1);
        super.draw(gl);
        gl.glPopMatrix();
        if (mIsClipRect)
            gl.glDisable(GL10.GL_SCISSOR_TEST);
    }

    /**
     * Final, so the time scaling always happens; subclasses put per-tick work in frameCalc, which
     * runs before the children.
     */
    @Override
    public final void calc(float pMsElapsed)
    {
        pMsElapsed *= mFrameTimeRate;
        frameCalc(pMsElapsed);
        super.calc(pMsElapsed);
    }

    protected void frameCalc(float pMsElapsed)
    {
    }

    @Override
    public final void feedback(float pMsElapsed)
    {
        // Unlike calc, this passes the elapsed time on without the time rate.
        frameFeedback(pMsElapsed);
        super.feedback(pMsElapsed);
    }

    protected void frameFeedback(float pMsElapsed)
    {
    }

    public final void setFrameRotate(float degree)
    {
        mFrameRotate = degree;
    }

    public final float getFrameRotate()
    {
        return mFrameRotate;
    }

    public final void setLogicRotate(float degree)
    {
        mLogicRotate = degree;
    }

    public final float getLogicRotate()
    {
        return mLogicRotate;
    }

    public final void setCentre(float frameCentreX, float frameCentreY,
                                float logicCentreX, float logicCentreY)
    {
        setFrameCentre(frameCentreX, frameCentreY);
        setLogicCentre(logicCentreX, logicCentreY);
    }

    public final void setFrameCentre(float frameCentreX, float frameCentreY)
    {
        mFrameCentreX = frameCentreX;
        mFrameCentreY = frameCentreY;
    }

    public final void setLogicCentre(float logicCentreX, float logicCentreY)
    {
        mLogicCentreX = logicCentreX;
        mLogicCentreY = logicCentreY;
    }

    /**
     * Moves the rectangle and the frame centre together, so drawing, scissoring and hit tests
     * shift as one.
     */
    public final void translateFrame(float x, float y)
    {
        mFrameRectF.left += x;
        mFrameRectF.right += x;
        mFrameRectF.top += y;
        mFrameRectF.bottom += y;
        mFrameCentreX += x;
        mFrameCentreY += y;
    }

    public final void translateLogic(float x, float y)
    {
        // Subtracted, so the logic origin moves opposite to (x, y); only the conversion methods
        // read it.
        mLogicCentreX -= x;
        mLogicCentreY -= y;
    }

    public final void setFrameScale(float scaleX, float scaleY)
    {
        mFrameScaleX = scaleX;
        mFrameScaleY = scaleY;
    }

    public void setLogicScale(float scaleX, float scaleY)
    {
        mLogicScaleX = scaleX;
        mLogicScaleY = scaleY;
    }

    public final float getFrameScaleX()
    {
        return mFrameScaleX;
    }

    public final float getFrameScaleY()
    {
        return mFrameScaleY;
    }

    public float getLogicScaleX()
    {
        return mLogicScaleX;
    }

    public float getLogicScaleY()
    {
        return mLogicScaleY;
    }

    public final float getFrameCentreX()
    {
        return mFrameCentreX;
    }

    public final float getFrameCentreY()
    {
        return mFrameCentreY;
    }

    public final float getLogicCentreX()
    {
        return mLogicCentreX;
    }

    public final float getLogicCentreY()
    {
        return mLogicCentreY;
    }

    /**
     * The frame centre becomes the rectangle's centre in screen units, and the logic centre
     * becomes half its width and height. For example, left 100, bottom 50, width 200 and height
     * 100 give frame centre (200, 100) and logic centre (100, 50).
     */
    public final void setDefaultCentre()
    {
        mFrameCentreX = mFrameRectF.centerX();
        mFrameCentreY = mFrameRectF.centerY();
        mLogicCentreX = (mFrameRectF.right - mFrameRectF.left) / 2;
        mLogicCentreY = (mFrameRectF.top - mFrameRectF.bottom) / 2;
    }

    public final float getBasicWidth()
    {
        return mFrameRectF.width();
    }

    public final float getBasicHeight()
    {
        return mFrameRectF.height();
    }

    public final float getWidth()
    {
        return mFrameRectF.width() * mFrameScaleX;
    }

    /**
     * Negated because height() is negative for this y-up rectangle: a frame of height 100 at scale
     * 2 reports 200.
     */
    public final float getHeight()
    {
        return -mFrameRectF.height() * mFrameScaleY;
    }

    /**
     * RectF.contains needs top < bottom, so the y-up rectangle is tested by hand.
     */
    public boolean isInFrame(float px, float py)
    {
        return px >= mFrameRectF.left && px < mFrameRectF.right && py >= mFrameRectF.bottom && py < mFrameRectF.top;
    }

    public final RectF getFrameRectF()
    {
        return mFrameRectF;
    }

    public final boolean isScreenInFrame(float px, float py)
    {
        // Undoes the frame transform first, so the hit test follows the frame's scale and rotation
        // before the rectangle check.
        return isInFrame(screenToFrameX(px, py), screenToFrameY(px, py));
    }

    public final boolean isLogicInFrame(float px, float py)
    {
        return isInFrame(logicToFrameX(px, py), logicToFrameY(px, py));
    }

    /**
     * Takes the offset from the frame centre, divides it by logic scale, rotates it by the logic
     * angle and adds the logic centre. At 90 degrees and scale 1, a point 10 units right of the
     * frame centre gets x offset 0, and frameToLogicY gives it y offset -10.
     */
    public final float frameToLogicX(float px, float py)
    {
        float cx = (px - mFrameCentreX) / mLogicScaleX;
        float cy = (py - mFrameCentreY) / mLogicScaleY;
        float x = cx * (float) Math.cos(mLogicRotate * (float) Math.PI / 180) + cy
                * (float) Math.sin(mLogicRotate * (float) Math.PI / 180);
        return x + mLogicCentreX;
    }

    public final float frameToLogicY(float px, float py)
    {
        float cx = (px - mFrameCentreX) / mLogicScaleX;
        float cy = (py - mFrameCentreY) / mLogicScaleY;
        float y = -cx * (float) Math.sin(mLogicRotate * (float) Math.PI / 180) + cy
                * (float) Math.cos(mLogicRotate * (float) Math.PI / 180);
        return y + mLogicCentreY;
    }

    /**
     * Runs the steps the other way: the offset from the logic centre is scaled, turned by the
     * negated angle and placed around the frame centre.
     */
    public final float logicToFrameX(float px, float py)
    {
        float cx = (px - mLogicCentreX) * mLogicScaleX;
        float cy = (py - mLogicCentreY) * mLogicScaleY;
        float x = cx * (float) Math.cos(-mLogicRotate * (float) Math.PI / 180) + cy
                * (float) Math.sin(-mLogicRotate * (float) Math.PI / 180);
        return x + mFrameCentreX;
    }

    public final float logicToFrameY(float px, float py)
    {
        float cx = (px - mLogicCentreX) * mLogicScaleX;
        float cy = (py - mLogicCentreY) * mLogicScaleY;
        float y = -cx * (float) Math.sin(-mLogicRotate / 180 * (float) Math.PI) + cy
                * (float) Math.cos(-mLogicRotate / 180 * (float) Math.PI);
        return y + mFrameCentreY;
    }

    /**
     * Pivots about the frame centre for both scale and rotation, matching the
     * translate-scale-rotate order in draw.
     */
    public final float screenToFrameX(float px, float py)
    {
        float cx = (px - mFrameCentreX) / mFrameScaleX;
        float cy = (py - mFrameCentreY) / mFrameScaleY;
        float x = cx * (float) Math.cos(mFrameRotate * (float) Math.PI / 180) + cy
                * (float) Math.sin(mFrameRotate * (float) Math.PI / 180);
        return x + mFrameCentreX;
    }

    public final float screenToFrameY(float px, float py)
    {
        float cx = (px - mFrameCentreX) / mFrameScaleX;
        float cy = (py - mFrameCentreY) / mFrameScaleY;
        float y = -cx * (float) Math.sin(mFrameRotate * (float) Math.PI / 180) + cy
                * (float) Math.cos(mFrameRotate * (float) Math.PI / 180);
        return y + mFrameCentreY;
    }

    public final float frameToScreenX(float px, float py)
    {
        float cx = (px - mFrameCentreX) * mFrameScaleX;
        float cy = (py - mFrameCentreY) * mFrameScaleY;
        float x = cx * (float) Math.cos(-mFrameRotate * (float) Math.PI / 180) + cy
                * (float) Math.sin(-mFrameRotate * (float) Math.PI / 180);
        return x + mFrameCentreX;
    }

    public final float frameToScreenY(float px, float py)
    {
        float cx = (px - mFrameCentreX) * mFrameScaleX;
        float cy = (py - mFrameCentreY) * mFrameScaleY;
        float y = -cx * (float) Math.sin(-mFrameRotate * (float) Math.PI / 180) + cy
                * (float) Math.cos(-mFrameRotate * (float) Math.PI / 180);
        return y + mFrameCentreY;
    }

    /**
     * Chains logic to frame to screen; both frame coordinates are needed because each rotation
     * mixes x and y.
     */
    public final float logicToScreenX(float px, float py)
    {
        return frameToScreenX(logicToFrameX(px, py), logicToFrameY(px, py));
    }

    public final float logicToScreenY(float px, float py)
    {
        return frameToScreenY(logicToFrameX(px, py), logicToFrameY(px, py));
    }

    public final float screenToLogicX(float px, float py)
    {
        return frameToLogicX(screenToFrameX(px, py), screenToFrameY(px, py));
    }

    public final float screenToLogicY(float px, float py)
    {
        return frameToLogicY(screenToFrameX(px, py), screenToFrameY(px, py));
    }

    public void setVisible(boolean isVisible)
    {
        // The frame has no visibility flag of its own; only the current children change.
        for (Sprite sprite : getList())
            sprite.setVisible(isVisible);
    }

    /**
     * Counts direct children, with a SpriteSet counting as its getSize: two plain sprites and a
     * set of 5 give 7.
     */
    public int getAllSprites()
    {
        int sum = 0;
        for (Sprite sprite : getList())
            if (sprite instanceof SpriteSet)
            {
                SpriteSet ss = (SpriteSet) sprite;
                sum += ss.getSize();
            } else
                sum++;
        return sum;
    }

}
