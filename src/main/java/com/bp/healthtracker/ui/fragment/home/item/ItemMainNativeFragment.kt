/*
 * Shows a native ad inside a home list item whenever a NativeShowEvent arrives on the
 * application-scoped event bus. The ad goes into the placeholder's ad container, and an
 * ItemNativeAdListener receives that placeholder binding and this fragment.
 */
package com.bp.healthtracker.ui.fragment.home.item

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import ads.AdManager
import cipher.StringCipher
import com.ads.base.model.NativeViewType
import com.bp.healthtracker.databinding.FragmentMainNativeBinding
import com.bp.healthtracker.ui.base.BaseFragment
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.frame.mvvm.base.viewmodel.BaseViewModel
import events.NativeShowEvent
import kotlinx.coroutines.Dispatchers

class ItemMainNativeFragment : BaseFragment<BaseViewModel, FragmentMainNativeBinding>() {
    override fun initObserver() {
        val eventBus = ApplicationScopeViewModelProvider.getEventBusCore()
        // Events are handled only while the fragment is at least STARTED, and they are dispatched
        // on Main.immediate, so the view work runs on the UI thread.
        eventBus.observeEvent(
            this, NativeShowEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate
        ) { _: NativeShowEvent ->
            binding?.placeholder?.also { innerBinding ->
                if (innerBinding.inner.nativeView.visibility == View.VISIBLE || AdManager.isNativeReady()) {
                    AdManager.showNative(
                        innerBinding.adContainer, NativeViewType.Native3_2, StringCipher.decode("", ""), ItemNativeAdListener(innerBinding, this)
                    )
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

    }
}
