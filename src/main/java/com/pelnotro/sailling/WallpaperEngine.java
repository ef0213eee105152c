/*
 * Engine for one wallpaper instance that drives the Director shared through LCLiveWallpaper.
 * onCreate fetches the Director, attaches it to the service and runs a SeaScene only for the first
 * engine, counted in engineCount; onDestroy ends the director only when the last engine goes. The
 * a override pauses the director and b resumes it with a fresh SeaScene, each then calling up.
 * Touches go to a GestureDetector and, sorted by action, to the EventDispatcher, while offset
 * changes update xOffset and reposition the SeaScene layers.
 */
package com.pelnotro.sailling;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.wiyun.engine.events.EventDispatcher;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;

import net.rbgrn.opengl.i;

final class WallpaperEngine extends i {

	private EventDispatcher touchDispatcher;
	private GestureDetector gestureDetector;
	final LCLiveWallpaper wallpaper;

	WallpaperEngine(LCLiveWallpaper wallpaper) {
		super(wallpaper);
		this.wallpaper = wallpaper;
	}

	@Override
	public final void a() {
		// director is only assigned in onCreate, so this assumes onCreate has already run.
		LCLiveWallpaper.director.pause();
		super.a();
	}

	@Override
	public final void b() {
		LCLiveWallpaper.director.resume();
		// Each call builds a new Scene holding a new SeaScene and swaps it in with replaceScene
		// instead of reusing the running one.
		Scene scene = Scene.make();
		scene.addChild(new SeaScene());
		LCLiveWallpaper.director.replaceScene(scene);
		super.b();
	}

	@Override
	public final void onCreate(SurfaceHolder holder) {
		super.onCreate(holder);
		// Every engine writes the same static field and attaches the Director to the same service.
		LCLiveWallpaper.director = Director.getInstance();
		LCLiveWallpaper.director.attachContext(this.wallpaper);
		a(LCLiveWallpaper.director);

		touchDispatcher = EventDispatcher.getInstance();
		// touchDispatcher is passed as the gesture listener, so it must implement
		// GestureDetector's listener interface.
		gestureDetector = new GestureDetector(this.wallpaper, touchDispatcher);
		gestureDetector.setIsLongpressEnabled(true);

		setTouchEventsEnabled(true);

		// For two engines created in turn, the first sees 0 and runs the scene, the second sees 1
		// and skips it, and the count ends at 2.
		if (LCLiveWallpaper.engineCount == 0) {
			Scene scene = Scene.make();
			scene.addChild(new SeaScene());
			LCLiveWallpaper.director.runWithScene(scene);
		}

		LCLiveWallpaper.engineCount++;
	}

	@Override
	public final void onDestroy() {
		// At count 2 this just decrements to 1 and the director keeps running. At 1 or 0 it ends
		// the director and resets to 0, so the next onCreate starts a new scene.
		if (LCLiveWallpaper.engineCount <= 1) {
			LCLiveWallpaper.director.end();
			LCLiveWallpaper.engineCount = 0;
		} else {
			LCLiveWallpaper.engineCount--;
		}
		super.onDestroy();
	}

	@Override
	public final void onOffsetsChanged(float xOffset, float yOffset,
			float xOffsetStep, float yOffsetStep, int xPixelOffset,
			int yPixelOffset) {
		// Stored in the shared static before updateLayerPositions is called; yOffset and the step
		// and pixel values are not used.
		LCLiveWallpaper.xOffset = xOffset;
		SeaScene.updateLayerPositions();
	}

	@Override
	public final void onSurfaceChanged(SurfaceHolder holder, int format,
			int width, int height) {
		super.onSurfaceChanged(holder, format, width, height);
	}

	@Override
	public final void onSurfaceCreated(SurfaceHolder holder) {
		super.onSurfaceCreated(holder);
	}

	@Override
	public final void onSurfaceDestroyed(SurfaceHolder holder) {
		super.onSurfaceDestroyed(holder);
	}

	@Override
	public final void onTouchEvent(MotionEvent event) {
		this.gestureDetector.onTouchEvent(event);

		// The dispatcher gets a copy made with obtain, not the event the framework passed in.
		MotionEvent motionEvent = MotionEvent.obtain(event);
		// Plain actions match exactly here. Pointer actions carry a pointer index in their upper
		// bits, so they fall through to default and are compared after masking with ACTION_MASK.
		// For example, a second finger down only equals ACTION_POINTER_DOWN once masked, and any
		// other action is ignored.
		switch (motionEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.touchDispatcher.touchesBegan(motionEvent);
			break;

		case MotionEvent.ACTION_MOVE:
			this.touchDispatcher.touchesMoved(motionEvent);
			break;

		case MotionEvent.ACTION_UP:
			this.touchDispatcher.touchesEnded(motionEvent);
			break;

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_OUTSIDE:
			this.touchDispatcher.touchesCancelled(motionEvent);
			break;

		default:
			switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_POINTER_DOWN:
				this.touchDispatcher.touchesPointerBegan(motionEvent);
				break;

			case MotionEvent.ACTION_POINTER_UP:
				this.touchDispatcher.touchesPointerEnded(motionEvent);
				break;
			}
			break;
		}
	}

	@Override
	public final void onVisibilityChanged(boolean shown) {
		super.onVisibilityChanged(shown);
	}
}
