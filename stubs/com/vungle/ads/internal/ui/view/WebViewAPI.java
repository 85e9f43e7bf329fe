// Stand-in for Vungle SDK WebViewAPI: the ad web view's bridge; MraidDelegate takes its MRAID
// commands.
package com.vungle.ads.internal.ui.view;

public interface WebViewAPI {
    interface MraidDelegate {
    }
}
