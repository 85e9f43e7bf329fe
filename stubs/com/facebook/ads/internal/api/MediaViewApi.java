// Stand-in for Facebook Audience Network's MediaViewApi: the media view's implementation.
package com.facebook.ads.internal.api;

import com.facebook.ads.MediaView;

public class MediaViewApi {
    public void initialize(AdViewConstructorParams params, MediaView view) {
    }
}
