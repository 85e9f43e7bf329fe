/*
 * Holds the generated integer resource id for the AdInspectorActivityThemeBigo style.
 */
package com.jalvator.ads.adapter.bigo;

public final class R$style {
    public static int AdInspectorActivityThemeBigo = 2131886090;
}
