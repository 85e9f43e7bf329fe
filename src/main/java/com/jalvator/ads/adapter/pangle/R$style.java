/*
 * Holds three style resource ids for Pangle ad inspector themes as public static fields that are
 * not final.
 */
package com.jalvator.ads.adapter.pangle;

public final class R$style {
    public static int AdInspectorActivityThemePangle1 = 2131886095;
    public static int AdInspectorActivityThemePangle2 = 2131886096;
    public static int AdInspectorActivityThemePangle3 = 2131886097;
}
