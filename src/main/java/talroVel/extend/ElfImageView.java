/*
 * Bitmap button that switches its image between unpressed, pressed and invalid bitmaps and reports
 * clicks on release. Touch handling updates a press flag and a Status. draw maps the Status to a
 * bitmap on every call, so the status and resource-id setters take effect at the next draw. Clicks
 * are queued on the game's update handler, where the listener runs first and the doMoreOnClick
 * hook for subclasses runs after it.
 */
package talroVel.extend;

import android.view.MotionEvent;

import talroVel.basic.BasicGame;
import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.IOnTouch;
import talroVel.basic.IOrdinal;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.opengles.GL10;

public class ElfImageView extends BitmapSprite implements IOnTouch {

	/**
	 * Chooses the bitmap in refresh; INVALID also makes onTouchEvent ignore all input.
	 */
	public enum Status {
		UNPRESSED, PRESSED, INVALID
	}

	protected int unpressedBitmapResid;
	protected int pressedBitmapResid;
	/**
	 * Stays zero unless setInValidBitmap is called.
	 */
	protected int invalidBitmapResid;

	private int id;
	private AtomicBoolean isPressed = new AtomicBoolean();
	/**
	 * When false, presses and releases still change status, but no click is queued.
	 */
	private boolean isClickValid = true;
	private ElfOnClickListener mElfOnClickListener = new ElfOnClickListener() {
		@Override
		public void onClick(int id) {

		}
	};

	/**
	 * Factors handed to the inherited isIn hit test; both start at 1.
	 */
	private float responseScaleX = 1;
	private float responseScaleY = 1;

	private Status status = Status.UNPRESSED;

	public ElfImageView(BasicGame mGame, Frame mFrame, IOrdinal ordinal, IOrdinal touchType, int unpressedBitmapResid, int pressedBitmapResid) {
		super(mGame, mFrame, ordinal);
		this.pressedBitmapResid = pressedBitmapResid;
		this.unpressedBitmapResid = unpressedBitmapResid;
		mGame.checkInOnTouch(this, touchType);
		// The initial image is the pressed bitmap if one is given, otherwise the unpressed one;
		// the first draw then replaces it with the image for the current status.
		if (this.pressedBitmapResid != 0) {
			setBitmap(this.pressedBitmapResid);
		} else {
			setBitmap(this.unpressedBitmapResid);
		}
	}

	public ElfImageView(BasicGame mGame, Frame mFrame, IOrdinal ordinal, int unpressedBitmapResid, int pressedBitmapResid) {
		// Defaults the touch type to ElfType.BUTTON.
		this(mGame, mFrame, ordinal, ElfType.BUTTON, unpressedBitmapResid, pressedBitmapResid);
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	/**
	 * Sets the bitmap for the current status again on each call.
	 */
	private void refresh() {
		switch (status) {
		case UNPRESSED: {
			super.setBitmap(unpressedBitmapResid);
			break;
		}
		case PRESSED: {
			super.setBitmap(pressedBitmapResid);
			break;
		}
		case INVALID: {
			super.setBitmap(invalidBitmapResid);
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void draw(GL10 gl) {
		refresh();
		super.draw(gl);
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean isHandled = false;
		if (status != Status.INVALID) {
			float eventX = event.getX(), eventY = event.getY();
			if (!isPressed.get()) {
				// While not pressed, a down inside presses and shows the pressed image; other
				// events inside are consumed without effect.
				if (isIn(mFrame.screenToLogicX(eventX, eventY), mFrame.screenToLogicY(eventX, eventY), responseScaleX, responseScaleY)) {
					isHandled = true;
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						isPressed.set(true);
						setStatus(Status.PRESSED);
					}
				}
			} else {
				if (isIn(mFrame.screenToLogicX(eventX, eventY), mFrame.screenToLogicY(eventX, eventY), responseScaleX, responseScaleY)) {
					isHandled = true;
					if (event.getAction() == MotionEvent.ACTION_UP) {
						isPressed.set(false);
						// A release inside returns to UNPRESSED whether or not clicks are enabled.
						setStatus(Status.UNPRESSED);
						if (isClickValid) {
							// The listener and the hook run later from the update handler, and id
							// is read at that time.
							mGame.checkInUpdateHandler(new Runnable() {
								@Override
								public void run() {
									mElfOnClickListener.onClick(id);
									doMoreOnClick();
								}
							});
						}
					}
				} else {
					// Leaving the area cancels the press without a click, and the event is
					// reported as unhandled.
					isPressed.set(false);
					setStatus(Status.UNPRESSED);
				}
			}
		}
		return isHandled;
	}

	protected void doMoreOnClick() {

	}

	public void setElfOnClickListener(int action, ElfOnClickListener onClickListener) {
		// Also overwrites the id, so later clicks report action.
		id = action;
		mElfOnClickListener = onClickListener;
	}

	public void setElfOnClickListener(ElfOnClickListener onClickListener) {
		mElfOnClickListener = onClickListener;
	}

	@Override
	public void destroy() {
		mGame.checkOutOnTouch(this);
	}

	/**
	 * 
	 * @param isClickValid
	 *            true: 响应点击事件. false: 不响应点击事件
	 */
	public void setClickValid(boolean isClickValid) {
		this.isClickValid = isClickValid;
	}

	/**
	 * 
	 * @param scaleX
	 *            横向缩放比例
	 * @param scaleY
	 *            纵向缩放比例
	 */
	public void setResponseScale(float scaleX, float scaleY) {
		responseScaleX = scaleX;
		responseScaleY = scaleY;
	}

	public Status getStatus() {
		return status;
	}

	/**
	 * @param invalidBitmapResidId
	 *            设置无效状态显示的的图片
	 */
	public void setInValidBitmap(int invalidBitmapResidId) {
		invalidBitmapResid = invalidBitmapResidId;
	}

	/**
	 * @param pressedBitmapResidId
	 *            设置 按下状态显示的图片
	 */
	public void setPressedBitmap(int pressedBitmapResidId) {
		pressedBitmapResid = pressedBitmapResidId;
	}

	/**
	 * @param unpressedBitmapResidId
	 *            设置 非按下状态显示的图片
	 */
	public void setUnpressedBitmap(int unpressedBitmapResidId) {
		unpressedBitmapResid = unpressedBitmapResidId;
	}
	
	public void setBitmapResids(int PressedBitmapResid, int UnpressedBitmapResid) {
		pressedBitmapResid = PressedBitmapResid;
		unpressedBitmapResid = UnpressedBitmapResid;
	}

	public void alterBitmaps() {
		// Swaps the pressed and unpressed images; the change shows at the next draw.
		int temp = pressedBitmapResid;
		pressedBitmapResid = unpressedBitmapResid;
		unpressedBitmapResid = temp;
	}

	public int getPressedBitmapResid() {
		return pressedBitmapResid;
	}

	public int getUnpressedBitmapResid() {
		return unpressedBitmapResid;
	}

	public int getInvalidBitmapResid() {
		return invalidBitmapResid;
	}
}
