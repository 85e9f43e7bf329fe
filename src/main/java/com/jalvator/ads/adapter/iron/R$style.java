/*
 * Declares a single int resource id for an Iron inspector activity theme style.
 */
package com.jalvator.ads.adapter.iron;

public final class R$style {

    public static int AdInspectorActivityThemeIron = 2131886092;
}
