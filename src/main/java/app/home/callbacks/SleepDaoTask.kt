package app.home.callbacks

import app.codec.LoginResultEvent
import app.codec.LoginAction
import com.bp.healthtracker.service.LiveServiceNormal
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.frame.mvvm.base.Ktx

/**
 * Callback at the end of a me-tab data sync that needs no fragment; [kind] picks it. Kind 0 (the
 * sync started by the login row, MeFragmentSupplier kind 18): the LOGIN event is posted and the
 * resident notification refreshed, as MeFragmentCallback kind 6 does after a login.
 */
class SleepDaoTask(private val kind: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                ApplicationScopeViewModelProvider.getEventBusCore()
                    .postEvent(LoginResultEvent(LoginAction.LOGIN, false), LoginResultEvent::class.java.name)
                LiveServiceNormal.update(Ktx.appContext)
            }
        }
    }
}
