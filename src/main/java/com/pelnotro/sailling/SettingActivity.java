/*
 * Preference screen built from the settings XML, with a banner ad in the google_adview layout and
 * an AppListLoader started as the last step of onCreate. onCreate also turns the default locale
 * into a language tag, using zh-CN or zh-TW for Chinese by country, and keeps it in language next
 * to the recommend_apps category. onPreferenceTreeClick matches the tapped preference's key to
 * open a store page or send a share or feedback intent, then lets the base class handle the tap as
 * usual.
 */
package com.pelnotro.sailling;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.widget.LinearLayout;

import com.appbrain.b_2;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.umeng.a.a_2;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SettingActivity extends PreferenceActivity {

	SharedPreferences preferences = null;
	String language;
	PreferenceCategory recommendCategory;
	Map entries = new HashMap();
	private AdView adView;
	com.xhRpAJ.BBfSQV113751.a promoHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		addPreferencesFromResource(R$xml.settings);
		// findPreference returns null if the settings XML has no preference keyed recommend_apps.
		recommendCategory = (PreferenceCategory) findPreference("recommend_apps");
		Locale locale = Locale.getDefault();
		String lang = locale.getLanguage();
		// Country is lower-cased so it matches "cn" and "tw" whatever its case. For example zh_CN
		// gives "zh-CN", zh_HK stays "zh" and fr_FR stays "fr".
		String country = locale.getCountry().toLowerCase();

		if ("zh".equals(lang)) {
			if ("cn".equals(country)) {
				lang = "zh-CN";
			} else if ("tw".equals(country)) {
				lang = "zh-TW";
			}
		}
		language = lang;

		// Replacing the content view means google_adview must itself provide the list view that
		// PreferenceActivity requires, as well as the google_ad LinearLayout.
		setContentView(R$layout.google_adview);
		adView = new AdView(this, AdSize.a, "YOUR_ADMOB_PUBLISHER_ID");
		LinearLayout layout = (LinearLayout) findViewById(R$id.google_ad);
		layout.addView(adView);
		AdRequest request = new AdRequest();
		adView.loadAd(request);
		promoHelper = new com.xhRpAJ.BBfSQV113751.a(this);
		promoHelper.a(false);
		new AppListLoader(this, (byte) 0).execute();
	}

	@Override
	protected void onDestroy() {
		adView.a();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		a_2.a(this);
	}

	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
			Preference preference) {
		preference.getSharedPreferences();
		// A preference without a key skips every launch below but still reaches the base handler.
		if (preference.getKey() != null) {
			// These are separate ifs rather than else-ifs, but the keys are distinct strings, so
			// at most one branch fires per tap.
			if (preference.getKey().equals("setting_commend")) {
				b_2.a().a(this);
			}
			if (preference.getKey().equals("app_more")) {
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
				startActivity(intent);
			}
			if (preference.getKey().equals("share_this_app")) {
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_SUBJECT,
						getResources().getString(R$string.setting_subject));
				intent.putExtra(Intent.EXTRA_TEXT,
						getResources().getString(R$string.setting_extratext));
				startActivity(intent);
			}
			if (preference.getKey().equals("feedback_this_app")) {
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_SUBJECT,
						getResources().getString(R$string.setting_subject));
				// Feedback goes to one fixed recipient with an empty body; unlike sharing, it adds
				// no setting_extratext.
				String[] emailReciver = new String[] { "feedback@app-developer.example" };
				intent.putExtra(Intent.EXTRA_EMAIL, emailReciver);
				intent.putExtra(Intent.EXTRA_TEXT, "");
				startActivity(intent);
			}
			if (preference.getKey().equals("assess_this_app")) {
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id=com.example.sailling"));
				startActivity(intent);
			}
		}
		// The base handler runs for every tap, so nested screens and preferences with their own
		// intents keep their default behaviour, and its result is returned unchanged.
		return super.onPreferenceTreeClick(preferenceScreen, preference);
	}

	@Override
	protected void onResume() {
		super.onResume();
		a_2.b(this);
	}

}
