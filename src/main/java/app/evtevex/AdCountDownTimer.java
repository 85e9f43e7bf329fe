package app.evtevex;

import android.os.CountDownTimer;

import java.util.Vector;

/**
 * CountDownTimer that delegates to BannerRefreshManager.
 * On each tick, checks which banner ads are due for refresh.
 * On finish, checks once more, drops the timer and updates it.
 */
public final class AdCountDownTimer extends CountDownTimer {

    public AdCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    /**
     * Called when the timer finishes.
     * Checks refreshes, cancels and clears the current timer, then updates it.
     */
    @Override
    public final void onFinish() {
        Vector pending = BannerRefreshManager.pendingRefreshes;
        // Checks once more on finish, since the last partial interval may end without a final
        // onTick.
        BannerRefreshManager.checkRefreshes();
        // Cancelled and cleared before updateRefreshTimer so that call starts from no timer
        // instead of an already finished one.
        if (BannerRefreshManager.refreshTimer != null) {
            BannerRefreshManager.refreshTimer.cancel();
        }
        BannerRefreshManager.refreshTimer = null;
        BannerRefreshManager.updateRefreshTimer();
    }

    /**
     * Called on every tick.
     * Checks if any banner ads need to be refreshed.
     */
    @Override
    public final void onTick(long millisUntilFinished) {
        BannerRefreshManager.checkRefreshes();
    }
}
