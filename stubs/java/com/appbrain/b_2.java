// Stand-in for the app-wall SDK: b(context) starts it, a() gives its offer wall, and a(activity)
// shows the offers. Here it only notes the activity it was asked to show them on.
package com.appbrain;

import android.app.Activity;
import android.content.Context;

public final class b_2 {
	private static final b_2 offerWall = new b_2();
	private static Context started;
	private Activity shownOn;

	public static void b(Context context) {
		started = context;
	}

	public static b_2 a() {
		return offerWall;
	}

	public void a(Activity activity) {
		shownOn = activity;
	}

	public static Context getStarted() {
		return started;
	}

	public Activity getShownOn() {
		return shownOn;
	}
}
