/*
 * Checks that an update broadcast to LCWidgetProvider gives every widget the widget layout and a
 * click that starts SettingActivity. The widgets are created through Robolectric's
 * AppWidgetManager shadow and first shown with another layout. The broadcast is then sent and the
 * main looper drained, so the provider has run before the views are read.
 */
package com.pelnotro.sailling;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LCWidgetProviderTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void updateGivesEachWidgetItsLayoutAndTappingOpensTheSettings() {
		AppWidgetManager manager = AppWidgetManager.getInstance(app);
		// The shadow creates two widgets bound to LCWidgetProvider with the widget layout and
		// returns their ids.
		int[] ids = shadowOf(manager).createWidgets(LCWidgetProvider.class, R$layout.widget, 2);
		// Shown with another layout first, so that only the update can give them layout widget.
		manager.updateAppWidget(ids, new RemoteViews(app.getPackageName(), R$layout.main));

		Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
				.setComponent(new ComponentName(app, LCWidgetProvider.class))
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
		app.sendBroadcast(update);
		// The broadcast is delivered on the main looper, so the provider's update has not run
		// until the looper is idled.
		shadowOf(Looper.getMainLooper()).idle();

		for (int id : ids) {
			View widget = shadowOf(manager).getViewFor(id);
			assertEquals(R$id.layout_main, widget.getId());
			// getNextStartedActivity removes the intent it returns, so each widget's click is
			// checked against the intent it alone started.
			widget.performClick();
			Intent opened = shadowOf(app).getNextStartedActivity();
			assertEquals(SettingActivity.class.getName(), opened.getComponent().getClassName());
		}
	}
}
