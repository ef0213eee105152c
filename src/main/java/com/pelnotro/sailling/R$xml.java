/*
 * Integer identifiers for XML resources; SettingActivity builds its preference screen from
 * settings.
 */
package com.pelnotro.sailling;

public final class R$xml {
    public static final int appwidget_provider=0x7f040000;
    public static final int settings=0x7f040001;
	public static final int wallpaper = 0x7f040002;
}
