/*
 * Checks the app's Health Connect paths on a device without the service, under Robolectric. The
 * first test reads the SDK status as not installed, opens the device screen and the permissions
 * rationale screen, and checks that no brand reads as connected, that tapping the first brand adds
 * the install tip and that only Connect is visible. Because lists and dialogs fill in
 * asynchronously, waitFor idles the looper and polls before each assertion. The second test calls
 * ClickActionHandler directly with a proxy service and checks that one readData call fills the
 * future with the returned point.
 */
package com.bp.healthtracker.tools

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.health.platform.client.impl.ServiceBackedHealthDataClient
import androidx.health.platform.client.impl.ipc.ClientConfiguration
import androidx.health.platform.client.proto.DataProto
import androidx.health.platform.client.proto.RequestProto
import androidx.health.platform.client.proto.ResponseProto
import androidx.health.platform.client.request.ReadDataRequest
import androidx.health.platform.client.response.ReadDataResponse
import androidx.health.platform.client.service.IHealthDataService
import androidx.health.platform.client.service.IReadDataCallback
import app.background.jobs.ClickActionHandler
import com.google.common.util.concurrent.SettableFuture
import com.bp.healthtracker.business.health.healthconnect.ui.GoogleInstallTipDialog
import com.bp.healthtracker.business.health.healthconnect.ui.HealthConnectActivity
import com.bp.healthtracker.business.health.ui.GalroNorActivity
import healthsync.HealthConnectManager
import healthsync.InstallStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

/** On a device without Health Connect: the screens open, nothing reads as connected, the Google row offers the install. */
@RunWith(RobolectricTestRunner::class)
class HealthConnectTest {

    /**
     * Polls up to 40 times: each round runs all queued main-looper tasks, checks, then sleeps 50
     * ms so background threads can progress. On timeout it returns quietly, and the assertion that
     * follows reports the failure.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun withoutHealthConnectTheGoogleRowOffersTheInstall() {
        // No "healthconnect" system service here (as under Robolectric by default): getSystemService answers
        // null and the client's getSdkStatus answers SDK_UNAVAILABLE, which the manager reads as not installed.
        ShadowServiceManager.setServiceAvailability("healthconnect", false)
        // The status is refreshed right after the service is marked absent, so the screens built
        // below see not installed.
        assertEquals(InstallStatus.NOT_INSTALLED, HealthConnectManager.refreshSdkStatus())

        val device = Robolectric.buildActivity(GalroNorActivity::class.java).setup().get()
        // The brand list is filled asynchronously; the check waits for its two rows.
        waitFor { (device.binding.rvItem.adapter?.itemCount ?: 0) == 2 }
        val brands = device.binding.rvItem.adapter as GalroNorActivity.BrandAdapter
        // Every brand must read as not connected.
        assertFalse(brands.data.any { it.connected })
        // Tapping Google (Google Fit not installed either) shows the install tip.
        brands.getOnItemClickListener()!!.onItemClick(brands, View(device), 0)
        waitFor { device.supportFragmentManager.fragments.any { it is GoogleInstallTipDialog } }
        // Asserted again because waitFor itself never fails.
        assertTrue(device.supportFragmentManager.fragments.any { it is GoogleInstallTipDialog })

        // The rationale screen Health Connect opens: no device connected, so it offers Connect.
        val rationale = Robolectric.buildActivity(HealthConnectActivity::class.java,
            Intent("androidx.health.ACTION_SHOW_PERMISSIONS_RATIONALE")).setup().get()
        waitFor { rationale.binding.tvConnect.visibility == View.VISIBLE }
        assertTrue(rationale.binding.tvConnect.visibility == View.VISIBLE)
        // Sync must stay hidden while Connect shows.
        assertFalse(rationale.binding.tvSync.visibility == View.VISIBLE)
    }

    @Test
    fun aReadRunOnTheBoundServiceCompletesWithItsAnswer() {
        val app = RuntimeEnvironment.getApplication()
        // A real client for the Health Connect binding action; the proxy below stands in for the
        // bound service, so nothing is bound.
        val client = ServiceBackedHealthDataClient(app, ClientConfiguration("HealthData", "com.google.android.apps.healthdata", "androidx.health.ACTION_BIND_HEALTH_DATA_SERVICE"))
        // The uid marks the point so the future's result can be matched to it below.
        val point = DataProto.DataPoint.newBuilder().setUid("reading-1").build()
        // Records the name of every method called on the proxy.
        val asked = ArrayList<String>()
        // The bound service answers readData at once with one data point.
        val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IHealthDataService::class.java)) { _, method, args ->
            asked.add(method.name)
            (args[2] as IReadDataCallback).onSuccess(ReadDataResponse(ResponseProto.ReadDataResponse.newBuilder().setDataPoint(point).build()))
            // Every method on the proxy takes this path, so it assumes readData's argument layout
            // with the callback third; the callback is answered before the call returns.
            null
        } as IHealthDataService
        val future = SettableFuture.create<Any>()
        // execute is called with the proxy and the future, so the read runs synchronously on this
        // thread.
        ClickActionHandler(1, client, ReadDataRequest(RequestProto.ReadDataRequest.getDefaultInstance())).execute(service, future)
        // Exactly one service call, readData, must have been made.
        assertEquals(listOf("readData"), asked)
        // get waits at most 1 s and throws on timeout; the result must be the point the proxy
        // returned, found by its uid.
        assertEquals("reading-1", (future.get(1, TimeUnit.SECONDS) as DataProto.DataPoint).uid)
    }
}
