/*
 * Returns, on each call, the SharedPreferences file com.facebook.sdk.APPLINK_INFO from the
 * application context, opened with mode 0 (MODE_PRIVATE).
 */
package app.lifecycle.tracking

import android.content.SharedPreferences
import com.facebook.FacebookSdk
import kotlin.jvm.functions.Function0

object AppLinkPrefsProvider : Function0<SharedPreferences> {
    override fun invoke(): SharedPreferences {
        val sharedPreferences = FacebookSdk.getApplicationContext().getSharedPreferences(
            "com.facebook.sdk.APPLINK_INFO",
            0
        )
        return sharedPreferences
    }
}
