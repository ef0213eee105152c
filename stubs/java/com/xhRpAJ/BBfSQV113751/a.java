// Stand-in for the promo-ad SDK's helper: made with the activity, a(flag) starts its promotions.
// Nothing is shown or fetched.
package com.xhRpAJ.BBfSQV113751;

import android.app.Activity;

public class a {
	private boolean started;

	public a(Activity activity) {
	}

	public void a(boolean testMode) {
		started = true;
	}

	public boolean isStarted() {
		return started;
	}
}
