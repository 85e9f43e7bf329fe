// Stand-in for Google Play Billing's result under its obfuscated name: a response code (a) with its
// debug message (b), as the app's billing listeners read it.
package com.android.billingclient.api;

public final class h {
    public int a;
    public String b = "";

    public h(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }

    public int getResponseCode() {
        return a;
    }

    public String getDebugMessage() {
        return b;
    }
}
