/*
 * Turns text into OpenGL texture regions and draws them. A string made only of printable ASCII is
 * drawn glyph by glyph, each character rasterized once and cached per character; any other string
 * is rasterized whole and cached per string. Bitmaps are sized up with GLHelper.minPow2 and
 * registered with TextureRegionManager, and the id it returns is the cached value. The left and
 * right variants shift by half the measured width before calling drawOnCentre. The array variants
 * step down by line height plus gap after each entry. Every drawing method brackets its work in a
 * matrix push and pop.
 */
package talroVel.opengl.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.FloatMath;

import talroVel.opengl.GLHelper;
import talroVel.opengl.TextureRegionManager;

import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

public final class Font {

	private static final char BEG=' ';
	private static final char END=0x7f;
	/**
	 * The static block fills this with every char from space up to, but excluding, 0x7f. The
	 * constructor measures it once per font.
	 */
	private static final char[] LETTERS=new char[END-BEG];
	
	private Paint mPaint=new Paint();
	private Paint mBackgroundPaint=new Paint();
	private Paint.FontMetrics mFontMetrics;
	private int mLineHeight,mLineGap;
	
	private HashMap<Character,Integer> mMap=new HashMap<Character, Integer>();
	private HashMap<String,Integer> mStrMap=new HashMap<String, Integer>();
	/**
	 * WIDTHS[c-BEG] is the advance of char c. HEIGHT is the height of the union bounds of all
	 * those chars, shared as the cell height of every single glyph.
	 */
	private final float[]WIDTHS;
	private final float HEIGHT;
	
	static{
		for(char i=BEG;i<END;i++){
			LETTERS[i-BEG]=i;
		}
	}
	public Font(Typeface typeface,float textSize,int color){
		mPaint.setTextSize(textSize);
		mPaint.setColor(color);
		mPaint.setTypeface(typeface);
		mPaint.setAntiAlias(true);
		mPaint.setTextAlign(Paint.Align.LEFT);
		
		mFontMetrics=mPaint.getFontMetrics();
		// Ascent and descent magnitudes are summed and rounded up, so ascent -18.2 and descent 4.5
		// give 23.
		mLineHeight=(int)FloatMath.ceil(Math.abs(mFontMetrics.ascent)+Math.abs(mFontMetrics.descent));
		mLineGap=(int)FloatMath.ceil(mFontMetrics.leading);
		
		mBackgroundPaint.setColor(Color.TRANSPARENT);
		mBackgroundPaint.setStyle(Paint.Style.FILL);
		
		WIDTHS=new float[END-BEG];
		mPaint.getTextWidths(LETTERS, 0, LETTERS.length, WIDTHS);
		Rect bounds=new Rect();
		mPaint.getTextBounds(LETTERS, 0, LETTERS.length, bounds);
		HEIGHT=bounds.height();
	}
	public int getLineGap() {
		return mLineGap;
	}
	public int getLineHeight() {
		return mLineHeight;
	}
	
	public int draw(String text){
		Rect bounds=new Rect();
		mPaint.getTextBounds(text, 0, text.length(), bounds);
		
		Bitmap bm=null;
		// charAt(0) throws for an empty string.
		char c=text.charAt(0);
		int BitmapWidth;
		int BitmapHeight;
		int rectWidth;
		int rectHeight;
		// A single printable character uses the shared HEIGHT, with its baseline at 0.75 of it, so
		// all glyphs line up. Other text is cropped to its own tight bounds by drawing at -left,
		// -top.
		if(text.length()==1&&c>=BEG&&c<END){
			rectWidth=(int)WIDTHS[c-BEG];
			rectHeight=(int)HEIGHT;
			BitmapWidth=GLHelper.minPow2(rectWidth);
			BitmapHeight=GLHelper.minPow2(rectHeight);
			bm=Bitmap.createBitmap(BitmapWidth,BitmapHeight,Bitmap.Config.ARGB_8888);
	    	Canvas canvas=new Canvas(bm);
	    	canvas.drawPaint(mBackgroundPaint);
	    	canvas.drawText(text, 0, HEIGHT*0.75f, mPaint);
		    canvas.save();
		}else{
			rectWidth=bounds.width();
			rectHeight=bounds.height();
			BitmapWidth=GLHelper.minPow2(rectWidth);
			BitmapHeight=GLHelper.minPow2(rectHeight);
			bm=Bitmap.createBitmap(BitmapWidth,BitmapHeight,Bitmap.Config.ARGB_8888);
	    	Canvas canvas=new Canvas(bm);
	    	canvas.drawPaint(mBackgroundPaint);
		    canvas.drawText(text, -bounds.left, -bounds.top, mPaint);
		    canvas.save();
		}
	    // The region is the text rectangle in the bitmap's top-left corner, so a 20x23 glyph
	    // occupies part of a 32x32 bitmap.
	    return TextureRegionManager.loadExtTextureRegion(bm, new Rect(0, 0, rectWidth, rectHeight));
	}
	public void drawOnCentre(GL10 gl,String text){
		gl.glPushMatrix();
		
		// A single char outside the printable range sends the whole string through the per-string
		// cache.
		boolean isAllIntable=true;
		for(int i=text.length()-1;i>=0;i--){
			char c=text.charAt(i);
			if(c<BEG||c>=END) {
				isAllIntable=false;
				break;
			}
		}
		
		if(!isAllIntable){
			Integer id=mStrMap.get(text);
			if(id==null){
				id=draw(text);
				mStrMap.put(text, id);
			}
			TextureRegionManager.draw(id);
		}else{
		
			Rect bounds=new Rect();
			mPaint.getTextBounds(text, 0, text.length(), bounds);
			// The row starts half the measured width to the left. Each glyph then moves the origin
			// by its region width, half before its draw and half after.
			gl.glTranslatef(-bounds.width()/2f, 0, 0);
			for(int i=0;i<text.length();i++){
				char c=text.charAt(i);
				Integer id=mMap.get(c);
				if(id==null){
					id=draw(""+c);
					mMap.put(c, id);
				}
				float halfWidth=TextureRegionManager.getTextureRegion(id).width()/2f;
				gl.glTranslatef(halfWidth, 0, 0);
				TextureRegionManager.draw(id);
				gl.glTranslatef(halfWidth, 0, 0);
			}
		}
		
		gl.glPopMatrix();
	}
	public void drawOnLeft(GL10 gl,String text){
		gl.glPushMatrix();
		Rect bounds=new Rect();
		mPaint.getTextBounds(text, 0, text.length(), bounds);
		gl.glTranslatef(bounds.width()/2f, 0, 0);
		drawOnCentre(gl,text);
		gl.glPopMatrix();
	}
	public void drawOnRight(GL10 gl,String text){
		gl.glPushMatrix();
		Rect bounds=new Rect();
		mPaint.getTextBounds(text, 0, text.length(), bounds);
		gl.glTranslatef(-bounds.width()/2f, 0, 0);
		drawOnCentre(gl,text);
		gl.glPopMatrix();
	}
	public void drawOnCentre(GL10 gl,String[] texts){
		gl.glPushMatrix();
		for(int i=0;i<texts.length;i++){
			drawOnCentre(gl,texts[i]);
			// Each line moves the origin down the y axis by line height plus gap.
			gl.glTranslatef(0, -(mLineHeight+mLineGap), 0);
		}
		gl.glPopMatrix();
	}
	public void drawOnLeft(GL10 gl,String[] texts){
		gl.glPushMatrix();
		for(int i=0;i<texts.length;i++){
			drawOnLeft(gl,texts[i]);
			gl.glTranslatef(0, -(mLineHeight+mLineGap), 0);
		}
		gl.glPopMatrix();
	}
	public void drawOnRight(GL10 gl,String[] texts){
		gl.glPushMatrix();
		for(int i=0;i<texts.length;i++){
			drawOnRight(gl,texts[i]);
			gl.glTranslatef(0, -(mLineHeight+mLineGap), 0);
		}
		gl.glPopMatrix();
	}
}
