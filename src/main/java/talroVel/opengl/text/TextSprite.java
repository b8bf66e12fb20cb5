/*
 * A Sprite that draws its string with a Font. setAlign picks Font's centre, left or right drawing
 * and defaults to CENTER.
 */
package talroVel.opengl.text;

import android.graphics.Paint;

import talroVel.basic.BasicGame;
import talroVel.basic.Frame;
import talroVel.basic.IOrdinal;
import talroVel.basic.Sprite;

import javax.microedition.khronos.opengles.GL10;

public class TextSprite extends Sprite {

	private Font mFont;
	private String mText;
	private Paint.Align mAlign=Paint.Align.CENTER;
	
	public TextSprite(BasicGame game,Frame frame, IOrdinal ordinal,Font font,String string) {
		super(game,frame, ordinal);
		mFont=font;
		mText=string;
	}

	public void setAlign(Paint.Align pAlign){
		mAlign=pAlign;
	}
	
	/**
	 * Font rasterizes the new string only on the next draw. Each distinct string containing
	 * non-printable characters adds a cached texture there.
	 */
	public void setString(String string){
		mText=string;
	}
	
	/**
	 * An Align value other than the three handled cases draws nothing.
	 */
	@Override
	public void draw(GL10 gl){
		switch(mAlign){
		case CENTER:
			mFont.drawOnCentre(gl, mText);
			break;
		case LEFT:
			mFont.drawOnLeft(gl, mText);
			break;
		case RIGHT:
			mFont.drawOnRight(gl, mText);
			break;
		}
	}
	

}
