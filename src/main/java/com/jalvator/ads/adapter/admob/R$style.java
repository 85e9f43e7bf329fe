/*
 * Holds generated integer resource ids for three styles used in this module.
 */
package com.jalvator.ads.adapter.admob;

public final class R$style {
    public static int AdInspectorActivityThemeAdmob = 2131886089;
    public static int TransparentTheme = 2131886981;
    public static int notAnimation = 2131887409;
}
