/*
 * Live wallpaper service that loads the native engine libraries when the class initialises,
 * records the screen size and default preferences in onCreate, and creates a new WallpaperEngine
 * for each wallpaper instance. Its static fields are state shared with, and mostly written by,
 * those engines.
 */
package com.pelnotro.sailling;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import com.wiyun.engine.nodes.Director;

import net.rbgrn.opengl.GLWallpaperService;

public class LCLiveWallpaper extends GLWallpaperService {
	protected static SharedPreferences preferences;
	static int screenWidth;
	static int screenHeight;
	static Director director;
	static float scale = 0.0f;
	/**
	 * Count of live engines: the first engine created starts the scene, and the last one destroyed
	 * ends the director.
	 */
	static int engineCount = 0;
	/**
	 * Latest horizontal launcher offset, written by WallpaperEngine.onOffsetsChanged.
	 */
	static float xOffset = 0.0f;

	static {
		System.loadLibrary("wiskia");
		System.loadLibrary("xml2");
		System.loadLibrary("wiengine");
		System.loadLibrary("wiengine_binding");
	}

	@Override
	public void onCreate() {
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		super.onCreate();
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}

	@Override
	public Engine onCreateEngine() {
		return new WallpaperEngine(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
