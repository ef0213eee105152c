/*
 * Plain holder for one app listing's localized names, link and icon key.
 */
package com.pelnotro.sailling;

public final class AppEntry {
    public String name_en;

    public String name_zh;

    public String name_zhcn;

    public String url;

    public String icon_name;
}
