/*
 * Handles results and UI events for MeFragment as a one-argument function object, where the
 * integer kind picks the branch and each branch casts arg to the type it expects. The login result
 * in kind 0 updates the login row and the user info. It then either goes on to reward handling or
 * a sync that chains into kind 6, or it cancels the pulse animation and may show a failure toast.
 * Several branches post a LoginResultEvent on the application-scoped event bus and then call
 * LiveServiceNormal.update. The logout branches, 5 and 8, then restart from SplashActivity and
 * finish the host activity. Kind 9 shares an exported CSV file through FileProvider.
 */
package app.home.callbacks

import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import app.api.UserSession
import app.codec.LoginResultEvent
import app.codec.BooleanBox
import app.codec.LoginAction
import app.codec.PushEvent
import app.common.toast.ToastUtils
import app.dispatch.TrackerType
import app.ads.tracking.Agent
import com.bp.healthtracker.R
import com.bp.healthtracker.business.health.ui.GalroNorActivity
import com.bp.healthtracker.databinding.FragmentMeBinding
import com.bp.healthtracker.db.entity.UiEventLambda
import com.bp.healthtracker.network.entity.resp.CheckVersionResp
import com.bp.healthtracker.service.LiveServiceNormal
import com.bp.healthtracker.ui.activity.SplashActivity
import com.bp.healthtracker.ui.activity.subscribe.SubscribeActivity
import com.bp.healthtracker.ui.activity.subscribe.SubscribeSource
import com.bp.healthtracker.ui.fragment.home.MeFragment
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

// One-argument callbacks of MeFragment; `kind` selects the action.
class MeFragmentCallback(
    val fragment: MeFragment,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // arg must be a Pair whose first element is a Boolean meaning login success; any
                // other type throws ClassCastException.
                val success = (arg as Pair<*, *>).first as Boolean
                val binding1: FragmentMeBinding? = fragment.binding
                // The login row depends only on the session state, so it is updated even when
                // login failed.
                binding1?.clLogin?.visibility = if (UserSession.isThirdLoggedIn()) View.GONE else View.VISIBLE
                fragment.refreshUserInfo()
                // A success only counts while pulseAnimator is still running; a success that
                // arrives after the animator has stopped falls to the else branch, where
                // wasRunning is false and nothing is shown.
                if (success && fragment.pulseAnimator.isRunning) {
                    Agent.logFirebaseEvent("Me_Login_Success")
                    // The second element of the pair picks reward handling (true) or a plain sync
                    // (false).
                    val sendReward = (arg as Pair<*, *>).second as Boolean
                    if (sendReward) {
                        // handleSuccessfulLogin runs on the IO dispatcher inside the fragment's
                        // lifecycleScope, so it is cancelled when the fragment's lifecycle is
                        // destroyed.
                        fragment.lifecycleScope.launch(Dispatchers.IO) {
                            fragment.handleSuccessfulLogin()
                        }
                    } else {
                        // When the sync finishes, kind 6 posts a LOGIN event with a false flag and
                        // updates LiveServiceNormal.
                        fragment.syncData(MeFragmentCallback(fragment, 6))
                    }
                } else {
                    // isRunning is read before cancel() because cancel stops the animator, so
                    // reading it afterwards would always give false and the toast could never
                    // show.
                    val wasRunning = fragment.pulseAnimator.isRunning
                    fragment.pulseAnimator.cancel()
                    if (wasRunning) {
                        ToastUtils.show(R.string.Login_Fail)
                    }
                }
            }
            1 -> {
                // arg must be a CheckVersionResp; the check runs on the lifecycleScope's default
                // main dispatcher.
                val resp = arg as CheckVersionResp
                fragment.lifecycleScope.launch {
                    fragment.versionCheckJob(resp)
                }
            }
            2 -> {
                // The started screen reports back through the fragment's startForResultLauncher.
                GalroNorActivity.start(fragment.mActivity, fragment.startForResultLauncher)
            }
            3 -> {
                Agent.logFirebaseEvent("Me_Login_Click")
                // If dataHelper is null, only the analytics event is logged and no sign-in starts.
                fragment.dataHelper?.let { helper ->
                    val signInIntent = helper.signInClient.signInIntent
                    helper.signInLauncher.launch(signInIntent)
                }
            }
            4 -> {
                val loginState = UserSession.isThirdLoggedIn()
                if (loginState == true) {
                    Agent.logFirebaseEvent("Me_DataSyn_Click")
                    // When already signed in, the click syncs data and passes the result to
                    // UiEventLambda(29).
                    fragment.syncData { UiEventLambda(29).invoke(it) }
                } else {
                    // When not signed in, it shows the loading animation and the logging-in status
                    // text, then starts the same sign-in flow as kind 3.
                    fragment.startLoadingAnimation()
                    val binding: FragmentMeBinding? = fragment.binding
                    binding?.tvSynStatus?.setText(R.string.blood_pressure_Logining)
                    Agent.logFirebaseEvent("Me_Login_Click")
                    fragment.dataHelper?.let { helper ->
                        val signInIntent = helper.signInClient.signInIntent
                        helper.signInLauncher.launch(signInIntent)
                    }
                }
            }
            // Logout order: refresh the UI, sign out of the client, post LOGOUT, update the
            // service, then restart from the splash screen and finish this activity.
            5 -> {
                fragment.refreshUserInfo()
                fragment.dataHelper?.signInClient?.signOut()
                val logoutEvent = LoginResultEvent(LoginAction.LOGOUT, false)
                ApplicationScopeViewModelProvider.getEventBusCore()
                    .postEvent(logoutEvent, LoginResultEvent::class.java.name)
                LiveServiceNormal.update(fragment.context)
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached.
                SplashActivity.start(fragment.requireContext())
                fragment.mActivity.finish()
            }
            // Kinds 6 and 12 differ only in the LoginResultEvent flag: false here, true there.
            6 -> {
                val loginEvent = LoginResultEvent(LoginAction.LOGIN, false)
                ApplicationScopeViewModelProvider.getEventBusCore()
                    .postEvent(loginEvent, LoginResultEvent::class.java.name)
                LiveServiceNormal.update(fragment.context)
            }
            7 -> {
                SubscribeActivity.start(fragment.requireContext(), SubscribeSource.Me)
            }
            // Like kind 5, but it does not call signOut on the sign-in client, and it posts a
            // PushEvent for the Home_Tracker tab before restarting.
            8 -> {
                fragment.refreshUserInfo()
                val logoutEvent = LoginResultEvent(LoginAction.LOGOUT, false)
                ApplicationScopeViewModelProvider.getEventBusCore()
                    .postEvent(logoutEvent, LoginResultEvent::class.java.name)
                LiveServiceNormal.update(fragment.context)
                val tabEvent = PushEvent(TrackerType.Home_Tracker)
                ApplicationScopeViewModelProvider.getEventBusCore()
                    .postEvent(tabEvent, PushEvent::class.java.name)
                SplashActivity.start(fragment.requireContext())
                fragment.mActivity.finish()
            }
            9 -> {
                // arg must be the exported File.
                val file = arg as File
                // Any Throwable from dismissing the loading dialog is printed and ignored, so the
                // share still goes ahead.
                try {
                    fragment.exportLoadingDialog.dismissAllowingStateLoss()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                val context = fragment.requireContext()
                // The authority is packageName plus ".fileprovider"; if no FileProvider is
                // declared under that authority covering this file, getUriForFile throws
                // IllegalArgumentException.
                val fileUri = FileProvider.getUriForFile(
                    context, "${context.packageName}.fileprovider", file
                )
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/csv"
                    putExtra(Intent.EXTRA_STREAM, fileUri)
                    // The read grant lets the chosen app open the content URI without storage
                    // permission.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                // The file name is used as the chooser title.
                fragment.startActivity(Intent.createChooser(shareIntent, file.name))
            }
            10 -> {
                // arg must be a BooleanBox; its enabled flag turns the red dot on the update item
                // on or off.
                val data = arg as BooleanBox
                val binding: FragmentMeBinding? = fragment.binding
                binding?.itemUpdate?.setRedState(data.enabled)
            }
            11 -> {
                fragment.refreshUserInfo()
            }
            12 -> {
                val loginEvent = LoginResultEvent(LoginAction.LOGIN, true)
                ApplicationScopeViewModelProvider.getEventBusCore()
                    .postEvent(loginEvent, LoginResultEvent::class.java.name)
                LiveServiceNormal.update(fragment.context)
            }
            else -> {
                val loginEvent = LoginResultEvent(LoginAction.LOGIN, true)
                ApplicationScopeViewModelProvider.getEventBusCore()
                    .postEvent(loginEvent, LoginResultEvent::class.java.name)
                LiveServiceNormal.update(fragment.context)
            }
        }
    }
}
