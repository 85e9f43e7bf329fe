/*
 * Declares two int resource ids for Mintegral inspector activity theme styles.
 */
package com.jalvator.ads.adapter.mintegral;

public final class R$style {

    public static int AdInspectorActivityThemeMtg1 = 2131886093;

    public static int AdInspectorActivityThemeMtg2 = 2131886094;
}
