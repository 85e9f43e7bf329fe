package kotlin.coroutines;

import ads.listener.AdLifecycleListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument action handed to BiConsumerAdapter; [kind] picks the action. Kind 2 is
 * MainActivity.onResume's pass over BannerAdManager.callbacks (placeId, listener): back on the main
 * screen, the banner listeners of the pages left behind are told that their banner closed. The
 * forwarding listener lets at most one dismiss through.
 */
public final class d_2 implements Function2<Object, Object, Object> {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object key, Object value) {
        if (kind == 2 && value instanceof AdLifecycleListener) {
            ((AdLifecycleListener) value).onDismiss();
        }
        return Unit.INSTANCE;
    }
}
