/*
 * Observes a stream for a fragment, chosen by kind: kind 0 shows loading with the received
 * message, kind 1 dismisses it, and any other kind only casts the value.
 */
package app.mvvm.observers

import androidx.lifecycle.Observer
import com.frame.mvvm.base.fragment.BaseVmFragment
import loading.LoadingManager
import app.network.NetworkState

class LiveDataObserver(
    val fragment: BaseVmFragment<*>,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val message = value as String
                LoadingManager.showFragmentLoading(fragment, message, 1000L)
            }
            1 -> {
                val isLoading = value as Boolean?
                LoadingManager.dismissFragmentLoading(fragment)
            }
            else -> {
                val networkState = value as NetworkState?
                if (!fragment.isFirst) {
                    // This throws NullPointerException on a null state whenever fragment.isFirst
                    // is false.
                    networkState!!
                }
            }
        }
    }
}
