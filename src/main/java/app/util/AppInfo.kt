package app.util

import android.content.Context

/** This app's version code, read once from the package manager. */
object AppInfo {

    private var versionCode: Int = 0

    @JvmStatic
    fun getVersionCode(): Int = versionCode

    @JvmStatic
    fun loadVersionCode(context: Context) {
        try {
            @Suppress("DEPRECATION")
            versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
