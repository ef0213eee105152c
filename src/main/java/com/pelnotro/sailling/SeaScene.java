/*
 * Builds and animates the sea layer of the live wallpaper: a background, four wave strips, four
 * boats, an optional fish, a sun or moon, two clouds and an optional airplane. The constructor
 * reads the feature switches and the theme from LCLiveWallpaper.preferences and settles on day or
 * night. It then calls loadTheme, which sets LCLiveWallpaper.scale from the background before
 * creating every other sprite. Sprites and the game zone live in static fields so that
 * updateLayerPositions and BoatAnimationCallback can move them later, and each new SeaScene
 * overwrites them. Touch and director lifecycle callbacks take no action, while scroll gestures
 * are reported as consumed.
 */
package com.pelnotro.sailling;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.MotionEvent;

import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.FiniteTimeAction;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Director.IDirectorLifecycleListener;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYSize;

import java.text.SimpleDateFormat;
import java.util.Date;

final class SeaScene extends Layer implements IDirectorLifecycleListener {
	// 遊戲的活動場景大小
	static WYSize gameZone;

	/**
	 * Instance initialisers run before the constructor body, so context and res are ready when
	 * loadTheme looks up drawables.
	 */
	Context context = Director.getInstance().getContext();
	Resources res = context.getResources();

	static float wave = 0f;
	static float waveTarget = 0f;
	static boolean waveStarting = false;

	/**
	 * Its scaled width minus the window width is the horizontal range used for parallax by every
	 * layer that follows xOffset.
	 */
	static Sprite background;

	static Sprite nearWave;
	static Sprite midWave;
	static Sprite farWave;
	static Sprite farthestWave;

	private static Sprite whiteYacht;
	private static Sprite yacht3;
	private static Sprite yacht;
	private static Sprite yacht2;
	static Sprite fishSprite;

	private static Sprite cloudNear;
	private static Sprite cloudFar;
	private static Sprite sun;
	private static Sprite moon;
	private static Sprite airplane;

	/**
	 * Feature switches read in the constructor; each defaults to true when its preference key is
	 * absent.
	 */
	private static boolean openFish;
	private static boolean openCloud;
	private static boolean openAirplane;

	public SeaScene() {

		openFish = LCLiveWallpaper.preferences.getBoolean("open_fish", true);
		openCloud = LCLiveWallpaper.preferences.getBoolean("open_cloud", true);
		openAirplane = LCLiveWallpaper.preferences.getBoolean("open_airplane",
				true);

		// Set before loadTheme, which positions every sprite relative to this window size.
		gameZone = LCLiveWallpaper.director.getWindowSize();
		String theme = LCLiveWallpaper.preferences.getString("settings_theme",
				"day");
		// Any other theme value picks day or night from the local hour: hours 6 through 17 are
		// day, e.g. 18 gives night.
		if (theme.equals("day") || theme.equals("night")) {
			loadTheme(theme);
		} else {
			Date date = new Date();
			SimpleDateFormat sDateFormat = new SimpleDateFormat("HH");
			int hour = Integer.parseInt(sDateFormat.format(date));
			Log.i("hour", sDateFormat.format(date));
			if (hour >= 6 && hour < 18) {
				loadTheme("day");
			} else {
				loadTheme("night");
			}
		}

		// Registered as a lifecycle listener, although every lifecycle callback below is empty.
		LCLiveWallpaper.director.addLifecycleListener(this);

		setTouchEnabled(true);
		setGestureEnabled(true);
	}

	// Repeatedly moves from the start point to the end point, pausing 5
	// seconds after each pass.
	private static RepeatForever repeatMove(float startX, float startY,
			float endX, float endY, float duration) {
		// Each move runs from the start point to the end point, so every pass starts over from the
		// start point; the same delay action is used twice in the sequence.
		MoveTo move1 = (MoveTo) MoveTo.make(duration, startX, startY, endX,
				endY).autoRelease();
		MoveTo move2 = (MoveTo) MoveTo.make(duration, startX, startY, endX,
				endY).autoRelease();
		FiniteTimeAction delay = (FiniteTimeAction) DelayTime.make(5f)
				.autoRelease();
		return (RepeatForever) RepeatForever.make(
				(Sequence) Sequence.make(move1, delay, move2, delay)
						.autoRelease()).autoRelease();
	}

	// Re-aligns the background and wave layers with the current horizontal
	// offset.
	static void updateLayerPositions() {
		// x = -xOffset * (scaled background width - window width); e.g. scaled width 1600, window
		// 800 and xOffset 0.5 give x = -400. Only the background and the four waves move; boats,
		// fish, sun, moon, clouds and airplane keep their places. It reads the static sprites, so
		// it can run only after a SeaScene has been built.
		background.setPosition(
				-LCLiveWallpaper.xOffset
						* (background.getWidth() * LCLiveWallpaper.scale - gameZone.width),
				0);
		nearWave.setPosition(
				-LCLiveWallpaper.xOffset
						* (background.getWidth() * LCLiveWallpaper.scale - gameZone.width),
				0);
		// Each wave's y depends on the y of the one set before it, so this order must be kept.
		// These heights are not multiplied by the scale, unlike the boat rows.
		midWave.setPosition(
				-LCLiveWallpaper.xOffset
						* (background.getWidth() * LCLiveWallpaper.scale - gameZone.width),
				nearWave.getHeight() / 3);
		farWave.setPosition(
				-LCLiveWallpaper.xOffset
						* (background.getWidth() * LCLiveWallpaper.scale - gameZone.width),
				midWave.getPositionY()
						+ midWave.getHeight() / 4f);
		farthestWave.setPosition(
				-LCLiveWallpaper.xOffset
						* (background.getWidth() * LCLiveWallpaper.scale - gameZone.width),
				farWave.getPositionY()
						+ farWave.getHeight() / 5f);
	}

	/**
	 * Builds the whole scene for a theme prefix by looking up drawables named from that prefix.
	 * The background must come first because every later sprite uses the scale computed
	 * from it.
	 */
	private void loadTheme(String theme) {
		// Drawable names are the theme plus a suffix, e.g. day_bg or night_bg, resolved in this
		// app's package.
		background = Sprite.make(Texture2D.makePNG(res.getIdentifier(theme
				+ "_bg", "drawable", context.getPackageName())));
		background.setDither(true);
		// The scale fits the background's height to the screen height, e.g. screen 1920 and image
		// 960 give 2. Every later sprite uses this value, and when the scaled width exceeds the
		// window, the overflow is the parallax range.
		LCLiveWallpaper.scale = LCLiveWallpaper.screenHeight
				/ background.getHeight();
		// A bottom-left anchor makes the position the sprite's lower-left corner, which the wave
		// layers also use.
		background.setAnchor(0, 0);
		background.setScale(LCLiveWallpaper.scale);
		background.setPosition(
				-LCLiveWallpaper.xOffset
						* (background.getWidth() * LCLiveWallpaper.scale - gameZone.width),
				0);

		// add background
		addChild(background, 1);

		// The near and far waves share the first image, and the mid and farthest waves share the
		// second.
		int wave1ImgID = res.getIdentifier(theme + "_bolang1_1",
				"drawable", context.getPackageName());
		int wave2ImgID = res.getIdentifier(theme + "_bolang1_2",
				"drawable", context.getPackageName());

		// Used for whiteYacht and yacht.
		int boat1ImgID = res.getIdentifier(theme + "_boat1", "drawable",
				context.getPackageName());
		int boat4ImgID = res.getIdentifier(theme + "_boat4", "drawable",
				context.getPackageName());

		int boat2ImgID = res.getIdentifier(theme + "_boat2", "drawable",
				context.getPackageName());
		int boat3ImgID = res.getIdentifier(theme + "_boat3", "drawable",
				context.getPackageName());

		nearWave = Sprite.make(Texture2D
				.makePNG(wave1ImgID));
		nearWave.setAnchor(0, 0);
		nearWave.setScale(LCLiveWallpaper.scale);
		nearWave
				.setPosition(
						-LCLiveWallpaper.xOffset
								* (background.getWidth()
										* LCLiveWallpaper.scale - gameZone.width),
						0);
		addChild(nearWave, 10);

		whiteYacht = Sprite.make(Texture2D.makePNG(boat1ImgID));
		whiteYacht.setScale(LCLiveWallpaper.scale);
		whiteYacht.setAnchor(1f, 0.4f);
		// With anchor x at 1, x = 0 puts the boat's right edge on the window's left side. The y is
		// the near wave's scaled top, since that wave sits at y = 0.
		whiteYacht.setPosition(
				0,
				nearWave.getHeight() * LCLiveWallpaper.scale);
		addChild(whiteYacht, 9);

		// Each pass runs left to right over 40 seconds, ending at window width plus boat width,
		// where the boat's left edge reaches the window's right side. It pauses 5 seconds and
		// repeats forever.
		MoveTo whiteYachtMove1 = (MoveTo) MoveTo
				.make(40f,
						0,
						nearWave.getHeight()
								* LCLiveWallpaper.scale, gameZone.width
								+ whiteYacht.getWidth()
								* LCLiveWallpaper.scale, nearWave
								.getHeight() * LCLiveWallpaper.scale)
				.autoRelease();
		MoveTo whiteYachtMove2 = (MoveTo) MoveTo
				.make(40f,
						0,
						nearWave.getHeight()
								* LCLiveWallpaper.scale, gameZone.width
								+ whiteYacht.getWidth()
								* LCLiveWallpaper.scale, nearWave
								.getHeight() * LCLiveWallpaper.scale)
				.autoRelease();
		FiniteTimeAction delayWhiteYacht = (FiniteTimeAction) DelayTime.make(5f)
				.autoRelease();
		Sequence whiteYachtSequence = (Sequence) Sequence.make(
				whiteYachtMove1, delayWhiteYacht, whiteYachtMove2,
				delayWhiteYacht).autoRelease();
		RepeatForever whiteYachtForever = (RepeatForever) RepeatForever.make(
				whiteYachtSequence).autoRelease();
		whiteYacht.runAction(whiteYachtForever);

		midWave = Sprite.make(Texture2D
				.makePNG(wave2ImgID));
		midWave.setAnchor(0, 0);
		midWave.setScale(LCLiveWallpaper.scale);
		midWave
				.setPosition(
						-LCLiveWallpaper.xOffset
								* (background.getWidth()
										* LCLiveWallpaper.scale - gameZone.width),
						nearWave.getHeight() / 3);
		addChild(midWave, 8);

		yacht = Sprite.make(Texture2D.makePNG(boat4ImgID));
		yacht.setScale(LCLiveWallpaper.scale);
		yacht.setAnchor(1f, 0.4f);
		// This boat starts two boat widths past the right side and sails left over 55 seconds to x
		// = -width. With the right-edge anchor, that leaves it fully off the left side.
		yacht.setPosition(
				gameZone.width + yacht.getWidth() * 2f
						* LCLiveWallpaper.scale,
				midWave.getPositionY()
						+ midWave.getHeight()
						* LCLiveWallpaper.scale);
		addChild(yacht, 7);
		MoveTo yachtMove1 = (MoveTo) MoveTo.make(
				55f,
				yacht.getWidth() * 2 * LCLiveWallpaper.scale + gameZone.width,
				midWave.getPositionY()
						+ midWave.getHeight()
						* LCLiveWallpaper.scale, -yacht.getWidth()
						* LCLiveWallpaper.scale,
				midWave.getPositionY()
						+ midWave.getHeight()
						* LCLiveWallpaper.scale).autoRelease();
		MoveTo yachtMove2 = (MoveTo) MoveTo.make(
				55f,
				yacht.getWidth() * 2 * LCLiveWallpaper.scale + gameZone.width,
				midWave.getPositionY()
						+ midWave.getHeight()
						* LCLiveWallpaper.scale, -yacht.getWidth()
						* LCLiveWallpaper.scale,
				midWave.getPositionY()
						+ midWave.getHeight()
						* LCLiveWallpaper.scale).autoRelease();
		FiniteTimeAction delayYacht = (FiniteTimeAction) DelayTime.make(5f)
				.autoRelease();
		Sequence yachtSequence = (Sequence) Sequence.make(yachtMove1,
				delayYacht, yachtMove2, delayYacht).autoRelease();
		RepeatForever yachtForever = (RepeatForever) RepeatForever.make(
				yachtSequence).autoRelease();
		yacht.runAction(yachtForever);

		farWave = Sprite
				.make(Texture2D.makePNG(wave1ImgID));
		farWave.setAnchor(0, 0);
		farWave.setScale(LCLiveWallpaper.scale);
		farWave
				.setPosition(
						-LCLiveWallpaper.xOffset
								* (background.getWidth()
										* LCLiveWallpaper.scale - gameZone.width),
						midWave.getPositionY()
								+ midWave.getHeight() / 4f);
		addChild(farWave, 5);

		// Each fish pass shows four 0.4-second frames, then holds the last frame for 5 seconds,
		// 6.6 seconds in all. The callback's onStop then moves the fish to a new random x.
		if (openFish) {
			Texture2D fish1 = Texture2D.makePNG(R$drawable.fish1);
			Texture2D fish2 = Texture2D.makePNG(R$drawable.fish2);
			Texture2D fish3 = Texture2D.makePNG(R$drawable.fish3);
			Texture2D fish4 = Texture2D.makePNG(R$drawable.fish4);
			Texture2D fish5 = Texture2D.makePNG(R$drawable.fish5);

			fishSprite = Sprite.make(fish1);
			fishSprite.setScale(LCLiveWallpaper.scale);
			// randomQuarters returns 1, 2 or 3, so x is a quarter, half or three quarters of the
			// width. The y sits a quarter of the fish's height below the top of the far wave.
			fishSprite.setPosition(
					gameZone.width * RandomUtil.randomQuarters() / 4f,
					farWave.getPositionY()
							+ farWave.getHeight()
							* LCLiveWallpaper.scale
							- fishSprite.getHeight() * LCLiveWallpaper.scale
							/ 4f);
			addChild(fishSprite, 6);

			Animation fishAnimation = new Animation(0);
			fishAnimation.addFrame(0.4f, fish1);
			fishAnimation.addFrame(0.4f, fish2);
			fishAnimation.addFrame(0.4f, fish3);
			fishAnimation.addFrame(0.4f, fish4);
			fishAnimation.addFrame(5f, fish5);

			Animate fishAnimate = (Animate) Animate.make(fishAnimation)
					.autoRelease();

			// When openFish is false, none of this runs, and fishSprite keeps whatever value it
			// held before.
			fishAnimate.setCallback(new BoatAnimationCallback(this));

			RepeatForever fishForever = (RepeatForever) RepeatForever.make(
					fishAnimate).autoRelease();

			fishSprite.runAction(fishForever);
		}

		yacht2 = Sprite.make(Texture2D.makePNG(boat2ImgID));
		yacht2.setScale(LCLiveWallpaper.scale);
		yacht2.setAnchor(1f, 0.4f);
		// Starting three boat widths left of the window, yacht2 sails right over 65 seconds. It
		// ends with its left edge at the window's right side, one row up on the far wave.
		yacht2.setPosition(
				-yacht2.getWidth() * 3f * LCLiveWallpaper.scale,
				farWave.getPositionY()
						+ farWave.getHeight()
						* LCLiveWallpaper.scale);
		addChild(yacht2, 4);

		MoveTo yacht2Move1 = (MoveTo) MoveTo
				.make(65f, -yacht2.getWidth() * 3f * LCLiveWallpaper.scale,
						farWave.getPositionY()
								+ farWave.getHeight()
								* LCLiveWallpaper.scale, gameZone.width
								+ yacht2.getWidth() * LCLiveWallpaper.scale,
						farWave.getPositionY()
								+ farWave.getHeight()
								* LCLiveWallpaper.scale).autoRelease();
		MoveTo yacht2Move2 = (MoveTo) MoveTo
				.make(65f, -yacht2.getWidth() * 3f * LCLiveWallpaper.scale,
						farWave.getPositionY()
								+ farWave.getHeight()
								* LCLiveWallpaper.scale, gameZone.width
								+ yacht2.getWidth() * LCLiveWallpaper.scale,
						farWave.getPositionY()
								+ farWave.getHeight()
								* LCLiveWallpaper.scale).autoRelease();
		FiniteTimeAction delayYacht2 = (FiniteTimeAction) DelayTime.make(5f)
				.autoRelease();
		Sequence yacht2Sequence = (Sequence) Sequence.make(yacht2Move1,
				delayYacht2, yacht2Move2, delayYacht2).autoRelease();
		RepeatForever yacht2Forever = (RepeatForever) RepeatForever.make(
				yacht2Sequence).autoRelease();
		yacht2.runAction(yacht2Forever);

		// The farthest wave reuses the mid wave's image.
		farthestWave = Sprite.make(Texture2D
				.makePNG(wave2ImgID));
		farthestWave.setAnchor(0, 0);
		farthestWave.setScale(LCLiveWallpaper.scale);
		farthestWave
				.setPosition(
						-LCLiveWallpaper.xOffset
								* (background.getWidth()
										* LCLiveWallpaper.scale - gameZone.width),
						farWave.getPositionY()
								+ farWave.getHeight() / 5f);
		addChild(farthestWave, 3);

		yacht3 = Sprite.make(Texture2D.makePNG(boat3ImgID));
		yacht3.setScale(LCLiveWallpaper.scale);
		// Unlike the other boats, yacht3 is anchored at its left edge and vertical middle. Its
		// start of window width plus two widths is therefore two widths beyond the right side, and
		// its end of -width puts its right edge at x = 0. The y is two thirds of the farthest
		// wave's scaled height above that wave's base.
		yacht3.setAnchor(0f, 0.5f);
		yacht3.setPosition(
				gameZone.width + yacht3.getWidth() * 2f
						* LCLiveWallpaper.scale,
				farthestWave.getPositionY()
						+ 2f * farthestWave.getHeight()
						* LCLiveWallpaper.scale / 3f);
		addChild(yacht3, 2);

		// Each pass runs right to left over 60 seconds, then pauses 5 seconds.
		MoveTo yacht3Move1 = (MoveTo) MoveTo
				.make(60f,
						gameZone.width + yacht3.getWidth() * 2f
								* LCLiveWallpaper.scale,
						farthestWave.getPositionY()
								+ 2f * farthestWave.getHeight()
								* LCLiveWallpaper.scale / 3f,
						-yacht3.getWidth() * LCLiveWallpaper.scale,
						farthestWave.getPositionY()
								+ 2f * farthestWave.getHeight()
								* LCLiveWallpaper.scale / 3f).autoRelease();
		MoveTo yacht3Move2 = (MoveTo) MoveTo
				.make(60f,
						gameZone.width + yacht3.getWidth() * 2f
								* LCLiveWallpaper.scale,
						farthestWave.getPositionY()
								+ 2f * farthestWave.getHeight()
								* LCLiveWallpaper.scale / 3f,
						-yacht3.getWidth() * LCLiveWallpaper.scale,
						farthestWave.getPositionY()
								+ 2f * farthestWave.getHeight()
								* LCLiveWallpaper.scale / 3f).autoRelease();
		FiniteTimeAction delayYacht3 = (FiniteTimeAction) DelayTime.make(5f)
				.autoRelease();
		Sequence yacht3Sequence = (Sequence) Sequence.make(yacht3Move1,
				delayYacht3, yacht3Move2, delayYacht3).autoRelease();
		RepeatForever yacht3Forever = (RepeatForever) RepeatForever.make(
				yacht3Sequence).autoRelease();
		yacht3.runAction(yacht3Forever);

		// Any theme other than day gets the moon; the constructor only ever passes day or night.
		if (theme.equals("day")) {
			sun = Sprite.make(Texture2D.makePNG(R$drawable.sun));
			sun.setScale(LCLiveWallpaper.scale);
			sun.setAnchor(1f, 1f);
			// The (1, 1) anchor puts the top-right corner at the window's right side, 100 units
			// below the top.
			sun.setPosition(gameZone.width, gameZone.height - 100f);
			addChild(sun, 11);
		} else {
			moon = Sprite.make(Texture2D.makePNG(R$drawable.moon));
			moon.setScale(LCLiveWallpaper.scale);
			moon.setAnchor(1f, 1f);
			moon.setPosition(gameZone.width, gameZone.height - 100f);
			addChild(moon, 11);
		}

		int cloudNearImgID = res.getIdentifier(theme + "_cloud1", "drawable",
				context.getPackageName());
		int cloudFarImgID = res.getIdentifier(theme + "_cloud2", "drawable",
				context.getPackageName());

		// The clouds are not scaled, unlike the other sprites, and both are added even when cloud
		// motion is off.
		cloudNear = Sprite.make(Texture2D.makePNG(cloudNearImgID));
		cloudNear.setAnchorX(1f);
		addChild(cloudNear, 12);

		cloudFar = Sprite.make(Texture2D.makePNG(cloudFarImgID));
		cloudFar.setAnchorX(0f);
		addChild(cloudFar, 13);

		if (openCloud) {
			// The near cloud starts with its right edge at x = 0 and drifts right. The far cloud,
			// 100 units lower, starts with its left edge at the window width and drifts left. Each
			// pass takes 70 seconds, followed by a 5-second pause.
			cloudNear.setPosition(0f, gameZone.height * 2f / 3f);
			RepeatForever cloudNearForever = repeatMove(0f,
					gameZone.height * 2f / 3f, gameZone.width
							+ cloudNear.getWidth(), gameZone.height * 2f / 3f,
					70f);
			cloudNear.runAction(cloudNearForever);

			cloudFar.setPosition(gameZone.width, gameZone.height * 2f / 3f
					- 100f);
			RepeatForever cloudFarForever = repeatMove(gameZone.width,
					gameZone.height * 2f / 3f - 100f, -cloudFar.getWidth(),
					gameZone.height * 2f / 3f - 100f, 70f);
			cloudFar.runAction(cloudFarForever);
		} else {
			// Fixed positions, e.g. window 800 wide and near cloud 200 wide: the near cloud's
			// right edge sits at 300 and the far cloud's left edge at about 533.
			cloudNear.setPosition(cloudNear.getWidth() / 2f + gameZone.width
					/ 4f, gameZone.height * 2f / 3f);
			cloudFar.setPosition(gameZone.width * 2f / 3f, gameZone.height
					* 2f / 3f - 100f);
		}

		if (openAirplane) {
			airplane = Sprite.make(Texture2D.makePNG(res.getIdentifier(theme
					+ "_airplane1", "drawable", context.getPackageName())));
			airplane.setScale(LCLiveWallpaper.scale);
			airplane.setAnchorX(0);
			airplane.setPosition(gameZone.width, gameZone.height * 2f / 3f
					- 200f);
			addChild(airplane, 14);

			// The airplane flies diagonally from the right side, 200 units below two thirds of the
			// height, to past the left side 100 units above the top. Each pass takes 20 seconds,
			// followed by a 5-second pause.
			RepeatForever airplaneForever = repeatMove(gameZone.width,
					gameZone.height * 2f / 3f - 200f, -airplane.getWidth(),
					gameZone.height + 100f, 20f);
			airplane.runAction(airplaneForever);
		}
	}

	/**
	 * The lifecycle methods are required by the listener interface and take no action.
	 */
	@Override
	public void onDirectorPaused() {
	}

	@Override
	public void onDirectorResumed() {
	}

	@Override
	public void onDirectorEnded() {
	}

	@Override
	public void onDirectorScreenCaptured(String filePath) {
	}

	@Override
	public void onSurfaceCreated() {
	}

	@Override
	public void onSurfaceChanged(int width, int height) {
	}

	@Override
	public void onSurfaceDestroyed() {
	}

	@Override
	public final boolean wyTouchesBegan(MotionEvent event) {
		return false;
	}

	@Override
	public final boolean wyTouchesCancelled(MotionEvent event) {
		return false;
	}

	@Override
	public final boolean wyTouchesEnded(MotionEvent event) {
		return false;
	}

	@Override
	public final boolean wyTouchesMoved(MotionEvent event) {
		return false;
	}

	@Override
	public final boolean onScroll(final MotionEvent e1, final MotionEvent e2,
			float distanceX, float distanceY) {
		return true;
	}
}
