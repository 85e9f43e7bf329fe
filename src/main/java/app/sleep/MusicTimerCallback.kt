/*
 * Handles the music sleep timer. The open branch shows MusicTimerBottomDialog preset from the
 * saved timer mode and hands it a branch-0 callback. Once a mode is chosen, that callback saves
 * it, posts player and state refresh events on the app-wide bus, and redraws the timer text.
 */
package app.sleep

import android.view.View
import app.analytics3.SettingsCache
import app.codec.MusicPlayerRefreshEvent
import app.codec.MusicStateRefreshEvent
import app.dialog.MusicTimerMode
import com.bp.healthtracker.databinding.ActivitySleepMusicPlayerBinding
import com.bp.healthtracker.databinding.DialogMusicTimerBinding
import com.bp.healthtracker.ui.activity.sleep.SleepMusicPlayerActivity
import com.bp.healthtracker.ui.dialog.MusicTimerBottomDialog
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.frame.mvvm.base.fragment.BaseVbBottomSheetDialogFragment

class MusicTimerCallback(private val activity: SleepMusicPlayerActivity, private val binding: ActivitySleepMusicPlayerBinding, private val branch: Int) : Function1<Any, Unit> {

    override fun invoke(arg: Any) {
        when (branch) {
            0 -> {
                val value = arg as MusicTimerMode
                activity.apply {
                    // The stored name is what the open branch later passes to
                    // MusicTimerMode.valueOf, so it must stay a constant name.
                    SettingsCache.setMusicTimerType(value.name)
                    val refreshEvent = MusicPlayerRefreshEvent()
                    val core = ApplicationScopeViewModelProvider.getEventBusCore()
                    core.postEvent(refreshEvent, MusicPlayerRefreshEvent::class.java.name)
                    updateTimerText(this@MusicTimerCallback.binding)
                    val stateEvent = MusicStateRefreshEvent()
                    val stateCore = ApplicationScopeViewModelProvider.getEventBusCore()
                    stateCore.postEvent(stateEvent, MusicStateRefreshEvent::class.java.name)
                }
            }
            else -> {
            // Music timer dialog
                val view = arg as View
                activity.apply {
                    val fragment: BaseVbBottomSheetDialogFragment<DialogMusicTimerBinding> =
                            MusicTimerBottomDialog(
                                MusicTimerMode.valueOf(SettingsCache.musicTimerType),
                                MusicTimerCallback(
                                        activity,
                                        this@MusicTimerCallback.binding,
                                        0
                                    )
                            )
                    fragment.showDialog(supportFragmentManager)
                }
            }
        }
    }
}
