/*
 * Runs one of two steps of the water screen flow, chosen by kind. Kind 0 shows an interstitial ad
 * tagged "Water" and gives the ad call a dispatcher wrapping a new kind-1 WaterAction. Any other
 * kind compares today's cup count from the view model with the user's target and may open the
 * finish screen. Both branches return Unit.
 */
package app.treatment.action;

import app.evtevex.AdHelper;
import app.analytics3.SettingsCache;
import app.healthtracker.callbacks.AdEventDispatcher;

import com.bp.healthtracker.ui.activity.water.WaterActivity;
import com.bp.healthtracker.ui.activity.water.WaterFinishActivity;
import com.bp.healthtracker.ui.viewmodel.WaterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WaterAction implements Function0 {
    public final int kind;
    public final WaterActivity activity;

    public WaterAction(WaterActivity waterActivity, int i) {
        this.kind = i;
        this.activity = waterActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        WaterActivity waterActivity = this.activity;
        switch (this.kind) {
            case 0:
                WaterActivity.Companion companion = WaterActivity.Companion;
                WaterAction waterAction = new WaterAction(waterActivity, 1);
                AdHelper.showInterstitial(waterActivity, "Water", new AdEventDispatcher(waterAction, 12));
                unit = Unit.INSTANCE;
                return unit;
            default:
                WaterActivity.Companion companion2 = WaterActivity.Companion;
                int i = ((WaterViewModel) waterActivity.getViewModel()).todayCups;
                // The finish screen opens when the count is below the target, for example 5 of 8
                // cups, without calling the dialog. At or above the target it opens only when
                // showTargetCompleteDialog returns false.
                if (i < SettingsCache.INSTANCE.getUserWaterCups() || !waterActivity.showTargetCompleteDialog(i)) {
                    WaterFinishActivity.Companion.start(waterActivity);
                }
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
