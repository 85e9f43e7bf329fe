/*
 * Click handler for the sugar unit screen. The unit buttons update the in-memory GlucoseHelper
 * unit and the stored unit id together before animating the switch. The finishing mode resets the
 * guide flag and posts GuideFinishedEvent on the application-scope event bus. It starts
 * MainActivity only when MainActivity.isDestroy is true, and it always finishes this screen.
 */
package app.splash

import android.content.Intent
import android.view.View
import app.codec.GuideFinishedEvent
import com.bp.healthtracker.ui.activity.SugarUnitSelectActivity
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import news.GlucoseHelper
import news.GlucoseUnit
import app.analytics3.SettingsCache
import app.ads.tracking.Agent

/**
 * Click handlers of the sugar unit select screen: modes 0 and 1 pick
 * mmol/L or mg/dL, any other mode finishes the new user guide.
 */
internal class SugarUnitClickHandler(
    private val activity: SugarUnitSelectActivity,
    private val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                // Every mode casts arg to View, so a non-View arg throws ClassCastException.
                val v = arg as View
                GlucoseHelper.cachedUnit = GlucoseUnit.MMOL_L
                // Id 2 goes with MMOL_L here and id 1 with MG_DL below; changing a unit means
                // keeping cachedUnit and the stored id in step.
                SettingsCache.setLastBloodGlucoseSaveUnitId(2)

                activity.animateUnitSwitch()
            }
            1 -> {
                val v = arg as View
                GlucoseHelper.cachedUnit = GlucoseUnit.MG_DL
                SettingsCache.setLastBloodGlucoseSaveUnitId(1)

                activity.animateUnitSwitch()
            }
            else -> {
                val v = arg as View
                Agent.logFirebaseEvent("NewUserGuide_Sugar_Unit_Select_Next")

                val jumpIntent = Intent()
                SettingsCache.resetEnterNewUserGuide()
                // The event is posted with GuideFinishedEvent's fully qualified class name as its
                // key.
                ApplicationScopeViewModelProvider.getEventBusCore().postEvent(
                    GuideFinishedEvent(),
                    GuideFinishedEvent::class.java.getName()
                )
                // When isDestroy is false, no intent is sent and only this screen finishes.
                if (MainActivity.isDestroy) {
                    jumpIntent.setClass(activity, MainActivity::class.java)
                    // Carries this screen's extras over to the MainActivity intent.
                    jumpIntent.putExtras(activity.getIntent())
                    activity.startActivity(jumpIntent)
                }
                activity.finish()
            }
        }
    }
}
