/*
 * Integer identifiers for views in the layouts. MainActivity and SettingActivity both look up
 * google_ad, MainActivity finds its four buttons, and the widget provider attaches its tap handler
 * to layout_main.
 */
package com.pelnotro.sailling;

public final class R$id {
	public static final int app_more=0x7f070009;
	public static final int layout_main=0x7f07000b;
	public static final int textView1=0x7f070002;
	public static final int textView2=0x7f070003;
	public static final int imageView1=0x7f070001;
	public static final int imageView2=0x7f070004;
	public static final int relativeLayout1=0x7f070000;
	public static final int google_ad=0x7f070005;
	public static final int linearLayout1=0x7f070006;
	public static final int main_setting_btn=0x7f070008;
	public static final int main_use_btn=0x7f070007;
	public static final int app_wall=0x7f07000a;
	public static final int widget=0x7f07000c;
}
