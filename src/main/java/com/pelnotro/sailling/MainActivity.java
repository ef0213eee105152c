/*
 * Launcher screen with four buttons, all wired to one shared MainButtonListener, and a banner ad
 * placed in the google_ad container. onCreate inflates the main layout, binds the buttons, loads
 * the ad and sets up the helper objects. onPause, onResume and onDestroy then make matching calls
 * on those helpers.
 */
package com.pelnotro.sailling;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.appbrain.b_2;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.umeng.a.a_2;

public class MainActivity extends Activity {

	private Button mainSettingButton;
	private Button mainUseButton;
	private Button appWallButton;
	private Button appMoreButton;
	com.xhRpAJ.BBfSQV113751.a promoHelper;
	private AdView adView; 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they return null and
		// setOnClickListener throws.
		setContentView(R$layout.main);

		mainSettingButton = (Button) findViewById(R$id.main_setting_btn);
		mainUseButton = (Button) findViewById(R$id.main_use_btn);
		appMoreButton = (Button) findViewById(R$id.app_more);
		appWallButton = (Button) findViewById(R$id.app_wall);

		// buttonClickListener is a field initialiser, so it is already set when onCreate runs and
		// is never null here.
		mainSettingButton.setOnClickListener(buttonClickListener);
		mainUseButton.setOnClickListener(buttonClickListener);
		appMoreButton.setOnClickListener(buttonClickListener);
		appWallButton.setOnClickListener(buttonClickListener);

		// google ad
		adView = new AdView(this, AdSize.a, "YOUR_ADMOB_PUBLISHER_ID");
		// google_ad must be a LinearLayout inside the main layout, or the cast fails.
		LinearLayout layout = (LinearLayout)findViewById(R$id.google_ad);
		layout.addView(adView);
		AdRequest request = new AdRequest();
		adView.loadAd(request);
		// appbrain ad
		b_2.b(this);
		promoHelper = new com.xhRpAJ.BBfSQV113751.a(this);
		promoHelper.a(false);
	}

	private View.OnClickListener buttonClickListener = new MainButtonListener(this);

	@Override
	protected void onDestroy() {
		// adView is only created in onCreate, so this relies on onCreate having completed.
		adView.a();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		a_2.a(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		a_2.b(this);
	}
}
