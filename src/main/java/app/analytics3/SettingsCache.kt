/*
 * Keeps app settings and state as fields of one singleton. Each field is loaded from KvStore once,
 * in declaration order, when the object is first used, and later reads return that in-memory copy.
 * Only the setter methods, stepTarget's setter, the install-time getter and the notice-time
 * properties write back. So a val keeps its start-up value even when a method rewrites its key,
 * and a var with a plain setter changes only in memory. Most setters assign the field first and
 * then persist through write. write picks the default MMKV instance or KvStore's instance and
 * swallows failures. The notice-time properties at the end skip the cache and use the default
 * instance on every access.
 */
package app.analytics3

import android.app.Application
import android.text.TextUtils
import app.anim.DateUtils
import app.anim.KvStore
import app.common.toast.GsonHolder
import com.bp.healthtracker.model.DrinkWaterTime
import com.bp.healthtracker.model.NoticeTime
import com.bp.healthtracker.model.PushNewsCount
import com.frame.mvvm.base.Ktx
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import meta.META
import news.LazyInitializer

/**
 * Kotlin runs the property initializers and both init blocks once, top to bottom, on first access
 * to the object, so every store read below happens at that moment.
 */
object SettingsCache {

    /**
     * Plain setter: an assignment keeps the new time in memory only, and the stored value comes
     * back on the next process start.
     */
    var subscribeGuideTime: Long = KvStore.getLong("key_subscribe_guide_time", false)

    @JvmField
    var fcmToken: String? = KvStore.getString("key_fcm_token", false)

    /**
     * Read only; no method here writes this key.
     */
    val firstOpenAppTime: Long = KvStore.getLong("key_first_open_app_time", false)

    /** Whether a record the user measured exists (the charts then stop offering sample data). */
    val hasRealRecord: Boolean get() = KvStore.getBoolean("key_has_real_record", false)

    /** Whether charts show sample data while nothing real is recorded. */
    val showSampleChart: Boolean get() = KvStore.getBoolean("key_show_sample_chart", true)

    // #######################user_info######################
    // 0 为 Gender.Male
    var gender: Int = KvStore.getIntOr(0, "key_gender", false)
        /**
         * The private setter makes setGender the one way to change it, so memory and store move
         * together.
         */
        private set
    /**
     * -1f marks a height that was never stored, and the getter then returns a default that depends
     * on gender: gender 0 gives 170f, any other value gives 160f. The setter is the default one,
     * so assigning writes nothing to the store, and assigning -1f brings the default back.
     */
    var userHeight: Float = KvStore.getFloatOr("key_user_height", -1f)
        get() {
            if (field == -1f) {
                // gender is read on each get, so after setGender the default follows the new
                // gender without reloading.
                return if (gender == 0) 170f else 160f
            }
            return field
        }

    val company: Int = KvStore.getInt("key_company", false)

    /**
     * Uses the same -1f scheme as userHeight: an unset weight reads as 60f for gender 0 and 50f
     * otherwise. Assigning it is memory-only.
     */
    var userWeight: Float = KvStore.getFloatOr("key_user_weight", -1f)
        get() {
            if (field == -1f) {
                return if (gender == 0) 60f else 50f
            }
            return field
        }
    /**
     * There is no getter here, so an unset step length stays -1f and callers must handle that
     * value themselves.
     */
    val userStepLen: Float = KvStore.getFloatOr("key_user_step_len", -1f)

    /**
     * isNewUser treats 0 here as no birthday entered, so calling setBirthTime(0) makes the user
     * count as new again.
     */
    var birthTime: Long = KvStore.getLong("key_be_born", false)
        private set


    // #######################app_info######################
    val previousVerCode: Int = KvStore.getIntOr(0, "key_previous_ver_code", false)
    val showScoreGuide: Boolean = KvStore.getBoolean("key_is_show_score_guide", true, true)
    /**
     * launcherAppTime, lastLoadArticlesTime and lastShowOpenAdTime have plain setters, so an
     * assignment updates memory only and is not written to the store here.
     */
    var launcherAppTime: Long = KvStore.getLong("key_launcher_app_time", true)

    var lastLoadArticlesTime: Long = KvStore.getLong(
        "key_last_load_articles_time_0728", true
    )

    /**
     * setLauncherAppCount is the only place that changes this, and it also writes the default
     * instance.
     */
    var launcherAppCount = KvStore.getLong("key_launcher_app_count3", true)
        private set
    val appBackgroundTime: Long = KvStore.getLong("key_app_background_time", true)

    var lastShowOpenAdTime: Long = KvStore.getLong("key_last_show_open_ad_time", true)
    /**
     * Defaults to 1 when unset. resetPushCount rewrites the key, but this val keeps its start-up
     * value.
     */
    val pushCount: Int = KvStore.getIntOr(1, "key_push_count", false)

    var lastCheckVersion: Long = KvStore.getLong("key_last_check_version", false)
        private set
    val lastMainCheckVersion: Long = KvStore.getLong("key_last_main_check_version", false)
    val daemonDestroyCount: Int = KvStore.getInt("key_daemon_destroy_count", true)
    val appLoopRunCount: Long = KvStore.getLong("key_daemon_first_time", true)

    // 上一次使用的语言
    var lastUseLang: String? = KvStore.getString("key_last_use_lang", true)
        private set
    var selectLang: String? = KvStore.getString("key_select_lang", true)
        private set

    //last init time
    val lastInitSDKTime: Long = KvStore.getLong("key_last_init_time", true)

    /**
     * Fills in the install time lazily. A stored value above 0 is returned as is; otherwise the
     * getter takes META.installTime, caches it in the field and writes it back, so later reads and
     * later starts skip META.
     */
    var appFirstInstallTime: Long = KvStore.getLong("key_app_first_install_time", false)
        get() {
            // Any value <= 0 counts as missing. If META.installTime is still 0 after
            // loadInstallTime, the field stays 0, and every later get repeats the load and the
            // write.
            if (field <= 0) {
                val app: Application = Ktx.appContext
                if (META.installTime == 0L) {
                    META.loadInstallTime(app)
                }
                field = META.installTime
                val installTime = field
                write(false) { it.encode("key_app_first_install_time", installTime) }
            }
            return field
        }
    /**
     * Both counters have plain setters, so assignments are not persisted from this object.
     */
    var rewardShowCount: Int = KvStore.getInt("key_reward_show_count", false)
    var interShowCount: Int = KvStore.getInt("key_inter_show_count", false)
    /**
     * These five revenue values are read once with 0f when absent, and this object never writes
     * their keys.
     */
    val reward001: Float = KvStore.getFloatOr("key_ad_revenue_all", 0f)
    val troas: Float = KvStore.getFloatOr("key_ad_revenue_troas", 0f)
    val troas001: Float = KvStore.getFloatOr("key_ad_revenue_troas001", 0f)
    val troas002: Float = KvStore.getFloatOr("key_ad_revenue_troas002", 0f)
    val troas005: Float = KvStore.getFloatOr("key_ad_revenue_troas005", 0f)


    /**
     * Defaults to 1 when unset; the plain setter does not persist.
     */
    var pressureSimpleType = KvStore.getIntOr(1, "key_pressure_simple_type", false)
    var hasShowHeartRateGuide =
        KvStore.getBoolean("key_has_show_heart_rate_guid", default = false)

    var lastShowHeartRateRecordDataType =
        KvStore.getIntOr(1, "key_last_show_heart_rate_record_data_type", false)

    /**
     * -1 when unset. It changes only through setLastBloodGlucoseSaveUnitId, which also writes the
     * store.
     */
    var lastBloodGlucoseSaveUnitId =
        KvStore.getIntOr(-1, "key_last_blood_glucose_save_unit_id", false)
        private set
    var lastShowBloodGlucoseRecordDataType =
        KvStore.getIntOr(1, "key_last_show_blood_glucose_record_data_type", false)

    val usePressure = KvStore.getBoolean(
        "key_use_pressure",
        default = false
    )
    val useHeart = KvStore.getBoolean(
        "key_use_heart",
        default = false
    )

    /**
     * 血压编辑引导，true 表示显示
     */
    var showPressureEditGuide =
        KvStore.getBoolean(
            "key_show_pressure_edit_guide",
            default = true
        )
        private set

    // 查看血糖资讯
    val lastShowBloodGlucoseLowArticleTime: Long =
        KvStore.getLong("key_last_show_blood_glucose_low_article_time", false)
    val lastShowBloodGlucoseNorArticleTime: Long =
        KvStore.getLong("key_last_show_blood_glucose_nor_article_time", false)
    val lastShowBloodGlucosePreArticleTime: Long =
        KvStore.getLong("key_last_show_blood_glucose_pre_article_time", false)
    val lastShowBloodGlucoseDiabetesArticleTime: Long =
        KvStore.getLong("key_last_show_blood_glucose_diabetes_article_time", false)

    // 查看心率资讯
    val lastShowHeartRateLowArticleTime: Long =
        KvStore.getLong("key_last_show_heart_rate_low_article_time", false)
    val lastShowHeartRateNorArticleTime: Long =
        KvStore.getLong("key_last_show_heart_rate_nor_article_time", false)
    val lastShowHeartRateHighArticleTime: Long =
        KvStore.getLong("key_last_show_heart_rate_high_article_time", false)
    val lastShowHeartRateWarmArticleTime: Long =
        KvStore.getLong("key_last_show_heart_rate_warm_article_time", false)
    val lastShowHeartRateSportGoldArticleTime: Long =
        KvStore.getLong("key_last_show_heart_rate_sport_gold_article_time", false)
    val lastShowHeartRateHighStrengthArticleTime: Long =
        KvStore.getLong("key_last_show_heart_rate_high_strength_article_time", false)
    val lastShowHeartRateExtremeStrengthArticleTime: Long =
        KvStore.getLong("key_last_show_heart_rate_extreme_strength_article_time", false)


    // 数据同步
    var lastSynDataTime: Long = KvStore.getLong("key_last_syn_data_time", false)
    var lastSynDataSequence: Long = KvStore.getLong("key_last_syn_data_sequence", false)
        private set

    // push 最后的动作和时间
    val pushLastAction: String? =
        KvStore.getString("key_push_last_action", false)

    var pushLastTime: Long = KvStore.getLong("key_push_last_time", false)


    /**
     * getObject parses the stored value with the PushNewsCountType token, and the lambda supplies
     * a fresh PushNewsCount as the default. The cast relies on getObject returning that type.
     */
    val pushNewsCountObj: PushNewsCount =
        KvStore.getObject(
            "key_push_push_news_count_2023_03_29",
            PushNewsCountType(), false) { PushNewsCount() } as PushNewsCount

    val isRegisterFirebase: Boolean =
        KvStore.getBoolean("key_is_register_channel", false, true)

    /**
     * The setter is private and no method here assigns it, so it keeps its start-up value for the
     * whole process.
     */
    var isFromAdUser: Boolean =
        KvStore.getBoolean("key_is_from_ad_user", false, true)
        private set

    var isRunAfNew: Boolean =
        KvStore.getBoolean("key_is_run_af_new", false, true)
        private set

    // #######################Medicine###################
    var pressureMeasureNoticeTimes: ArrayList<TimeEntity> =
        KvStore.getObject(
            "key_pressure_measure_times",
            NoticeTimeListTypeB(), false) {
                arrayListOf(
                    TimeEntity(8, 30, true, true),
                    TimeEntity(12, 30, true, true),
                    TimeEntity(18, 30, true, true)
                )
            } as ArrayList<TimeEntity>
        private set

    /**
     * Plain setter; assigning does not persist.
     */
    var pressureMeasureSwitch =
        KvStore.getBoolean("key_pressure_measure_switch", true, true)

    /**
     * Defaults to an empty list. Neither assigning the property nor editing the list writes the
     * store from this object.
     */
    var pressureTakeMedTimes: MutableList<TimeEntity> =
        KvStore.getObject(
            "key_pressure_take_times",
            NoticeTimeListTypeC(), false) {
                arrayListOf<TimeEntity>()
            } as MutableList<TimeEntity>
    var pressureTakeSwitch =
        KvStore.getBoolean("key_pressure_take_switch", true, true)


    /**
     * Same defaults as pressureMeasureNoticeTimes. It shares its key string with
     * sugarMeasureTimes, and no method here saves it.
     */
    var sugarMeasureNoticeTimes: MutableList<TimeEntity> =
        KvStore.getObject("key_sugar_measure_times", NoticeTimeListTypeD(), false) {
            arrayListOf(
                TimeEntity(8, 30, true, true),
                TimeEntity(12, 30, true, true),
                TimeEntity(18, 30, true, true)
            )
        } as MutableList<TimeEntity>

    var sugarMeasureSwitch =
        KvStore.getBoolean("key_sugar_measure_switch", true, true)

    var sugarTakeMedTimes: MutableList<TimeEntity> =
        KvStore.getObject("key_sugar_take_times", NoticeTimeListTypeE(), false) {
            arrayListOf<TimeEntity>()
        } as MutableList<TimeEntity>

    /**
     * A val, unlike pressureTakeSwitch, so it cannot be reassigned after start-up.
     */
    val sugarTakeSwitch =
        KvStore.getBoolean("key_sugar_take_switch", true, true)


    /**
     * Declared as List but built and cast as MutableList. It shares its key string with
     * heartMeasureTimes.
     */
    var heartMeasureNoticeTimes: List<TimeEntity> =
        KvStore.getObject("key_heart_measure_times", NoticeTimeListTypeA(), false) {
            arrayListOf(
                TimeEntity(8, 30, true, true),
                TimeEntity(12, 30, true, true),
                TimeEntity(18, 30, true, true)
            )
        } as MutableList<TimeEntity>

    /**
     * The key differs in letter case from its sibling switches. MMKV keys are case-sensitive, so
     * changing the spelling would stop reading the values already stored.
     */
    var heartMeasureSwitch =
        KvStore.getBoolean("key_HEART_measure_switch", true, true)


    /**
     * These three flags start false and only become true, through setPressureNoticeAction,
     * setSugarNoticeAction and setHeartNoticeAction; nothing here clears them.
     */
    var pressureNoticeAction =
        KvStore.getBoolean("key_pressure_notice_action", false, true)
        private set

    var sugarNoticeAction =
        KvStore.getBoolean("key_sugar_notice_action", false, true)
        private set

    var heartNoticeAction =
        KvStore.getBoolean("key_heart_notice_action", false, true)
        private set


    /**
     * Changed through setLastShowNoticeGuideTime or its alias setNoticeGuideTime, both of which
     * persist.
     */
    var lastShowNoticeGuideTime: Long =
        KvStore.getLong("key_last_show_notice_guide_time", false)
        private set

    var lastShowMeasureNoticeGuideTime: Long =
        KvStore.getLong("key_last_show_measure_notice_guide_time", false)
        private set

    /**
     * This val and the next are read once and never written here.
     */
    val lastShowNoticeFullGuideTime: Long =
        KvStore.getLong("key_last_show_notice_full_guide_time", false)

    val lastShowMeasureNoticeFullGuideTime: Long =
        KvStore.getLong("key_last_show_measure_notice_full_guide_time", false)

    /**
     * Defaults to true. resetEnterNewUserGuide, also reached through onGenderGuideShown, sets it
     * false in memory and in the default instance.
     */
    var enterNewUserGuide =
        KvStore.getBoolean("key_enter_new_user_guide", true, true)
        private set


    /**
     * Cleared by resetEnterNewUserGuideNotify and its two aliases, onNoticeGuideShown and
     * markNoticeGuideShown.
     */
    var enterNewUserGuideNotify =
        KvStore.getBoolean("key_enter_new_user_guide_notify", true, true)
        private set


    /**
     * A direct assignment stays in memory; resetShowNewsTabRed is the path that persists false.
     */
    var showNewsTabRed =
        KvStore.getBoolean("key_is_show_news_tab_red", true, true)


    val lastUnlockPushNewsTime: Long =
        KvStore.getLong("key_unlock_push_news_time", false)

    val lastShowPushTime: Long =
        KvStore.getLong("key_last_show_push_time", false)

    // 图表：是否已经看过广告
    var chartWatchAdSugar =
        KvStore.getBoolean("key_chart_is_watch_ad_sugar", default = false)
        private set

    var chartWatchAdPressure =
        KvStore.getBoolean(
            "key_chart_is_watch_ad_pressure",
            default = false
        )
        private set

    var chartWatchAdHeart =
        KvStore.getBoolean(
            "key_chart_is_watch_ad_heart",
            default = false
        )
        private set

    // 首页：是否已经看过广告
    var indexWatchAdSugar =
        KvStore.getBoolean("key_index_is_watch_ad_sugar", default = false)
    var indexWatchAdPressure =
        KvStore.getBoolean(
            "key_index_is_watch_ad_pressure",
            default = false
        )
    var indexWatchAdHeart =
        KvStore.getBoolean(
            "key_index_is_watch_ad_heart",
            default = false
        )
    /** Set once the permission state was reported in this process (in memory only). */
    var permissionRequested = false

    var lastGoToNoticeSet =
        KvStore.getLong("key_last_go_to_notice_set", false)
        private set
    /**
     * Plain setter, so it is memory-only.
     */
    var hasShowedMedicineNotifyDialog =
        KvStore.getBoolean(
            "key_has_showed_medicine_notify_dialog"
        )

    // #############  步数 ########################
    var stepTarget = KvStore.getIntOr(6000, "key_step_target", false)
        set(value) {
            // The field is set first, then the store. If the write throws, the exception is
            // printed and the new target lives only in memory until restart.
            field = value
            write(false) { it.encode("key_step_target", value) }
        }

    var isNeverDeniedStepPermission =
        KvStore.getBoolean(
            "key_is_never_denied_step_permission"
        )
        private set

    // #############  喝水 ########################
    var userWaterCups = KvStore.getIntOr(8, "key_user_water_cups", false)
        private set
    val userWaterCapacity = KvStore.getIntOr(250, "key_user_water_capacity", false)
    @JvmField
    var userWaterTimes: MutableList<DrinkWaterTime>? = KvStore.getObject(
        "key_user_water_times",
        DrinkWaterTimeListType(), false) { null } as MutableList<DrinkWaterTime>?

    val lastRequestWaterTime: Long = KvStore.getLong("last_wake_push_time", false)

    val lastRequestSleepTime: Long = KvStore.getLong("last_sleep_push_time", false)

    /**
     * wakeupAlarmOn and sleepAlarmOn have plain setters, so assignments are not persisted here.
     */
    @JvmField
    var wakeupAlarmOn: Boolean =
        KvStore.getBoolean("sleep_wake_alarm_on", true)

    @JvmField
    val wakeupVibrateOn =
        KvStore.getBoolean("sleep_wake_vibrate_on", true)

    @JvmField
    var sleepAlarmOn =
        KvStore.getBoolean("sleep_sleep_alarm_on", true)

    @JvmField
    val sleepVibrateOn =
        KvStore.getBoolean("sleep_sleep_vibrate_on", true)

    /**
     * If no alarm is stored, this defaults to DateUtils.hourMinuteToMillis(8, 30).
     */
    @JvmField
    var wakeupAlarmTime =
        KvStore.getLongOr(
            "sleep_wakeup_alarm",
            DateUtils.hourMinuteToMillis(8, 30),
            false
        )

    /**
     * Has no initializer, so Kotlin requires the init block below to assign it. Each stored day is
     * a separate JSON string keyed by its index.
     */
    @JvmField
    var wakeupAlarmWeek: ArrayList<Int>

    /**
     * Rebuilds the list from a count key plus one key per index. For a count of 3 with entries
     * "1", "" and "5", the result is [1, 5], because empty entries are skipped. A count of 0 or
     * less gives an empty list.
     */
    init {
        val cacheList: ArrayList<Int> = ArrayList<Int>()
        // Any exception, such as an entry Gson cannot read as an Int, stops the loop but keeps the
        // values already added.
        try {
            val itemArrayIndex =
                KvStore.getInt("sleep_wakeup_alarm_week_array_index", true)
            for (i in 0 until itemArrayIndex) {
                val json =
                    KvStore.getString("sleep_wakeup_alarm_week$i", true)
                if (!TextUtils.isEmpty(json)) {
                    // Parsed by Gson with an Int type token, so the entry "3" yields 3.
                    val value: Int = GsonHolder.getGson().fromJson(json, object : TypeToken<Int>() {}.type)
                    cacheList.add(value)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Assigned after the try, so the property is set even when reading failed part way.
        wakeupAlarmWeek = cacheList
    }

    @JvmField
    var sleepAlarmWeek: ArrayList<Int>

    /**
     * Same scheme as the wake-up block, using the sleep_sleep_alarm_week keys and their own count
     * key.
     */
    init {
        val cacheList: ArrayList<Int> = ArrayList<Int>()
        try {
            val itemArrayIndex =
                KvStore.getInt("sleep_sleep_alarm_week_array_index", true)
            for (i in 0 until itemArrayIndex) {
                val json =
                    KvStore.getString("sleep_sleep_alarm_week$i", true)
                if (!TextUtils.isEmpty(json)) {
                    val value: Int = GsonHolder.getGson().fromJson(json, object : TypeToken<Int>() {}.type)
                    cacheList.add(value)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        sleepAlarmWeek = cacheList
    }

    /**
     * Both values are read once; no method here writes these keys.
     */
    val hasInitAlarm: Boolean =
        KvStore.getBoolean("sleep_sleep_alarm_week_saved", false, true)
    val hasInitWake: Boolean =
        KvStore.getBoolean("sleep_wakeup_alarm_saved", false, true)

    @JvmField
    val wakeupAlarmSound: String? =
        KvStore.getString("sleep_wakeup_alarm_sound", true)

    @JvmField
    val sleepAlarmSound: String? =
        KvStore.getString("sleep_sleep_alarm_sound", true)

    /**
     * If no alarm is stored, this defaults to DateUtils.hourMinuteToMillis(23, null).
     */
    var sleepAlarmTime: Long = KvStore.getLongOr(
        "sleep_sleep_alarm",
        DateUtils.hourMinuteToMillis(23, null),
        false
    )

    @JvmField
    var sleepMonitorRunning: Boolean = KvStore.getBoolean("sleep_monitor_running")

    /**
     * -1 when unset; setNoReadReportPushId updates memory and store.
     */
    @JvmField
    var noReadReportPushId: Long = KvStore.getLongOr("sleep_no_read_report_push_id", -1, false)

    @JvmField
    var curSleepEntityId: Long = KvStore.getLongOr("sleep_cur_entity_id", -1, false)

    /**
     * Only the end time has a persisting setter here, so an assignment to the start time stays in
     * memory.
     */
    @JvmField
    var sleepMonitorStartTime: Long =
        KvStore.getLong("sleep_monitor_start_time", false)

    @JvmField
    var sleepMonitorEndTime: Long = KvStore.getLong("sleep_monitor_end_time", false)

    @JvmField
    var sleepReportTipShow: Boolean =
        KvStore.getBoolean("sleep_report_tip_show")

    @JvmField
    var lastSleepDuration: Long = KvStore.getLong("sleep_last_sleep_duration", false)

    /**
     * -1 when no score is stored. This and lastSleepDuration have no persisting setter here.
     */
    @JvmField
    var lastSleepScore: Int = KvStore.getIntOr(-1, "sleep_last_sleep_score", false)


    // #############  music ########################
    @JvmField
    var musicPlayMode: String = KvStore.getStringOr("music_play_mode", "LIST_CYCLE", false)

    /**
     * Changed with persistence through setMusicTimerType; musicPlayMode has no such method here.
     */
    @JvmField
    var musicTimerType: String = KvStore.getStringOr("music_timer_type", "CANCEL", false)

    @JvmField
    var musicStartTime: Long = KvStore.getLong("music_start_time", false)

    /**
     * Read once from the store; no method here writes it.
     */
    var campaign: String = KvStore.getString("key_compaign", true)

    // 写入 MMKV，异常只打印；useDefault 为 true 时直接用默认实例
    private inline fun write(useDefault: Boolean, block: (MMKV) -> Unit) {
        // Because this function is inline, block runs inside this try, so exceptions from the
        // encode call are caught too. Callers have already changed their field by then, so after a
        // failure memory and store disagree until the next start.
        try {
            // When useDefault is false, KvStore.mmkv is used, or the default instance if that is
            // null.
            val kv = if (useDefault) MMKV.defaultMMKV() else KvStore.mmkv ?: MMKV.defaultMMKV()
            block(kv)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Changes the value that userHeight and userWeight consult for their defaults, then persists
     * it.
     */
    fun setGender(gender: Int) {
        this.gender = gender
        write(false) { it.encode("key_gender", gender) }
    }

    fun setBirthTime(birthTime: Long) {
        this.birthTime = birthTime
        write(false) { it.encode("key_be_born", birthTime) }
    }

    fun setFcmToken(value: String) {
        this.fcmToken = value
        write(false) { it.encode("key_fcm_token", value) }
    }

    fun setLastCheckVersion(lastCheckVersion: Long) {
        this.lastCheckVersion = lastCheckVersion
        write(false) { it.encode("key_last_check_version", lastCheckVersion) }
    }

    /**
     * Writes the key only; lastMainCheckVersion keeps its start-up value for the rest of the
     * process.
     */
    fun setLastMainCheckVersion(lastMainCheckVersion: Long) {
        write(false) { it.encode("key_last_main_check_version", lastMainCheckVersion) }
    }

    /**
     * Writes the default instance rather than KvStore's, as setSelectLang does.
     */
    fun setLastUseLang(value: String) {
        this.lastUseLang = value
        write(true) { it.encode("key_last_use_lang", value) }
    }

    fun setSelectLang(value: String) {
        this.selectLang = value
        write(true) { it.encode("key_select_lang", value) }
    }

    fun setUserWaterCups(cups: Int) {
        this.userWaterCups = cups
        write(false) { it.encode("key_user_water_cups", cups) }
    }

    fun setLastBloodGlucoseSaveUnitId(lastBloodGlucoseSaveUnitId: Int) {
        this.lastBloodGlucoseSaveUnitId = lastBloodGlucoseSaveUnitId
        write(false) { it.encode("key_last_blood_glucose_save_unit_id", lastBloodGlucoseSaveUnitId) }
    }

    @JvmStatic
    fun setLastSynDataSequence(lastSynDataSequence: Long) {
        this.lastSynDataSequence = lastSynDataSequence
        write(false) { it.encode("key_last_syn_data_sequence", lastSynDataSequence) }
    }

    // 总是写回 1
    fun resetPushCount() {
        // pushCount, a val, keeps the value read at start-up.
        write(false) { it.encode("key_push_count", 1) }
    }

    fun setRunAfNew(afNew: Boolean) {
        this.isRunAfNew = afNew
        write(true) { it.encode("key_is_run_af_new", afNew) }
    }

    /**
     * Saves through KvStore.putObjectSync instead of write, so failures follow KvStore's handling.
     * The field now references the caller's list, so later edits to that list also change the
     * field.
     */
    fun setPressureMeasureNoticeTimes(times: ArrayList<TimeEntity>) {
        pressureMeasureNoticeTimes = times
        KvStore.putObjectSync(times, "key_pressure_measure_times", false)
    }

    /**
     * This and the two methods below are one-way: each sets its flag true in memory and in the
     * default instance.
     */
    fun setPressureNoticeAction() {
        this.pressureNoticeAction = true
        write(true) { it.encode("key_pressure_notice_action", true) }
    }

    fun setSugarNoticeAction() {
        this.sugarNoticeAction = true
        write(true) { it.encode("key_sugar_notice_action", true) }
    }

    fun setHeartNoticeAction() {
        this.heartNoticeAction = true
        write(true) { it.encode("key_heart_notice_action", true) }
    }

    fun setLastShowNoticeGuideTime(lastShowNoticeGuideTime: Long) {
        this.lastShowNoticeGuideTime = lastShowNoticeGuideTime
        write(false) { it.encode("key_last_show_notice_guide_time", lastShowNoticeGuideTime) }
    }

    fun setLastShowMeasureNoticeGuideTime(lastShowMeasureNoticeGuideTime: Long) {
        this.lastShowMeasureNoticeGuideTime = lastShowMeasureNoticeGuideTime
        write(false) {
            it.encode(
                "key_last_show_measure_notice_guide_time",
                lastShowMeasureNoticeGuideTime
            )
        }
    }

    /**
     * Also reached through onGenderGuideShown.
     */
    fun resetEnterNewUserGuide() {
        enterNewUserGuide = false
        write(true) { it.encode("key_enter_new_user_guide", false) }
    }

    /**
     * Also reached through onNoticeGuideShown and markNoticeGuideShown.
     */
    fun resetEnterNewUserGuideNotify() {
        enterNewUserGuideNotify = false
        write(true) { it.encode("key_enter_new_user_guide_notify", false) }
    }

    fun resetShowNewsTabRed() {
        showNewsTabRed = false
        write(true) { it.encode("key_is_show_news_tab_red", false) }
    }

    /**
     * This and the next two methods are one-way: each marks its chart as having shown an ad and
     * persists that.
     */
    fun setChartWatchAdSugar() {
        chartWatchAdSugar = true
        write(false) { it.encode("key_chart_is_watch_ad_sugar", true) }
    }

    fun setChartWatchAdPressure() {
        chartWatchAdPressure = true
        write(false) { it.encode("key_chart_is_watch_ad_pressure", true) }
    }

    fun setChartWatchAdHeart() {
        chartWatchAdHeart = true
        write(false) { it.encode("key_chart_is_watch_ad_heart", true) }
    }

    fun setLastGoToNoticeSet(lastGoToNoticeSet: Long) {
        this.lastGoToNoticeSet = lastGoToNoticeSet
        write(false) { it.encode("key_last_go_to_notice_set", lastGoToNoticeSet) }
    }
    private var lastSaveStepTime = KvStore.getLong("key_last_save_step_time", true)
    private var lastSaveSysStepCount = KvStore.getInt("key_last_save_sys_step", true)

    fun setNeverDeniedStepPermission(neverDeniedStepPermission: Boolean) {
        this.isNeverDeniedStepPermission = neverDeniedStepPermission
        write(false) {
            it.encode(
                "key_is_never_denied_step_permission",
                neverDeniedStepPermission
            )
        }
    }

    /**
     * After a restart, sleepMonitorRunning reflects the last value passed here.
     */
    fun setSleepMonitorRunning(running: Boolean) {
        this.sleepMonitorRunning = running
        write(false) { it.encode("sleep_monitor_running", running) }
    }

    fun setNoReadReportPushId(id: Long) {
        this.noReadReportPushId = id
        write(false) { it.encode("sleep_no_read_report_push_id", id) }
    }

    fun setCurSleepEntityId(id: Long) {
        this.curSleepEntityId = id
        write(false) { it.encode("sleep_cur_entity_id", id) }
    }

    fun setSleepMonitorEndTime(time: Long) {
        this.sleepMonitorEndTime = time
        write(false) { it.encode("sleep_monitor_end_time", time) }
    }

    fun setSleepReportTipShow(show: Boolean) {
        this.sleepReportTipShow = show
        write(false) { it.encode("sleep_report_tip_show", show) }
    }

    fun setMusicTimerType(type: String) {
        this.musicTimerType = type
        write(false) { it.encode("music_timer_type", type) }
    }

    fun setMusicStartTime(time: Long) {
        this.musicStartTime = time
        write(false) { it.encode("music_start_time", time) }
    }

    fun resetPressureEditGuide() {
        this.showPressureEditGuide = false
        write(false) { it.encode("key_show_pressure_edit_guide", false) }
    }

    /**
     * The caller supplies the new count; nothing here increments it.
     */
    fun setLauncherAppCount(launcherAppCount: Long) {
        this.launcherAppCount = launcherAppCount
        write(true) { it.encode("key_launcher_app_count3", launcherAppCount) }
    }

    // #######################guide aliases######################
    /** A user who has not entered a birthday yet is new; the guides then go on to gender and age. */
    val isNewUser: Boolean
        get() = birthTime == 0L

    /** The notification guide was shown; the same flag as resetEnterNewUserGuideNotify. */
    fun onNoticeGuideShown() = resetEnterNewUserGuideNotify()

    /**
     * A second alias of resetEnterNewUserGuideNotify, identical to onNoticeGuideShown.
     */
    fun markNoticeGuideShown() = resetEnterNewUserGuideNotify()

    /** When the notification guide was last shown (0 resets it); as setLastShowNoticeGuideTime. */
    fun setNoticeGuideTime(time: Long) = setLastShowNoticeGuideTime(time)

    /** The gender guide was shown; the same flag as resetEnterNewUserGuide. */
    fun onGenderGuideShown() = resetEnterNewUserGuide()

    /** Stores whether the score guide shows; showScoreGuide itself keeps its start-up value. */
    fun setShowScoreGuide(show: Boolean) {
        write(true) { it.encode("key_is_show_score_guide", show) }
    }

    // #######################notice times######################
    /**
     * Reminder times of the notice settings screens and the measure pushes, stored as JSON lists
     * of NoticeTime in the default instance. Null means nothing was saved yet, which lets the
     * callers seed their defaults.
     */
    var pressureMeasureTimes: ArrayList<NoticeTime>?
        get() = readNoticeTimes("key_pressure_measure_times")
        set(value) = writeNoticeTimes("key_pressure_measure_times", value)

    /**
     * Shares its key string with sugarMeasureNoticeTimes.
     */
    var sugarMeasureTimes: ArrayList<NoticeTime>?
        get() = readNoticeTimes("key_sugar_measure_times")
        set(value) = writeNoticeTimes("key_sugar_measure_times", value)

    /**
     * Shares its key string with heartMeasureNoticeTimes.
     */
    var heartMeasureTimes: ArrayList<NoticeTime>?
        get() = readNoticeTimes("key_heart_measure_times")
        set(value) = writeNoticeTimes("key_heart_measure_times", value)

    /**
     * Reads the default instance on every call, so unlike the cached fields it sees writes made
     * since start-up. A missing or empty string gives null. Parse errors are printed and also give
     * null, so an unreadable value looks like nothing saved. A stored "[]" yields an empty list,
     * not null.
     */
    private fun readNoticeTimes(key: String): ArrayList<NoticeTime>? {
        return try {
            val json = MMKV.defaultMMKV().decodeString(key)
            if (TextUtils.isEmpty(json)) null
            else GsonHolder.getGson().fromJson<ArrayList<NoticeTime>>(json, NoticeTimeListTypeA().type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * null removes the key, so the next read returns null and callers seed their defaults again.
     * Any list, even an empty one, is stored as Gson JSON and read back as a list.
     */
    private fun writeNoticeTimes(key: String, times: ArrayList<NoticeTime>?) {
        write(true) {
            if (times == null) it.removeValueForKey(key) else it.encode(key, GsonHolder.getGson().toJson(times))
        }
    }
}
