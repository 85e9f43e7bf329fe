package helpers

import android.util.Log
import app.api.UserSession

object AppUtils {

    /**
     * Whether a purchase's obfuscated account id belongs to the signed-in user. A purchase made
     * without an account id counts as the current user's.
     */
    @JvmStatic
    fun isCurrentAccount(accountId: String?): Boolean {
        if (accountId.isNullOrEmpty()) {
            return true
        }
        return accountId == UserSession.getUserId().toString()
    }

    @JvmStatic
    fun log(message: String, tag: String) {
        Log.d(tag, message)
    }
}
