/*
 * Integer identifiers for layout resources: main backs MainActivity, google_adview is
 * SettingActivity's content view, and widget is inflated for each home-screen widget.
 */
package com.pelnotro.sailling;

public final class R$layout {
	public static final int google_adview=0x7f030007;
	public static final int checkbox_airplane=0x7f030003;
	public static final int checkbox_cloud=0x7f030004;
	public static final int checkbox_fish=0x7f030005;
	public static final int checkbox_touch=0x7f030006;
	public static final int app_1=0x7f030000;
	public static final int app_2=0x7f030001;
	public static final int app_3=0x7f030002;
	public static final int main=0x7f030008;
	public static final int widget=0x7f030009;
}
