/*
 * Stores sleep sessions and their classified events through Room. New sessions go through
 * insetSleepEntityWithLimit, which first deletes rows whose startTime lies outside a 31-day window
 * around now and then upserts. When a session ends, deleteOrUpdateSleepEntity either deletes it
 * or, if it has classify events, sets its end time and derives a duration and an average
 * confidence score. It stores both values in SettingsCache and MMKV, then posts a
 * SleepReportReadyEvent.
 */
package com.bp.healthtracker.db.entity

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import androidx.room.Upsert
import app.analytics3.SettingsCache
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.tencent.mmkv.MMKV
import app.codec.SleepReportReadyEvent
import logging.myLog
import app.anim.KvStore
import java.util.concurrent.TimeUnit

@Dao
interface SleepDao {


    @Transaction
    suspend fun insetSleepEntityWithLimit(entity: Array<SleepEntity>): List<Long> {


        // 31 days is 2,678,400,000 ms, and the window is centred on now, so rows dated more than
        // 31 days in the future are dropped as well.
        val interval = TimeUnit.DAYS.toMillis(31)

        val minTime = System.currentTimeMillis() - interval


        val maxTime = System.currentTimeMillis() + interval

        //remove records more than 31 days before or after now
        removeDataByOutOfRange(minTime, maxTime)

        // Returns one row id per entity, in argument order (-1 for an entity whose stored row was
        // updated).
        return insertOrUpdateSleepEntity(*entity)


    }

    @Transaction
    @Upsert
    suspend fun insertOrUpdateSleepEntity(vararg entity: SleepEntity): List<Long>

    /**
     * Both bounds are inclusive for deletion, so a row survives only if from < startTime < to; a
     * row exactly 31 days old is removed.
     */
    @Transaction
    @Query("delete from SleepEntity where startTime <= :from or startTime >= :to")
    suspend fun removeDataByOutOfRange(from: Long, to: Long)


    @Transaction
    @Delete
    suspend fun delete(entity: Array<SleepEntity>)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateSleepClassifyEvent(entity: Array<SleepClassifyEventEntity>): List<Long>


    @Transaction
    @Query("select * from SleepEntity  order by startTime desc")
    suspend fun queryAll(): List<SleepEntity>

    /**
     * Counts only rows whose isEmptyEvent is false, which is the state deleteOrUpdateSleepEntity
     * sets when it completes a session.
     */
    @Transaction
    @Query("SELECT COUNT(*) FROM SleepEntity WHERE isEmptyEvent == 0")
    suspend fun loadCount(): Int

    @Transaction
    @Query("SELECT * FROM SleepEntity WHERE isEmptyEvent == 0 ORDER BY startTime DESC LIMIT 1")
    suspend fun queryReport(): List<SleepEntity>


    @Transaction
    @Update
    suspend fun update(sleepEntity: SleepEntity)

    @Transaction
    @Query("delete from SleepEntity where id =:id")
    suspend fun deleteSleepEntity(id: Long)

    @Transaction
    @Query("select count(*) from SleepClassifyEventEntity where sleepId =:sleepId")
    suspend fun count(sleepId: Long): Int


    /**
     * Runs the same query as count, but it does not suspend, so it blocks whichever thread calls
     * it.
     */
    @Transaction
    @Query("select count(*) from SleepClassifyEventEntity where sleepId =:sleepId")
    fun countInWorkThread(sleepId: Long): Int

    @Transaction
    @Query("select * from SleepEntity where id =:id")
    suspend fun query(id: Long) : SleepEntity


    /**
     * The range is half-open on endTime, [startTime, endTime), and the result is null when no
     * session ended inside it.
     */
    @Transaction
    @Query("SELECT * FROM SleepEntity WHERE endTime >= :startTime AND endTime < :endTime ORDER BY endTime DESC LIMIT 1")
    suspend fun queryLatestSleepDataByEndTime(startTime: Long, endTime: Long): SleepEntity?

    @Transaction
    @Query("SELECT * FROM SleepEntity WHERE startTime >= :startTime AND startTime < :endTime ORDER BY startTime DESC LIMIT 1")
    suspend fun queryLatestSleepDataByStartTime(startTime: Long, endTime: Long): SleepEntity?


    @Transaction
    @Query("select * from SleepClassifyEventEntity where sleepId =:sleepId")
    suspend fun querySleepClassifyEvent(sleepId: Long) : List<SleepClassifyEventEntity>



    /**
     * When isUpdate is false, the session is deleted outright, and a session with no classify
     * events is also deleted, so only sessions with events produce a report. Any exception is
     * printed and swallowed, so callers see no failure.
     */
    @Transaction
    suspend fun deleteOrUpdateSleepEntity(id : Long, endTime: Long, isUpdate : Boolean){
        // A negative id is ignored without touching the database.
        if (id < 0) return
        if(!isUpdate){
            deleteSleepEntity(id)
            return
        }

        try {
            val count =count(id)
            if(count <= 0){
                deleteSleepEntity(id)
                return
            }
            val sleepEntity = query(id)
            sleepEntity!!.endTime = endTime
            sleepEntity.isEmptyEvent = false
            // Clamped so that an endTime before startTime gives 0; for example, start 5,000 and
            // end 4,000 yield 0 rather than -1,000.
            val sleepDuration = (endTime - sleepEntity.startTime).coerceAtLeast(0)
            update(sleepEntity)
            //update Sleep report data
            SettingsCache.setSleepReportTipShow(true)

            SettingsCache.lastSleepDuration = sleepDuration
            try {
                // Uses the shared instance when it is set and otherwise the default MMKV store; a
                // failed write is only printed, and the report continues.
                val kv = KvStore.mmkv ?: MMKV.defaultMMKV()
                kv.encode("sleep_last_sleep_duration", sleepDuration)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val mSleepClassifyEventList = querySleepClassifyEvent(sleepId = id)

            var eventTotalScore = 0

            mSleepClassifyEventList.forEach {
                eventTotalScore += it.confidence
            }

            // The size is non-zero because count(id) was positive in the same transaction; for
            // example, confidences 80, 91 and 70 sum to 241 and average 80.33, which truncates to
            // 80.
            val averageScore = (eventTotalScore * 1.0f / mSleepClassifyEventList.size).toInt()



            SettingsCache.lastSleepScore = averageScore
            try {
                val kv = KvStore.mmkv ?: MMKV.defaultMMKV()
                kv.encode("sleep_last_sleep_score", averageScore)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            SettingsCache.setNoReadReportPushId(id)

            //notify that the sleep report data is ready
            "===生成报告数据了===".myLog("PushControl_networkOut")
            val reportEvent = SleepReportReadyEvent(sleepDuration, true)
            val eventBusCore = ApplicationScopeViewModelProvider.getEventBusCore()
            eventBusCore.postEvent(reportEvent, SleepReportReadyEvent::class.java.name)

        }catch (e : Exception){
            e.printStackTrace()
        }

    }



}
