/*
 * Home-screen widget provider whose own work is in onUpdate, which binds each widget's layout_main
 * view to a PendingIntent for SettingActivity. onDeleted and onReceive just defer to the base
 * class.
 */
package com.pelnotro.sailling;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class LCWidgetProvider extends AppWidgetProvider {

	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		for (int i : appWidgetIds) {
			// Tapping the widget opens the settings screen
			Intent ti = new Intent(context, SettingActivity.class);
			// Request code 0 and flags 0 are the same for every widget and the Intent is
			// identical, so all instances end up with matching PendingIntents.
			PendingIntent pi = PendingIntent.getActivity(context, 0, ti, 0);
			RemoteViews views = new RemoteViews(context.getPackageName(),
					R$layout.widget);
			views.setOnClickPendingIntent(R$id.layout_main, pi);
			// Updates one widget ID at a time; an empty ID array skips the loop but still reaches
			// the base class.
			appWidgetManager.updateAppWidget(i, views);
		}

		super.onUpdate(context, appWidgetManager, appWidgetIds);
	}

}
