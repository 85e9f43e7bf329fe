/*
 * Bundles three independent callbacks that share no state, so they can be called in any order. The
 * encoder saves an animated GIF resource by copying its raw byte buffer straight to a file,
 * without re-encoding. The clock reports device uptime. The component factory passes its container
 * to a static creator.
 */
package app.codec;

import android.os.SystemClock;
import android.util.Log;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.io.File;
import java.io.IOException;

import component.ComponentCreator;
import load.ResourceEncoder;
import time.TimeSource;

public final class GifFrameEncoder implements ComponentCreator, ResourceEncoder, TimeSource {
    @Override
    public int getEncoderType(Options options) {
        return 1;
    }

    @Override
    public long getTime() {
        // Milliseconds since boot, including deep sleep, so wall-clock changes do not affect it.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public boolean encode(Object resource, File file, Options options) {
        GifDrawable gifDrawable = (GifDrawable) ((Resource) resource).get();
        boolean success;
        try {
            // The read-only view has its own position and limit, so copying does not move the
            // drawable's buffer.
            ByteBufferUtil.toFile(gifDrawable.getBuffer().asReadOnlyBuffer(), file);
            success = true;
        } catch (IOException e) {
            Log.isLoggable("GifEncoder", 5);
            // A failed write is reported only through the false return value, never as a thrown
            // exception.
            success = false;
        }
        return success;
    }

    @Override
    public Object getComponent(com.google.firebase.messaging.v_2 container) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }
}
