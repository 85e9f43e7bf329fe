// Stand-in for the IronSource SDK's test suite bridge (not served): the web view c_3 that scripts
// are run in.
package com.ironsource.mediationsdk.testSuite.e;

import android.webkit.WebView;

public class b_2 {
    public final WebView c_3;

    public b_2(WebView webView) {
        this.c_3 = webView;
    }
}
