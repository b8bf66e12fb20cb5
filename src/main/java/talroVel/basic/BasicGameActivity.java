/*
 * Hosts the games in one Activity. onCreate configures the window, the texture and sound managers
 * and a continuously rendering GLSurfaceView, then lets the subclass load textures and set mGame
 * before the renderer is bound to it. Touch, key and lifecycle events go to the current game, and
 * back presses are queued onto its update handler. goToGame pushes the current game onto mGameList
 * and switches to the new one. traditionalBack pops and replaces, or finishes the activity when
 * the stack is empty. Each switch is queued onto the current game's update handler rather than
 * done at once.
 */
package talroVel.basic;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import dalvik.system.VMRuntime;

import talroVel.opengl.TextureRegionManager;

import java.util.LinkedList;

/**
 * 单一Activity，管理GLSurfaceView， 拥有1个Renderer用来渲染整个GameStack触摸事件分发到GameStack
 * 管理可用内存
 * @see BasicGame
 * 
 */
public abstract class BasicGameActivity extends Activity {

	// Variables.
	protected BasicGame mGame;
	/**
	 * A single slot filled by saveGame. goToSavedGame and replaceToSavedGame switch to it but
	 * leave it set.
	 */
	private BasicGame mSavedGame;
	/**
	 * Stack of games left by goToGame; the last element is the game traditionalBack returns to.
	 */
	private LinkedList<BasicGame> mGameList = new LinkedList<BasicGame>();
	private RelativeLayout mRelativeLayout;
	private GLSurfaceView mGameView;
	private GLRenderer mRenderer;
	private SoundManage mSoundManage;
	/**
	 * Guards mGameList while traditionalBack checks and pops it.
	 */
	private Object mLock = new Object();

	/**
	 * 作用是为整个应用程序（其实是一个Activity）设置基本的UI配置 对于基本的配置，必须在子类中重写该函数，否则游戏大体不可用
	 */
	protected abstract void setT();

	/**
	 * 提供将要载入纹理id的列表
	 */
	protected abstract void load();

	/**
	 * 绑定内容
	 */
	protected abstract void bindGame();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// setT runs first, before any window feature, manager or view is set up.
		setT();

		// 设置Res
		TextureRegionManager.setRes(getResources());

		TextureRegionManager.fakeLoadAll();
		
		// 设置可用内存
		VMRuntime.getRuntime().setTargetHeapUtilization(TARGET_HEAP_UTILIZATION);
		VMRuntime.getRuntime().setMinimumHeapSize(MIN_HEAP_SIZE);

		// 调节窗口
		Window window = getWindow();
		// requestWindowFeature must precede setContentView, which is why the window is set up
		// before the layout is attached.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// 初始化Screen单例
		Screen.init(this);

		// 初始化SoundManage
		mSoundManage = new SoundManage(this);

		// Manage初始化
		Manage.checkIn(this);

		// 设置View
		mRelativeLayout = new RelativeLayout(this);
		setContentView(mRelativeLayout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));

		mGameView = new GLSurfaceView(this);
		mRenderer = new GLRenderer();

		// load and bindGame are subclass hooks. bindGame must assign mGame, because mGame is
		// handed to the renderer next and dereferenced by every touch, key and lifecycle callback.
		load();

		// 绑定GameStack得到的
		bindGame();

		mRenderer.bindGame(mGame);

		// The renderer is set before the render mode, because GLSurfaceView accepts setRenderMode
		// only after setRenderer.
		mGameView.setRenderer(mRenderer);
		// 设置GLSurfaceView为主动渲染方式
		mGameView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);

		// 设置GLSurfaceView为最底层的View
		mRelativeLayout.addView(mGameView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

	}

	public RelativeLayout getRootLayout() {
		return mRelativeLayout;
	}

	public SoundManage getSoundManage() {
		return mSoundManage;
	}

	public boolean onTouchEvent(final MotionEvent event) {
		return mGame.onTouchEvent(event);
	}

	/**
	 * Sound resumes before the game and the GL view, and the framework's onResume is called last.
	 */
	protected void onResume() {
		mSoundManage.resume();
		mGame.onResume();
		mGameView.onResume();
		super.onResume();
	}

	protected void onPause() {
		mSoundManage.pause();
		mGame.onPause();
		mGameView.onPause();
		super.onPause();
	}

	protected void onDestroy() {
		TextureRegionManager.clearCache();
		mSoundManage.release();
		super.onDestroy();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event counts; repeats from a held key fall through to the default
		// handling. The game's onBackKeyDown runs when its update handler processes the runnable,
		// not within this callback.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			mGame.checkInUpdateHandler(new Runnable() {
				public void run() {
					mGame.onBackKeyDown();
				}
			});

			return true; // 自行处理Back事件
		} else {
			return super.onKeyDown(keyCode, event); // 否则交给Activity的onKeyDown()来处理
		}
	}

	/**
	 * The switch runs inside the current game's update pass. The current game is pushed first, so
	 * traditionalBack can return to it later.
	 */
	public void goToGame(final BasicGame game) {
		mGame.checkInUpdateHandler(new Runnable() {
			public void run() {
				mGameList.addLast(mGame);
				mGame = game;
				mRenderer.bindGame(mGame);
			}
		});
	}

	/**
	 * 替换当前游戏
	 * 
	 * @param game
	 */
	public void replaceGame(final BasicGame game) {
		// Unlike goToGame, nothing is pushed, so the replaced game drops out of back navigation.
		mGame.checkInUpdateHandler(new Runnable() {
			public void run() {
				mGame = game;
				mRenderer.bindGame(game);
			}
		});
	}

	protected void doOnQuit() {
		// Nothing to do.
	}

	/**
	 * 在GL线程中使用checkInHandler(UpdateHandler)
	 */
	public void traditionalBack() {
		// Example: from A, goToGame(B) leaves stack [A] with B current. A back press pops A and
		// replaces B with it, leaving []. A further back press finishes the activity.
		synchronized (mLock) {
			if (mGameList.isEmpty()) {
				doOnQuit();
				finish();
			} else {
				final BasicGame game = mGameList.getLast();
				mGameList.removeLast();
				// Goes through the current game's replaceGame, which queues the swap on that
				// game's update handler, so the pop happens now and the switch happens when that
				// handler runs it.
				mGame.replaceGame(game);
			}
		}
	}

	protected final void basicHandlerMessage(Message msg) {

	}

	// 保存游戏
	protected void saveGame(BasicGame game) {
		mSavedGame = game;
	}

	protected boolean hasSavedGame() {
		return mSavedGame != null;
	}

	protected void goToSavedGame() {
		if (mSavedGame != null) {
			goToGame(mSavedGame);
		}
	}

	protected void replaceToSavedGame() {
		if (mSavedGame != null) {
			replaceGame(mSavedGame);
		}
	}

	public int getDisplayWidth() {
		// Width and height come from the default display, in pixels.
		WindowManager wm =  getWindowManager();
		Display d = wm.getDefaultDisplay();
		return d.getWidth();
	}
	
	public int getDisplayHeight() {
		WindowManager wm =  getWindowManager();
		Display d = wm.getDefaultDisplay();
		return d.getHeight();
	}
	
	
	
	@SuppressWarnings("deprecation")
	public int getDisplayDensity() {
		final DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		// densityDpi is in dots per inch, for example 160 on a medium-density screen.
		return metric.densityDpi;
	}
	
	protected void preLoadTexture() {
		
	}

	protected void runOnGL(Runnable r) {
		// queueEvent runs r on the GLSurfaceView's rendering thread.
		mGameView.queueEvent(r);
	}
	// private
	private static final float TARGET_HEAP_UTILIZATION = 0.75f;
	private static final int MIN_HEAP_SIZE = 8 * 1048576;
}
