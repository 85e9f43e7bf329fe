/*
 * Builds one of many unrelated objects, or runs one small action, chosen by the integer kind, so
 * that a single function type can serve many call sites. Kinds 0, 1, 10 and 21 run a side effect
 * and return Unit. Most other kinds return a new instance, and kind 14 loads or creates the stored
 * user info.
 */
package app.dispatch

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
import news.TorviMexChatManager
import app.anim.KvStore
import delegate.ViewModelDelegate
import weather.MMKVWeatherRepository as WeatherCacheManager
import com.bp.healthtracker.R
import com.bp.healthtracker.model.UserInfoModel
import com.bp.healthtracker.ui.activity.quiz.HealthQuizResultMBTIActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.frame.mvvm.callback.livedata.event.EventLiveData
import com.tencent.mmkv.MMKV
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class ProviderLambda(val kind: Int) : Function0<Any?> {
    /**
     * The view model argument is ignored; this constructor always yields kind 11.
     */
    constructor(model: BaseViewModel) : this(11)

    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Kind 0 passes null to the queue, while kind 1 names the notice guide.
            GuideQueue.showNext(null)
            Unit
        }
        1 -> {
            GuideQueue.showNext(ActionType.NOTICE_GUIDE)
            Unit
        }
        // Kinds 2-8 were Room's own internal lambdas (TriggerBasedInvalidationTracker e/b/a/f/d,
        // FrameworkSQLiteDatabase h/d), which cannot be called from outside Room; nothing creates
        // these kinds.
        2, 3, 4, 5, 6, 7, 8 -> throw UnsupportedOperationException("Room internal lambda $kind")
        // Kinds 9, 19 and 20 give adapters built with their item layout and null as the second
        // argument.
        9 -> MedicationAdapter(R.layout.item_mark_treatment_medication, null)
        10 -> {
            Agent.logFirebaseEvent("MedicineList_NoticePermissionDialoge_Open_Click")
            Unit
        }
        11 -> ViewModelDelegate()
        12 -> EventLiveData<Any>()
        13 -> EventLiveData<Any>()
        14 -> {
            // A failure while reading storage or parsing is printed, not thrown, and leaves the
            // result null or unparsed.
            var parsed: Any? = null
            try {
                var content = ""
                try {
                    val mmkv = MMKV.defaultMMKV()
                    val stored = mmkv.decodeString("key_user_info_model")
                    if (stored != null) {
                        content = stored
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                parsed = GsonHolder.getGson().fromJson(content, UserInfoModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // When no model could be read, a default one is built and saved under the same key, so
            // later calls find it stored.
            var userModel = parsed as UserInfoModel?
            if (userModel == null) {
                userModel = UserInfoModel(false, null, null, 0L)
                KvStore.putObject(userModel, "key_user_info_model", true)
            }
            userModel
        }
        15 -> Unit
        16 -> Unit
        17 -> WeatherCacheManager()
        18 -> {
            val builder = Retrofit.Builder()
            builder.baseUrl("https://static.example")
            val clientBuilder = OkHttpClient.Builder()
            val unit = TimeUnit.SECONDS
            // The connect timeout is 10 seconds; the read and write timeouts are 5 seconds each.
            clientBuilder.connectTimeout(10L, unit)
            clientBuilder.readTimeout(5L, unit)
            clientBuilder.writeTimeout(5L, unit)
            builder.client(clientBuilder.build())
            builder.build()
        }
        19 -> HealthQuizResultMBTIActivity.RvTypeAdapter(R.layout.item_quiz_mbti_type, null)
        20 -> HealthQuizResultMBTIActivity.RvFeatureAdapter(R.layout.item_quiz_mbti_character, null)
        21 -> {
            Agent.logFirebaseEvent("HealthTest_Retain_Cancel")
            Unit
        }
        // Kinds 23, 25 and 27 build the same type. Kind 28 gives the second dual holder, and every
        // other unmatched kind, including negative ones, gives the first.
        22 -> LiveDataHolder()
        23 -> TorviMexChatManager()
        24 -> SingleLiveDataHolder()
        25 -> TorviMexChatManager()
        26 -> SingleLiveDataHolder2()
        27 -> TorviMexChatManager()
        28 -> DualLiveDataHolder2()
        else -> DualLiveDataHolder()
    }
}
