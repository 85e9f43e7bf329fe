package com.common.android.flowbus

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.flow.ViewModelProviderFactory

/** Holds view models that live as long as the application, such as the event bus. */
object ApplicationScopeViewModelProvider : ViewModelStoreOwner {

    private val appViewModelStore = ViewModelStore()

    override fun getViewModelStore(): ViewModelStore = appViewModelStore

    @JvmStatic
    fun getEventBusCore(): EventBusCore = ViewModelProviderFactory().get(EventBusCore::class.java)
}
