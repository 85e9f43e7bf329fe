/*
 * Each invoke builds a fresh ViewModelProvider over the application-scoped store, using the
 * AndroidViewModelFactory instance for com.bumptech.glide.c.a. The !! throws NullPointerException
 * when that value is null.
 */
package app.flow

import androidx.lifecycle.ViewModelProvider
import com.common.android.flowbus.ApplicationScopeViewModelProvider

/** Creates a [ViewModelProvider] on [ApplicationScopeViewModelProvider] backed by AndroidX AndroidViewModelFactory. */
object ViewModelProviderFactory : () -> ViewModelProvider {
    override operator fun invoke(): ViewModelProvider {
        val appViewModelStore = ApplicationScopeViewModelProvider
        return ViewModelProvider(
            appViewModelStore,
            ViewModelProvider.AndroidViewModelFactory.getInstance(
                com.bumptech.glide.c.a!!
            )
        )
    }
}
