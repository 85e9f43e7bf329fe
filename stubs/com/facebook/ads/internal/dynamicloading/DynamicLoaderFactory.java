// Stand-in for Facebook Audience Network's DynamicLoaderFactory: builds the views' implementations.
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;

import com.facebook.ads.internal.api.MediaViewApi;

public class DynamicLoaderFactory {
    public static DynamicLoader makeLoader(Context context) {
        return new DynamicLoader();
    }

    public static class DynamicLoader {
        public MediaViewApi createMediaViewApi() {
            return new MediaViewApi();
        }
    }
}
