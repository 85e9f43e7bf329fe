/*
 * Decides how to offer an app update described by a CheckVersionInfo. updateMethod 1 goes through
 * the update manager from UpdateManagerFactory, 2 opens VersionUpdateActivity directly, and any
 * other value just tells the callback false. For method 1, checkUpdate requests update info and
 * attaches completion, failure and success handlers plus an InstallStateListener to that task.
 * Those handlers later call back into showUpdateDialog or completeUpdate. appUpdateManager,
 * installStateListener and lastCheckTime are the state those listeners read and write.
 */
package app.update

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.bp.healthtracker.model.CheckVersionInfo
import com.bp.healthtracker.ui.activity.VersionUpdateActivity
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import app.ads.CallbackDispatcher
import app.dispatch.ActionLambda
import app.ui.MeasureAttrDialogListener
import playcore.update.AppUpdateManager
import playcore.update.DefaultAppUpdateManager
import playcore.update.UpdateInfo
import playcore.update.UpdateManagerFactory
import playcore.update.UpdateComponent
import playcore.update.UpdateRunnable
import playcore.update.UpdateService
import playcore.binding.AdCoreCallback
import playcore.errors.PlayError
import ads.callback.AdCallbackHub
import ne.MultiTargetHandler
import news.AppUpdateChecker
import kotlin.jvm.internal.Ref
import java.util.ArrayList

class UpdateManager(
    val mActivity: AppCompatActivity,
    val mVersionInfo: CheckVersionInfo,
    val mFrom: String,
    val callback: ActionLambda?
) {
    /**
     * Stays null until an updateMethod 1 check runs, so completeUpdate only invokes the callback
     * before that.
     */
    var appUpdateManager: AppUpdateManager? = null
    var installStateListener: InstallStateListener? = null
    /**
     * Millisecond time of the last handled failure or install event, used by both listeners for
     * their 300 ms debounce.
     */
    var lastCheckTime: Long = 0

    /** Told (true) when the user opens the update from the update screen; the same callback. */
    val onUpdateClicked: ActionLambda?
        get() = callback
    private val ignoredVersions = AppUpdateChecker()

    companion object Companion {
        internal const val flags = 0
    }

    /**
     * Asks the update service to finish the downloaded update, then invokes the callback with
     * false whenever a callback is set. With no manager it only invokes the callback. With no
     * binder it logs error -9 and builds a failed task; otherwise it posts a request carrying the
     * package name to the binder's handler.
     */
    fun completeUpdate() {
        com.bumptech.glide.f.r("checkUpdate gp downLoadedInstall ", "PressureLog")
        val appUpdateManager = this.appUpdateManager
        if (appUpdateManager != null) {
            val managerImpl = appUpdateManager as DefaultAppUpdateManager
            val packageName = managerImpl.context.packageName
            val service = managerImpl.service
            val binder = service.binder
            if (binder == null) {
                val args = arrayOf<Any?>(-9)
                val logger = UpdateService.logger
                // Level 6 is Log.ERROR, so the message is written only when error logging is
                // enabled for the PlayCore tag.
                if (Log.isLoggable("PlayCore", 6)) {
                    Log.e("PlayCore", logger.u + " : " + String.format("onError(%d)", *args))
                }
                Tasks.forException<Any>(PlayError(-9))
            } else {
                val args = arrayOf<Any?>(packageName)
                UpdateService.logger.i("completeUpdate(%s)", *args)
                // One TaskCompletionSource fills both completion slots of each runnable; the inner
                // runnable holds the service and package name, the outer holds the binder and the
                // inner one, and only the outer is posted to the binder's handler.
                val source = TaskCompletionSource<Any?>()
                val request = UpdateRunnable(service, source, source, packageName, 1)
                val post = UpdateRunnable(binder, source, source, request, 2)
                binder.getHandler().post(post)
                source.task
            }
        }
        callback?.invoke(false)
    }

    /**
     * Skips the screen only when the update is not forced, the check came from "Home" and the
     * version code is in installedVersions; in that case the callback gets false. E.g. a
     * non-forced versionCode 42 checked from Home with "42" in the list shows nothing. Otherwise
     * it opens VersionUpdateActivity with a FailedRouteSet wrapping this manager as its listener,
     * unless the activity is destroyed.
     */
    fun showUpdateDialog(installedVersions: ArrayList<String>) {
        val updateChecker = this
        val versionInfo = updateChecker.mVersionInfo
        val from = updateChecker.mFrom

        if (versionInfo.isNotForce && from == "Home" &&
            installedVersions.contains(versionInfo.versionCode.toString())) {
            com.bumptech.glide.f.r("checkUpdate dialog not show", "PressureLog")
            val callback = updateChecker.callback
            if (callback != null) {
                callback.invoke(false)
            }
        } else {
            val activity: Activity = mActivity
            com.bumptech.glide.f.r("checkUpdate dialog show", "PressureLog")
            val failedRouteSet = FailedRouteSet(updateChecker)
            if (!activity.isDestroyed) {
                VersionUpdateActivity.start(activity,failedRouteSet)
            }
        }

    }


    fun checkUpdate() {
        val updateChecker = this
        val versionInfo = updateChecker.mVersionInfo
        com.bumptech.glide.f.s("checkUpdate from=${updateChecker.mFrom} , $versionInfo")
        val installedVersions = AppUpdateChecker.getIgnoredVersions()
        // forceUpdate 1 maps to 1 and every other value to 0; the result is handed to the success
        // handler.
        val isForce = if (versionInfo.forceUpdate == 1) 1 else 0

        when (versionInfo.updateMethod) {
            1 -> {
                com.bumptech.glide.f.r("checkUpdate 1 -> chekUpdateInApp", "PressureLog")
                // Goes on unless the same three conditions as in showUpdateDialog all hold; here
                // the version is checked with AppUpdateChecker.isVersionIgnored instead of the
                // list.
                if (!versionInfo.isNotForce || updateChecker.mFrom != "Home" || !AppUpdateChecker.isVersionIgnored(
                        versionInfo.versionCode.toString()
                    )) {
                    com.bumptech.glide.f.r("checkUpdate gp start", "PressureLog")
                    // Returns when a manager kept from an earlier call already has update info for
                    // this same version code and its info task is not canceled.
                    val currentInfo = (updateChecker.appUpdateManager as DefaultAppUpdateManager?)
                        ?.getAppUpdateInfo()?.result as UpdateInfo?
                    if (currentInfo != null && currentInfo.availableVersionCode == versionInfo.versionCode) {
                        val currentTask = (updateChecker.appUpdateManager as DefaultAppUpdateManager?)?.getAppUpdateInfo()
                        if (currentTask != null && !currentTask.isCanceled) {
                            return
                        }
                    }
                    val repeatedInfo = (updateChecker.appUpdateManager as DefaultAppUpdateManager?)
                        ?.getAppUpdateInfo()?.result as UpdateInfo?
                    if (repeatedInfo != null && repeatedInfo.availableVersionCode == versionInfo.versionCode) {
                        val repeatedTask = (updateChecker.appUpdateManager as DefaultAppUpdateManager?)?.getAppUpdateInfo()
                        if (repeatedTask != null && !repeatedTask.isCanceled) {
                            return
                        }
                    }

                    val activity: Context = updateChecker.mActivity
                    // Creates the factory's single UpdateComponent lazily under the class lock,
                    // using the application context and falling back to the activity when that is
                    // null.
                    val callbackHub = synchronized(UpdateManagerFactory::class.java) {
                        if (UpdateManagerFactory.instance == null) {
                            val applicationContext = activity.applicationContext
                            UpdateManagerFactory.instance = UpdateComponent(applicationContext ?: activity)
                        }
                        UpdateManagerFactory.instance!!
                    }

                    // The manager is stored so that completeUpdate and later checks can reuse it.
                    val appUpdateManager = (callbackHub.provider as AdCoreCallback).get() as AppUpdateManager?
                    updateChecker.appUpdateManager = appUpdateManager
                    if (appUpdateManager != null) {
                        // This flag is shared by the completion, failure and success handlers
                        // below.
                        val hasCallBack = Ref.BooleanRef()
                        val managerImpl = appUpdateManager as DefaultAppUpdateManager
                        val task = managerImpl.getAppUpdateInfo()
                        task.addOnCompleteListener(
                            UpdateCheckListener(hasCallBack, updateChecker, installedVersions)
                        )
                        task.addOnFailureListener(
                            UpdateCheckListener(updateChecker, hasCallBack, installedVersions)
                        )
                        task.addOnSuccessListener(
                            CallbackDispatcher(MeasureAttrDialogListener(updateChecker, hasCallBack, appUpdateManager, isForce), 25)
                        )
                        // The install listener is created once per UpdateManager and registered
                        // again on each check; InstallStateListener unregisters it when the state
                        // reaches 11.
                        if (updateChecker.installStateListener == null) {
                            updateChecker.installStateListener = InstallStateListener(updateChecker, appUpdateManager)
                        }
                        updateChecker.installStateListener?.let { managerImpl.registerListener(it) }
                    }
                } else {
                    com.bumptech.glide.f.s("checkUpdate gp 已忽略当前版本 ${versionInfo.versionCode}")
                    updateChecker.callback?.invoke(false)
                }
            }
            2 -> {
                com.bumptech.glide.f.r("checkUpdate 2 -> showUpdateDialog", "PressureLog")
                updateChecker.showUpdateDialog(installedVersions)
            }
            else -> {
                com.bumptech.glide.f.r("checkUpdate updateMethod unknown", "PressureLog")
                updateChecker.callback?.invoke(false)
            }
        }
    }

}
