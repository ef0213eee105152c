// Stand-in for the banner-ad SDK's AdView: an empty view in the banner box; it fetches no ads.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	/**
	 * The size and publisher ID are ignored here, unlike the SDK's AdView, which sizes its banner
	 * and requests ads with them.
	 */
	public AdView(Activity activity, AdSize size, String publisherId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
	}

	/** Destroys the banner. */
	public void a() {
	}
}
