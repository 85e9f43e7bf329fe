// Stand-in for the Vungle SDK's VungleWebClient: the ad web view's client. Its static helpers post
// MRAID commands and web view state to the SDK; no Vungle ad loads here, so they do nothing.
package com.vungle.ads.internal.ui;

import android.os.Handler;
import android.webkit.WebView;

import com.vungle.ads.internal.ui.view.WebViewAPI;

public class VungleWebClient {
    public static void b(WebViewAPI.MraidDelegate delegate, String command, hj.v_2 args, Handler handler,
                         VungleWebClient client, WebView webView) {
    }

    public static void c(VungleWebClient client, Handler handler, WebView webView) {
    }

    public static void d(VungleWebClient client, WebView webView, String script) {
    }
}
