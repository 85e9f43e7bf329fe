/*
 * Animator callback that, when an animation ends, puts a SmartRefreshLayout straight into the
 * loading state chosen at construction.
 */
package refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshLoadingListener extends AnimatorListenerAdapter {
    public final SmartRefreshLayout layout;
    public final boolean loading;

    public RefreshLoadingListener(SmartRefreshLayout layout, boolean loading) {
        this.layout = layout;
        this.loading = loading;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // An animation with zero duration ends without touching the layout; a null animator still
        // triggers the state change.
        if (animation != null && animation.getDuration() == 0) {
            return;
        }
        this.layout.setStateDirectLoading(loading);
    }

}
