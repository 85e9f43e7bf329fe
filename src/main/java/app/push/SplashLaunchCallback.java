/*
 * Callback run by BasePushLockActivity, whose switchId picks the action: 0 hands off to
 * SplashActivity, 1 fades the activity out, and any other value reports dismissal.
 */
package app.push;

import android.content.Intent;

import com.bp.healthtracker.ui.activity.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SplashLaunchCallback implements Function0 {
    public final int switchId;
    public final BasePushLockActivity activity;

    public SplashLaunchCallback(BasePushLockActivity basePushLockActivity, int i) {
        this.switchId = i;
        this.activity = basePushLockActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0:
                BasePushLockActivity target = this.activity;
                target.setDismissOnStop(false);
                Intent intent = new Intent(target, SplashActivity.class);
                // The splash intent carries every extra of the current intent plus Style=Activity.
                intent.putExtras(target.getIntent());
                intent.putExtra("Style", "Activity");
                target.startActivity(intent);
                target.fadeOutAndFinish(null);
                return Unit.INSTANCE;
            case 1:
                BasePushLockActivity current = this.activity;
                // The follow-up is a new callback with id 2, whose invoke calls onDismissed.
                current.fadeOutAndFinish(new SplashLaunchCallback(current, 2));
                return Unit.INSTANCE;
            default:
                this.activity.onDismissed();
                return Unit.INSTANCE;
        }
    }
}
