// Stand-in for the game engine's Director, which drives the native GL engine. Here it keeps the
// attached context, the window size (the display's pixels), the running scene, whether it is
// paused, and its lifecycle listeners; nothing is drawn. end() releases the instance, so the next
// getInstance() makes a new one.
package com.wiyun.engine.nodes;

import android.content.Context;
import android.util.DisplayMetrics;

import com.wiyun.engine.types.WYSize;

import java.util.ArrayList;
import java.util.List;

public class Director {
	private static Director instance;
	private final List<IDirectorLifecycleListener> lifecycleListeners =
			new ArrayList<IDirectorLifecycleListener>();
	private Context context;
	private WYSize windowSize;
	private Scene runningScene;
	private boolean paused;

	public interface IDirectorLifecycleListener {
		void onDirectorPaused();

		void onDirectorResumed();

		void onDirectorEnded();

		void onDirectorScreenCaptured(String filePath);

		void onSurfaceCreated();

		void onSurfaceChanged(int width, int height);

		void onSurfaceDestroyed();
	}

	public static Director getInstance() {
		if (instance == null) {
			instance = new Director();
		}
		return instance;
	}

	public void attachContext(Context context) {
		this.context = context;
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		windowSize = new WYSize(metrics.widthPixels, metrics.heightPixels);
	}

	public Context getContext() {
		return context;
	}

	public WYSize getWindowSize() {
		return windowSize;
	}

	public void runWithScene(Scene scene) {
		runningScene = scene;
	}

	public void replaceScene(Scene scene) {
		runningScene = scene;
	}

	public Scene getRunningScene() {
		return runningScene;
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}

	public boolean isPaused() {
		return paused;
	}

	public void addLifecycleListener(IDirectorLifecycleListener listener) {
		lifecycleListeners.add(listener);
	}

	public void end() {
		runningScene = null;
		lifecycleListeners.clear();
		instance = null;
	}
}
