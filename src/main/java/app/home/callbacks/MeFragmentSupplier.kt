/*
 * Runs MeFragment's no-argument actions, such as click handlers and dialog buttons, as a function
 * object whose integer kind picks the branch. Most branches log an analytics event, then open an
 * activity or dialog, or launch a coroutine in the fragment's lifecycleScope or its viewModel's
 * viewModelScope. Some branches pass other instances of this class as dialog callbacks: kind 6
 * gives kind 14 to the logout dialog, and kind 7 gives kind 13 to the delete-account confirmation.
 * So kinds 13 and 14 run only when the user confirms. The result is each branch's last expression,
 * and branches that launch a coroutine end with Unit so the Job is not returned.
 */
package app.home.callbacks

import android.animation.ObjectAnimator
import android.content.Intent
import android.preference.PreferenceManager
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.action.ActionDispatcher
import app.api.UserSession
import app.codec.BooleanBox
import app.codec.TabRedDotEvent
import app.dispatch.ProviderLambda
import app.dialog.CommonTipBuilder
import app.exception.StringUtils
import app.sleep.UiCallback
import app.task.PressureRecord
import app.ads.tracking.ConsentPreferenceListener
import app.ads.tracking.Agent
import com.bp.healthtracker.R
import com.bp.healthtracker.agent.ConsentLifecycleObserver
import com.bp.healthtracker.ui.activity.GenderSelectActivity
import com.bp.healthtracker.ui.activity.LangSelectActivity
import com.bp.healthtracker.ui.activity.NoticeSetActivity
import com.bp.healthtracker.ui.activity.SugarUnitSelectActivity
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.activity.news.ReadNewsActivity
import com.bp.healthtracker.ui.activity.settings.PrivacyTermsActivity
import com.bp.healthtracker.ui.dialog.CommonBottomScrollListDialog
import com.bp.healthtracker.ui.dialog.UserLogoutDialog
import com.bp.healthtracker.ui.fragment.home.MeFragment
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.frame.mvvm.base.Ktx
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// No-argument actions of MeFragment; `kind` selects the action.
class MeFragmentSupplier(
    val fragment: MeFragment,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // requireActivity throws if the fragment is detached, and the cast throws if the host
            // is not an AppCompatActivity.
            var activity = fragment.requireActivity() as AppCompatActivity
            val preferences = PreferenceManager.getDefaultSharedPreferences(activity)

            // ActionDispatcher(4) is run once right away, and the same instance is then wrapped in
            // the listener registered on the default shared preferences.
            var action0 = ActionDispatcher(4, activity, preferences)
            action0.invoke()
            var listener0 = ConsentPreferenceListener(action0)
            preferences.registerOnSharedPreferenceChangeListener(listener0)
            activity.lifecycle.addObserver(
                ConsentLifecycleObserver(preferences, listener0)
            )
            // The dismissal callback is empty, so any FormError reported by the privacy options
            // form is ignored.
            UserMessagingPlatform.showPrivacyOptionsForm(fragment.mActivity) { }
        }
        1 -> {
            Agent.logFirebaseEvent("Me_Privacy_Click")
            PrivacyTermsActivity.open(fragment.mActivity, true)
        }
        2 -> {
            Agent.logFirebaseEvent("Me_Update_Click")

            // Both red-dot signals, the tab one and the BooleanBox one, are cleared before the
            // version check starts, so they stay cleared whatever the check returns.
            ApplicationScopeViewModelProvider.getEventBusCore()
                .postEvent(TabRedDotEvent(false), TabRedDotEvent::class.java.name)
            ApplicationScopeViewModelProvider.getEventBusCore()
                .postEvent(BooleanBox(false), BooleanBox::class.java.name)
            val loadingText = fragment.getString(R.string.blood_pressure_VersionUpdate)
            loading.LoadingManager.showFragmentLoading(fragment, loadingText, 0L)

            val viewModel = fragment.viewModel
            // checkVersion runs on IO in viewModelScope, so it is tied to the view model's life
            // rather than the fragment's.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.checkVersion()
            }
            Unit
        }
        3 -> {
            Agent.logFirebaseEvent("Me_NotcieSetting_Click")
            com.facebook.appevents.h.n(fragment, NoticeSetActivity::class)
        }
        4 -> {
            com.facebook.appevents.h.n(fragment, ReadNewsActivity::class)
        }
        5 -> {
            com.facebook.appevents.h.n(fragment, SugarUnitSelectActivity::class)
        }
        6 -> {
            // When not signed in, the click does nothing and returns Unit.
            val loginState = UserSession.isThirdLoggedIn()
            if (loginState) {
                // The dialog is given kind 14, which runs handleRemoteStateSync on IO.
                UserLogoutDialog(
                    MeFragmentSupplier(fragment, 14)
                ).showDialog(fragment.parentFragmentManager)

                Agent.logFirebaseEvent("Me_Logout_Dialoge_Show")
            }
            Unit
        }
        7 -> {
            // Confirm runs kind 13, deleteAccount. Cancel only runs ProviderLambda(15), which does nothing.
            CommonTipBuilder(
                title = R.string.blood_pressure_Sign_Delete_Account,
                content = R.string.blood_pressure_Sign_Delete_Account_Content,
                null,
            ).setConfirmText(R.string.blood_pressure_Comfirm, MeFragmentSupplier(fragment, 13))
                .setCancelText(R.string.blood_pressure_Cancel, ProviderLambda(15)).show(
                    fragment.parentFragmentManager
                )
        }
        8 -> {
            Agent.logFirebaseEvent("Me_ExportToLocal_Click")
            // There is one option per PressureRecord value, in declaration order, and the first is
            // preselected; an empty enum would make options[0] throw IndexOutOfBoundsException.
            val fileTypes = PressureRecord.values()
            val options = fileTypes.map { fragment.getString(it.titleRes) }
            CommonBottomScrollListDialog(
                ArrayList<Any>(options),
                options[0],
                UiCallback(21, fragment, fileTypes)
            ).showDialog(fragment.parentFragmentManager)
        }
        9 -> {
            Agent.logFirebaseEvent("Me_SelectLanguage_Click")
            com.facebook.appevents.h.n(fragment, LangSelectActivity::class)
        }
        10 -> {
            Agent.logFirebaseEvent("Me_Rating_Click")
            // The cast throws ClassCastException if the fragment is hosted by any activity other
            // than MainActivity.
            val curActivity = fragment.mActivity
            (curActivity as MainActivity)
            .showScoreGuide()
        }
        11 -> {
            Agent.logFirebaseEvent("Me_Share_Click")
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            // The store link is the fixed Play Store details URL followed by the application
            // package name.
            val storeLink =
                StringUtils.concatStrings("https://play.google.com/store/apps/details?id=", Ktx.appContext.packageName)
            val shareText = fragment.getString(R.string.blood_pressure_ShareCotent)
            // The share text and the link are joined by a single space.
            intent.putExtra(Intent.EXTRA_TEXT, shareText + " " + storeLink)
            fragment.startActivity(
                Intent.createChooser(intent, fragment.getString(R.string.blood_pressure_Share))
            )
        }
        12 -> {
            Agent.logFirebaseEvent("Me_Gender_Click")
            fragment.startActivity(Intent(fragment.mActivity, GenderSelectActivity::class.java))
        }
        13-> {
            val model = fragment.viewModel
            // deleteAccount runs on viewModelScope's default main dispatcher, unlike the IO
            // launches elsewhere here.
            model.viewModelScope.launch {
                model.deleteAccount()
            }
            Unit
        }
        14 -> {
            // handleRemoteStateSync runs on IO in lifecycleScope, so it is cancelled if the
            // fragment is destroyed first.
            fragment.lifecycleScope.launch(Dispatchers.IO) {
               fragment.handleRemoteStateSync()
            }
            Unit
        }
        15 -> {
            // The result is an animator configured for one full turn every 2000 ms, repeating
            // forever with a linear interpolator; its target is null if the binding is null.
            fragment.run {
                var binding1 = binding
                ObjectAnimator.ofFloat(
                    binding1?.ivSynData, "rotation", 0.0f, 360.0f
                ).apply {
                    duration = 2000
                    repeatCount = ObjectAnimator.INFINITE
                    interpolator = LinearInterpolator()
                }
            }
        }
        16 -> {
            // The loading animation starts on the calling thread before performSync is launched on
            // IO.
            fragment.startLoadingAnimation()
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                fragment.performSync()
            }
            Unit
        }
        17 -> {
            // Same pattern as kind 16, but it launches processSync.
            fragment.startLoadingAnimation()
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                fragment.processSync()
            }
            Unit
        }
        18 -> {
            Agent.logFirebaseEvent("Me_Login_Click")
            // Logs the same login click event as MeFragmentCallback kinds 3 and 4, then syncs with
            // SleepDaoTask(0) as the callback.
            fragment.syncData(SleepDaoTask(0))
        }
        else -> {
            // Any unlisted kind loads the reward on IO in viewModelScope.
            val model = fragment.viewModel
            model.viewModelScope.launch(Dispatchers.IO) {
                model.loadReward()
            }
            Unit
        }
    }
}
