package news

import android.text.TextUtils
import app.anim.KvStore
import app.api.ApiClient
import app.common.toast.GsonHolder
import app.update.UpdateManager
import com.bp.healthtracker.model.CheckVersionInfo
import com.bp.healthtracker.network.entity.resp.CheckVersionResp
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.frame.mvvm.network.entity.BaseResponse

/**
 * Asks the server for the latest version and keeps the last answer, and reads the versions the
 * user chose to ignore (stored by the update dialog under "key_ignore_version").
 */
class AppUpdateChecker {

    /**
     * Fetches the version check; a successful answer is cached in memory and in storage. Network
     * and server failures give null.
     */
    suspend fun checkVersion(): CheckVersionResp? {
        val response = try {
            ApiClient.api.checkVersion()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (response == null || response.code != BaseResponse.API_RESULT_OK) {
            return null
        }
        val resp = response.data
        cachedCheckVersion = resp
        KvStore.putString(KEY_CHECK_VERSION, GsonHolder.getGson().toJson(resp), false)
        return resp
    }

    suspend fun check(): CheckVersionResp? = checkVersion()

    fun isVersionIgnored(versionCode: String): Boolean = Companion.isVersionIgnored(versionCode)

    /**
     * Hands the version to the update flow of the main screen, which keeps it for the in-app update
     * result (onActivityResult). An update offered by a push is not filtered by the ignore list,
     * which applies to checks started at "Home".
     */
    fun showUpdate(activity: MainActivity, info: CheckVersionInfo, fromPush: Boolean) {
        UpdateManager(activity, info, if (fromPush) "Push" else "Home", null)
            .also { activity.updateChecker = it }.checkUpdate()
    }

    companion object {
        private const val KEY_CHECK_VERSION = "key_check_version_resp"
        private const val KEY_IGNORE_VERSION = "key_ignore_version"

        private var cachedCheckVersion: CheckVersionResp? = null

        /** The last answer of the server, from memory or else from storage; null before any. */
        fun getCachedCheckVersion(): CheckVersionResp? {
            cachedCheckVersion?.let { return it }
            return try {
                val json = KvStore.getString(KEY_CHECK_VERSION, false)
                if (TextUtils.isEmpty(json)) null
                else GsonHolder.getGson().fromJson(json, CheckVersionResp::class.java).also {
                    cachedCheckVersion = it
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /** Version codes the user declined, as stored one JSON string per index. */
        fun getIgnoredVersions(): ArrayList<String> {
            val list = ArrayList<String>()
            try {
                val size = KvStore.getInt(KEY_IGNORE_VERSION + "_array_index", false)
                for (i in 0 until size) {
                    val json = KvStore.getString(KEY_IGNORE_VERSION + i, false)
                    if (!TextUtils.isEmpty(json)) {
                        list.add(GsonHolder.getGson().fromJson(json, String::class.java))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return list
        }

        fun isVersionIgnored(versionCode: String): Boolean = getIgnoredVersions().contains(versionCode)

        /** The ignore list an update flow checks against when it is skipped. */
        fun getUpdateConfig(): ArrayList<String> = getIgnoredVersions()
    }
}
