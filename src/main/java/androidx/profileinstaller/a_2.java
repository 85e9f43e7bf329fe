/*
 * Runnable that holds one int and two Object arguments and runs one of several unrelated task
 * bodies chosen by n. Kind 1 forwards a DRM session acquisition to a listener. Kind 3 runs
 * one-time setup under an atomic guard. Kind 4 flushes an event cache, and any unmatched kind
 * builds and loads a banner ad view for an adapter. Each body casts v, u and w to the types it
 * expects, so the creator must pair the kind with matching arguments, or run throws
 * ClassCastException.
 */
package androidx.profileinstaller;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.admanager.log.ThrowableLogHelper;

import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.o;

import app.core.ActionDispatcher;
import app.database.AppLinksHolder;
import app.ads.admob.BannerAdapter2;
import app.ads.admob.BannerListener;
import app.sleep.PaidEventHandler;
import appcontext.ContextProvider;
import cache.EventCache;
import sdk.InitState;

import settings.Settings;
import settings.SettingsStore;

public final class a_2 implements Runnable {

    public final int n;
    public final Object v;
    public final int u;
    public final Object w;

    /**
     * Argument order here is target, int, object, kind; the second constructor takes the object
     * before the int, and both fill the same four fields.
     */
    public a_2(Object target, int intArg, Object objArg, int taskId) {
        this.n = taskId;
        this.v = target;
        this.u = intArg;
        this.w = objArg;
    }

    // Runs the task body selected by n.
    @Override
    public final void run() {
        switch (n) {
            case 0:
                // Kinds 0 and 2 were library steps merged into this class: androidx.profileinstaller's
                // DeviceProfileWriter result callback and ExoPlayer's ListenerSet event delivery. Both
                // libraries keep those steps private and run them themselves; the app posts neither.
                return;
            case 1:
                DrmSessionEventListener.EventDispatcher eventDispatcher = (DrmSessionEventListener.EventDispatcher) v;
                DrmSessionEventListener drmSessionEventListener = (DrmSessionEventListener) w;
                int state = u;
                // Delivers the acquisition with the dispatcher's window index and media period id,
                // passing u through unchanged as the session state.
                drmSessionEventListener.onDrmSessionAcquired(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, state);
                return;
            case 2:
                return;
            case 3:
                Context context = (Context) v;
                int mode = u;
                o params = (o) w;
                AtomicBoolean initializing = InitState.initializing;
                boolean acquired = false;
                try {
                    // compareAndSet lets only one caller run setup at a time; a caller that finds
                    // the flag already true skips the whole block and returns without reporting.
                    acquired = initializing.compareAndSet(false, true);
                    if (acquired) {
                        SettingsStore store = Settings.current;
                        store.init(context);
                        synchronized (store) {
                            store.mode = mode;
                        }
                        AppLinksHolder.appLinks.init(context);
                        // initialized is set only after the settings store and app links have both
                        // initialized, so a throw from either leaves it false.
                        InitState.initialized.set(true);
                        ActionDispatcher actionDispatcher = (ActionDispatcher) params.d;
                        actionDispatcher.setEnabled(true);
                        ActionDispatcher.initReporting(actionDispatcher, (Context) params.c, params.a, params.b);
                    }
                } catch (Exception unused) {
                    // If any setup step throws, reporting is still initialized with the same
                    // arguments, and finally then clears the guard so a later run can try again.
                    ActionDispatcher.initReporting((ActionDispatcher) params.d, (Context) params.c, params.a, params.b);
                    return;
                } finally {
                    AtomicBoolean atomicBoolean2 = InitState.initializing;
                    // Only the caller that won the compareAndSet clears the flag, so a losing
                    // caller cannot release a guard that another thread still holds.
                    if (acquired) {
                        atomicBoolean2.set(false);
                    }
                }
                return;
            case 4:
                Context cacheContext = (Context) w;
                int value = u;
                EventCache cache = (EventCache) v;
                cache.flush(cacheContext, value);
                // pendingTask is cleared only after flush returns; if flush throws, the field
                // keeps its old value.
                cache.pendingTask = null;
                return;
            default:
                BannerAdapter2 adapter = (BannerAdapter2) this.v;
                // Each run replaces adapter.adView with a fresh view and resets shown before
                // loading.
                adapter.shown = false;
                Context adContext = ContextProvider.getInstance().getContext();
                AdManagerAdView adManagerAdView = new AdManagerAdView(adContext);
                adapter.adView = adManagerAdView;
                int sizeType = this.u;
                adapter.adSize = sizeType;
                AdSize bannerAdSize;
                // Size code 1002 selects the fixed medium rectangle; every other code gets an
                // adaptive banner based on the screen width.
                if (sizeType == 1002) {
                    bannerAdSize = AdSize.MEDIUM_RECTANGLE;
                } else {
                    // The width in dp is widthPixels / density, truncated: 1080 px at density 2.75
                    // gives 392.7, which the cast makes 392.
                    WindowManager windowManager = (WindowManager) adContext.getSystemService("window");
                    DisplayMetrics metrics = new DisplayMetrics();
                    if (windowManager != null) {
                        windowManager.getDefaultDisplay().getMetrics(metrics);
                    } else {
                        metrics = adContext.getResources().getDisplayMetrics();
                    }
                    // Anchored adaptive banner sized to the screen width in dp.
                    bannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(adContext,
                            (int) (metrics.widthPixels / metrics.density));
                }
                adManagerAdView.setAdSize(bannerAdSize);
                String platformId = (String) this.w;
                adManagerAdView.setAdUnitId(platformId);
                // Both listeners are attached before loadAd, so no load result or paid event
                // arrives on a view without handlers.
                adManagerAdView.setAdListener(new BannerListener(adapter, platformId));
                adManagerAdView.setOnPaidEventListener(new PaidEventHandler(25, adapter, adManagerAdView));
                try {
                    AdLog.d("third", "[A4G] [Banner] 开始加载，adId：" + platformId);
                    // A throw from building or starting the request is reported to the adapter as
                    // code -2006. The inner catch discards any error raised while logging or
                    // reporting it, so this branch never throws out of run.
                    adManagerAdView.loadAd(new AdManagerAdRequest.Builder().build());
                } catch (Throwable throwable) {
                    try {
                        AdLog.d("third", "[A4G] [Banner] 加载失败，adId：" + platformId + " code：-2006 message：" + ThrowableLogHelper.exception(throwable));
                        adapter.onLoadFailed(-2006, 0, "load banner exception, platformId = 4" + "error : " + ThrowableLogHelper.exception(throwable));
                    } catch (Throwable unused2) {
                    }
                }
                return;
        }
    }

    public a_2(Object target, Object objArg, int intArg, int taskId) {
        this.n = taskId;
        this.v = target;
        this.w = objArg;
        this.u = intArg;
    }
}
