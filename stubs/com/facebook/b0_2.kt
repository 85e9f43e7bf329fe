// Stand-in for the Facebook SDK's FacebookSdk accessors under their obfuscated name: the
// application context and the app id.
package com.facebook

import android.content.Context

object b0_2 {
    @JvmStatic
    fun a(): Context = FacebookSdk.getApplicationContext()

    @JvmStatic
    fun b(): String = FacebookSdk.getApplicationId()
}
