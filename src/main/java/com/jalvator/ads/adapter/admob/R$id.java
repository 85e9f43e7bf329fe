/*
 * Holds the generated integer resource id for the btn_text view.
 */
package com.jalvator.ads.adapter.admob;

public final class R$id {
    public static int btn_text = 2131362424;
}
