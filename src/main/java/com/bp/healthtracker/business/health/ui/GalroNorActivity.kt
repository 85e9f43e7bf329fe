/*
 * Screen listing the Google and Huawei health data sources, each with a marker when already
 * connected. loadBrands reads connection state through GalroNorManager off the main thread and
 * then fills the adapter on the main thread. It runs on open, from showGoogleFitTip, and on the
 * first resume after openHealthConnectSettings. Tapping the Google row starts
 * googleFitInstallCheck, and showDeviceFailDialog offers a retry that reopens the Health Connect
 * settings.
 */
package com.bp.healthtracker.business.health.ui

import app.ads.tracking.Agent as LogEventX
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.anim.WindowInsetsHelper
import app.galronor.BrandInfo
import app.galronor.googleFitInstallCheck
import app.galronor.rejectPermissionCount
import com.bp.healthtracker.R
import com.bp.healthtracker.business.health.healthconnect.ui.GoogleFitConnectTipDialog
import com.bp.healthtracker.business.health.model.BrandType
import com.bp.healthtracker.databinding.ActivityGalroNorBinding
import com.bp.healthtracker.ui.base.BaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.frame.mvvm.base.Ktx
import com.frame.mvvm.base.viewmodel.BaseViewModel
import health.permission.BloodGlucosePermissionCheck
import health.permission.BloodPressurePermissionCheck
import health.permission.HeartRatePermissionCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loading.AppCoroutineScope
import loading.setDebouncedClick
import app.log.AdPreferenceCodec as AppTheme
import util.dp

class GalroNorActivity : BaseActivity<BaseViewModel, ActivityGalroNorBinding>() {

    /**
     * Set to true by onStop; nothing in this class sets it back to false.
     */
    var wasStopped = false
    /**
     * Set by openHealthConnectSettings so the next onResume reloads the list once.
     */
    private var awaitingSettingsReturn = false

    /**
     * Registered as a property initializer because result contracts must be registered before the
     * activity starts; the callback ignores which permissions were granted and only runs
     * rejectPermissionCount.
     */
    val permissionLauncher = registerForActivityResult(
        PermissionController.createRequestPermissionResultContract()
    ) {
        lifecycleScope.launch { rejectPermissionCount() }
    }

    /**
     * Created lazily on first use, inside loadBrands on the main thread; rows whose brand is not
     * GOOGLE do nothing when tapped.
     */
    private val brandAdapter by lazy {
        BrandAdapter(R.layout.rv_item_health_brand, mutableListOf()).apply {
            // Google (Health Connect) is the source this screen can link.
            setOnItemClickListener { _, _, position ->
                if (data[position].brandType == BrandType.GOOGLE) lifecycleScope.launch { googleFitInstallCheck() }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        AppTheme.setLightStatusBar(this, !isDarkMode())
        WindowInsetsHelper.hideSystemBars(this)
        WindowInsetsHelper.applyTopMargin(binding.ivBack, 0)
        LogEventX.logFirebaseEvent("Add_Device_Brand_Show")

        // Back gestures and the back icon both end in finish, so every exit reports RESULT_OK.
        val callback = onBackPressedDispatcher.addCallback {
            finish()
        }

        binding.ivBack.setDebouncedClick {
            callback.handleOnBackPressed()
        }
        loadBrands()
    }

    override fun onResume() {
        super.onResume()
        // Clearing the flag first stops later resumes, such as returning from a dialog, from
        // reloading again.
        if(awaitingSettingsReturn) {
            awaitingSettingsReturn = false
            // Returning from the Health Connect settings screen
            lifecycleScope.launch {
                loadBrands()
            }
        }
    }
    override fun onStop() {
        super.onStop()
        wasStopped = true
    }

    /**
     * Each call rebuilds the whole list in a fixed order, Google then Huawei, and APP is never
     * listed; views are only touched after switching back to Main.
     */
    fun loadBrands() {
        lifecycleScope.launch(Dispatchers.IO) {
            val brands = listOf(
                BrandInfo(
                    brandType = BrandType.GOOGLE,
                    connected = GalroNorManager.isBrandConnected(BrandType.GOOGLE),
                ),
                BrandInfo(
                    brandType = BrandType.HUAWEI,
                    connected = GalroNorManager.isBrandConnected(BrandType.HUAWEI),
                ),
            )
            withContext(Dispatchers.Main) {
                binding.rvItem.adapter = brandAdapter
                brandAdapter.setList(brands)
            }
        }
    }

    inner class BrandAdapter(
        layoutResId: Int,
        data: MutableList<BrandInfo>
    ) : BaseQuickAdapter<BrandInfo, BaseViewHolder>(layoutResId, data) {

        /**
         * The connect label is shown only when connected is true; icon and name come from the
         * row's BrandType resources.
         */
        override fun convert(holder: BaseViewHolder, item: BrandInfo) {

            holder.setImageResource(R.id.ivBrand, item.brandType.brandIconId)
            holder.setText(R.id.tvBrand, Ktx.app.applicationContext.getString(item.brandType.brandNameId))
            holder.setVisible(R.id.tvConnect, item.connected)
        }
    }

    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        val spacing = 12f.dp

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Each item gets 12dp on both sides and 8dp above with no bottom offset, so stacked
            // rows end up 8dp apart.
            outRect.right = spacing
            outRect.left = spacing
            outRect.top = 8f.dp
        }
    }

    override fun finish() {
        // The result is RESULT_OK with an empty intent whether or not any source was connected.
        setResult(RESULT_OK, Intent())
        super.finish()
    }

    fun showGoogleFitTip() {
        val dialog = GoogleFitConnectTipDialog()
        dialog.showDialog(supportFragmentManager)
        // These checks run in the app-wide scope, so they outlive this activity; the loadBrands
        // call below does not wait for them.
        AppCoroutineScope.scope.launch {
            BloodPressurePermissionCheck()
        }
        AppCoroutineScope.scope.launch {
            HeartRatePermissionCheck()
        }
        AppCoroutineScope.scope.launch {
            BloodGlucosePermissionCheck()
        }
        loadBrands()
    }

    fun openHealthConnectSettings() {
        val intent = Intent().apply {
            action = HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS
        }
        startActivity(intent)
        // Set after startActivity so that onResume, on coming back, refreshes the connection
        // markers.
        awaitingSettingsReturn = true
    }

    fun showDeviceFailDialog(brandType: BrandType) {
        // Analytics label: HUAWEI gives Huawei, and every other value, APP included, gives Google.
        val brandName = if (brandType == BrandType.HUAWEI) {
            "Huawei"
        } else
            "Google"

        LogEventX.logEvent("Add_Device_Add_Failed_Show", "Brand" to brandName)
        // Retry reopens the settings, so the list reloads on return; exit and close only log.
        HealthDeviceFailDialog(
            onRetry = {
                LogEventX.logEvent("Add_Device_Brand_Failure_Retry_Click", "Brand" to brandName)
                openHealthConnectSettings()
            },
            onExit = {
                LogEventX.logEvent("Add_Device_Brand_Failure_Exit_Click", "Brand" to brandName)
            },
            onClose = {
                LogEventX.logEvent("Add_Device_Brand_Failure_Close_Click", "Brand" to brandName)
            },
            onDismiss = {
            }
        ).showDialog(supportFragmentManager)
    }

    companion object {
        /**
         * Plain launch, so the RESULT_OK set in finish reaches no caller.
         */
        fun start(context: AppCompatActivity) {
            Intent(context, GalroNorActivity::class.java).apply {
                context.startActivity(this)
            }
        }

        /**
         * The caller's launcher receives RESULT_OK whenever this screen finishes.
         */
        fun start(context: AppCompatActivity, resultLauncher: ActivityResultLauncher<Intent>) {
            Intent(context, GalroNorActivity::class.java).apply {
                resultLauncher.launch(this)
            }
        }
    }
}
