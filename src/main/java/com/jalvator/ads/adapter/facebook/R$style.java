/*
 * Holds the generated integer resource id for the AdInspectorActivityThemeFb style.
 */
package com.jalvator.ads.adapter.facebook;

public final class R$style {
    public static int AdInspectorActivityThemeFb = 2131886091;
}
