package talroVel.basic;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;

import talroVel.opengl.TextureRegionManager;

import javax.microedition.khronos.opengles.GL10;

public abstract class Sprite
		implements ISprite {
	/**
	 * Game 实例
	 */
	protected final BasicGame mGame;
	/**
	 * Frame 实例，用以管理自己
	 */
	protected final Frame mFrame;
	/**
	 * 便捷存储 Ordinal
	 */
	protected IOrdinal mOrdinal;
	/**
	 * 精灵中心点横坐标
	 */
	private float mCentreX;
	/**
	 * 精灵中心点纵坐标
	 */
	private float mCentreY;
	/**
	 * 精灵是否使用游戏时间
	 */
	private boolean mUseGameTime = false;
	public void setFather(IFather pFather) {
		mFather = pFather;
	}
	private IFather mFather;

	public Sprite(BasicGame game, Frame frame, IOrdinal ordinal) {
		mGame = game;
		mFrame = frame;
		mOrdinal = ordinal;
		setFather(mFrame);// 默认以 Frame 为父坐标系
	}
	/**
	 * 设置是否使用游戏时间
	 * @param pUseGameTime
	 */
	public void setUseGameTime(boolean pUseGameTime) {
		mUseGameTime = pUseGameTime;
	}
	/**
	 * 精灵缩放量
	 */
	private float mScaleX = 1.0f, mScaleY = 1.0f;
	/**
	 * 旋转角
	 */
	private float mRotate = 0;
	/**
	 * 是否忽略calc和feedback
	 */
	private boolean mIsSleeped = false;
	/**
	 * 设置是否睡眠
	 * @param isSleep
	 */
	public void setSleep(boolean isSleep) {
		mIsSleeped = isSleep;
	}
	/**
	 * 是否睡眠
	 * @return
	 */
	public boolean isSleeped() {
		return mIsSleeped;
	}
	/**
	 * 透明度与颜色成分
	 */
	private float mAlpha = 1.0f, mRed = 1.0f, mGreen = 1.0f, mBlue = 1.0f;
	/**
	 * 设置透明度
	 * @param alpha 透明度数值[0,1]
	 */
	public void setAlpha(float alpha) {
		mAlpha = mFrame.getAlpha() * alpha;
	}
	/**
	 * 获取透明度
	 * @return 透明度[0,1]
	 */
	public float getAlpha() {
		return mAlpha / mFrame.getAlpha();
	}
	/**
	 * 设置颜色
	 * @param red 红成分[0,1]
	 * @param green 绿成分[0,1]
	 * @param blue 蓝成分[0,1]
	 */
	public void setColor(float red, float green, float blue) {
		mRed = mFrame.getRed() * red;
		mGreen = mFrame.getGreen() * green;
		mBlue = mFrame.getBlue() * blue;
	}
	/**
	 * 获取红成分
	 * @return 红成分[0,1]
	 */
	public float getRed() {
		return mRed / mFrame.getRed();
	}
	/**
	 * 设置红成分
	 * @param pRed 红成分[0,1]
	 */
	public void setRed(float pRed) {
		mRed = mFrame.getRed() * pRed;
	
	}
	/**
	 * 获取绿成分
	 * @return 绿成分[0,1]
	 */
	public float getGreen() {
		return mGreen / mFrame.getGreen();
	
	}
	/**
	 * 设置绿成分
	 * @param pGreen 绿成分[0,1]
	 */
	public void setGreen(float pGreen) {
		mGreen = mFrame.getGreen() * pGreen;
	}
	/**
	 * 获取蓝成分
	 * @return 蓝成分[0,1]
	 */
	public float getBlue() {
		return mBlue / mFrame.getBlue();
	
	}
	/**
	 * 设置蓝成分
	 * @param pBlue 蓝成分[0,1]
	 */
	public void setBlue(float pBlue) {
		mBlue = mFrame.getBlue() * pBlue;
	
	}

	private int	mSourceBlendFunction = GL10.GL_SRC_ALPHA;
	private int	mDestinationBlendFunction = GL10.GL_ONE_MINUS_SRC_ALPHA;
	/**
	 * 设置绘制时 blend 的两参数
	 * @param pSourceBlendFunction 源参数
	 * @param pDestinationBlendFunction 目标参数
	 */
	public void setBlendFunction( int pSourceBlendFunction, int pDestinationBlendFunction) {
		mSourceBlendFunction = pSourceBlendFunction;
		mDestinationBlendFunction = pDestinationBlendFunction;
	}
	/**
	 * 设置序数
	 * @param ordinal 序数
	 */
	public final void setOrdinal(IOrdinal ordinal) {// 改变渲染顺序
		if (ordinal.ordinal() != mOrdinal.ordinal()) {
			mOrdinal = ordinal;
			mGame.checkInUpdateHandler(new Runnable() {
				public void run() {
					mFrame.reorder();
				}
			});
		}
	}
	/**
	 * 计算
	 * @param pMsElapsed
	 */
	@Override
	public final void calcSprite(float pMsElapsed) {
		if (!mIsSleeped) {
			float msElapsed = pMsElapsed;
			if (mUseGameTime) {
				msElapsed = mGame.getFrameLastMs();
			}
			calc(msElapsed);
		}
	}
	/**
	 * 计算时间 ms
	 * @param pMsElapsed 计算时间ms
	 */
	public void calc(float pMsElapsed) {
	}
	/**
	 * 绘制图片
	 * @param gl
	 */
	@Override
	public final void drawSprite(GL10 gl) {
		if (mIsVisible) {
			gl.glBlendFunc(mSourceBlendFunction, mDestinationBlendFunction);// 设置透明效果参数
			gl.glPushMatrix();
			gl.glColor4f(mRed, mGreen, mBlue, mAlpha);
			gl.glTranslatef(mCentreX - mFather.getLogicCentreX(),
					mCentreY - mFather.getLogicCentreY(), 0);// 平移到中心点
			gl.glScalef(mScaleX, mScaleY, 1);// 精灵自身缩放
			gl.glRotatef(mRotate, 0, 0, -1.0f);
			draw(gl);
			gl.glPopMatrix();
		}
	}
	/**
	 * 绘制方法
	 * @param gl
	 */
	public void draw(GL10 gl) {
	}
	/**
	 * 销毁精灵，释放资源
	 */
	@Override
	public final void destroySprite() {
		destroy();
	}
	/**
	 * 释放资源方法
	 */
	public void destroy() {
	}
	@Override
	public final void feedbackSprite(float pMsElapsed) {
		if (!mIsSleeped) {
			feedback(pMsElapsed);
		}
	}
	/**
	 * 反馈方法，用于根据自身状态产生动作
	 * @param pMsElapsed 反馈时间ms
	 */
	public void feedback(float pMsElapsed) {
	}

	private boolean mSuperValid = true;
	/**
	 * 设置精灵有效性
	 * @param valid 有效性
	 */
	public final void setValid(boolean valid) {
		mSuperValid = valid;
	}
	@Override
	public final boolean isSpriteValid() {
		return mSuperValid && isValid();
	}
	/**
	 * 是否有效，用于判定精灵是否回收
	 * @return
	 */
	public boolean isValid() {
		return true;
	}
	@Override
	public final int spriteOrdinal() {
		return mOrdinal.ordinal();
	}
	/**
	 * 设置缩放量
	 * @param scaleX
	 * @param scaleY
	 */
	public final void setScale(float scaleX, float scaleY) {
		mScaleX = scaleX;
		mScaleY = scaleY;
	}
	/**
	 * 获得X缩放量
	 * @return
	 */
	public final float getScaleX() {
		return mScaleX;
	}
	/**
	 * 获得Y缩放量
	 * @return
	 */
	public final float getScaleY() {
		return mScaleY;
	}
	/**
	 * 设置中心点
	 * @param centreX 中心点X轴位置
	 * @param centreY 中心点Y轴位置
	 */
	public void setCentre(float centreX, float centreY) {
		mCentreX = centreX;
		mCentreY = centreY;
	}
	/**
	 * 设置中心点
	 * @param centre
	 */
	public final void setCentre(Point centre) {
		mCentreX = centre.x;
		mCentreY = centre.y;
	}
	/**
	 * 设置中心点
	 * @param centre
	 */
	public final void setCentre(PointF centre) {
		mCentreX = centre.x;
		mCentreY = centre.y;
	}
	/**
	 * 在现有位置上转移，将原有中心点位移
	 * @param x 位移量X
	 * @param y 位移量Y
	 */
	public void translate(float x, float y) {
		mCentreX += x;
		mCentreY += y;
	}
	/**
	 * 获取中心点横坐标
	 * @return 横坐标值
	 */
	public final float getCentreX() {
		return mCentreX;
	}
	/**
	 * 获取中心点纵坐标
	 * @return 纵坐标值
	 */
	public final float getCentreY() {
		return mCentreY;
	}
	/**
	 * 设置旋转角
	 * @param rotate
	 */
	public void setRotate(float rotate) {
		mRotate = rotate;
	}
	/**
	 * 增加旋转角
	 * @param addRotate
	 */
	public void addRotate(float addRotate) {
		mRotate += addRotate;
	}
	/**
	 * 获取旋转角
	 * @return
	 */
	public float getRotate() {
		return mRotate;
	}
	/**
	 * 是否可见
	 */
	private boolean mIsVisible = true;
	/**
	 * 设置是否可见
	 * @param isVisible
	 */
	public void setVisible(boolean isVisible) {
		mIsVisible = isVisible;
	}
	/**
	 * 获取可见性
	 * @return
	 */
	public boolean getVisible() {
		return mIsVisible;
	}
	/**
	 * 根据 TextureRegion，TextureRegionManager 的 ID，绘制图片
	 * @param gl
	 * @param id
	 */
	public final void drawBitmapOnCentre(GL10 gl, int id) {
		TextureRegionManager.draw(id);
	}
	/**
	 * 根据 TextureRegion，TextureRegionManager 的 ID,坐标，绘制图片
	 * @param gl
	 * @param id
	 * @param x
	 * @param y
	 */
	public final void drawBitmapOnCentre(GL10 gl, int id, float x, float y) {
		gl.glPushMatrix();
		gl.glTranslatef(x - getCentreX(), y - getCentreY(), 0);
		TextureRegionManager.getTextureRegion(id).draw(gl);
		gl.glPopMatrix();
	}
	/**
	 * 绘制Bitmap，未实现
	 * @param gl
	 * @param bitmap
	 */
	public final void drawBitmapOnCentre(GL10 gl, Bitmap bitmap) {
	
	}
	/**
	 * 绘制文字信息，未实现
	 * @param gl
	 * @param text
	 * @param cx
	 * @param cy
	 */
	public final void drawTextOnCentre
	(GL10 gl, String text, float cx, float cy) {
	
	}
	/**
	 * 获得字符串的绘制尺寸
	 * @param text
	 * @param paint
	 * @return
	 */
	protected Rect getTextBounds(String text, Paint paint) {// 获取文字的尺寸
		Rect bounds = new Rect();
		paint.getTextBounds(text, 0, text.length(), bounds);
		return bounds;
	}
	/**
	 * 绘制文本
	 * @param gl
	 * @param text
	 */
	public void drawTextOnCentre(GL10 gl, String text) {
	}
	/**
	 * 判定是否已被加入管理器中
	 * @return
	 */
	public boolean isInFrameList() {
		return mFrame.isInList(this);
	}
	/**
	 * 将自身加入相应管理器
	 */
	public void addToFrame() {
		mFrame.add(this);
	}
}
