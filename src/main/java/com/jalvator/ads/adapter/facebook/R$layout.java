/*
 * Holds the generated integer resource id of the view_native_banner layout.
 */
package com.jalvator.ads.adapter.facebook;

public final class R$layout {
    public static int view_native_banner = 2131559474;
}
