/*
 * Holds three style resource ids for Topon ad inspector themes as public static fields that are
 * not final.
 */
package com.jalvator.ads.adapter.topon;

public final class R$style {
    public static int AdInspectorActivityThemeTopon1 = 2131886098;
    public static int AdInspectorActivityThemeTopon2 = 2131886099;
    public static int AdInspectorActivityThemeTopon3 = 2131886100;
}
