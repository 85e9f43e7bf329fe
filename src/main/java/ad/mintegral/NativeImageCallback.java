package ad.mintegral;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBNativeHandler;

import app.core.ActionHolder;
import imageload.DataState;
import imagerequest.ImageLoadCallback;

/**
 * Glide callback for the native main image. It registers the image view with the SDK once the
 * image has loaded.
 */
public final class NativeImageCallback implements ImageLoadCallback {
    public final Campaign campaign;
    public final ActionHolder handlerHolder;
    public final ImageView imageView;

    public NativeImageCallback(ActionHolder actionHolder, ImageView imageView, Campaign campaign) {
        this.handlerHolder = actionHolder;
        this.imageView = imageView;
        this.campaign = campaign;
    }

    /**
     * On failure nothing is registered, so the image view is not tied to the campaign.
     */
    @Override
    public final void onLoadFailed(DataState dataState) {
    }

    @Override
    public final void onResourceReady(Object obj) {
        // The drawable itself is not used; its arrival is the signal to register.
        Drawable drawable = (Drawable) obj;
        Campaign campaign = this.campaign;
        ImageView imageView = this.imageView;
        ActionHolder actionHolder = this.handlerHolder;
        // Handlers are read at callback time. After release has nulled them, a late image load
        // registers nothing.
        MBNativeHandler mBNativeHandler = (MBNativeHandler) actionHolder.handler;
        if (mBNativeHandler != null) {
            mBNativeHandler.registerView(imageView, campaign);
        }
        MBBidNativeHandler mBBidNativeHandler = (MBBidNativeHandler) actionHolder.bidHandler;
        if (mBBidNativeHandler != null) {
            mBBidNativeHandler.registerView(imageView, campaign);
        }
    }
}
