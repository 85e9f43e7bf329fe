// Stand-in for the Facebook SDK's FacebookSdk (not in the build): the app context, an empty
// application id and a background executor for the SDK's work.
package com.facebook

import android.content.Context
import com.frame.mvvm.base.Ktx
import java.util.concurrent.Executor
import java.util.concurrent.Executors

object FacebookSdk {
    private val sdkExecutor: Executor by lazy { Executors.newSingleThreadExecutor() }

    @JvmStatic
    fun getApplicationContext(): Context = Ktx.appContext

    @JvmStatic
    fun getApplicationId(): String = ""

    @JvmStatic
    fun getExecutor(): Executor = sdkExecutor
}
