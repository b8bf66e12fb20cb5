/*
 * Models a rounded rectangle around a movable centre, with separate horizontal, vertical and
 * corner-radius scale factors, for hit testing and drawing. Every constructor and setter ends in
 * reInit, which recomputes the eight points where straight edges meet corner arcs and the four arc
 * centres from centre, size, radius and scale, so these cached points are never stale. getPath
 * strings those points together and fills each corner with line segments from addArc, while isIn
 * tests a point against the same scaled geometry directly. The getLeft family reads the unscaled
 * width and height, so it ignores the scale factors.
 */
package talroVel.extend;

import android.graphics.Path;

public class ElfRect {
	private float mCentreX = 0,mCentreY = 0;//中心点横坐标，中心点纵坐标
	/**
	 * Unscaled size and corner radius; the scale factors are applied where they are used, not
	 * stored into these.
	 */
	private float mWidth,mHeight,mRadius;
	/**
	 * Cached by reInit: mLeftTop is where the left edge meets the top-left arc, mTopLeft is where
	 * the top edge meets it, and mLeftTopCenter is that arc's centre, with the other corners named
	 * the same way.
	 */
	private float mLeftTopX,mLeftTopY,mLeftBottomX,mLeftBottomY,mRightTopX,mRightTopY,mRightBottomX,mRightBottomY,mTopLeftX,mTopLeftY,mTopRightX,mTopRightY,mBottomLeftX,mBottomLeftY,mBottomRightX,mBottomRightY
			,mLeftTopCenterX,mLeftTopCenterY,mLeftBottomCenterX,mLeftBottomCenterY,mRightTopCenterX,mRightTopCenterY,mRightBottomCenterX,mRightBottomCenterY;	
	private float mScaleX = 1,mScaleY = 1,mScaleR = 1;//x轴缩放比，y轴缩放比，圆角缩放比
	/**
	 * Zero size and radius at the origin with scale 1, so every cached point collapses to (0,0).
	 */
	public ElfRect() {
		super();
		mWidth = 0;
		mHeight = 0;
		mRadius = 0;
		setCentre(0, 0);
	}
	public ElfRect(float pWidth,float pHeight,float pRadius) {
		super();
		mWidth = pWidth;
		mHeight = pHeight;
		mRadius = pRadius;
		setCentre(0, 0);
	}
	public ElfRect(float pWidth,float pHeight,float pRadius,float centreX,float centreY) {
		super();
		mWidth = pWidth;
		mHeight = pHeight;
		mRadius = pRadius;
		setCentre(centreX, centreY);
	}
	
	
	public float getScaleX() {
		return mScaleX;
	}
	public float getScaleY() {
		return mScaleY;
	}
	public float getScaleR() {
		return mScaleR;
	}
	/**
	 * The corner points are recomputed at once, so getPath and isIn agree with the new scale.
	 */
	public void setScale(float pScaleX,float pScaleY,float pScaleR){
		mScaleX = pScaleX;
		mScaleY = pScaleY;
		mScaleR = pScaleR;
		reInit();
	}
	
	public float getRadius(){
		return mRadius;
	}
	
	public void translate(float x,float y){
		setCentre(mCentreX+x, mCentreY+y);
	}
	
	public void setWHR(float pWidth,float pHeight,float pRadius){
		mWidth = pWidth;
		mHeight = pHeight;
		mRadius = pRadius;
		reInit();
	}
	
	public void setCentre(float pCentreX,float pCentreY){
		mCentreX = pCentreX;
		mCentreY = pCentreY;
		reInit();
	}
	
	/**
	 * Each edge point is offset from the centre by the scaled half size, then pulled inward along
	 * the edge by the scaled radius. For example, width 100, height 60, radius 10 and scale 1 at
	 * (0,0) give mLeftTop (-50,-20), mTopLeft (-40,-30) and mLeftTopCenter (-40,-20).
	 */
	private void reInit(){
		mLeftTopX = mCentreX - mWidth*mScaleX/2;
		mLeftTopY = mCentreY - mHeight*mScaleY/2 + mRadius*mScaleR;
		mLeftBottomX = mCentreX - mWidth*mScaleX/2;
		mLeftBottomY = mCentreY + mHeight*mScaleY/2 - mRadius*mScaleR;
		mRightTopX = mCentreX + mWidth*mScaleX/2;
		mRightTopY = mCentreY - mHeight*mScaleY/2 + mRadius*mScaleR;
		mRightBottomX = mCentreX + mWidth*mScaleX/2;
		mRightBottomY = mCentreY + mHeight*mScaleY/2 - mRadius*mScaleR;
		mTopLeftX = mCentreX - mWidth*mScaleX/2 + mRadius*mScaleR;
		mTopLeftY = mCentreY - mHeight*mScaleY/2;
		mTopRightX = mCentreX + mWidth*mScaleX/2 - mRadius*mScaleR;
		mTopRightY = mCentreY - mHeight*mScaleY/2;
		mBottomLeftX = mCentreX - mWidth*mScaleX/2 + mRadius*mScaleR;
		mBottomLeftY = mCentreY + mHeight*mScaleY/2;
		mBottomRightX = mCentreX + mWidth*mScaleX/2 - mRadius*mScaleR;
		mBottomRightY = mCentreY + mHeight*mScaleY/2;
		mLeftTopCenterX = mCentreX - mWidth*mScaleX/2 + mRadius*mScaleR;
		mLeftTopCenterY = mCentreY - mHeight*mScaleY/2 + mRadius*mScaleR;
		mLeftBottomCenterX = mCentreX - mWidth*mScaleX/2 + mRadius*mScaleR;
		mLeftBottomCenterY = mCentreY + mHeight*mScaleY/2 - mRadius*mScaleR;
		mRightTopCenterX = mCentreX + mWidth*mScaleX/2 - mRadius*mScaleR;
		mRightTopCenterY = mCentreY - mHeight*mScaleY/2 + mRadius*mScaleR;
		mRightBottomCenterX = mCentreX + mWidth*mScaleX/2 - mRadius*mScaleR;
		mRightBottomCenterY = mCentreY + mHeight*mScaleY/2 - mRadius*mScaleR;
		
	}
	
	public float getCentreX() {
		return mCentreX;
	}
	public float getCentreY() {
		return mCentreY;
	}
	public float getWidth() {
		return mWidth;
	}
	public float getHeight() {
		return mHeight;
	}
	
	/**
	 * These bounds use the unscaled width and height, so after setScale they no longer match isIn
	 * or getPath.
	 */
	public float getLeft(){
		return mCentreX - mWidth/2;
	}
	public float getTop(){
		return mCentreY - mHeight/2;
	}
	public float getRight(){
		return mCentreX + mWidth/2;
	}
	public float getBottom(){
		return mCentreY + mHeight/2;
	}
	/**
	 * Works on the absolute offset from the centre, which folds all four corners onto one
	 * quadrant. A point outside the scaled box is rejected, and a point in the horizontal or
	 * vertical strip clear of the corners is accepted. Otherwise it must lie within the scaled
	 * radius of the corner arc's centre. With width 100, height 60, radius 10 and scale 1, the
	 * point (48,28) passes the box test and misses both strips (48>40, 28>20), and 8*8+8*8=128
	 * exceeds 100, so it is outside.
	 */
	public boolean isIn(float pX,float pY){
		
		float offsetX = pX-mCentreX;
		float offsetY = pY-mCentreY;
		offsetX = Math.abs(offsetX);
		offsetY = Math.abs(offsetY);
		if(offsetX>mWidth*mScaleX/2 || offsetY>mHeight*mScaleY/2) return false;
		if(offsetX<=((mWidth*mScaleX/2 - mRadius*mScaleR)) || offsetY<=(mHeight*mScaleY/2 - mRadius*mScaleR)) return true;
		if((offsetX - mWidth*mScaleX/2 + mRadius*mScaleR)*(offsetX - mWidth*mScaleX/2 + mRadius*mScaleR)
				+(offsetY - mHeight*mScaleY/2 + mRadius*mScaleR)*(offsetY - mHeight*mScaleY/2 + mRadius*mScaleR)
				
				>mRadius*mScaleR*mRadius*mScaleR) return false;
		return true;
		
	}
	
	/**
	 * Runs anticlockwise on screen: down the left edge, round the bottom-left arc, along the
	 * bottom, up the right side and back across the top, ending at mLeftTop where it began. Each
	 * arc gets the unscaled radius cast to int as its segment count, so a radius below 1 turns
	 * every corner into a straight chord.
	 */
	public Path getPath(){
		Path path = new Path();
		path.moveTo(mLeftTopX, mLeftTopY);
		path.lineTo(mLeftBottomX, mLeftBottomY);
		addArc(path,mLeftBottomCenterX,mLeftBottomCenterY,mLeftBottomX,mLeftBottomY,mBottomLeftX,mBottomLeftY,mRadius*mScaleR,false,(int)mRadius);
		path.lineTo(mBottomRightX, mBottomRightY);
		addArc(path,mRightBottomCenterX,mRightBottomCenterY,mBottomRightX,mBottomRightY,mRightBottomX,mRightBottomY,mRadius*mScaleR,false,(int)mRadius);
		path.lineTo(mRightTopX, mRightTopY);
		addArc(path,mRightTopCenterX,mRightTopCenterY,mRightTopX,mRightTopY,mTopRightX,mTopRightY,mRadius*mScaleR,false,(int)mRadius);
		path.lineTo(mTopLeftX, mTopLeftY);
		addArc(path,mLeftTopCenterX,mLeftTopCenterY,mTopLeftX,mTopLeftY,mLeftTopX,mLeftTopY,mRadius*mScaleR,false,(int)mRadius);
		return path;
	}
	
	/**
	 * Approximates a circular arc with straight segments: stepCount-1 intermediate points at equal
	 * angle steps, then a final line to the exact end point. For an anticlockwise arc the start
	 * angle is raised by 2π until it is not below the end angle, which gives a negative sweep. At
	 * the bottom-left corner, the start (centre-r, centre) lies at π and the end (centre,
	 * centre+r) at π/2, so the sweep is -π/2 and the angles run down from π. A stepCount of 0 or 1
	 * skips the loop and draws only the closing line.
	 */
	public static void addArc(Path path, float xCenter, float yCenter,
			float xStart, float yStart, float xEnd, float yEnd,
			float radius, boolean clockwise, int stepCount) {
		float angleStart = (float) Math.atan2(yStart - yCenter, xStart - xCenter);
		float angleEnd   = (float) Math.atan2(yEnd   - yCenter, xEnd   - xCenter);
		if (clockwise) {
			while (angleEnd < angleStart) {
				angleEnd += 2 * (float) Math.PI;
			}
		} else {
			while (angleStart < angleEnd) {
				angleStart += 2 * (float) Math.PI;
			}
		}
		float sweep = angleEnd - angleStart;

		for (int i = stepCount; --i > 0; ) {
			angleStart += sweep / stepCount;
			float x = (float) Math.cos(angleStart) * radius + xCenter;
			float y = (float) Math.sin(angleStart) * radius + yCenter;
			path.lineTo(x, y);
		}
		path.lineTo(xEnd, yEnd);
	}
}
