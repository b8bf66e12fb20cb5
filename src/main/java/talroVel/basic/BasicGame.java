/*
 * Holds one game scene, which owns a touch list, an update handler queue and a frame list that
 * starts with a background frame and a foreground frame. Each call to update records the elapsed
 * time, runs the gameCalc hook, advances the update handler, then runs feedback and calc over the
 * frame list, and draw renders the frame list with GL. Navigation and back handling are passed to
 * the owning BasicGameActivity. A list of texture names can be loaded through the update handler,
 * and later the names a following list no longer needs can be unloaded.
 */
package talroVel.basic;

import android.content.res.Resources;
import android.view.MotionEvent;

import talroVel.opengl.TextureRegionManager;

import java.util.Iterator;
import java.util.LinkedList;

import javax.microedition.khronos.opengles.GL10;

/**
 * elfEngine的基础游戏类
 * 每一个BasicGame类都有一个Activity对象，Update处理器，Frame列表
 *
 */
public abstract class BasicGame {
	// Parameter
	private BasicGameActivity mActivity;

	private OnTouchList mOnTouchList;
	private UpdateHandler mUpdateHandler;
	private FrameList mFrameList;
	private Frame mBackgroundFrame;
	private Frame mForegroundFrame;
	/**
	 * Elapsed milliseconds of the most recent update, stored by calcTime before gameCalc runs.
	 */
	private float mFrameLastMs;

	public BasicGame(BasicGameActivity activity) {
		mActivity = activity;

		mOnTouchList = new OnTouchList();
		mUpdateHandler = new UpdateHandler();
		mFrameList = new FrameList(this);
		mBackgroundFrame = new BackgroundFrame(this);
		mForegroundFrame = new ForegroundFrame(this);

		// Both built-in frames join the frame list here, so sprites added with addToBackground or
		// addToForeground take part in update and draw with no further registration.
		mFrameList.addStraight(mBackgroundFrame);
		mFrameList.addStraight(mForegroundFrame);
	}

	public Frame getBackgroundFrame() {
		return mBackgroundFrame;
	}

	public Frame getForegroundFrame() {
		return mForegroundFrame;
	}

	public void addToBackground(Sprite sp) {
		mBackgroundFrame.add(sp);
	}

	public void addToForeground(Sprite sp) {
		mForegroundFrame.add(sp);
	}

	public Resources getRes() {
		return mActivity.getResources();
	}

	public BasicGameActivity getGameActivity() {
		return mActivity;
	}

	/**
	 * The update handler is advanced inside update, after gameCalc and before frame feedback, so
	 * game switches and back handling queued here take effect at that point of a tick.
	 */
	public void checkInUpdateHandler(final Runnable run) {
		mUpdateHandler.checkIn(run);
	}

	public void checkInUpdateHandler(final Runnable run, int delayMs) {
		mUpdateHandler.checkIn(run, delayMs);
	}

	public void add(final Frame frame) {
		mFrameList.add(frame);
	}

	/**
	 * 每次Update的时候都会首先更新自己的状态，然后执行Frame列表中的所有Sprite的feedback。
	 * 然后Update更新Controller
	 * 最后更新Frame列表中的所有Sprite的calc。
	 * 
	 * @param msEls
	 */
	public final void update(float msEls) {
		// calcTime runs first inside gameUpdate, so gameCalc and getFrameLastMs already see this
		// tick's elapsed time.
		gameUpdate(msEls);
		mUpdateHandler.update(msEls);
		// Feedback for every frame finishes before any calc starts.
		mFrameList.feedback(msEls);
		// 更新完控制器之后更新自己的状态
		mFrameList.calc(msEls);
	}

	/**
	 * GL渲染
	 * 
	 * @param gl
	 */
	public final void draw(GL10 gl) {
		mFrameList.draw(gl);
	}

	/**
	 * 返回距离上一帧的时间
	 * 
	 * @return
	 */
	public final float getFrameLastMs() {
		// Debug.printFps turns this into 1000 / ms, so 20 ms reads as 50 fps; a value of 0 gives
		// Infinity, because the division is on floats.
		return mFrameLastMs;
	}

	public final void calcTime(float msEls) {
		mFrameLastMs = msEls;
	}

	private final void gameUpdate(float msEls) {
		calcTime(msEls);
		gameCalc(msEls);
	}

	public void fakePause() {
		mFrameList.fakePause();
	}

	public void fakeResume() {
		mFrameList.fakeResume();
	}

	public boolean isFakePause() {
		return mFrameList.isFakePause();
	}

	/**
	 * 游戏自己的状态更新处理函数；
	 * 
	 * @param msElapsed
	 */
	protected void gameCalc(float msElapsed) {
	}

	public boolean onTouchEvent(MotionEvent event) {
		return mOnTouchList.onTouchEvent(event);
	}

	/**
	 * io is the ordinal, for example an ElfType layer, that the listener is registered under.
	 */
	public void checkInOnTouch(final IOnTouch ot, final IOrdinal io) {
		mOnTouchList.checkInOnTouch(ot, io);
	}

	public boolean checkOutOnTouch(final IOnTouch ot) {
		return mOnTouchList.checkOutOnTouch(ot);
	}

	public SoundManage getSoundManage() {
		return mActivity.getSoundManage();
	}

	/**
	 * 传统Back事件的处理：退出当前的Game栈
	 */
	public void onBackKeyDown() {
		// traditionalBack pops the activity's game stack, or finishes the activity when the stack
		// is empty.
		mActivity.traditionalBack();
	}

	public void finish() {
		mActivity.traditionalBack();
	}

	/**
	 * 跳转到另一个游戏 将现在的游戏保存入栈，然后在Update线程中调用BasicGameActivity中的类似函数
	 */
	public final void goToGame(final BasicGame game) {
		mActivity.goToGame(game);
	}

	/**
	 * 与gotoGame类似，只不过不保存现在的Game
	 */
	public final void replaceGame(final BasicGame game) {
		mActivity.replaceGame(game);
	}

	/**
	 * onBind is final and only delegates, so subclasses customise binding through onBindGame.
	 */
	protected final void onBind() {
		onBindGame();
	}

	protected void onBindGame() {
		// nothing to do
	}

	protected void onResume() {
		// nothing to do
	};

	protected void onPause() {
		// nothing to do
	};

	public void runOnGL(Runnable r) {
		mActivity.runOnGL(r);
	}

	// Load.
	private LinkedList<String> mLoadList = new LinkedList<String>();

	/**
	 * Synchronized on this, the same lock that the load runnable takes, so names are not appended
	 * while that runnable iterates the list.
	 */
	protected final synchronized void addLoadList(String... loadClass) {
		for (int i = 0; i < loadClass.length; ++i) {
			mLoadList.addLast(loadClass[i]);
		}
	}

	protected final synchronized void load() {
		// Loading is deferred to the update handler, and the list is read only when the runnable
		// runs, so names added before then still get loaded.
		this.checkInUpdateHandler(new Runnable() {
			public void run() {
				synchronized (BasicGame.this) {
					Iterator<String> iter = mLoadList.iterator();
					while (iter.hasNext()) {
						TextureRegionManager.loadTexture(iter.next());
					}
				}
			}
		});
	}

	/**
	 * Unloads each name in mLoadList that is absent from newer, compared with equals. For example,
	 * loaded [a, b, c] with newer [b, d] unloads a and c. Names are collected first and unloaded
	 * afterwards, and mLoadList itself is not changed.
	 */
	protected final void unLoad(LinkedList<String> newer) {
		LinkedList<String> tmp = new LinkedList<String>();
		for (Iterator<String> iter = mLoadList.iterator(); iter.hasNext();) {
			final String c = iter.next();
			boolean isFound = false;

			for (Iterator<String> nIter = newer.iterator(); nIter.hasNext();) {
				if (c.equals(nIter.next())) {
					isFound = true;
					break;
				}
			}
			if (isFound == false) {
				tmp.add(c);
			}
		}
		for (Iterator<String> iter = tmp.iterator(); iter.hasNext();) {
			final String c = iter.next();
			TextureRegionManager.unloadTexture(c);
		}
	}

	/**
	 * Returns the live list rather than a copy, so a caller's changes affect later load and unLoad
	 * calls.
	 */
	protected final LinkedList<String> getLoadList() {
		return mLoadList;
	}
}
