package ads.admob.reward;

import com.google.android.gms.ads.MobileAds;

import java.util.Iterator;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import app.core.AdConfigManager2;
import rx.scheduler.SchedulerPurge;

/**
 * Small scheduled jobs, picked by kind. Kind 5 purges cancelled tasks from the executors in
 * SchedulerPurge and drops the shut-down ones; every other kind applies the SDK's mute setting to
 * AdMob after its init.
 */
public final class AdMobInitAppMutedTask implements Runnable {
    public final int kind;

    public AdMobInitAppMutedTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5) {
            Iterator iterator = SchedulerPurge.executors.keySet().iterator();
            while (iterator.hasNext()) {
                ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor) iterator.next();
                if (executor.isShutdown()) {
                    iterator.remove();
                } else {
                    executor.purge();
                }
            }
            return;
        }
        AdConfigManager2 manager = AdConfigManager2.getInstance();
        boolean muted = manager.config != null && manager.config.isMute();
        MobileAds.setAppMuted(muted);
    }
}
