/*
 * Draws an outlined button on an Android Canvas, with a vertical gradient fill and a centred
 * label, and turns touches inside its outline into click callbacks. Position and size live in an
 * ElfRect whose path is stroked, used as the clip and tested for hits. Every change to that rect
 * rebuilds both gradient shaders, because they are built from the rect's own top, bottom and
 * centre. A press flag is shared by touch handling and drawing: a down inside presses, an up
 * inside releases and calls the listener with the button's id, and leaving the outline cancels the
 * press. The constructors register the button with the game's touch dispatch, and destroy
 * unregisters it.
 */
package talroVel.extend;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.MotionEvent;

import talroVel.basic.BasicGame;
import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.IOnTouch;
import talroVel.basic.IOrdinal;
import talroVel.basic.Sprite;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.opengles.GL10;

public class ElfButtonBeta extends Sprite implements IOnTouch {

	/**
	 * Value handed to the click listener; it stays zero until setId is called.
	 */
	protected int mId;

	/**
	 * Each state has its own background, text and frame paint, and draw picks one set from the
	 * press flag.
	 */
	public Paint PressedBackgroundPaint = new Paint();
	public Paint PressedTextPaint = new Paint();
	public Paint UnpressedBackgroundPaint = new Paint();
	public Paint UnpressedTextPaint = new Paint();
	public Paint UnpressedFramePaint = new Paint();
	public Paint PressedFramePaint = new Paint();

	/**
	 * Gradient end colours. The setters store them here and rebuild the shaders; assigning these
	 * fields directly takes effect only at the next setter call or geometry change.
	 */
	public int PressedStartColor = Color.argb(255, 222, 222, 222);
	public int PressedEndColor = Color.argb(255, 21, 21, 21);
	public int UnpressedStartColor = Color.argb(255, 238, 238, 247);
	public int UnpressedEndColor = Color.argb(255, 31, 31, 63);

	/**
	 * Read only by the constructors to colour the text paints; later changes need setTextColors.
	 */
	public int PressedTextColor = Color.argb(255, 0, 0, 0);
	public int UnpressedTextColor = Color.argb(255, 66, 0, 66);

	/**
	 * Outline shape: its path is stroked for the frame and clips the fill and text, its isIn test
	 * decides hits, and its edges anchor the gradients.
	 */
	protected ElfRect mElfRect = new ElfRect(60, 36, 10);

	/**
	 * Scratch rect that each text-height query overwrites, so both height methods share it.
	 */
	Rect bounds = new Rect();

	/**
	 * Press state written by onTouchEvent and read by draw.
	 */
	private AtomicBoolean isPressed = new AtomicBoolean();
	/**
	 * A no-op default lets a release call the listener without a null check.
	 */
	private ElfOnClickListener mElfOnClickListener = new ElfOnClickListener() {
		@Override
		public void onClick(int id) {

		}
	};

	private String mText = "";

	/**
	 * Registers under ElfType.BUTTON, then styles the paints and applies the default gradients and
	 * text colours.
	 */
	public ElfButtonBeta(BasicGame game, Frame pictureFrame, IOrdinal ordinal) {

		super(game, pictureFrame, ordinal);
		mGame.checkInOnTouch(this, ElfType.BUTTON);
		initPaints();
		setBackgroundColors();
		setTextColors(UnpressedTextColor, PressedTextColor);
	}

	/**
	 * Same setup as above, but registers under the caller's touch type.
	 */
	public ElfButtonBeta(BasicGame game, Frame pictureFrame, IOrdinal ordinal, IOrdinal touchType) {
		super(game, pictureFrame, ordinal);
		mGame.checkInOnTouch(this, touchType);
		initPaints();
		setBackgroundColors();
		setTextColors(UnpressedTextColor, PressedTextColor);

	}

	/**
	 * initPaints sets only the style, width and anti-aliasing of the frame paints, so this is
	 * where they get their colours.
	 */
	public void setFrameColor(int unpressedFrameColor, int pressedFrameColor) {
		UnpressedFramePaint.setColor(unpressedFrameColor);
		PressedFramePaint.setColor(pressedFrameColor);
	}

	/**
	 * Frames are 1-unit strokes. The text paints centre horizontally, so drawText can take the
	 * rect's centre as x.
	 */
	private void initPaints() {
		UnpressedFramePaint.setStyle(Paint.Style.STROKE);
		UnpressedFramePaint.setStrokeWidth(1f);
		UnpressedFramePaint.setAntiAlias(true);

		PressedFramePaint.setStyle(Paint.Style.STROKE);
		PressedFramePaint.setStrokeWidth(1f);
		PressedFramePaint.setAntiAlias(true);

		PressedBackgroundPaint.setAntiAlias(true);

		PressedTextPaint.setAntiAlias(true);
		PressedTextPaint.setTextAlign(Paint.Align.CENTER);

		UnpressedBackgroundPaint.setAntiAlias(true);

		UnpressedTextPaint.setAntiAlias(true);
		UnpressedTextPaint.setTextAlign(Paint.Align.CENTER);
	}

	/**
	 * Parameter order is unpressed first, then pressed.
	 */
	public void setTextColors(int UnpressedTextColor, int PressedTextColor) {
		PressedTextPaint.setColor(PressedTextColor);
		UnpressedTextPaint.setColor(UnpressedTextColor);
	}

	/**
	 * Pressed pair first, then the unpressed pair.
	 */
	public void setBackgroundColors(int PressedStartColor, int PressedEndColor, int UnpressedStartColor, int UnpressedEndColor) {
		setPressedColors(PressedStartColor, PressedEndColor);
		setUnpressedColors(UnpressedStartColor, UnpressedEndColor);
	}

	private void setBackgroundColors() {
		setPressedColors();
		setUnpressedColors();
	}

	public void setUnpressedColors(int UnpressedStartColor, int UnpressedEndColor) {
		this.UnpressedStartColor = UnpressedStartColor;
		this.UnpressedEndColor = UnpressedEndColor;
		setUnpressedColors();
	}

	/**
	 * Vertical gradient down the rect's centre line, start colour at the top and end colour at the
	 * bottom; CLAMP keeps the end colours beyond those edges. The coordinates are taken now, so
	 * the shader must be rebuilt after any move or resize.
	 */
	private void setUnpressedColors() {
		Shader mShader = new LinearGradient(mElfRect.getCentreX(), mElfRect.getTop(), mElfRect.getCentreX(),
				mElfRect.getBottom(), UnpressedStartColor, UnpressedEndColor, Shader.TileMode.CLAMP);
		UnpressedBackgroundPaint.setShader(mShader);
	}

	public void setPressedColors(int PressedStartColor, int PressedEndColor) {
		this.PressedStartColor = PressedStartColor;
		this.PressedEndColor = PressedEndColor;
		setPressedColors();
	}

	private void setPressedColors() {
		Shader mShader = new LinearGradient(mElfRect.getCentreX(), mElfRect.getTop(), mElfRect.getCentreX(),
				mElfRect.getBottom(), PressedStartColor, PressedEndColor, Shader.TileMode.CLAMP);
		PressedBackgroundPaint.setShader(mShader);
	}

	@Override
	public void draw(GL10 gl) {

	}

	public void draw(Canvas canvas) {
		// save/restore keeps the clip below local to this button.
		canvas.save();
		if (isPressed.get()) {
			// This first stroke lays down the frame, including the outer half of its width that
			// the clip would otherwise hide.
			canvas.drawPath(mElfRect.getPath(), PressedFramePaint);
		} else {
			canvas.drawPath(mElfRect.getPath(), UnpressedFramePaint);
		}
		// From here on, fill and text are confined to the outline.
		canvas.clipPath(mElfRect.getPath());

		if (isPressed.get()) {
			pressedDraw(canvas);
		} else {
			unpressedDraw(canvas);
		}

		// The frame is stroked again because drawPaint covered the inner half of the first stroke.
		if (isPressed.get()) {
			canvas.drawPath(mElfRect.getPath(), PressedFramePaint);
		} else {
			canvas.drawPath(mElfRect.getPath(), UnpressedFramePaint);
		}
		canvas.restore();
	}

	protected void pressedDraw(Canvas canvas) {
		// drawPaint fills the whole clip, so the gradient fills exactly the outline.
		canvas.drawPaint(PressedBackgroundPaint);
		
			// Baseline is the centre plus half the label's bounding height, using integer
			// division. For example, centre y 100 and a label 21 units tall give a baseline at
			// 110.
			canvas.drawText(mText, mElfRect.getCentreX(), mElfRect.getCentreY() + getPressedTextHeight() / 2,
					PressedTextPaint);
		
	}

	protected void unpressedDraw(Canvas canvas) {

		canvas.drawPaint(UnpressedBackgroundPaint);
		
			canvas.drawText(mText, mElfRect.getCentreX(), mElfRect.getCentreY() + getUnpressedTextHeight() / 2,
					UnpressedTextPaint);
	}

	/**
	 * Measures the current label with the pressed paint on every draw, so text changes are picked
	 * up.
	 */
	private int getPressedTextHeight() {
		PressedTextPaint.getTextBounds(mText, 0, mText.length(), bounds);
		return bounds.height();
	}

	private int getUnpressedTextHeight() {
		UnpressedTextPaint.getTextBounds(mText, 0, mText.length(), bounds);
		return bounds.height();
	}

	public void setId(int id) {
		mId = id;
	}

	public int getId() {
		return mId;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean isHandled = false;
		// Hidden buttons ignore touches and report them as unhandled.
		if (getVisible()) {
			// Screen coordinates are converted through the frame into logic space before the
			// rect's hit test.
			float eventX = event.getX(), eventY = event.getY();
			if (!isPressed.get()) {
				// While not pressed, any event inside is consumed, but only ACTION_DOWN starts a
				// press; a move that enters from outside does not.
				if (mElfRect.isIn(mFrame.screenToLogicX(eventX, eventY), mFrame.screenToLogicY(eventX, eventY))) {
					isHandled = true;
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						isPressed.set(true);
					}
				}
			} else {
				// While pressed, moves inside keep the press and an up inside releases it and
				// calls the listener at once. Any event outside cancels the press without a click
				// and is left unhandled.
				if (mElfRect.isIn(mFrame.screenToLogicX(eventX, eventY), mFrame.screenToLogicY(eventX, eventY))) {
					isHandled = true;
					if (event.getAction() == MotionEvent.ACTION_UP) {
						isPressed.set(false);
						mElfOnClickListener.onClick(mId);
					}
				} else {
					isPressed.set(false);
				}
			}
		}
		return isHandled;
	}

	/**
	 * Resizes the outline and re-anchors the gradients to its new edges.
	 */
	public void setWHR(float w, float h, float r) {
		mElfRect.setWHR(w, h, r);
		setBackgroundColors();
	}

	@Override
	public void setCentre(float x, float y) {
		// Keeps the sprite and the outline centred together, then rebuilds the gradients.
		super.setCentre(x, y);
		mElfRect.setCentre(x, y);
		setBackgroundColors();
	}

	@Override
	public void translate(float dx, float dy) {
		super.translate(dx, dy);
		mElfRect.translate(dx, dy);
		setBackgroundColors();
	}

	/**
	 * Scales the outline, including its corner value, and rebuilds the gradients before applying
	 * the sprite's own scale.
	 */
	public void setScale(float sw, float sh, float corner) {
		mElfRect.setScale(sw, sh, corner);
		setBackgroundColors();
		super.setScale(sw, sh);
	}

	public void setTextSize(float dstTextSize) {
	}

	/**
	 * 
	 * @param onClickListener
	 *            点击响应接口
	 */
	public void setElfOnClickListener(ElfOnClickListener onClickListener) {
		mElfOnClickListener = onClickListener;
	}

	public void setText(String text) {
		mText = text;
	}

	@Override
	public void destroy() {
		// Undoes the constructor's registration so the game stops routing touches here.
		mGame.checkOutOnTouch(this);
	}

}
