/*
 * Holds one private SharedPreferences file, named from the device brand and model, where
 * FileDownloader stores written byte counts keyed by URL.
 */
package app.download

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.frame.mvvm.base.Ktx

object DownloadPrefs {
    val prefs: SharedPreferences =
        Ktx.appContext.getSharedPreferences(
            "${Build.BRAND}_${Build.MODEL}_download_sp",
            Context.MODE_PRIVATE
        )
}
