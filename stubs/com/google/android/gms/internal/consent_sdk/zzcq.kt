// Stand-in for the consent SDK's internal emulator check (the SDK is not served): no device is an
// emulator test device here.
package com.google.android.gms.internal.consent_sdk

object zzcq {
    @JvmStatic
    fun zza(checkEmulator: Boolean): Boolean = false
}
