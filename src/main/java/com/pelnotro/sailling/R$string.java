/*
 * Integer identifiers for the string resources, referenced as R$string.name. They are not listed
 * in numeric order, so check a new value against every existing one, not only the last line, to
 * avoid a duplicate.
 */
package com.pelnotro.sailling;

public final class R$string {

	public static final int app_name = 0x7f060000;

	public static final int wallpaper_name = 0x7f060001;

	public static final int main_setting = 0x7f060002;

	public static final int main_use = 0x7f060003;
	public static final int author = 0x7f060004;
	public static final int description = 0x7f060005;

	public static final int settings_basic_cb1_on = 0x7f060006;

	public static final int settings_basic_cb1_off = 0x7f060007;
	public static final int choose_wallpaper = 0x7f060008;
	public static final int choose_wallpaper_failed = 0x7f060009;
	public static final int settings_support = 0x7f06000a;
	public static final int get_point_descr = 0x7f06000b;
	public static final int app_more_title_label = 0x7f06000c;

	public static final int app_wall_title_label = 0x7f06000d;

	public static final int more = 0x7f06000e;

	public static final int share_this_app = 0x7f06000f;

	/**
	 * Used as the subject of both the share and the feedback messages in SettingActivity, so
	 * changing it changes both.
	 */
	public static final int setting_subject = 0x7f060010;

	/**
	 * Becomes the body of the share message; feedback messages send an empty body instead.
	 */
	public static final int setting_extratext = 0x7f060011;

	public static final int open_waves_ani = 0x7f060012;
	public static final int open_waves_ani_descr = 0x7f060013;
	public static final int settings_basic_auto_title = 0x7f060014;
	public static final int settings_basic_touch_title = 0x7f060015;
	public static final int settings_basic_choosfo_title = 0x7f060016;

	public static final int settings_basic_zhihe_title = 0x7f060017;

	public static final int bubble_speed = 0x7f060018;
	public static final int bubble_quantity = 0x7f060019;
	public static final int bubble_size = 0x7f06001a;

	public static final int assess_this_app = 0x7f06001b;
	public static final int feedback_this_app = 0x7f06001c;
	public static final int app_summry = 0x7f06001d;
	public static final int app_1_title = 0x7f06001e;

	public static final int app_2_title = 0x7f06001f;

	public static final int app_3_title = 0x7f060020;

	/**
	 * Btn_get holds the largest value in the class even though it is listed midway; the settings_*
	 * entries after it fill the values just below it.
	 */
	public static final int Btn_get = 0x7f060026;

	public static final int settings_theme = 0x7f060021;

	public static final int settings_cloud_action = 0x7f060022;
	public static final int settings_airplane_action = 0x7f060023;
	public static final int settings_fish_action = 0x7f060024;
	public static final int settings_boat_action = 0x7f060025;

}
