/*
 * Keeps the Application that BaseApp.onCreate installs; appContext and getAppContext both read
 * this one field.
 */
package com.frame.mvvm.base

import android.app.Application

/**
 * ClassName : Ktx
 * Package : com.frame.mvvm.base
 *
 * Description : 框架持有的全局 Application，由 BaseApp.onCreate 写入
 */
class Ktx {

    companion object {
        /**
         * Reading it before install runs throws UninitializedPropertyAccessException.
         */
        lateinit var app: Application

        @get:JvmName("appContextValue")
        val appContext: Application
            get() = app

        fun getAppContext(): Application = app

        fun install(application: Application) {
            app = application
        }
    }
}
