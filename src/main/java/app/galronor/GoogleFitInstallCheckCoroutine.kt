/*
 * Decides what starting the Google Health Connect flow does, checking grants, installation, the
 * stored rejection count and then launching the permission request. Each earlier check returns
 * early, so one outcome happens per call.
 */
package app.galronor

import android.content.pm.PackageManager
import com.bp.healthtracker.R
import com.bp.healthtracker.business.health.healthconnect.ui.GoogleInstallTipDialog
import com.bp.healthtracker.business.health.ui.GalroNorActivity
import app.torvimex.ObjectFactory
import app.dialog.CommonTipBuilder
import healthsync.HealthConnectManager
import healthsync.InstallStatus

/**
 * 交互逻辑如下：
 * 1.如果已经获取了google health的授权则显示提示框
 * 2.未获取授权且`google fit`应用程序(`com.google.android.apps.fitness`)未安装或health connect未安装时显示安装提示弹窗。
 * 3.已经安装但是拒绝了2次或多次权限弹窗则跳转google health connect设置页面，其它情况弹窗授权。
 */
internal suspend fun GalroNorActivity.googleFitInstallCheck() {
    if (HealthConnectManager.hasAllPermissions()) {
        //如果已经获取权限
        val tipBuilder = CommonTipBuilder(
            getString(R.string.blood_pressure_sys_health23),
            getString(R.string.blood_pressure_sys_health24),
            null
        )
        tipBuilder.setConfirmText(R.string.blood_pressure_Confirm, ConfirmClickListener(this,1))
        tipBuilder.setCancelText(R.string.blood_pressure_Cancel, ObjectFactory(10))
        tipBuilder.show(supportFragmentManager)
        return
    }
    // getPackageInfo throws NameNotFoundException for an absent package, and only that exception
    // is mapped to false.
    val isPackageInstalled = try {
        packageManager.getPackageInfo("com.google.android.apps.fitness", PackageManager.GET_ACTIVITIES)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    // If either the app or Health Connect is missing, the install dialog opens, even when the
    // other one is present.
    if (!isPackageInstalled || HealthConnectManager.refreshSdkStatus() == InstallStatus.NOT_INSTALLED) {
        //google fit是否已经安装
        val installTipDialog = GoogleInstallTipDialog()
        installTipDialog.showDialog(supportFragmentManager)
        return
    }
    // With a stored count of 1, the request is still launched. From 2 upward, the settings page
    // opens instead.
    if (HealthConnectManager.getRejectPermissionCount() >= 2) {
        //拒绝2次及以上的情况下进行跳转
        openHealthConnectSettings()
        return
    }
    // wasStopped is reset before the request. rejectPermissionCount later reads it to choose
    // between the fail dialog and the settings page.
    wasStopped = false
    HealthConnectManager.requiredPermissions.let {
        permissionLauncher.launch(it)
    }
}
