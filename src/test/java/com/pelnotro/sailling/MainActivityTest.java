/*
 * Robolectric tests for the launcher activity. Each test starts MainActivity from the manifest's
 * launch intent and taps one of its buttons with performClick. It then reads the activity that was
 * started, the latest toast and whether the activity is finishing. The opening test also checks
 * the banner container, the context recorded by b_2 and the promo helper's started state.
 */
package com.pelnotro.sailling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.widget.Button;

import com.appbrain.b_2;
import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/** Starts the launcher screen as the launcher does, through the manifest's launch intent. */
	private MainActivity launch() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Fails if the manifest's launcher entry stops pointing at MainActivity.
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		// setup takes the activity through create, start and resume, so its views and banner exist
		// when the test reads them.
		return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	private Intent click(MainActivity activity, int buttonId) {
		activity.findViewById(buttonId).performClick();
		// Returns the oldest started intent not yet read and removes it; the result is null when
		// nothing was started.
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void opensWithFourButtonsAndTheBanner() {
		MainActivity activity = launch();
		assertEquals(app.getString(R$string.main_use),
				((Button) activity.findViewById(R$id.main_use_btn)).getText().toString());
		assertEquals(app.getString(R$string.main_setting),
				((Button) activity.findViewById(R$id.main_setting_btn)).getText().toString());
		assertEquals(app.getString(R$string.app_more_title_label),
				((Button) activity.findViewById(R$id.app_more)).getText().toString());
		assertEquals(app.getString(R$string.app_wall_title_label),
				((Button) activity.findViewById(R$id.app_wall)).getText().toString());
		// The banner must be added as the first child of the google_ad container.
		assertTrue(((ViewGroup) activity.findViewById(R$id.google_ad)).getChildAt(0) instanceof AdView);
		// b_2.getStarted returns the context last passed to b_2.b, so the activity must have
		// passed itself.
		assertSame(activity, b_2.getStarted());
		assertTrue(activity.promoHelper.isStarted());
	}

	@Test
	public void useButtonOpensOnlyTheChooserAndFinishes() {
		MainActivity activity = launch();
		Intent chooser = click(activity, R$id.main_use_btn);
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, chooser.getAction());
		// Only one intent was started, so the change-live-wallpaper fallback is not used when the
		// chooser starts.
		assertNull(shadowOf(app).getNextStartedActivity());
		assertEquals(app.getString(R$string.choose_wallpaper), ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void useButtonShowsTheFailureToastWhenTheChooserCannotStart() {
		MainActivity activity = launch();
		// With checkActivities on, startActivity throws for an intent nothing resolves; the picker
		// registered below makes only ACTION_CHANGE_LIVE_WALLPAPER resolvable, so the chooser
		// start fails.
		shadowOf(app).checkActivities(true);
		ResolveInfo picker = new ResolveInfo();
		picker.activityInfo = new ActivityInfo();
		picker.activityInfo.packageName = "com.example.picker";
		picker.activityInfo.name = "com.example.picker.ChangeWallpaper";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER), picker);

		Intent started = click(activity, R$id.main_use_btn);
		assertTrue(ShadowToast.showedToast(app.getString(R$string.choose_wallpaper_failed)));
		// The failed chooser start left no intent, so the first intent read is the fallback.
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.getAction());
		// The extra names LCLiveWallpaper as the wallpaper the picker is to offer.
		assertEquals(new ComponentName(activity, LCLiveWallpaper.class),
				started.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		assertNull(shadowOf(app).getNextStartedActivity());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void settingsButtonOpensTheSettingsScreen() {
		Intent started = click(launch(), R$id.main_setting_btn);
		assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void moreButtonOpensTheDevelopersStorePage() {
		Intent started = click(launch(), R$id.app_more);
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=sample_dev",
				started.getDataString());
	}

	@Test
	public void appWallButtonAsksTheAppWallToShowItsOffers() {
		MainActivity activity = launch();
		click(activity, R$id.app_wall);
		// Checks that the app wall was asked to show its offers on this activity.
		assertSame(activity, b_2.a().getShownOn());
	}
}
