/*
 * Glide request listener that, once a native ad's main image has loaded, registers the image view
 * with the SDK handler for the campaign, in addition to the container registration that
 * MintegralNativeAd.show performs. It holds the same ActionHolder that show used, so it works with
 * whichever of the plain (primary) or bidding (secondary) handler is set. Neither callback
 * consumes the event, so Glide still updates the view.
 */
package ad.mintegral;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBNativeHandler;

import app.core.ActionHolder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class NativeImageCallback implements RequestListener<Drawable> {
    public final Campaign campaign;
    public final ActionHolder handlerHolder;
    public final ImageView imageView;

    public NativeImageCallback(ActionHolder actionHolder, ImageView imageView, Campaign campaign) {
        this.handlerHolder = actionHolder;
        this.imageView = imageView;
        this.campaign = campaign;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // A failed image load registers nothing and leaves Glide's normal failure handling in
        // place.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Campaign campaign = this.campaign;
        ImageView imageView = this.imageView;
        ActionHolder actionHolder = this.handlerHolder;
        // The slots are read when the image arrives, so a slot that destroy has already nulled on
        // this shared holder is skipped.
        MBNativeHandler mBNativeHandler = (MBNativeHandler) actionHolder.primary;
        if (mBNativeHandler != null) {
            mBNativeHandler.registerView(imageView, campaign);
        }
        MBBidNativeHandler mBBidNativeHandler = (MBBidNativeHandler) actionHolder.secondary;
        if (mBBidNativeHandler != null) {
            mBBidNativeHandler.registerView(imageView, campaign);
        }
        // false lets Glide put the drawable into the view as usual.
        return false;
    }
}
