/*
 * Runs the "Me" screen: it builds the settings rows, shows VIP state, login identity and last sync
 * time, and starts health data sync. ViewModel LiveData, app-wide bus events and row clicks are
 * handed to MeFragmentCallback and MeFragmentSupplier objects, where the number passed in chooses
 * the reaction. Those objects call back into the public methods here, such as syncData,
 * handleSuccessfulLogin, handleRemoteStateSync and versionCheckJob. refreshUserInfo reads
 * UserSession and SettingsCache again and redraws the header; it runs at the end of initData, on
 * every resume and after the Google login helper reports back. A sync shows a status text, pulses
 * ivSynData, and runs SyncHealthDataCoroutine on IO through a completion chain that ends in the
 * caller's callback.
 */
package com.bp.healthtracker.ui.fragment.home

import app.action.ActionDispatcher
import app.action.FunctionObserver
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.anim.DateUtils
import insets.applyTopPadding
import app.api.Gender
import app.api.TrackerType
import app.api.UserSession
import app.home.callbacks.MeFragmentCallback
import app.home.callbacks.MeFragmentLoader
import app.home.callbacks.MeFragmentSupplier
import loading.setDebouncedClick
import app.codec.BooleanBox
import app.codec.BottomBarEvent
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.FragmentMeBinding
import com.bp.healthtracker.db.entity.UiEventLambda
import com.bp.healthtracker.ui.base.BaseFragment
import com.bp.healthtracker.ui.viewmodel.SettingsViewModel
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.frame.mvvm.base.Ktx
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import consent.ConsentErrorListener
import healthsync.HealthConnectManager
import healthsync.InstallStatus
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.analytics3.GoogleLoginHelper
import app.analytics3.SettingsCache
import app.remoteconfig.RemoteConfigHelper
import results.ActivityResultHandler
import sleep.ConsentUpdateListener
import app.sleep.UiCallback
import sync.SyncCompletionAction
import app.task.SyncHealthDataCoroutine
import app.util.DebugConfig
import com.bp.healthtracker.network.entity.resp.CheckVersionResp
import com.bp.healthtracker.ui.activity.main.MainActivity
import loading.LoadingManager
import news.AppUpdateChecker

class MeFragment : BaseFragment<SettingsViewModel, FragmentMeBinding>() {

    /**
     * Registered as a field initializer because an activity-result launcher has to be registered
     * before the fragment is created; calling it later, for example from a click, throws.
     */
    val startForResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this, 22)
    )

    override fun initObserver() {

        // Each LiveData is observed with the fragment as lifecycle owner, so callbacks stop when
        // it is destroyed. The kind number given to each MeFragmentCallback decides what a value
        // triggers: kind 5 finishes logout and kind 9 closes the export dialog.
        viewModel.loadingLiveData.observe(this, FunctionObserver(27, MeFragmentCallback(this, 0)))

        viewModel.deleteResultLiveData.observe(this, FunctionObserver(27, MeFragmentCallback(this, 1)))

        viewModel.syncResultLiveData.observe(this, FunctionObserver(27, MeFragmentCallback(this, 5)))

        viewModel.unSyncedLiveData.observe(this, FunctionObserver(27, MeFragmentCallback(this, 8)))

        viewModel.clearStateLiveData.observe(this, FunctionObserver(27, MeFragmentCallback(this, 9)))

        // Subscribe to application-wide bus events, keyed by the event class name
        val eventBus = ApplicationScopeViewModelProvider.getEventBusCore()
        // Bus events are keyed by the event class name, so only BooleanBox posts reach this
        // handler, and only while the fragment is at least STARTED. Main.immediate runs the
        // handler at once when the post already comes from the main thread.
        eventBus.observeEvent(
            this,
            BooleanBox::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            MeFragmentCallback(this, 10)
        )

        val resumedEventBus = ApplicationScopeViewModelProvider.getEventBusCore()
        // This subscription is gated on RESUMED, so BottomBarEvent posts are handled only while
        // the screen is in the foreground.
        resumedEventBus.observeEvent(
            this,
            BottomBarEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            MeFragmentCallback(this, 11)
        )

    }

    /**
     * Set in initView; its callback calls refreshUserInfo so the header shows the new account
     * after a Google login.
     */
    var dataHelper: GoogleLoginHelper? = null

    @SuppressLint("SetTextI18n")
    override fun initData() {
        binding?.clUserInfo?.setDebouncedClick(UiEventLambda(28))

        val manager = HealthConnectManager
        val status = manager.refreshSdkStatus();
        // Health Connect is not offered where the SDK reports NOT_SUPPORTED. Otherwise the row is
        // shown, its state is loaded off the main thread, and its click handler is attached.
        if (status == InstallStatus.NOT_SUPPORTED) {
            binding?.itemHealthConnect?.isVisible = false
        } else {
            binding?.itemHealthConnect?.isVisible = true
            lifecycleScope.launch(Dispatchers.IO) { MeFragmentLoader(this@MeFragment)() }
            binding?.itemHealthConnect?.setDebouncedClick(MeFragmentCallback(this, 2))
        }
        binding?.clLogin?.setDebouncedClick(MeFragmentCallback(this, 3))
        binding?.llSynData?.setDebouncedClick(MeFragmentCallback(this, 4))

        // Every row is set up with the same setItem call; only the icon, text colour, label and
        // the click handler's kind number differ.
        binding?.itemExport?.setItem(
            iconRes = R.drawable.svg_leading_out,
            textColorRes = R.color.i1,
            text = getString(R.string.blood_pressure_Export),
            onClick = MeFragmentSupplier(this, 8)
        )

        binding?.itemLanguage?.setItem(
            iconRes = R.drawable.svg_language,
            textColorRes = R.color.i1,
            text = getString(R.string.blood_pressure_LanguageSelect),
            onClick = MeFragmentSupplier(this, 9)
        )

        binding?.itemRating?.setItem(
            iconRes = R.drawable.svg_grade,
            textColorRes = R.color.i1,
            text = getString(R.string.blood_pressure_Rating),
            onClick = MeFragmentSupplier(this, 10)
        )

        binding?.itemShare?.setItem(
            iconRes = R.drawable.svg_icon_line_share_style,
            textColorRes = R.color.i1,
            text = getString(R.string.blood_pressure_Share),
            onClick = MeFragmentSupplier(this, 11)
        )

        binding?.itemShare?.isGone =
            TextUtils.isEmpty("https://play.google.com/store/apps/details?id=" + Ktx.appContext.packageName)

        binding?.vLineShare?.isGone =
            TextUtils.isEmpty("https://play.google.com/store/apps/details?id=" + Ktx.appContext.packageName)

        binding?.itemContact?.setItem(
            iconRes = R.drawable.svg_write,
            textColorRes = R.color.i1,
            text = getString(R.string.blood_pressure_contact),
            onClick = ActionDispatcher(
                6,
                this,
                binding!!.itemContact
            )
        )

        binding?.itemAge?.setItem(
            iconRes = R.drawable.svg_me,
            textColorRes = R.color.i1,
            text = getString(R.string.blood_pressure_Age),
            onClick = MeFragmentSupplier(this, 12)
        )

        binding?.itemCmpOptions?.setItem(
            iconRes = R.drawable.svg_permission,
            textColorRes = R.color.i1,
            text = getString(R.string.blood_pressure_CMP_Options),
            onClick = MeFragmentSupplier(this, 0)
        )

        // Asks the User Messaging Platform for fresh consent information. The success listener
        // gets the ConsentInformation instance so it can read the result once the request
        // completes.
        val consentInformation = UserMessagingPlatform.getConsentInformation(mActivity)
        consentInformation.requestConsentInfoUpdate(
            mActivity,
            ConsentRequestParameters.Builder().build(),
            ConsentUpdateListener(19, this, consentInformation),
            ConsentErrorListener(16)
        )

        binding?.itemPrivacy?.setItem(
            iconRes = R.drawable.svg_explanation,
            textColorRes = R.color.i1,
            text = getString(R.string.blood_pressure_privacy),
            onClick = MeFragmentSupplier(this, 1)
        )

        binding?.itemUpdate?.let { itemUpdate ->
            itemUpdate.setItem(
                iconRes = R.drawable.svg_renew,
                textColorRes = R.color.i1,
                text = getString(R.string.blood_pressure_update),
                onClick = MeFragmentSupplier(this, 2)
            )

            val context = mActivity
            // TextUtils.isEmpty is true for both null and "", so the update text is loaded only
            // when nothing is cached yet.
            if (TextUtils.isEmpty(DebugConfig.updateInfo)) {
                DebugConfig.loadUpdateInfo(context)
            }
            val resolvedUpdateInfo = DebugConfig.updateInfo
            // Only null hides the text. An empty but non-null string still makes the content view
            // visible, with no text in it.
            if (resolvedUpdateInfo != null) {
                itemUpdate.binding.tvContent.apply {
                    isVisible = true
                    text = resolvedUpdateInfo
                    setTextColor(
                        ContextCompat.getColor(
                            itemUpdate.context,
                            R.color.t1
                        )
                    )
                }
            } else {
                itemUpdate.binding.tvContent.isVisible = false
            }
        }

        binding?.itemNotice?.setItem(
            iconRes = R.drawable.svg_remind,
            textColorRes = R.color.t1,
            text = getString(R.string.blood_pressure_NoticeSetting),
            onClick = MeFragmentSupplier(this, 3))

        binding?.itemNews?.setItem(
            iconRes = R.drawable.svg_news,
            textColorRes = R.color.t1,
            text = getString(R.string.blood_pressure_News_Readed),
            onClick = MeFragmentSupplier(this, 4)
        )

        binding?.itemUnit?.setItem(
            iconRes = R.drawable.svg_blood_pressure,
            textColorRes = R.color.t1,
            text = getString(R.string.blood_pressure_SelectUnit3),
            onClick = MeFragmentSupplier(this, 5)
        )

        binding?.itemExitLogin?.setItem(
            iconRes = R.drawable.svg_leading_out,
            textColorRes = R.color.t1,
            text = getString(R.string.blood_pressure_LoginOut),
            onClick = MeFragmentSupplier(this, 6)
        )

        binding?.itemDeleteAccount?.setItem(
            iconRes = R.drawable.svg_rubbish,
            textColorRes = R.color.t1,
            text = getString(R.string.blood_pressure_Sign_Delete_Account),
            onClick = MeFragmentSupplier(this, 7)
        )

        // The unit row is shown only when the tracked function is BloodSugar. Its divider line
        // below copies the row's visibility, which makes it false as well when there is no
        // binding.
        binding?.itemUnit?.isVisible = UserSession.getFunctionAttribute() == TrackerType.BloodSugar

        binding?.vLineUnit?.isVisible =
            if (binding != null && binding!!.itemUnit.isVisible) true else false

        // Fills the header once all rows exist; onResume calls it again.
        refreshUserInfo()
    }

    /**
     * Hides login and sync entries for the countries listed in the remote config.
     */
    fun updateLoginVisibility(binding: FragmentMeBinding) {
        // The config value is a comma-separated list of country codes, matched case-insensitively
        // against the device locale's country. Entries are not trimmed: "DE,FR" matches FR, but
        // "DE, FR" does not. An empty value never hides anything.
        val hideLoginSync = RemoteConfigHelper.getString("hide_login_sync")
        com.bumptech.glide.f.q("isShowPrivacyClause country config:$hideLoginSync")
        val locale = Locale.getDefault()
        val country = locale.country.uppercase()
        com.bumptech.glide.f.q("isShowPrivacyClause country:$country")
        val isRemote = if (TextUtils.isEmpty(hideLoginSync)) {
            false
        } else {
            hideLoginSync.split(",").any { it.uppercase() == country }
        }
        // A listed country hides the avatar and the user info block and shows no sync row.
        // Otherwise all three stay or become visible.
        binding.ivLoginAvatar.isGone = isRemote
        binding.clUserInfo.isGone = isRemote
        binding.llSynData.isVisible = !isRemote
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.let {
            it.root.applyTopPadding(0)
            updateLoginVisibility(it)
        }
        // The helper is built with the fragment, so it must be created here, while the fragment is
        // attached, and not lazily from a click.
        dataHelper = GoogleLoginHelper(this) {
            refreshUserInfo()
        }
    }

    /**
     * flush user info
     */
    @SuppressLint("SetTextI18n")
    fun refreshUserInfo() {
        binding?.let { binding ->
            binding.ivVipIcon.isVisible = UserSession.isVipValid()
            binding.tvSubscribe.isVisible = !UserSession.isVipValid()

            // Lifetime VIPs get a fixed label and the background image; time-limited VIPs see
            // their expiry date instead.
            if (UserSession.isVipValid()) {
                if (UserSession.isLifetimeVip()) {
                    binding.tvVipContent.text = getString(R.string.blood_pressure_Pro_42)
                } else {
                    val user = UserSession.getUserInfo()
                    val userPower = user.model?.userPower
                    val endTimeTxt = if (UserSession.isVipValid()) {
                        // expireTime is taken as seconds and scaled to milliseconds for the
                        // formatter. A missing userPower falls back to 0, which formats as the
                        // epoch start.
                        DateUtils.formatMillisWith(
                            (userPower?.expireTime ?: 0L) * 1000,
                            "yyyy.MM.dd"
                        )
                    } else {
                        ""
                    }
                    binding.tvVipContent.text = endTimeTxt
                }
                binding.tvVipTitle.text = getString(R.string.blood_pressure_Pro_5)
                binding.ivBg.isVisible = UserSession.isLifetimeVip()
            } else {
                binding.tvVipContent.text = getString(R.string.blood_pressure_Obtain_VIP_Benefits)
                binding.tvVipTitle.text = getString(R.string.blood_pressure_Push17)
            }

            // Attached again on every refresh; each call replaces the previous listener, so
            // handlers do not pile up.
            binding.clSubscribe.setDebouncedClick(MeFragmentCallback(this, 7))

            // A value of 0 or less means no sync has been recorded yet, and the line is hidden.
            // Unlike expireTime, this value is already in milliseconds and is formatted without
            // scaling.
            if (SettingsCache.lastSynDataTime > 0) {
                binding?.let {
                    it.tvSyncTime.isVisible = true
                    it.tvSyncTime.text = getString(
                        R.string.blood_pressure_Login_Content3
                    ) + DateUtils.formatMillisWith(
                        SettingsCache.lastSynDataTime, "yyyy MMM dd HH:mm"
                    )
                }
            } else {
                binding?.tvSyncTime?.isVisible = false
            }

            //avatar ,gender
            val defaultAvatar = if (UserSession.getGender() == Gender.Male) {
                R.mipmap.ic_male
            } else {
                R.mipmap.ic_female
            }

            //show third login
            val isThirdLoggedIn = UserSession.isThirdLoggedIn()

            // Logout and delete-account rows, and their dividers, exist only for a third-party
            // login. Without one there is nothing to sign out of or delete.
            binding.vLineExitLogin.isVisible = isThirdLoggedIn

            binding.vLineDeleteAccount.isVisible = isThirdLoggedIn

            binding.itemExitLogin.isVisible = isThirdLoggedIn

            binding.itemDeleteAccount.isVisible = isThirdLoggedIn

            binding?.let {
                it.tvUid.text = getString(R.string.blood_pressure_uid) + UserSession.getUserId()
            }

            val loadSyncTextView = binding.tvSynStatus
            val loginTextView = binding.tvUserName
            val synImageView = binding.ivLoginAvatar
            if (isThirdLoggedIn) {
                //avatar
                val avatarUrl = UserSession.getThirdLoginAvatar()
                // Glide shows the gender-based default avatar while loading and if loading fails.
                // An empty URL skips Glide and sets the default directly.
                if (avatarUrl.isNotEmpty()) {
                    com.bumptech.glide.Glide.with(this)
                        .load(avatarUrl)
                        .placeholder(defaultAvatar)
                        .error(defaultAvatar)
                        .into(synImageView)
                } else {
                    synImageView.setImageResource(defaultAvatar)
                }
                //nickname

                loginTextView.text =
                    if (UserSession.isThirdLoggedIn()) {
                        UserSession.getUserInfo().thirdLogin?.displayName ?: ""
                    } else {
                        ""
                    }
                loadSyncTextView.setText(R.string.blood_pressure_Login_Sy)
            } else {
                // Stops any sync pulse left running, because a logged-out user has no sync in
                // progress. The first access here creates the lazy animator.
                pulseAnimator.cancel()
                loadSyncTextView.setText(R.string.blood_pressure_Login_Content)
                synImageView.setImageResource(defaultAvatar)
                loginTextView.text = getString(R.string.blood_pressure_Not_Login)
            }
        }
    }

    /**
     * Logout confirmed (MeFragmentSupplier kind 14): the login state is cleared and the sync
     * sequence reset, then syncResultLiveData tells MeFragmentCallback kind 5 to finish the logout
     * (sign-out, LOGOUT event, restart).
     */
    fun handleRemoteStateSync() {
        UserSession.clearLoginState()
        SettingsCache.setLastSynDataSequence(0L)
        // postValue rather than setValue, so this can be called off the main thread; the observer
        // gets the value on the main thread later.
        viewModel.syncResultLiveData.postValue(true)
    }

    /**
     * A login into another account than the last one (MeFragmentCallback kind 0, on IO): the
     * local records already synced belong to the previous account and are dropped, the sync
     * sequence starts again, and the data sync then runs as after any login (MeFragmentCallback
     * kind 6 posts LOGIN).
     */
    suspend fun handleSuccessfulLogin() {
        // Runs on the caller's IO coroutine; only the UI-facing syncData call is switched to Main,
        // because it sets text and starts an animator.
        viewModel.deleteSyncedData()
        SettingsCache.setLastSynDataSequence(0L)
        withContext(Dispatchers.Main) { syncData(MeFragmentCallback(this@MeFragment, 6)) }
    }

    /**
     * The sync run of MeFragmentSupplier kind 16 (the pulse already started, on IO): what syncData
     * launches, ending like a login sync (MeFragmentCallback kind 6).
     */
    suspend fun performSync() {
        val model = viewModel
        val nextAction = UiCallback(22, this, MeFragmentCallback(this, 6))
        // Runs the sync coroutine inline in the caller's coroutine instead of launching it. It
        // sets no status text and starts no pulse, unlike syncData.
        SyncHealthDataCoroutine(model, SyncCompletionAction(26, model, nextAction)).invokeSuspend()
    }

    /**
     * MeFragmentSupplier kind 17: syncs only when some record is not synced yet; otherwise the
     * sync ends at once as a successful one.
     */
    suspend fun processSync() {
        if (viewModel.hasUnSyncedData()) {
            performSync()
        } else {
            // With nothing left to sync, the completion chain is fed true on Main, exactly as a
            // successful sync run would be.
            withContext(Dispatchers.Main) { UiCallback(22, this@MeFragment, MeFragmentCallback(this@MeFragment, 6)).invoke(true) }
        }
    }

    /**
     * Answer of the version check started from the update row: the loading closes, and a newer
     * version goes to the main screen's update flow.
     */
    fun versionCheckJob(resp: CheckVersionResp) {
        // The loading shown for the check is always dismissed first, whatever the answer.
        LoadingManager.dismissFragmentLoading(this)
        val info = resp.info
        val host = mActivity
        // The update dialog appears only when a newer version is reported, its info is present,
        // and the host is MainActivity; any other host silently skips it.
        if (resp.hasNewVersion() && info != null && host is MainActivity) {
            AppUpdateChecker().showUpdate(host, info, false)
        }
    }

    val pulseAnimator by lazy {
        // The target is re-pointed at the current ivSynData each time the pulse starts.
        ObjectAnimator.ofFloat(binding?.ivSynData, View.ALPHA, 1f, 0.3f).apply {
            // One second from full opacity to 0.3, then reversed, endlessly: a two-second blink
            // until it is cancelled.
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
    }

    /**
     * The loading dialog of a CSV export: MeExportCoroutine shows it, MeFragmentCallback kind 9
     * dismisses it when the file is ready.
     */
    val exportLoadingDialog by lazy { com.bp.healthtracker.ui.dialog.ExportDataLoadingDialog() }

    /**
     * Spins the view about its own centre once per second, endlessly, after a 300 ms start delay.
     */
    val scanAnimator by lazy {
        RotateAnimation(
            0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 1000
            repeatCount = Animation.INFINITE
            startOffset = 300
        }
    }

    fun startLoadingAnimation() {
        // The lazy animator outlives the binding it first captured; pointing it at the current
        // ivSynData keeps a recreated view from being left without a pulse.
        pulseAnimator.target = binding?.ivSynData
        // Starting a running animator would restart it from full alpha, so a second sync request
        // leaves the pulse as it is.
        if (!pulseAnimator.isRunning) pulseAnimator.start()
    }

    fun syncData(callback: (Any?) -> Unit) {
        binding?.tvSynStatus?.setText(R.string.blood_pressure_Systolicing)
        startLoadingAnimation()
        val model = viewModel
        val nextAction = UiCallback(22, this, callback)
        val completionAction = SyncCompletionAction(26, model, nextAction)
        // Launched in the ViewModel's scope rather than lifecycleScope, so the sync is tied to the
        // ViewModel's life and not to this fragment's. The result reaches the UI through
        // UiCallback and then the given callback.
        model.viewModelScope.launch(Dispatchers.IO) {
            SyncHealthDataCoroutine(model, completionAction).invokeSuspend()
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        refreshUserInfo()
        binding?.let {
            // The login entry is shown only while no third-party account is signed in; it is
            // checked on each resume because a login may finish in another screen.
            it.clLogin.isVisible = !UserSession.isThirdLoggedIn()
        }
        binding?.let {
            // Run again on each resume so the remote country list and the current locale are read
            // anew.
            updateLoginVisibility(it)
        }
        binding?.itemNews?.isVisible = true
    }

}
