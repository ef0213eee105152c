/*
 * Downloads an app list page in the background and turns each app element into a Preference under
 * the settings screen's recommend category. fetchApps runs on the worker thread through
 * doInBackground and returns a list that may be empty. onPostExecute then runs on the UI thread
 * and builds one view-link Preference per entry. It titles each one by the settings language and
 * records it in settings.entries, keyed by icon name.
 */
package com.pelnotro.sailling;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.Preference;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.helper.HttpConnection;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

final class AppListLoader extends AsyncTask<Object, Object, Object> {
	final SettingActivity settings;

	private AppListLoader(SettingActivity settings) {
		this.settings = settings;
	}

	AppListLoader(SettingActivity settings, byte appListLoaderCode) {
		this(settings);
	}

	/**
	 * Malformed-URL and IO failures are printed and swallowed, so the caller gets only the entries
	 * parsed before the failure, often none. Attributes missing on an element come back from jsoup
	 * as empty strings.
	 */
	private static List<AppEntry> fetchApps() {
		List<AppEntry> apps = new ArrayList<AppEntry>();
		try {
			Connection conn = HttpConnection.connect(new URL(
					"https://www.appsite.example/apps/apps.html"));
			conn.timeout(50000);
			Document doc = conn.get();
			Elements appElements = doc.select("app");
			for (Element appElement : appElements) {
				AppEntry entry = new AppEntry();
				entry.name_en = appElement.attr("en");
				entry.name_zh = appElement.attr("zh");
				entry.name_zhcn = appElement.attr("zhcn");
				entry.url = appElement.attr("url");
				entry.icon_name = appElement.attr("icon");
				apps.add(entry);
			}
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return apps;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return fetchApps();
	}

	@SuppressWarnings(value = { "unchecked" })
	@Override
	protected final void onPostExecute(Object result) {

		List<AppEntry> appList = (List<AppEntry>) result;
		// An empty or null result adds nothing to the screen.
		if ((appList != null) && (appList.size() > 0)) {
			for (AppEntry a : appList) {
				Preference p = new Preference(settings);
				Intent intent = new Intent(Intent.ACTION_VIEW, null);
				intent.setData(Uri.parse(a.url));
				p.setIntent(intent);

				// When language is null the preference gets no title; any value other than the two
				// Chinese tags falls back to the English name.
				if (settings.language != null) {
					if (settings.language.trim().equals("zh-CN")) {
						p.setTitle(a.name_zhcn);
					} else if (settings.language.trim().equals("zh-TW")) {
						p.setTitle(a.name_zh);
					} else {
						p.setTitle(a.name_en);
					}
				}

				settings.entries.put(a.icon_name, p);
				settings.recommendCategory.addPreference(p);
			}
		}
		super.onPostExecute(appList);
	}

}
