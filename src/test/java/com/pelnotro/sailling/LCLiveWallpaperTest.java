/*
 * Robolectric tests for the live wallpaper service, which keeps its director, screen size, scale
 * and engine count in static fields shared by every engine. Each test starts engines through
 * startEngine. It sets preferences before an engine starts, or before the engine is hidden and
 * shown again, since those are the points at which a scene is built. It then inspects the running
 * SeaScene and finds its sprites by the drawable they show. Every started engine is kept in
 * engines and destroyed after the test, so the static count and director do not carry over into
 * the next test.
 */
package com.pelnotro.sailling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LCLiveWallpaperTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Engines this test has started and not yet destroyed, oldest first; destroyEngines drains it
	 * after every test.
	 */
	private final List<WallpaperEngine> engines = new ArrayList<WallpaperEngine>();
	/**
	 * Set on the first startEngine and reused, because all engines of a wallpaper come from one
	 * service instance.
	 */
	private LCLiveWallpaper service;

	@After
	public void destroyEngines() {
		// Each engine is taken off the list before its onDestroy runs, and a test that destroys
		// one itself removes it first, so no engine is destroyed twice.
		while (!engines.isEmpty()) {
			engines.remove(0).onDestroy();
		}
	}

	/** Creates an engine as the system does: the service started once, then onCreate. */
	private WallpaperEngine startEngine() {
		if (service == null) {
			service = Robolectric.setupService(LCLiveWallpaper.class);
		}
		// onCreateEngine is declared to return a WallpaperService.Engine, so this cast fails at
		// once if the service hands out another engine type.
		WallpaperEngine engine = (WallpaperEngine) service.onCreateEngine();
		// Creating an engine does not call onCreate; the system calls it next with the engine's
		// surface holder, and this does the same so the engine is in its running state.
		engine.onCreate(engine.getSurfaceHolder());
		engines.add(engine);
		return engine;
	}

	private void set(String key, boolean value) {
		// commit writes synchronously, so the value is stored before the engine or scene that
		// reads it is built.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(key, value).commit();
	}

	private void setTheme(String theme) {
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putString("settings_theme", theme).commit();
	}

	private static SeaScene runningSea() {
		// The running Scene holds the SeaScene as its first child; if another node comes first the
		// cast throws ClassCastException.
		return (SeaScene) LCLiveWallpaper.director.getRunningScene().getChildren().get(0);
	}

	/**
	 * Hiding and then showing the engine makes it build a new scene, which is how these tests
	 * apply a changed preference without starting another engine; the returned SeaScene is the new
	 * one.
	 */
	private static SeaScene shownAgain(WallpaperEngine engine) {
		engine.onVisibilityChanged(false);
		engine.onVisibilityChanged(true);
		return runningSea();
	}

	/** The scene's first sprite showing the given drawable, or null. */
	private static Sprite sprite(SeaScene sea, int drawable) {
		// Every child is cast to Sprite, so this assumes the sea holds sprites only; children are
		// checked in order and the first whose texture has that resource id wins.
		for (Node node : sea.getChildren()) {
			if (((Sprite) node).getTexture().getResourceId() == drawable) {
				return (Sprite) node;
			}
		}
		return null;
	}

	/**
	 * A second engine must share, not replace, the director and the running scene, while
	 * engineCount counts both engines.
	 */
	@Test
	public void firstEngineRunsTheSeaSceneAndLaterEnginesShareIt() {
		startEngine();
		DisplayMetrics display = app.getResources().getDisplayMetrics();
		assertEquals(display.widthPixels, LCLiveWallpaper.screenWidth);
		assertEquals(display.heightPixels, LCLiveWallpaper.screenHeight);
		Director director = LCLiveWallpaper.director;
		assertSame(service, director.getContext());
		Scene scene = director.getRunningScene();
		assertTrue(scene.getChildren().get(0) instanceof SeaScene);

		startEngine();
		assertSame(director, LCLiveWallpaper.director);
		assertSame(scene, director.getRunningScene());
		assertEquals(2, LCLiveWallpaper.engineCount);
	}

	@Test
	public void dayAndNightThemesBuildTheirSpritesScaledToTheScreenHeight() {
		setTheme("day");
		WallpaperEngine engine = startEngine();
		SeaScene sea = runningSea();
		Sprite background = sprite(sea, R$drawable.day_bg);
		// Example: a 400-pixel-high background on an 800-pixel-high screen passes only with a
		// scale of 2, since 400 * 2 = 800 within 0.01.
		assertEquals(LCLiveWallpaper.screenHeight, background.getHeight() * background.getScale(), 0.01f);
		// The boat must carry a RepeatForever, so its movement loops rather than running once.
		assertTrue(sprite(sea, R$drawable.day_boat1).getAction() instanceof RepeatForever);
		assertNotNull(sprite(sea, R$drawable.sun));
		assertNull(sprite(sea, R$drawable.moon));

		// The new theme is read only when the scene is rebuilt, so the engine is hidden and shown
		// again before the night sprites are checked.
		setTheme("night");
		sea = shownAgain(engine);
		assertNotNull(sprite(sea, R$drawable.night_bg));
		assertTrue(sprite(sea, R$drawable.night_boat4).getAction() instanceof RepeatForever);
		assertNotNull(sprite(sea, R$drawable.moon));
		assertNull(sprite(sea, R$drawable.sun));
	}

	@Test
	public void anyOtherThemeFollowsTheLocalHour() {
		// The default time zone is JVM-wide, so it is saved here and put back in finally whether
		// the loop passes or fails.
		TimeZone zone = TimeZone.getDefault();
		try {
			setTheme("hour");
			WallpaperEngine engine = startEngine();
			// Local times of 05:30, 06:30, 17:30 and 18:30, made by the default time zone.
			int[] localMinutes = { 5 * 60 + 30, 6 * 60 + 30, 17 * 60 + 30, 18 * 60 + 30 };
			int[] backgrounds = { R$drawable.night_bg, R$drawable.day_bg, R$drawable.day_bg,
					R$drawable.night_bg };
			for (int i = 0; i < localMinutes.length; i++) {
				// Current minute of the UTC day: epoch milliseconds divided by 60000, modulo the
				// 1440 minutes of a day.
				long utcMinute = new Date().getTime() / 60000 % 1440;
				// Minutes to add to UTC to reach the wanted local minute, brought into 0 to 1439.
				// Example: UTC 22:10 is minute 1330, and for 05:30 (minute 330) this gives (330 -
				// 1330 + 1440) % 1440 = 440, a zone of GMT+07:20.
				int offset = (int) ((localMinutes[i] - utcMinute + 1440) % 1440);
				// Offsets above 12 hours are taken the other way round so the zone stays within 12
				// hours of GMT. Example: UTC 12:00 (minute 720) and a target of 05:30 give 1050,
				// which becomes 1050 - 1440 = -390, that is GMT-06:30.
				if (offset > 720) {
					offset -= 1440;
				}
				// Builds a custom zone ID such as GMT-06:30 from the sign, hours and minutes; the
				// scene rebuilt in shownAgain then sees the wanted local time through this default
				// zone.
				TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%c%02d:%02d",
						offset < 0 ? '-' : '+', Math.abs(offset) / 60, Math.abs(offset) % 60)));
				assertNotNull("local minute " + localMinutes[i],
						sprite(shownAgain(engine), backgrounds[i]));
			}
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	/**
	 * The toggles are written before startEngine, because the scene is already built when it
	 * returns.
	 */
	@Test
	public void togglesOffLeaveOutFishAndAirplaneAndHoldTheCloudsStill() {
		set("open_fish", false);
		set("open_cloud", false);
		set("open_airplane", false);
		startEngine();
		SeaScene sea = runningSea();
		assertNull(sprite(sea, R$drawable.fish1));
		assertNull(sprite(sea, R$drawable.day_airplane1));
		// With open_cloud off the clouds are still in the scene, so sprite finds them, but they
		// carry no action.
		assertNull(sprite(sea, R$drawable.day_cloud1).getAction());
		assertNull(sprite(sea, R$drawable.day_cloud2).getAction());
	}

	/**
	 * No preference is set here, so this checks that the toggles' defaults bring in the fish, the
	 * moving clouds and the airplane.
	 */
	@Test
	public void togglesOnAddTheSwimmingFishDriftingCloudsAndTheAirplane() {
		startEngine();
		SeaScene sea = runningSea();
		assertNotNull(sprite(sea, R$drawable.day_cloud1).getAction());
		assertNotNull(sprite(sea, R$drawable.day_cloud2).getAction());
		assertNotNull(sprite(sea, R$drawable.day_airplane1).getAction());

		Sprite fish = sprite(sea, R$drawable.fish1);
		// The fish runs a RepeatForever around an Animate of five frames, and that Animate's
		// callback moves the fish after each pass.
		Animate swim = (Animate) ((RepeatForever) fish.getAction()).getAction();
		assertEquals(5, swim.getAnimation().getFrames().size());
		float line = fish.getPositionY();
		// The fish is moved to (-1, -1) first, so both coordinates show what the callback writes.
		fish.setPosition(-1f, -1f);
		Action.Callback afterEachPass = swim.getCallback();
		// Nothing advances actions in this test, so the end of a pass is simulated by calling
		// onStop directly.
		afterEachPass.onStop(0);
		// The new x must be a quarter, half or three-quarter screen width; on a 480-pixel-wide
		// screen that is 120, 240 or 360, giving quarters of 1, 2 or 3.
		float quarters = fish.getPositionX() * 4f / LCLiveWallpaper.screenWidth;
		assertTrue(quarters == 1f || quarters == 2f || quarters == 3f);
		// Because y was set to -1 above, this passes only if the callback puts the fish back on
		// its original line.
		assertEquals(line, fish.getPositionY(), 0.01f);
	}

	@Test
	public void launcherScrollPansTheBackgroundAndWaves() {
		WallpaperEngine engine = startEngine();
		// overflow is how much wider the scaled background is than the screen. Example: a
		// 1024-pixel-wide background at scale 1 on a 480-pixel screen gives 544, and an xOffset of
		// 0.5 must then put all five sprites at x = -272.
		float overflow = SeaScene.background.getWidth() * LCLiveWallpaper.scale
				- LCLiveWallpaper.screenWidth;
		assertTrue(overflow > 0f);
		Sprite[] panned = { SeaScene.background, SeaScene.nearWave,
				SeaScene.midWave, SeaScene.farWave,
				SeaScene.farthestWave };
		// Ends at 0, the offset the other tests build their scenes with.
		for (float xOffset : new float[] { 1f, 0.5f, 0f }) {
			// Only xOffset matters here: 0 is the leftmost home screen and 1 the rightmost, and a
			// step of 0.25 is what a launcher with five screens reports.
			engine.onOffsetsChanged(xOffset, 0f, 0.25f, 0f, 0, 0);
			for (Sprite sprite : panned) {
				assertEquals(-xOffset * overflow, sprite.getPositionX(), 0.01f);
			}
		}
	}

	/**
	 * Hiding must pause the director; a preference changed while the engine is hidden takes effect
	 * on showing, in a new Scene object.
	 */
	@Test
	public void hidingPausesTheDirectorAndShowingResumesWithARebuiltScene() {
		WallpaperEngine engine = startEngine();
		Director director = LCLiveWallpaper.director;
		Scene before = director.getRunningScene();
		engine.onVisibilityChanged(false);
		assertTrue(director.isPaused());

		set("open_airplane", false);
		engine.onVisibilityChanged(true);
		assertFalse(director.isPaused());
		assertNotSame(before, director.getRunningScene());
		assertNull(sprite(runningSea(), R$drawable.day_airplane1));
	}

	/** A touch-enabled layer that notes which handler each touch reached. */
	private static final class TouchRecorder extends Layer {
		final List<String> calls = new ArrayList<String>();

		TouchRecorder() {
			// Only touch-enabled layers are given touches, so without this the recorder would see
			// nothing.
			setTouchEnabled(true);
		}

		private boolean note(String call) {
			calls.add(call);
			return true;
		}

		@Override
		public boolean wyTouchesBegan(MotionEvent event) {
			return note("began");
		}

		@Override
		public boolean wyTouchesMoved(MotionEvent event) {
			return note("moved");
		}

		@Override
		public boolean wyTouchesEnded(MotionEvent event) {
			return note("ended");
		}

		@Override
		public boolean wyTouchesCancelled(MotionEvent event) {
			return note("cancelled");
		}

		@Override
		public boolean wyTouchesPointerBegan(MotionEvent event) {
			return note("pointerBegan");
		}

		@Override
		public boolean wyTouchesPointerEnded(MotionEvent event) {
			return note("pointerEnded");
		}
	}

	/**
	 * Builds an event with two pointers, ids 0 and 1, at (50, 200) and (150, 200), so that pointer
	 * actions naming index 1 refer to a pointer that exists.
	 */
	private static MotionEvent twoFingers(int action) {
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
		for (int i = 0; i < 2; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = 50f + 100f * i;
			coords[i].y = 200f;
		}
		// The arguments after the coordinates are meta state, button state, x and y precision,
		// device id, edge flags, source and flags, each left at zero or one.
		return MotionEvent.obtain(0, 0, action, 2, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
	}

	@Test
	public void touchesReachTheDispatcherByAction() {
		WallpaperEngine engine = startEngine();
		TouchRecorder recorder = new TouchRecorder();
		LCLiveWallpaper.director.getRunningScene().addChild(recorder);
		// The pointer index sits above the action bits: 1 << 8 is 0x100, so ACTION_POINTER_DOWN
		// (5) with index 1 is 0x105, and the engine must mask the index off to recognise the
		// action.
		int secondPointer = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE,
				MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE,
				MotionEvent.ACTION_POINTER_DOWN | secondPointer,
				MotionEvent.ACTION_POINTER_UP | secondPointer, MotionEvent.ACTION_HOVER_MOVE }) {
			engine.onTouchEvent(twoFingers(action));
		}
		// Eight events give seven calls: ACTION_OUTSIDE is handled as a cancel, and
		// ACTION_HOVER_MOVE reaches no handler.
		assertEquals(Arrays.asList("began", "moved", "ended", "cancelled", "cancelled",
				"pointerBegan", "pointerEnded"), recorder.calls);
	}

	@Test
	public void destroyingTheLastEngineEndsTheDirector() {
		WallpaperEngine first = startEngine();
		startEngine();
		Director director = LCLiveWallpaper.director;
		// Taken off engines first, so destroyEngines does not destroy it a second time.
		engines.remove(first);
		first.onDestroy();
		assertEquals(1, LCLiveWallpaper.engineCount);
		assertNotNull(director.getRunningScene());

		engines.remove(0).onDestroy();
		assertEquals(0, LCLiveWallpaper.engineCount);
		// Destroying the last engine leaves no running scene, and Director.getInstance then
		// returns a different director from the one the engines used.
		assertNull(director.getRunningScene());
		assertNotSame(director, Director.getInstance());
	}
}
