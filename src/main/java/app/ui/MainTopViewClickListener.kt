/*
 * Handles a click on a MainTopView: kind 0 opens the weather screen with the source text
 * "Tracker", and any other kind opens the subscription screen with the Home source, both from the
 * view's context.
 */
package app.ui

import android.view.View
import app.constants.WeatherLauncher
import com.bp.healthtracker.ui.activity.subscribe.SubscribeActivity
import com.bp.healthtracker.ui.activity.subscribe.SubscribeSource
import com.bp.healthtracker.ui.view.MainTopView

class MainTopViewClickListener(
    val view: MainTopView,
    val kind: Int,
) : (View) -> Unit {

    override fun invoke(it: View) {
        when (kind) {
            0 -> {
                WeatherLauncher.start(view.context, "Tracker")
            }
            else -> {
                SubscribeActivity.start(view.context, SubscribeSource.Home)
            }
        }
    }
}
