/*
 * Starts a city lookup through CityLocator with the application context, passing
 * MultiTargetHandler(this, 28) as its listener.
 */
package app.location

import androidx.lifecycle.LifecycleCoroutineScope
import com.frame.mvvm.base.Ktx
import ne.MultiTargetHandler

fun LifecycleCoroutineScope.cityLocateLambda() {
    CityLocator.locate(Ktx.appContext.applicationContext, listener = MultiTargetHandler(this, 28))
}
