/*
 * Robolectric tests for the preference screen. They tap preferences through its list adapter, then
 * check the saved SharedPreferences, the started intents and the recommended-apps category. That
 * category is filled by a background loader from a local HTTPS site. Tests that need it start the
 * site, open the screen and wait for the loader before reading the category. The default locale
 * and the site are JVM-wide, so stopSite restores the locale and stops the server after each test.
 */
package com.pelnotro.sailling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import appsite.AppSiteServer;

import com.appbrain.b_2;
import com.google.ads.AdView;
import com.sun.net.httpserver.HttpsServer;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Read when the test instance is made, before any test changes the default locale.
	 */
	private final Locale locale = Locale.getDefault();
	private HttpsServer site;

	@After
	public void stopSite() {
		Locale.setDefault(locale);
		if (site != null) {
			// stop(0) closes the server without waiting for open exchanges, freeing port 443 for
			// the next test that starts it.
			site.stop(0);
		}
	}

	private SettingActivity open() {
		return Robolectric.buildActivity(SettingActivity.class).setup().get();
	}

	/** Taps a preference through the screen's list, as a user does. */
	private void tap(SettingActivity activity, Preference preference) {
		// The preference is found by identity among the adapter's items and clicked through its
		// row view, so its listeners see a real list click.
		ListView list = activity.getListView();
		ListAdapter adapter = list.getAdapter();
		for (int position = 0; position < adapter.getCount(); position++) {
			if (adapter.getItem(position) == preference) {
				list.performItemClick(adapter.getView(position, null, list), position,
						adapter.getItemId(position));
				// Idling the main looper runs what the click posted, such as a dialog or a started
				// activity, before the test reads it.
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		// Thrown when the preference is not an item of this list, for example one inside a nested
		// screen.
		throw new AssertionError("not listed: " + preference.getKey());
	}

	private Intent tapKey(SettingActivity activity, String key) {
		tap(activity, activity.findPreference(key));
		return shadowOf(app).getNextStartedActivity();
	}

	/** Waits until the recommended-apps loader, queued before this call, has delivered. */
	private static void awaitLoader() throws Exception {
		// AsyncTask.execute runs tasks one after another, so this empty task's get returns only
		// after the background work of tasks queued earlier has finished; waiting over 30 seconds
		// throws TimeoutException.
		new AsyncTask<Object, Object, Object>() {
			@Override
			protected Object doInBackground(Object... params) {
				return null;
			}
		}.execute().get(30, TimeUnit.SECONDS);
		// Results are delivered on the main thread, so the looper is idled to run them before the
		// test reads the category.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void opensWithItsPreferencesAndTheBanner() {
		SettingActivity activity = open();
		// A PreferenceActivity's list must have the id android.R.id.list.
		assertEquals(android.R.id.list, activity.getListView().getId());
		for (String key : new String[] { "settings_theme", "open_cloud", "open_airplane",
				"open_fish", "setting_commend", "app_more", "share_this_app",
				"feedback_this_app", "assess_this_app", "recommend_apps" }) {
			assertNotNull(key, activity.findPreference(key));
		}
		// At least the ten keyed entries must be listed.
		assertTrue(activity.getListView().getAdapter().getCount() >= 10);
		assertTrue(((ViewGroup) activity.findViewById(R$id.google_ad)).getChildAt(0) instanceof AdView);
	}

	@Test
	public void themeAndCheckboxesAreSavedWhereTheWallpaperReadsThem() {
		SettingActivity activity = open();
		tap(activity, activity.findPreference("settings_theme"));
		AlertDialog themes = (AlertDialog) ShadowDialog.getLatestDialog();
		ListView choices = themes.getListView();
		// Position 1 is the second choice, which the assertions below show saves the value night.
		choices.performItemClick(null, 1, 1);
		shadowOf(Looper.getMainLooper()).idle();
		// Tapping a checkbox flips it, here from its default of true to false.
		tap(activity, activity.findPreference("open_fish"));

		SharedPreferences saved = PreferenceManager.getDefaultSharedPreferences(app);
		assertEquals("night", saved.getString("settings_theme", null));
		assertFalse(saved.getBoolean("open_fish", true));
		// Read with false as the fallback, so true shows that the screen stored open_cloud's
		// default although it was never tapped.
		assertTrue(saved.getBoolean("open_cloud", false));
	}

	@Test
	public void keyedItemsStartTheirIntents() {
		SettingActivity activity = open();

		// Each tapKey reads and removes one started intent, so every item is checked against the
		// intent it started.
		Intent share = tapKey(activity, "share_this_app");
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals(app.getString(R$string.setting_subject), share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(app.getString(R$string.setting_extratext), share.getStringExtra(Intent.EXTRA_TEXT));

		Intent feedback = tapKey(activity, "feedback_this_app");
		assertEquals(Intent.ACTION_SEND, feedback.getAction());
		assertEquals("feedback@app-developer.example",
				feedback.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals(app.getString(R$string.setting_subject), feedback.getStringExtra(Intent.EXTRA_SUBJECT));

		Intent assess = tapKey(activity, "assess_this_app");
		assertEquals(Intent.ACTION_VIEW, assess.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.example.sailling",
				assess.getDataString());

		Intent more = tapKey(activity, "app_more");
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper",
				more.getDataString());

		// setting_commend starts no activity; it shows the app wall on this activity instead.
		assertNull(tapKey(activity, "setting_commend"));
		assertSame(activity, b_2.a().getShownOn());
	}

	/** Opens the screen in a locale with the site up, and gives the recommended apps. */
	private PreferenceCategory recommendedIn(Locale locale) throws Exception {
		// The locale is set before the screen opens, since the loader picks the names when it
		// loads; the site must be up by then too.
		Locale.setDefault(locale);
		site = AppSiteServer.start();
		SettingActivity activity = open();
		awaitLoader();
		PreferenceCategory apps = (PreferenceCategory) activity.findPreference("recommend_apps");
		// The page served by the site lists two apps.
		assertEquals(2, apps.getPreferenceCount());
		return apps;
	}

	@Test
	public void recommendedAppsAreListedInEnglishAndOpenTheirPage() throws Exception {
		// A French locale gets the English titles.
		PreferenceCategory apps = recommendedIn(Locale.FRANCE);
		assertEquals("Harbour Lights", apps.getPreference(0).getTitle());
		assertEquals("Tide Clock", apps.getPreference(1).getTitle());

		// The category's context is the SettingActivity that opened it, which tap needs in order
		// to reach the list.
		tap((SettingActivity) apps.getContext(), apps.getPreference(1));
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("https://www.appsite.example/apps/tide-clock.html", opened.getDataString());
	}

	@Test
	public void recommendedAppsInChinaTakeTheZhcnName() throws Exception {
		assertEquals("港湾灯火", recommendedIn(Locale.CHINA).getPreference(0).getTitle());
	}

	@Test
	public void recommendedAppsInTaiwanTakeTheZhName() throws Exception {
		// Taiwan shares the language zh with China but not the country, so it gets the zh name and
		// not the zhcn one.
		assertEquals("港灣燈火", recommendedIn(Locale.TAIWAN).getPreference(0).getTitle());
	}

	@Test
	public void nothingIsAddedWhenTheSiteIsDown() throws Exception {
		// No site is started here, so the loader gets no page.
		SettingActivity activity = open();
		awaitLoader();
		PreferenceCategory apps = (PreferenceCategory) activity.findPreference("recommend_apps");
		assertEquals(0, apps.getPreferenceCount());
		// Without the recommended apps the screen still works, and its other items still start
		// their intents.
		assertNotNull(tapKey(activity, "assess_this_app"));
	}
}
