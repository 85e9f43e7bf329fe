package com.frame.mvvm.base

import android.app.Application

/**
 * ClassName : BaseApp
 * Package : com.frame.mvvm.base
 *
 * Description : 框架 Application 基类，启动时把自己交给 Ktx
 */
open class BaseApp : Application() {

    override fun onCreate() {
        super.onCreate()
        Ktx.install(this)
    }
}
