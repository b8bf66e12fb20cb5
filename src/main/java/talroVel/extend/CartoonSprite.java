/*
 * Animates a bitmap sprite from optional counters for frame resource, alpha, scale, rotation,
 * position and red, green and blue. Each calc call applies every live counter's current value to
 * the sprite and then advances that counter by the elapsed milliseconds. The counter chosen by
 * mPrimary alone decides when the sprite dies, and after that calc only marks the sprite invalid.
 * Counters can be set in any order through the setters, and reset rewinds them together.
 */
package talroVel.extend;

import talroVel.basic.BasicGame;
import talroVel.basic.Frame;
import talroVel.basic.IOrdinal;
import talroVel.extend.count.ICoordinateCounter;
import talroVel.extend.count.IResidCounter;
import talroVel.extend.count.IValueCounter;

/**
 * 卡通精灵
 */
public class CartoonSprite extends BitmapSprite {
    /**
     * Defaults to RESIDS, so a sprite with no resid counter counts as dead from its first calc.
     */
    private Primary mPrimary = Primary.RESIDS;
    private IValueCounter mAlphaCounter;
    private IValueCounter mScaleCounter;
    private IValueCounter mRotateCounter;
    private IResidCounter mResidsCounter;
    private ICoordinateCounter mCoordinateCounter;
    private IValueCounter mRedCounter;
    private IValueCounter mGreenCounter;
    private IValueCounter mBlueCounter;

    public enum Primary {
        ALPHA, SCALE, ROTATE, RESIDS, COORDINATE, COLOR;
    }

    public CartoonSprite( BasicGame game, Frame frame, IOrdinal ordinal ) {
        super(game,frame, ordinal);
    }

    /**
     * 设置主变量
     */
    public void setPrimary( Primary pPrimary ) {
        this.mPrimary = pPrimary;
    }

    /**
     * 设置透明度计数器
     */
    public void setAlphaCounter( IValueCounter pAlphaCounter ) {
        this.mAlphaCounter = pAlphaCounter;
    }

    /**
     * 设置缩放计数器
     */
    public void setScaleCounter( IValueCounter pScaleCounter ) {
        this.mScaleCounter = pScaleCounter;
    }

    /**
     * 设置旋转计数器
     */
    public void setRotateCounter( IValueCounter pRotateCounter ) {
        this.mRotateCounter = pRotateCounter;
    }

    /**
     * 设置资源计数器
     */
    public void setResidsCounter( IResidCounter pResidsCounter ) {
        this.mResidsCounter = pResidsCounter;
    }

    /**
     * 设置坐标计数器
     */
    public void setCoordinateCounter( ICoordinateCounter pCoordinateCounter ) {
        this.mCoordinateCounter = pCoordinateCounter;
    }

    /**
     * 设置颜色计数器
     */
    public void setColorCounter( IValueCounter pRedCounter, IValueCounter pGreenCounter,
                                       IValueCounter pBlueCounter ) {
        this.mRedCounter = pRedCounter;
        this.mGreenCounter = pGreenCounter;
        this.mBlueCounter = pBlueCounter;
    }

    /**
     * 重定义计算方法(计数器驱动)
     */
    @Override
    public void calc(float pMsElapsed ) {
        // Once the sprite is dead, no counter is read or advanced again; calc just clears the
        // valid flag each time.
        if ( isDead() ) {
            setValid(false);
        } else {// 非死亡状态
            // Counters other than the primary one may die earlier; the sprite then keeps the last
            // value they applied.
            if ( mResidsCounter != null && !mResidsCounter.isDead() ) {// 资源计数器可用
                // The value is read before count(), so a counter's starting value shows on the
                // first frame and each step appears one frame later.
                setBitmap( mResidsCounter.resid() );
                mResidsCounter.count(pMsElapsed);
            }
            if ( mAlphaCounter != null && !mAlphaCounter.isDead() ) {// 透明度计数器可用
                setAlpha( mAlphaCounter.value() );
                mAlphaCounter.count(pMsElapsed);
            }
            if ( mScaleCounter != null && !mScaleCounter.isDead() ) {// 缩放计数器可用
                // One counter drives both axes, so the scale stays uniform.
                float scale = mScaleCounter.value();
                setScale(scale, scale);
                mScaleCounter.count(pMsElapsed);
            }
            if ( mRotateCounter != null && !mRotateCounter.isDead() ) {// 旋转计数器可用
                setRotate( mRotateCounter.value() );
                mRotateCounter.count(pMsElapsed);
            }
            if ( mCoordinateCounter != null && !mCoordinateCounter.isDead() ) {// 坐标计数器可用
                setCentre(mCoordinateCounter.getX(),mCoordinateCounter.getY());
                mCoordinateCounter.count(pMsElapsed);
            }
            if ( mRedCounter != null && !mRedCounter.isDead() ) {// 可用
                setRed( mRedCounter.value() );
                mRedCounter.count(pMsElapsed);
            }
            if ( mGreenCounter != null && !mGreenCounter.isDead() ) {// 可用
                setGreen( mGreenCounter.value() );
                mGreenCounter.count(pMsElapsed);
            }
            if ( mBlueCounter != null && !mBlueCounter.isDead() ) {// 可用
                setBlue( mBlueCounter.value() );
                mBlueCounter.count(pMsElapsed);
            }
        }
    }

    /**
     * 判断精灵是否死亡(根据主计数器)
     */
    public boolean isDead() {
        boolean dead = false;
        // Only the counter named by mPrimary is consulted, and a null primary counter means dead.
        switch ( mPrimary ) {
            case ALPHA:
                if ( mAlphaCounter == null || mAlphaCounter.isDead() )
                    dead = true;
                break;
            case SCALE:
                if ( mScaleCounter == null || mScaleCounter.isDead() )
                    dead = true;
                break;
            case ROTATE:
                if ( mRotateCounter == null || mRotateCounter.isDead() )
                    dead = true;
                break;
            case RESIDS:
                if ( mResidsCounter == null || mResidsCounter.isDead() )
                    dead = true;
                break;
            case COORDINATE:
                if ( mCoordinateCounter == null || mCoordinateCounter.isDead() )
                    dead = true;
                break;
            case COLOR:
                // COLOR stays alive while any one of the three channel counters exists and is not
                // dead; it dies only when all three are null or dead.
                if ( !( (mRedCounter != null && !mRedCounter.isDead()) ||
                        (mGreenCounter != null && !mGreenCounter.isDead()) ||
                        (mBlueCounter != null && !mBlueCounter.isDead()) ) )
                    dead = true;
                break;
            // All six Primary values have cases above; any other value is treated as dead.
            default:
                dead = true;
        }
        return dead;
    }

    /**
     * Rewinds every non-null counter and leaves mPrimary unchanged; the valid flag that calc
     * cleared is not touched here.
     */
    public void reset(){
        if(mAlphaCounter!=null)
            mAlphaCounter.reset();
        if(mScaleCounter!=null)
            mScaleCounter.reset();
        if(mRotateCounter!=null)
            mRotateCounter.reset();
        if(mResidsCounter!=null)
            mResidsCounter.reset();
        if(mCoordinateCounter!=null)
            mCoordinateCounter.reset();
        if(mRedCounter!=null)
            mRedCounter.reset();
        if(mGreenCounter!=null)
            mGreenCounter.reset();
        if(mBlueCounter!=null)
            mBlueCounter.reset();
    }

}
