/*
 * Edits the reminder time list for one measurement type, chosen by an ordinal passed in the start
 * intent. The type decides which SettingsCache list is loaded into the adapter and which list and
 * notice-action flag saveNoticeTimes writes. The add button appends a 12:00 reminder and saves the
 * whole list at once.
 */
package com.bp.healthtracker.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import loading.setDebouncedClick
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityNoticeEditBinding
import com.bp.healthtracker.model.NoticeTime
import com.bp.healthtracker.ui.adapter.NoticeTimeAdapter
import com.bp.healthtracker.ui.base.ToolbarActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import news.MeasureType
import app.analytics3.SettingsCache
import app.anim.DateUtils

class NoticeSetEditActivity : ToolbarActivity<BaseViewModel, ActivityNoticeEditBinding>() {
    val adapter: NoticeTimeAdapter by lazy {
        NoticeTimeAdapter()
    }
    /**
     * The ordinal comes from start(). A missing extra gives 0, which is MeasureType.entries[0],
     * and an out-of-range value throws.
     */
    val type: MeasureType by lazy {
        val type = intent.getIntExtra("key_type", 0)
        MeasureType.entries[type]
    }
    /**
     * A new list built from the stored times. Pressure and HeartRate read their own lists, and
     * every other type reads the sugar list. Null or empty stored lists give an empty list.
     */
    val times: ArrayList<NoticeTime> by lazy {
        ArrayList<NoticeTime>().apply {
            if (type == MeasureType.HeartRate) {
                // "?.isNullOrEmpty() == false" holds only when the stored list is non-null and has
                // items, so the !! that follows cannot meet null.
                if (SettingsCache.heartMeasureTimes?.isNullOrEmpty() == false) {
                    addAll(SettingsCache.heartMeasureTimes!!)
                }
            } else if (type == MeasureType.Pressure) {
                if (SettingsCache.pressureMeasureTimes?.isNullOrEmpty() == false) {
                    addAll(SettingsCache.pressureMeasureTimes!!)
                }
            } else {
                if (SettingsCache.sugarMeasureTimes?.isNullOrEmpty() == false) {
                    addAll(SettingsCache.sugarMeasureTimes!!)
                }
            }
        }
    }

    /**
     * Besides storing the list, each branch sets that type's notice action flag. NoticeSetActivity
     * checks the pressure flag so it does not reseed defaults after the user has edited the list.
     */
    fun saveNoticeTimes(list: ArrayList<NoticeTime>) {
        if (type == MeasureType.HeartRate) {
            SettingsCache.heartMeasureTimes = list
            SettingsCache.setHeartNoticeAction()
        } else if (type == MeasureType.Pressure) {
            //血压
            SettingsCache.pressureMeasureTimes = list
            SettingsCache.setPressureNoticeAction()
        } else {
            //血糖
            SettingsCache.setSugarNoticeAction()
            SettingsCache.sugarMeasureTimes = list
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbarTitle(getString(R.string.blood_pressure_Edite))
        binding.apply {
            viewListMeasure.adapter = adapter
            adapter.setList(times)
            ivAddBg.setDebouncedClick {
                // The new entry is an enabled reminder at hourMinuteToMillis(12, 0), which is
                // noon.
                adapter.data.add(
                    NoticeTime(
                        DateUtils.hourMinuteToMillis(12, 0),
                        true
                    )
                )
                adapter.notifyDataSetChanged()
                // A copy of the adapter's data is saved, so the stored list is not the same object
                // the adapter keeps changing.
                saveNoticeTimes(ArrayList(adapter.data))
            }
        }
    }

    companion object {
        /**
         * Passes the type as its ordinal under "key_type", which the type property converts back
         * through MeasureType.entries.
         */
        fun start(activity: AppCompatActivity, type: MeasureType) {
            activity.startActivity(Intent(activity, NoticeSetEditActivity::class.java).apply {
                putExtra("key_type", type.ordinal)
            })
        }
    }
}
