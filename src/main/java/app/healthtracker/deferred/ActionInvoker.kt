/*
 * Bundles many unrelated deferred actions behind one Function0: an ActionInvoker pairs a target
 * object with an integer kind, and invoke() casts the target to the type that kind expects and
 * runs the matching block. Many kinds build a list adapter and return it after wiring it into the
 * target's view binding with item decorations, a blank spacer header or footer and a click
 * handler. Other kinds start a settings screen, run a dispatcher or runnable, parse ad data from
 * intent extras, or update stored preferences and return Unit. The caller must pair each kind with
 * a target of the matching type, because a mismatch only fails, with a ClassCastException, when
 * invoke() runs.
 */
package app.healthtracker.deferred

import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.health.connect.client.HealthConnectClient
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.tracking.Agent
import app.analytics3.SettingsCache
import app.bloodglucose.detail.BloodGlucoseRunnable
import app.codec.DisplayUtils
import app.common.toast.GsonHolder
import app.util.DimensionUtils
import app.dispatch3.TaskDispatcher
import app.itemclick.AdapterItemClick
import app.notification.NotificationHelper2
import app.pressure.core.InstallReferrerCache
import app.splash.GenderSelectClickAction
import com.bp.healthtracker.R
import com.bp.healthtracker.ad.inside.NativeAdActivity
import com.bp.healthtracker.ad.inside.NativeAdOpenActivity
import com.bp.healthtracker.ad.inside.model.Builder
import com.bp.healthtracker.business.health.healthconnect.ui.HealthConnectActivity
import com.bp.healthtracker.databinding.ActivityBloodGlucoseHistoryBinding
import com.bp.healthtracker.databinding.ActivityDreamDetailBinding
import com.bp.healthtracker.databinding.ActivityHeartRateHistoryBinding
import com.bp.healthtracker.databinding.ActivityStepSetBinding
import com.bp.healthtracker.databinding.FragmentBloodGlucoseRecordBinding
import com.bp.healthtracker.databinding.FragmentHeartRateMainBinding
import com.bp.healthtracker.databinding.FragmentHeartRateRecordBinding
import com.bp.healthtracker.databinding.FragmentMainBinding
import com.bp.healthtracker.databinding.FragmentMainHomeBinding
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.ui.activity.GenderSelectActivity
import com.bp.healthtracker.ui.activity.Notice2GuideActivity
import com.bp.healthtracker.ui.activity.NoticeGuideActivity
import com.bp.healthtracker.ui.activity.bloodglucose.BloodGlucoseHistoryActivity
import com.bp.healthtracker.ui.activity.dream.DreamDetailActivity
import com.bp.healthtracker.ui.activity.heartrate.HeartRateHistoryActivity
import com.bp.healthtracker.ui.activity.step.StepActivity
import com.bp.healthtracker.ui.activity.step.StepSetActivity
import com.bp.healthtracker.ui.adapter.BaseDataAdapter
import com.bp.healthtracker.ui.adapter.BloodGlucoseRecordAdapter
import com.bp.healthtracker.ui.adapter.HeartRateRecordAdapter
import com.bp.healthtracker.ui.adapter.PressureAdapter
import com.bp.healthtracker.ui.adapter.ScienceAdapter
import com.bp.healthtracker.ui.adapter.decoration.VerticalDivideLineItemDecoration
import com.bp.healthtracker.ui.dialog.NoticeGuideDialog
import com.bp.healthtracker.ui.dialog.PrivacyClauseDialog
import com.bp.healthtracker.ui.fragment.bloodglucose.BloodGlucoseRecordFragment
import com.bp.healthtracker.ui.fragment.heartrate.HeartRateMainFragment
import com.bp.healthtracker.ui.fragment.heartrate.HeartRateRecordFragment
import com.bp.healthtracker.ui.fragment.home.HomeFragment
import com.bp.healthtracker.ui.fragment.home.HomeFragmentItemDecoration
import com.bp.healthtracker.ui.fragment.home.PressureFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jalvator.ads.optAdApi.OptAdSdk
import com.tencent.mmkv.MMKV
import java.util.concurrent.LinkedBlockingDeque

/**
 * Holds a receiver and a selector so an action can be created now and run later through invoke();
 * neither field changes after construction.
 */
class ActionInvoker(val target: Any?, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Any kind outside 0 to 23 falls through to the last branch, which expects the target to
        // be an Array and returns an iterator over it.
        return when (kind) {
            // Kind 0 passes the target as an activity to StepActivity.requestPermission and
            // returns whatever that call returns.
            0 -> StepActivity.requestPermission(target as AppCompatActivity)
            // Kind 1 creates the activity's inner step selection adapter with no initial data,
            // installs it on the recycler and returns it.
            1 -> {
                (target as StepSetActivity).StepSelectAdapter(R.layout.item_set_step, null).also {
                    ( (target as StepSetActivity).binding as ActivityStepSetBinding).recyclerTarget.adapter = it
                }
            }
            // Kind 2 logs first, then stores the referrer string itself as an MMKV key with the
            // value true; a failed write is only printed, and the Firebase event is logged either
            // way.
            2 -> {
                (target as InstallReferrerCache).let {
                    Log.e("InstallReferrerClient", "post success")
                    val referrer = it.referrer
                    try {
                        MMKV.defaultMMKV().encode(referrer, true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Agent.logFirebaseEvent("Install_referrer_Success")
                }
                Unit
            }
            // Kind 3 returns a new LinkedBlockingDeque filled from the queue's current value; it
            // has unbounded capacity.
            3 -> {
                // Hands out a copy so the shared queue is not consumed by the caller
                LinkedBlockingDeque((target as BaseDataAdapter<*, *>).fallbackColorQueue.value)
            }
            // Kind 4 returns the target unchanged.
            4 -> target
            // Kinds 5 and 6 read a JSON extra from the launching intent; when the extra is missing
            // the result is null, otherwise Gson maps the text into a Builder.
            5 -> (target as NativeAdActivity).intent.getStringExtra(NativeAdActivity.KEY_DATA)?.let {
                GsonHolder.getGson().fromJson(it, Builder::class.java) as Builder
            }
            6 -> (target as NativeAdOpenActivity).intent.getStringExtra(NativeAdOpenActivity.KEY_DATA)?.let {
                GsonHolder.getGson().fromJson(it, Builder::class.java) as Builder
            }
            7 -> {
                val application = target as Application
                // The SDK method is looked up reflectively; failures are ignored
                try {
                    val method = OptAdSdk::class.java.getMethod("reportRegister", Context::class.java)
                    // Passing null as the receiver treats reportRegister as a static method, with
                    // the Application as its only Context argument.
                    method.invoke(null, application)
                } catch (e: Exception) {
                }
                Unit
            }
            // Kind 8 changes stored state only when notifications are already enabled: both
            // last-shown times are then reset to 0L; otherwise nothing is written.
            8 -> {
                val context = (target as NoticeGuideDialog).requireContext()
                if (NotificationHelper2.isNotificationEnabled(context)) {
                    SettingsCache.setLastShowNoticeGuideTime(0L)
                    SettingsCache.setLastShowMeasureNoticeGuideTime(0L)
                }
                Unit
            }

            // Kind 9 only builds the privacy dialog, wired to a gender-select click action with
            // code 4; showing it is left to the caller.
            9 -> PrivacyClauseDialog(GenderSelectClickAction(target as GenderSelectActivity, 4))
            // Kinds 10 and 11 forward to the matching guide activity's permission callback and
            // return Unit.
            10 -> {
                (target as Notice2GuideActivity).onPermissionGranted()
                Unit
            }
            11 -> {
                (target as NoticeGuideActivity).onPermissionGranted()
                Unit
            }
            // Kind 12 attaches the adapter to the history list, registers the list for
            // ad-visibility checks and sets the click handler before returning the adapter.
            12 -> BloodGlucoseRecordAdapter().also {
                ( (target as BloodGlucoseHistoryActivity).binding as ActivityBloodGlucoseHistoryBinding).viewRecent.adapter = it
                BaseDataAdapter.registerCheckADShow(it, ( (target as BloodGlucoseHistoryActivity).binding as ActivityBloodGlucoseHistoryBinding).viewRecent)
                it.setOnItemClickListener(AdapterItemClick(9, it, target as BloodGlucoseHistoryActivity))
            }
            // Kinds 13 and 23 run the same code: run() on the TaskDispatcher target.
            13 -> {
                (target as TaskDispatcher).run()
                Unit
            }

            // Kind 14 runs the runnable synchronously on the calling thread.
            14 -> {
                (target as BloodGlucoseRunnable).run()
                Unit
            }

            // Kind 15: when the fragment's binding is null, attaching and ad registration are
            // skipped, but the footer and click handler are still added to the returned adapter.
            15 -> BloodGlucoseRecordAdapter().also {
                ( (target as BloodGlucoseRecordFragment).binding as FragmentBloodGlucoseRecordBinding?)?.recordList?.adapter = it
                ( (target as BloodGlucoseRecordFragment).binding as FragmentBloodGlucoseRecordBinding?)?.apply {
                    BaseDataAdapter.registerCheckADShow(it, recordList)
                }
                // requireContext throws if the fragment is detached, even when a null binding let
                // the steps above pass silently.
                val spaceView = View(((target as BloodGlucoseRecordFragment).requireContext()))
                spaceView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DimensionUtils.fragmentDpToPx(target as BloodGlucoseRecordFragment, 150))
                it.addFooterView(spaceView)
                it.setOnItemClickListener(AdapterItemClick(10, it, target as BloodGlucoseRecordFragment))
            }
            // Kind 16 opens the system Health Connect settings screen through an implicit intent
            // and returns Unit.
            16 -> (target as HealthConnectActivity).run {
                startActivity(Intent().apply { action = HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS })
            }
            // Kind 17 looks the binding up three times, so each step is skipped on its own when it
            // is null; the list gets a 12dp divider and a 90dp blank header above the records.
            17 -> HeartRateRecordAdapter().also {
                ( (target as HeartRateMainFragment).binding as FragmentHeartRateMainBinding?)?.heartRateList?.adapter = it
                ( (target as HeartRateMainFragment).binding as FragmentHeartRateMainBinding?)?.apply {
                    BaseDataAdapter.registerCheckADShow(it, heartRateList)
                }
                ( (target as HeartRateMainFragment).binding as FragmentHeartRateMainBinding?)?.apply {
                    heartRateList.addItemDecoration(VerticalDivideLineItemDecoration(((target as HeartRateMainFragment).requireContext()), DisplayUtils.dpToPx(12.0f), 0))
                }
                val spaceView = View(((target as HeartRateMainFragment).requireContext()))
                spaceView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DimensionUtils.fragmentDpToPx(target as HeartRateMainFragment, 90))
                it.addHeaderView(spaceView)
                it.setOnItemClickListener(AdapterItemClick(12, it, target as HeartRateMainFragment))
            }
            // Kind 18 mirrors kind 15 for heart-rate records: the same null-binding skips and a
            // 150dp footer spacer.
            18 -> HeartRateRecordAdapter().also {
                ( (target as HeartRateRecordFragment).binding as FragmentHeartRateRecordBinding?)?.recordList?.adapter = it
                ( (target as HeartRateRecordFragment).binding as FragmentHeartRateRecordBinding?)?.apply {
                    BaseDataAdapter.registerCheckADShow(it, recordList)
                }
                val spaceView = View(((target as HeartRateRecordFragment).requireContext()))
                spaceView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DimensionUtils.fragmentDpToPx(target as HeartRateRecordFragment, 150))
                it.addFooterView(spaceView)
                it.setOnItemClickListener(AdapterItemClick(13, it, target as HeartRateRecordFragment))
            }
            // Both item types must be registered before data arrives, since each row is mapped to
            // a layout through its DataType ordinal.
            19 -> (target as DreamDetailActivity).DetailAdapter().also {
                it.registerItemType(DataType.Head.ordinal, R.layout.item_dream_detail_head)
                it.registerItemType(DataType.Data.ordinal, R.layout.item_dream_detail_content)
                val activity = target as DreamDetailActivity
                val manager = LinearLayoutManager(activity)
                (activity.binding as ActivityDreamDetailBinding).detailList.layoutManager = manager
                (activity.binding as ActivityDreamDetailBinding).detailList.adapter = it
                val spaceView = View(activity)
                spaceView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DimensionUtils.dpToPx(activity, 130))
                it.addFooterView(spaceView)
            }
            // Kind 20 derives one spacing value and uses it both for the item decoration and for
            // the adapter's adCount.
            20 -> ScienceAdapter("Science_Home_List_").also {
                ( (target as HomeFragment).binding as FragmentMainHomeBinding?)?.articleList?.adapter = it
                // Integer division halves the pixel size: if 12dp converts to 36px, the spacing is
                // 18; an odd pixel count such as 31 gives 15.
                val spacing = DimensionUtils.fragmentDpToPx(target as HomeFragment, 12) / 2
                ( (target as HomeFragment).binding as FragmentMainHomeBinding?)?.articleList?.addItemDecoration(HomeFragmentItemDecoration(target as HomeFragment, spacing))
                it.adCount = spacing
                it.setOnItemClickListener(AdapterItemClick(18, it, target as HomeFragment))
            }
            // Kind 21 reads the divider's context from the adapter, which takes it from the
            // RecyclerView it was just attached to, so the divider line must stay after the
            // adapter assignment; a null binding skips both lines.
            21 -> PressureAdapter("BloodPressureList_").also {
                ( (target as PressureFragment).binding as FragmentMainBinding?)?.viewRecent?.adapter = it
                ( (target as PressureFragment).binding as FragmentMainBinding?)?.viewRecent?.addItemDecoration(VerticalDivideLineItemDecoration(it.context, DimensionUtils.fragmentDpToPx(target as PressureFragment, 12), null))
                val spaceView = View(((target as PressureFragment).requireContext()))
                spaceView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DimensionUtils.fragmentDpToPx(target as PressureFragment, 150))
                it.addFooterView(spaceView)
                it.setOnItemClickListener(AdapterItemClick(20, it, target as PressureFragment))
            }
            // Kind 22 wires the heart-rate history list the same way kind 12 wires the
            // blood-glucose history list.
            22 -> HeartRateRecordAdapter().also {
                ( (target as HeartRateHistoryActivity).binding as ActivityHeartRateHistoryBinding).viewRecent.adapter = it
                BaseDataAdapter.registerCheckADShow(it, ( (target as HeartRateHistoryActivity).binding as ActivityHeartRateHistoryBinding).viewRecent)
                it.setOnItemClickListener(AdapterItemClick(24, it, target as HeartRateHistoryActivity))
            }
            23 -> {
                (target as TaskDispatcher).run()
                Unit
            }
            else -> (target as Array<Any?>).iterator()

        }
    }
}
