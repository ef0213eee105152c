/*
 * Routes clicks from the main screen's buttons by view id. One button sets the live wallpaper, one
 * opens the settings screen, one opens a store developer page, and the app-wall button calls
 * b_2.a().a with the activity. The wallpaper path tries the generic chooser first and falls back
 * by API level.
 */
package com.pelnotro.sailling;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.appbrain.b_2;

final class MainButtonListener implements View.OnClickListener {
	final MainActivity activity;

	MainButtonListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R$id.main_use_btn:
			// Once the chooser opens, the activity finishes here. A failure to open it shows a
			// toast, and the step below opens a wallpaper screen instead.
			try {
				Intent intent = new Intent(
						WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
				Toast.makeText(activity,
						R$string.choose_wallpaper,
						Toast.LENGTH_LONG).show();
				activity.startActivity(intent);
				activity.finish();
				break;
			} catch (Exception e) {
				Toast.makeText(activity,
						R$string.choose_wallpaper_failed, 5)
						.show();
			}
			// On Jelly Bean and later, this opens the change-live-wallpaper screen with this app's
			// LCLiveWallpaper component preselected. Older versions show the failure toast again
			// and retry the generic chooser.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				Intent intent = new Intent();
				ComponentName wallpaper = new ComponentName(
						activity, LCLiveWallpaper.class);
				intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
				intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, wallpaper);
				activity.startActivity(intent);
				activity.finish();
			} else {
				Toast.makeText(activity,
						R$string.choose_wallpaper_failed,
						5).show();
				Intent intent = new Intent(
						WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
				 activity.startActivity(intent);
				 activity.finish();
			}
			break;
		case R$id.main_setting_btn:
			// The main activity is not finished here, so going back from settings returns to it.
			Intent settingIntent = new Intent(activity, SettingActivity.class);
			activity.startActivity(settingIntent);
			break;
		case R$id.app_more:
			Intent developerPageIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/developer?id=sample_dev"));
			activity.startActivity(developerPageIntent); 
			break;
		// As the last case it needs no break.
		case R$id.app_wall:
			b_2.a().a(activity);
		}
	}
}
