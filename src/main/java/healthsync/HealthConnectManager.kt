/*
 * Copies heart rate, blood pressure and blood glucose readings from Health Connect into the app's
 * local database. Each sync method checks, in order, the cached sdkStatus, a 3-minute throttle
 * against its persisted last-sync time in MMKV, and its own read permission. It then reads every
 * page of records from a single data origin, over a window that starts at the last sync time but
 * reaches back at most five days. It maps each record to an entity, upserts them in one batch and
 * stores the new sync time. The client and permission helpers are only reached when sdkStatus is
 * INSTALLED; sdkStatus is set at init and recomputed by refreshSdkStatus.
 */
package healthsync

import analytics2.TimeUtils
import android.os.Build
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.BloodGlucoseRecord
import androidx.health.connect.client.records.BloodPressureRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.metadata.DataOrigin
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import app.anim.DateUtils
import com.bp.healthtracker.PressureApp
import com.bp.healthtracker.business.health.model.BrandType
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.BloodGlucoseEntity
import com.bp.healthtracker.db.entity.BloodPressureEntity
import com.bp.healthtracker.db.entity.HeartRateEntity
import com.tencent.mmkv.MMKV
import news.BloodGlucoseMealType
import java.time.Instant
import java.util.UUID
import health.permission.BrandTypeProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object HealthConnectManager {

    // 权限集：只包含前台读权限（心率 / 血压 / 血糖）
// 不包含 READ_* _BACKGROUND
    val requiredPermissions = setOf(
        HealthPermission.getReadPermission(HeartRateRecord::class),
        HealthPermission.getReadPermission(BloodPressureRecord::class),
        HealthPermission.getReadPermission(BloodGlucoseRecord::class),
    )

     /**
      * Held only in memory; the persisted refusal count is read from MMKV by
      * getRejectPermissionCount.
      */
     var rejectPermissionCount: Int = 0
     /**
      * In-memory copy of the last heart sync time. It only decides whether the MMKV write happens,
      * while the throttle and the window read the persisted value through getHeartSyncTime. After
      * a restart it is 0 again, so the first sync always writes.
      */
     var lastHeartSyncTime: Long = 0L
     var lastPressureSyncTime: Long = 0L
     var lastGlucoseSyncTime: Long = 0
     /**
      * Starts as NOT_SUPPORTED but is overwritten by the init block on first use of the object.
      * Every permission and sync method returns false unless this cached value is INSTALLED.
      */
     var sdkStatus: InstallStatus = InstallStatus.NOT_SUPPORTED

    /**
     * Being lazy, getOrCreate only runs when client is first read. The sdkStatus checks below keep
     * that from happening unless the SDK was reported available.
     */
    private val clientLazy: Lazy<HealthConnectClient> = lazy {
        // 在需要时懒加载创建 client（SDK 不可用时 getOrCreate 会抛异常）
        HealthConnectClient.getOrCreate(PressureApp.INSTANCE)
    }

    val client: HealthConnectClient
        get() = clientLazy.value

    /**
     * Runs once, when the object is first accessed, so sdkStatus reflects the SDK state at that
     * moment. If the provider is installed or updated later, refreshSdkStatus must be called again
     * or every sync keeps returning false.
     */
    init {
        refreshSdkStatus()
    }



    fun refreshSdkStatus(  ): InstallStatus {
      // Any status other than SDK_AVAILABLE, including provider-update-required, takes the else
      // branch. From API 28 (P) an unavailable SDK is reported as NOT_INSTALLED; below that it is
      // NOT_SUPPORTED.
      sdkStatus =   when (HealthConnectClient.getSdkStatus(PressureApp.INSTANCE)) {
            HealthConnectClient.SDK_AVAILABLE -> {
                InstallStatus.INSTALLED
            }
            else -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    InstallStatus.NOT_INSTALLED
                } else {
                    InstallStatus.NOT_SUPPORTED
                }
            }
        }
        return sdkStatus
    }

     fun getHeartSyncTime(): Long {
        // Returns 0 when the key was never written or MMKV throws. A 0 makes syncHeartData treat
        // the data as never synced, so it reads the full five-day window.
        return try {
            MMKV.defaultMMKV().decodeLong("KEY_HEART_SYNC_TIME", 0L)
        }catch (e:Exception){
            e.printStackTrace()
            0L
        }
    }



    /**
     * Same fallback as the heart getter; a 0 sends syncGlucoseData to the five-day window.
     */
    fun getGlucoseSyncTime(): Long {
        return try {
            MMKV.defaultMMKV().decodeLong("KEY_GLUCOSE_SYNC_TIME", 0L)
        }catch (e:Exception){
            e.printStackTrace()
            0L
        }
    }
     /**
      * Same fallback as the heart getter; a 0 sends syncPressureData to the five-day window.
      */
     fun getPressureSyncTime(): Long {
         return try {
             MMKV.defaultMMKV().decodeLong("KEY_PRESSURE_SYNC_TIME", 0L)
         }catch (e:Exception){
             e.printStackTrace()
             0L
         }
    }

    /** The refusal count last written by the device screen (rejectPermissionCount). */
    var cachedRejectPermissionCount = 0

       /**
        * The var rejectPermissionCount already generates a JVM getter named
        * getRejectPermissionCount. This function therefore gets another JVM name to avoid the
        * signature clash, while Kotlin callers still call getRejectPermissionCount().
        */
       @JvmName("readRejectPermissionCount")
       fun getRejectPermissionCount(): Int {
         return try {
             MMKV.defaultMMKV().decodeInt("KEY_REJECT_PERMISSION_COUNT", 0)
         }catch (e:Exception){
             e.printStackTrace()
             0
         }
    }

    /** The connected device brands (Google through Health Connect), read on each collection. */
    val connectedDeviceFlow: Flow<List<BrandType>>
        get() = flow { emit(BrandTypeProvider.fetchSupportedBrands()) }

    // ---------- Permission helpers ----------
    suspend fun hasAllPermissions(): Boolean {
        // Checking the cached status first keeps client from being created when the SDK is
        // unavailable. Any exception from the permission controller is reported as not granted.
        if(sdkStatus != InstallStatus.INSTALLED){
            return false
        }
        return try {
            val permissionController = client.permissionController
            val granted = permissionController.getGrantedPermissions()
            // True only when all three read permissions are granted; any extra granted permissions
            // don't matter.
            granted.containsAll(requiredPermissions)
        } catch (t: Exception) {
            false
        }
    }
    suspend fun hasAnyPermission(): Boolean {
       if(sdkStatus != InstallStatus.INSTALLED){
            return false
        }

        return try {
            // 如果有任何权限被授予，则返回 true
            requiredPermissions.any { permission ->
                client.permissionController.getGrantedPermissions().contains(permission)
            }
        } catch (t: Exception) {
            false
        }
    }

    /**
     * Expects a permission string from HealthPermission.getReadPermission, as the sync methods
     * pass, matched exactly against the granted set.
     */
    suspend fun hasPermission(permission: String): Boolean {
       if(sdkStatus != InstallStatus.INSTALLED){
            return false
        }

        return try {
            client.permissionController.getGrantedPermissions().contains(permission)
        } catch (t: Exception) {
            false
        }
    }

    /**
     * Reads every page of [request], asking with each response's pageToken for the next until it
     * comes back null or empty (the provider app on Android 13 and below ends with "").
     */
    private suspend fun <T : Record> readAllRecords(request: ReadRecordsRequest<T>): List<T> {
        var page = client.readRecords(request)
        val records = page.records.toMutableList()
        while (!page.pageToken.isNullOrEmpty()) {
            // Each follow-up request copies the type, time range, origin filter, order and page
            // size of the first one and swaps in only the token, so every page belongs to the same
            // query. Records are appended in page order.
            page = client.readRecords(ReadRecordsRequest(request.recordType, request.timeRangeFilter,
                request.dataOriginFilter, request.ascendingOrder, request.pageSize, page.pageToken))
            records += page.records
        }
        return records
    }

    // ---------- 心率 ----------
    suspend fun syncHeartData(): Boolean {
        if(sdkStatus != InstallStatus.INSTALLED){
            return false
        }
        // Throttle: if the persisted heart sync is less than 180,000 ms (3 minutes) old, nothing
        // is read and false is returned. For example, a call 2 minutes after the previous sync is
        // skipped.
        if(TimeUtils.now() -getHeartSyncTime() <3* 60 * 1000){
            return false
        }

        val readPermission = HealthPermission.getReadPermission(HeartRateRecord::class)

        if(!hasPermission(readPermission)){
            return false
        }
        // Captured before reading, this instant is both the window's end and the sync time stored
        // afterwards. The next run therefore starts where this window stopped.
        val now: Instant = Instant.now()
        // Only records whose data origin is this one package are requested; records written by
        // other apps are not synced.
        val packageNames = setOf(
            DataOrigin("com.google.android.apps.fitness"),
        )
        // The start is the last sync time, but never more than 432,000,000 ms (5 days) back, a
        // product that still fits in an Int. With no stored time (0), or a sync 7 days ago, the
        // gap exceeds 5 days and start = now − 5 days. With a sync 1 hour ago, start is that sync
        // time.
        val startMillis = if(TimeUtils.now() -getHeartSyncTime() >5* 24 * 60 * 60 * 1000 ){
             TimeUtils.now()- 5* 24 * 60 * 60 * 1000
        }else{
            getHeartSyncTime()
        }
        val  timeRangeFilter = TimeRangeFilter.between(
            Instant.ofEpochMilli(startMillis), now)
        var readRequest = ReadRecordsRequest(
            recordType = HeartRateRecord::class,
            timeRangeFilter =timeRangeFilter, dataOriginFilter = packageNames
            )
        com.bumptech.glide.f.q("HealthConnectManager==================syncHeartData.startTime:${
            DateUtils.formatDefault(    startMillis)}--now:${DateUtils.formatDefault(    now.toEpochMilli())}")

        val records = readAllRecords(readRequest)
        val healthData = arrayListOf<HeartRateEntity>()
        com.bumptech.glide.f.q("HealthConnectManager==================syncHeartData.records:${records.size}")
        records.forEachIndexed { index, record ->
            com.bumptech.glide.f.q("HealthConnectManager==================syncHeartData.samples:${record.samples.size}")
            // One record can hold many samples, and each sample becomes its own entity stamped
            // with the sample's time. cid is the high 64 bits of a random UUID with the sign bit
            // cleared by and Long.MAX_VALUE, so it is never negative; sid is always 0 and the
            // status always 8.
            record.samples.forEachIndexed { sampleIndex, sample ->
                healthData.add(HeartRateEntity(
                    cid = UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE,
                    sid =0,
                    bmpValue = sample.beatsPerMinute.toInt(),
                    bmpStatus = 8,
                    addTimeStamp = sample.time.toEpochMilli(),
                    brandType = BrandType.GOOGLE,
                    ))
            }
        }
        // True only when at least one sample was found. The whole batch goes to insertOrUpdate in
        // a single call.
        val isNeedRefresh = healthData.isNotEmpty()
        if(isNeedRefresh){
            SQLDatabase.instance.heartRateDao.insertOrUpdate(*healthData.toTypedArray())
        }
        // The sync time advances even when nothing was found, so an empty read still starts a new
        // 3-minute throttle. A failed MMKV write is only printed, and the next run then starts
        // again from the old time.
        val newSyncTime = now.toEpochMilli()
        if(lastHeartSyncTime !=newSyncTime){
            lastHeartSyncTime = newSyncTime
            try {
                MMKV.defaultMMKV().encode("KEY_HEART_SYNC_TIME", newSyncTime)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        return isNeedRefresh
    }

     // ---------- 血压----------
    suspend fun syncPressureData(): Boolean {
        if(sdkStatus != InstallStatus.INSTALLED){
            return false
        }
        // Same 3-minute throttle as the heart sync, measured against the pressure sync time.
        if(TimeUtils.now() -getPressureSyncTime() <3* 60 * 1000){
            return false
        }
        val readPermission = HealthPermission.getReadPermission(BloodPressureRecord::class)

        if(!hasPermission(readPermission)){
            return false
        }
        val now: Instant = Instant.now()
        val packageNames = setOf(
            DataOrigin("com.google.android.apps.fitness"),
        )
        // Same five-day cap as the heart sync: start = now − 432,000,000 ms when the last pressure
        // sync is older or missing.
        val startMillis = if(TimeUtils.now() -getPressureSyncTime() >5* 24 * 60 * 60 * 1000){
            TimeUtils.now() -5* 24 * 60 * 60 * 1000
        }else{
            getPressureSyncTime()
        }

        var readRequest = ReadRecordsRequest(
            recordType = BloodPressureRecord::class,
            timeRangeFilter =  TimeRangeFilter.between(
                          Instant.ofEpochMilli(  startMillis), now),
            dataOriginFilter = packageNames)
        com.bumptech.glide.f.q("HealthConnectManager==================syncPressureData.startTime:${
            DateUtils.formatDefault(    startMillis)}--now:${DateUtils.formatDefault(    now.toEpochMilli())}")

        val records = readAllRecords(readRequest)
        val healthData = arrayListOf<BloodPressureEntity>()
        com.bumptech.glide.f.q("HealthConnectManager==================syncPressureData.records:${records.size}")
        // One entity per record. Systolic goes into contract and diastolic into diastole, both
        // truncated to whole mmHg (120.7 becomes 120); pulse is always 0.
        records.forEachIndexed { index, record ->
            healthData.add(BloodPressureEntity(
                cid  = UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE,
                sid =0,
                    contract = record.systolic.inMillimetersOfMercury.toInt(),
                diastole = record.diastolic.inMillimetersOfMercury.toInt(),
                pulse = 0,
                addTimeStamp = record.time.toEpochMilli(),
                brandType = BrandType.GOOGLE,
                ))

        }
        val isNeedRefresh = healthData.isNotEmpty()
        if(isNeedRefresh){
            SQLDatabase.instance.bloodPressureDao.insertOrUpdate(*healthData.toTypedArray())
        }

        // Advanced even when no records came back; a failed write leaves the stored pressure time
        // unchanged.
        val newSyncTime = now.toEpochMilli()
        if(lastPressureSyncTime !=newSyncTime){
            lastPressureSyncTime = newSyncTime
            try {
                MMKV.defaultMMKV().encode("KEY_PRESSURE_SYNC_TIME", newSyncTime)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }

        return isNeedRefresh
    }

    suspend fun syncGlucoseData(): Boolean {
        if(sdkStatus != InstallStatus.INSTALLED){
            return false
        }
        // Same 3-minute throttle, measured against the glucose sync time.
        if(TimeUtils.now() -getGlucoseSyncTime() < 3 * 60 * 1000){
            return false
        }
        val readPermission = HealthPermission.getReadPermission(BloodGlucoseRecord::class)

        if(!hasPermission(readPermission)){
            return false
        }
        val now: Instant = Instant.now()
        val packageNames = setOf(
            DataOrigin("com.google.android.apps.fitness"),
        )

        // Same five-day cap: with a stored time of 0, start = now − 432,000,000 ms.
        val startMillis =   if(TimeUtils.now() -getGlucoseSyncTime() >5* 24 * 60 * 60 * 1000){
            TimeUtils.now() -5* 24 * 60 * 60 * 1000
        }else{
            getGlucoseSyncTime()
        }
        var readRequest = ReadRecordsRequest(
            recordType = BloodGlucoseRecord::class,
            timeRangeFilter =  TimeRangeFilter.between(
                Instant.ofEpochMilli(  startMillis), now),
            dataOriginFilter = packageNames)
        com.bumptech.glide.f.q("HealthConnectManager==================syncGlucoseData.startTime:${
            DateUtils.formatDefault(    startMillis)}--now:${DateUtils.formatDefault(    now.toEpochMilli())}")

        val records = readAllRecords(readRequest)
        val healthData = arrayListOf<BloodGlucoseEntity>()
        com.bumptech.glide.f.q("HealthConnectManager==================syncGlucoseData.records:${records.size}")
        // One entity per record, with the level converted to mmol/L and stored as a Float.
        records.forEachIndexed { index, record ->
            healthData.add(BloodGlucoseEntity(
                cid  = UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE,
                sid =0,
                bloodGlucoseValue = record.level.inMillimolesPerLiter.toFloat(),
                bloodGlucoseStatus = if(record.relationToMeal == BloodGlucoseRecord.RELATION_TO_MEAL_BEFORE_MEAL){
                    BloodGlucoseMealType.BEFORE_MEAL.code
                }else if(record.relationToMeal == BloodGlucoseRecord.RELATION_TO_MEAL_AFTER_MEAL){
                    BloodGlucoseMealType.AFTER_MEAL_1.code
                }else{
                    BloodGlucoseMealType.AFTER_MEAL_2.code
                },
                addTimeStamp = record.time.toEpochMilli(),
                brandType = BrandType.GOOGLE
            ))

        }
        val isNeedRefresh = healthData.isNotEmpty()
        if(isNeedRefresh){
            SQLDatabase.instance.bloodGlucoseDao.insertOrUpdate(*healthData.toTypedArray())
        }

        // As in the other syncs, the glucose time moves to the window's end even for an empty
        // read, and write failures are only printed.
        val newSyncTime = now.toEpochMilli()
        if(lastGlucoseSyncTime !=newSyncTime){
            lastGlucoseSyncTime = newSyncTime
            try {
                MMKV.defaultMMKV().encode("KEY_GLUCOSE_SYNC_TIME", newSyncTime)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        return isNeedRefresh
    }



}
