package app.dispatch

import androidx.room.TriggerBasedInvalidationTracker
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import app.healthtracker.callbacks.MedicationAdapter
import app.guide2.ActionType
import app.guide2.GuideQueue
import app.ads.tracking.Agent
import app.task.LiveDataHolder
import app.task.SingleLiveDataHolder
import app.task.SingleLiveDataHolder2
import app.task.DualLiveDataHolder
import app.task.DualLiveDataHolder2
import app.common.toast.GsonHolder
import news.TorviMexRepository
import app.anim.KvStore
import app.viewmodel.ViewModelDelegate
import weather.WeatherCacheManager
import com.bp.healthtracker.R
import com.bp.healthtracker.model.UserInfoModel
import com.bp.healthtracker.ui.activity.quiz.HealthQuizResultMBTIActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.frame.mvvm.callback.livedata.event.EventLiveData
import com.google.firebase.messaging.v_2
import com.tencent.mmkv.MMKV
import java.util.concurrent.TimeUnit
import okhttp3.i0
import okhttp3.j0_2

/**
 * The kind picks which value invoke builds or which action it runs. Every kind above 28 falls
 * through to a new DualLiveDataHolder.
 */
class ProviderLambda(val kind: Int) : Function0<Any?> {
    /**
     * The view model argument is not kept, so this constructor always gives kind 11, a new
     * ViewModelDelegate.
     */
    constructor(model: BaseViewModel) : this(11)

    override fun invoke(): Any? = when (kind) {
        0 -> {
            GuideQueue.showNext(null)
            Unit
        }
        1 -> {
            GuideQueue.showNext(ActionType.NOTICE_GUIDE)
            Unit
        }
        2 -> TriggerBasedInvalidationTracker.e()
        3 -> TriggerBasedInvalidationTracker.b()
        4 -> TriggerBasedInvalidationTracker.a()
        5 -> TriggerBasedInvalidationTracker.f()
        6 -> TriggerBasedInvalidationTracker.d()
        7 -> FrameworkSQLiteDatabase.h()
        8 -> FrameworkSQLiteDatabase.d()
        9 -> MedicationAdapter(R.layout.item_mark_treatment_medication, null)
        10 -> {
            Agent.logFirebaseEvent("MedicineList_NoticePermissionDialoge_Open_Click")
            Unit
        }
        11 -> ViewModelDelegate()
        12 -> EventLiveData<Any>()
        13 -> EventLiveData<Any>()
        14 -> {
            var parsed: Any? = null
            try {
                var content = ""
                try {
                    // A missing key or an MMKV error leaves content empty and still goes on to the
                    // parse.
                    val mmkv = MMKV.defaultMMKV()
                    val stored = mmkv.decodeString("key_user_info_model")
                    if (stored != null) {
                        content = stored
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // A parse error is caught here, which leaves parsed null.
                parsed = GsonHolder.get().fromJson(UserInfoModel::class.java, content)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The cast is to a nullable type, so a null parse result does not throw.
            var userModel = parsed as UserInfoModel?
            if (userModel == null) {
                // The default model is written back under the same key, so later reads find a
                // stored value.
                userModel = UserInfoModel(false, null, null, 0L)
                KvStore.putObject(userModel, "key_user_info_model", true)
            }
            userModel
        }
        15 -> Unit
        16 -> Unit
        17 -> WeatherCacheManager()
        18 -> {
            val builder = v_2()
            builder.k("https://static.example")
            val clientBuilder = i0()
            val unit = TimeUnit.SECONDS
            clientBuilder.b(10L, unit)
            clientBuilder.c(5L, unit)
            clientBuilder.d(5L, unit)
            builder.u = j0_2(clientBuilder)
            builder.l()
        }
        19 -> HealthQuizResultMBTIActivity.RvTypeAdapter(R.layout.item_quiz_mbti_type, null)
        20 -> HealthQuizResultMBTIActivity.RvFeatureAdapter(R.layout.item_quiz_mbti_character, null)
        21 -> {
            Agent.logFirebaseEvent("HealthTest_Retain_Cancel")
            Unit
        }
        22 -> LiveDataHolder()
        23 -> TorviMexRepository()
        24 -> SingleLiveDataHolder()
        25 -> TorviMexRepository()
        26 -> SingleLiveDataHolder2()
        27 -> TorviMexRepository()
        28 -> DualLiveDataHolder2()
        else -> DualLiveDataHolder()
    }
}
