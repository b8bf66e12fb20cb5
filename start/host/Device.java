package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cylavo.ironRusher.GameData;
import com.cylavo.ironRusher.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import talroVel.basic.BasicGameActivity;
import talroVel.basic.DataStore;
import talroVel.basic.GLRenderer;
import talroVel.basic.SoundData;
import talroVel.basic.SoundManage;
import talroVel.opengl.TextureRegion;
import talroVel.opengl.TextureRegionManager;

import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.Buffer;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The device the game runs on here: MainActivity under Robolectric in landscape 800x480, with the
 * game's own GLRenderer driven frame by frame on a FakeGL. Input is given in game coordinates (y
 * up). What the player would see happen is printed: the screen on top, the activities and
 * intents started, the regions drawn on request.
 */
public class Device {
	public static final int WIDTH = 800, HEIGHT = 480, FRAME_MS = 16;
	public final ActivityController<MainActivity> main;
	public final FakeGL gl = new FakeGL();
	/** Activities of this app opened over the game, the newest last. */
	public final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
	/** Every activity or intent started so far. */
	public final List<Intent> started = new ArrayList<>();
	private final GLRenderer renderer;
	private final PrintStream out;
	private final Map<Buffer, String> regionNames = new IdentityHashMap<>();
	private String shown = "";

	public Device(PrintStream out) {
		this.out = out;
		new File("data/data/com.cylavo.ironRusher").mkdirs();
		// Animation frames follow the device's clock, as on a phone.
		ShadowChoreographer.setPaused(true);
		// The host's media library: every track plays, for a minute.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		main = Robolectric.buildActivity(MainActivity.class).create();
		// Like a device's player, one that has no track yet refuses to start or pause.
		shadowOf((MediaPlayer) field(SoundManage.class, "mPlayer", activity().getSoundManage()))
				.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		main.start().postCreate(null).resume().visible();
		renderer = (GLRenderer) field(BasicGameActivity.class, "mRenderer", activity());
		renderer.onSurfaceCreated(gl.gl, null);
		renderer.onSurfaceChanged(gl.gl, WIDTH, HEIGHT);
		frames(1);
	}

	public MainActivity activity() {
		return main.get();
	}

	/** The game screen on top of the stack. */
	public Object game() {
		return field(BasicGameActivity.class, "mGame", activity());
	}

	public Activity top() {
		return opened.isEmpty() ? activity() : opened.get(opened.size() - 1).get();
	}

	/** Runs n frames of about 16 ms: the UI thread's work, then the renderer's. */
	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(FRAME_MS, TimeUnit.MILLISECONDS);
			gl.drawn.clear();
			if (opened.isEmpty())
				renderer.onDrawFrame(gl.gl);
			follow();
		}
	}

	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, HEIGHT - y, 0);
		top().dispatchTouchEvent(event);
		event.recycle();
		frames(1);
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(10);
	}

	public void back() {
		KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		if (opened.isEmpty())
			activity().onKeyDown(KeyEvent.KEYCODE_BACK, down);
		else
			top().onBackPressed();
		frames(10);
	}

	/** Picks row i (0 is the first row under any header) of the list on the opened activity. */
	public void item(int i) {
		ListView list = top().findViewById(com.norrodor.R.id.listView);
		int row = i + list.getHeaderViewsCount();
		View view = list.getAdapter().getView(row, null, list);
		// A row's select view lies over it, so a tap lands there when it listens.
		View select = view.findViewById(com.norrodor.R.id.select);
		if (select != null && select.hasOnClickListeners())
			select.performClick();
		else
			list.performItemClick(view, row, row);
		frames(10);
	}

	/** The title and description of each row of the opened activity's list. */
	public List<String> rows() {
		List<String> rows = new ArrayList<>();
		ListView list = top().findViewById(com.norrodor.R.id.listView);
		if (list == null || list.getAdapter() == null)
			return rows;
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			rows.add(text(row, com.norrodor.R.id.title) + ": " + text(row, com.norrodor.R.id.description));
		}
		return rows;
	}

	/** T names (or drawable names) of the regions the last frame drew. */
	public List<String> drawn() {
		List<String> names = new ArrayList<>();
		for (Buffer b : gl.drawn) {
			if (!regionNames.containsKey(b))
				nameRegions();
			names.add(regionNames.getOrDefault(b, "?"));
		}
		return names;
	}

	public GameData savedGameData() {
		return DataStore.loadOrConstruct(activity(), GameData.class);
	}

	public SoundData savedSoundData() {
		return DataStore.loadOrConstruct(activity(), SoundData.class);
	}

	/** Runs one line of the start's input; see README. */
	public void run(String line) {
		String[] w = line.trim().split("\\s+");
		switch (w[0]) {
		case "tap": tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
		case "down": touch(MotionEvent.ACTION_DOWN, Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
		case "up": touch(MotionEvent.ACTION_UP, Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
		case "back": back(); break;
		case "frames": frames(Integer.parseInt(w[1])); break;
		case "item": item(Integer.parseInt(w[1])); break;
		case "pause": main.pause(); frames(1); break;
		case "resume": main.resume(); frames(1); break;
		case "draw": out.println("  drawn: " + drawn()); break;
		case "rows": out.println("  rows: " + rows()); break;
		case "state": state(); break;
		default: out.println("  unknown command: " + line);
		}
	}

	private void state() {
		GameData d = savedGameData();
		out.println("  saved GameData: gameInfo=" + d.gameInfo + " best C1/C2/C3 score,coins,distance="
				+ d.C1BestScore + "," + d.C1BestCoins + "," + d.C1BestDistance + " / " + d.C2BestScore + ","
				+ d.C2BestCoins + "," + d.C2BestDistance + " / " + d.C3BestScore + "," + d.C3BestCoins + ","
				+ d.C3BestDistance + " helpPane=" + d.helpPane + " controlChoose=" + d.controlChoose
				+ " ratePane=" + d.ratePane);
		SoundData s = savedSoundData();
		out.println("  saved SoundData: music " + (s.IsPlayerOptionMute ? "off" : "on") + ", effects volume "
				+ s.StreamVolume);
	}

	/**
	 * Reports what changed: activities and intents started (this app's activities open over the
	 * game, which pauses), activities finished (the game resumes), the screen on top.
	 */
	private void follow() {
		for (Intent intent; (intent = shadowOf(activity()).getNextStartedActivity()) != null;) {
			started.add(intent);
			out.println("  started: " + describe(intent));
			if (intent.getComponent() != null) {
				if (opened.isEmpty())
					main.pause();
				opened.add(Robolectric.buildActivity(activityClass(intent), intent).setup());
			}
		}
		while (!opened.isEmpty() && top().isFinishing()) {
			opened.remove(opened.size() - 1).pause().stop().destroy();
			if (opened.isEmpty())
				main.resume();
		}
		String now = activity().isFinishing() ? "finished" : !opened.isEmpty()
				? top().getClass().getSimpleName() : game().getClass().getSimpleName();
		if (!now.equals(shown)) {
			shown = now;
			out.println("  screen: " + now);
		}
	}

	private static String describe(Intent intent) {
		if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
			Intent share = intent.getParcelableExtra(Intent.EXTRA_INTENT);
			return "chooser \"" + intent.getCharSequenceExtra(Intent.EXTRA_TITLE) + "\" for " + share.getAction()
					+ " " + share.getStringExtra(Intent.EXTRA_TEXT);
		}
		String mode = intent.hasExtra("mode") ? " mode=" + intent.getIntExtra("mode", -1) : "";
		return intent.getComponent() != null ? intent.getComponent().getClassName() + mode
				: intent.getAction() + " " + intent.getData();
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> activityClass(Intent intent) {
		try {
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	private void nameRegions() {
		Map<String, Integer> keys = new com.cylavo.ironRusher.T().getKeys();
		for (Map.Entry<String, Integer> e : keys.entrySet()) {
			TextureRegion r = TextureRegionManager.getTextureRegion(e.getValue());
			if (r != null)
				regionNames.put(r.getTextureBuffer(), e.getKey().substring(e.getKey().lastIndexOf('/') + 1));
		}
		@SuppressWarnings("unchecked")
		Map<Integer, TextureRegion> ext = (Map<Integer, TextureRegion>) field(TextureRegionManager.class, "mExtCache", null);
		for (Map.Entry<Integer, TextureRegion> e : ext.entrySet()) {
			String name;
			try {
				name = activity().getResources().getResourceEntryName(e.getKey());
			} catch (RuntimeException notAResource) {
				name = "ext " + e.getKey();
			}
			regionNames.putIfAbsent(e.getValue().getTextureBuffer(), name);
		}
	}

	private static String text(View row, int id) {
		TextView view = row.findViewById(id);
		return view == null ? "" : String.valueOf(view.getText());
	}

	public static Object field(Class<?> owner, String name, Object of) {
		try {
			Field f = owner.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(of);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
