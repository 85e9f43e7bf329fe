// Stand-in for the consent SDK's internal device id (the SDK is not served): the MD5 of the
// device's ANDROID_ID in upper-case hex, the form test device lists hold.
package com.google.android.gms.internal.consent_sdk

import android.content.Context
import android.provider.Settings
import java.security.MessageDigest

object zzci {
    @JvmStatic
    fun zza(context: Context): String {
        val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "emulator"
        return MessageDigest.getInstance("MD5").digest(id.toByteArray()).joinToString("") { "%02X".format(it) }
    }
}
