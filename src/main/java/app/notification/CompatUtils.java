/*
 * Static helpers that each make one Android framework call or set one field: color-space and
 * config fields on BitmapFactory.Options, lock-screen visibility of a notification channel,
 * broadcast receiver registration with an export flag, and clipping a rectangle out of a Canvas.
 * Callers pass the objects in, and none of the methods keeps state.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Rect;

import app.receiver.ScreenEventReceiver;

import com.bp.healthtracker.service.LiveServiceNormal;

public abstract class CompatUtils {
    public static void clearPreferredColorSpace(android.graphics.BitmapFactory.Options options) {
        // Clearing inPreferredColorSpace leaves the choice of color space for decoding to the
        // decoder.
        options.inPreferredColorSpace = null;
    }

    public static void clearOutColorSpace(android.graphics.BitmapFactory.Options options) {
        options.outColorSpace = null;
    }



    public static void setPreferredColorSpace(android.graphics.BitmapFactory.Options options,
            ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void hideOnLockscreen(NotificationChannel notificationChannel) {
        // VISIBILITY_SECRET keeps this channel's notifications off the lock screen.
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
    }


    public static void registerReceiverCompat(
            Context context,
            com.facebook.r_2 receiver,
            IntentFilter filter) {
                
        // RECEIVER_EXPORTED lets broadcasts sent by other apps reach this receiver.
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static void registerServiceReceiver(
            LiveServiceNormal context,
            ScreenEventReceiver receiver,
            IntentFilter filter) {
                
        // Same exported registration, made on the service's own context for the screen-event
        // receiver.
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static void clearOutConfig(android.graphics.BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static void clipOutRectCompat(Canvas canvas, Rect rect) {
        // clipOutRect removes the rectangle from the clip region, so later drawing on this canvas
        // skips it.
        canvas.clipOutRect(rect);
    }

}
