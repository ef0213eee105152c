/*
 * Integer identifiers for the drawable resources, grouped by theme rather than by numeric order.
 * Each value must be unique and match its packaged image, since the framework looks images up by
 * these numbers, not by field name.
 */
package com.pelnotro.sailling;

public final class R$drawable {
	  public static final int cloud=0x7f020004;
	  /**
	   * Night images; each has a day counterpart below with the same suffix (airplane1, bg, boat1
	   * to boat4, bolang1_1, bolang1_2, cloud1, cloud2).
	   */
	  public static final int night_airplane1=0x7f020018;
	  public static final int night_bg=0x7f020019;
	  public static final int night_boat1=0x7f02001a;
	  public static final int night_boat2=0x7f02001b;
	  public static final int night_boat3=0x7f02001c;
	  public static final int night_boat4=0x7f02001d;
	  public static final int night_bolang1_1=0x7f02001e;
	  public static final int night_bolang1_2=0x7f02001f;
	  public static final int night_cloud1=0x7f020020;
	  public static final int night_cloud2=0x7f020021;
	  
	  public static final int fish=0x7f02000f;
	  public static final int fish1=0x7f020010;
	  public static final int fish2=0x7f020011;
	  public static final int fish3=0x7f020012;
	  public static final int fish4=0x7f020013;
	  public static final int fish5=0x7f020014;
	  public static final int ic_action_search=0x7f020015;
	  public static final int ic_launcher=0x7f020016;
	  public static final int settings_icon=0x7f020022;
	  public static final int touch=0x7f020025;
	  
	  /**
	   * Day images plus the unprefixed airplane, cloud, sun and moon. Keep the day and night
	   * suffix sets matched when adding an image to either theme.
	   */
	  public static final int airplane=0x7f020000;
	  public static final int app_icon_1=0x7f020001;
	  public static final int app_icon_2=0x7f020002;
	  public static final int app_icon_3=0x7f020003;
	  public static final int moon=0x7f020017;
	  public static final int day_cloud1=0x7f02000d;
	  public static final int day_cloud2=0x7f02000e;
	  public static final int day_airplane1=0x7f020005;
	  public static final int day_bg=0x7f020006;
	  public static final int day_boat1=0x7f020007;
	  public static final int day_boat2=0x7f020008;
	  public static final int day_boat3=0x7f020009;
	  public static final int day_boat4=0x7f02000a;
	  public static final int day_bolang1_1=0x7f02000b;
	  public static final int day_bolang1_2=0x7f02000c;
	  public static final int theme=0x7f020024;
	  public static final int sun=0x7f020023;
}
