/*
 * Sets up a breathing session: shows the saved breather type, lets the user pick one of three
 * durations, and starts BreatheGoActivity with both. The settings and ask screens open for a
 * result. On RESULT_OK each callback reruns initData, then hands the result to
 * BreatheReadyResultCallback with its own int. initData loads the breathing sounds on the IO
 * dispatcher at most once per calendar day, unless the sound folder is missing or empty.
 */
package com.bp.healthtracker.ui.activity.breath

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.viewModelScope
import app.anim.DateUtils
import app.anim.KvStore
import app.anim.applyTopMargin
import app.anim.hideSystemBars
import analytics2.TimeUtils
import app.media2.SoundFilePaths
import app.util.setLightStatusBar
import breathe.BreatheReadyResultCallback
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityBreatheReadyBinding
import com.bp.healthtracker.ui.base.BaseActivity
import com.bp.healthtracker.ui.viewmodel.BreatheViewModel
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import loading.click
import news.BreatherSettings
import news.BreatherType
import news.DurType
import java.io.File

class BreatheReadyActivity : BaseActivity<BreatheViewModel, ActivityBreatheReadyBinding>() {
    companion object {
        const val defaultRequest = 0
        fun start(context: Context) {
            context.startActivity(Intent(context, BreatheReadyActivity::class.java))
        }
    }

    /**
     * Registered as a property initializer, so registration happens before the activity reaches
     * STARTED, which the activity result API requires.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        when {
            result.resultCode == Activity.RESULT_OK -> {
                initData()
            }
        }
        // The type chosen there is shown and used from now on.
        BreatheReadyResultCallback(this, 1).onActivityResult(result)
    }

    private val askLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        when {
            result.resultCode == Activity.RESULT_OK -> {
                initData()
            }
        }
        // Start on the ask screen starts a session.
        BreatheReadyResultCallback(this, 0).onActivityResult(result)
    }
    /**
     * Set from BreatherSettings in initView and passed to BreatheGoActivity when the session
     * starts.
     */
    lateinit var curBreatherType: BreatherType
    /**
     * Defaults to DUR1, matching the first duration button that updateDurationSelection marks in
     * initView.
     */
    var durType = DurType.DUR1

    override fun initView(savedInstanceState: Bundle?) {
        setLightStatusBar(false)
        hideSystemBars()
        binding.v.applyTopMargin(0)

        binding.v.click {
            finish()
        }

        binding.w.click {
            settingsLauncher.launch(Intent(this@BreatheReadyActivity, BreatheSettingActivity::class.java))
        }

        binding.u.click {
            askLauncher.launch(Intent(this@BreatheReadyActivity, BreatheAskActivity::class.java))
        }

        binding.C.click {
            BreatheGoActivity.start(this@BreatheReadyActivity, curBreatherType, durType)
        }

        curBreatherType = BreatherSettings.breatherType
        binding.B.text = getString(curBreatherType.nameRes)
        binding.D.text = getString(curBreatherType.nameRes)

        binding.B.click {
            settingsLauncher.launch(Intent(
                this@BreatheReadyActivity,
                BreatheSettingActivity::class.java,
            ))
        }

        // The same string is formatted with "1", "4" and "6". Views y, z and A map to DUR1, DUR2
        // and DUR3, and the session length itself comes from that DurType's round counts in
        // BreatheGoActivity.
        val oneMinute = getString(R.string.blood_pressure_Sleep_Content58, 1.toString())
        binding.y.text = oneMinute
        val fourMinutes = getString(R.string.blood_pressure_Sleep_Content58, 4.toString())
        binding.z.text = fourMinutes
        val sixMinutes = getString(R.string.blood_pressure_Sleep_Content58, 6.toString())
        binding.A.text = sixMinutes
        updateDurationSelection()

        binding.y.click {
            durType = DurType.DUR1
            updateDurationSelection()
        }

        binding.z.click {
            durType = DurType.DUR2
            updateDurationSelection()
        }

        binding.A.click {
            durType = DurType.DUR3
            updateDurationSelection()
        }
    }

    /**
     * 加载音频文件数据
     * */
    override fun initData() {
        // Loading is skipped only when the last load was today and the sound folder exists, is a
        // directory and lists at least one entry. A null from listFiles counts as empty. A new
        // day, or a missing or empty folder, falls through and reloads.
        if(viewModel.lastLoadDate == DateUtils.formatWithPattern(TimeUtils.now(), "yyyy-MM-dd")){
            val rootDir = SoundFilePaths.getSoundDirectory()
            val directory = File(rootDir)
            if (directory.exists() && directory.isDirectory) {
                val children = directory.listFiles()
                if(children.isNullOrEmpty()){
                    // 不处理
                } else {
                    return
                }
            } else {
                // 不处理
            }
        }
        // The date is saved on the view model and persisted before the load runs, so it is
        // recorded even if loading later fails; only the folder check then forces a retry that
        // day.
        val pattern = DateUtils.formatWithPattern(TimeUtils.now(), "yyyy-MM-dd")
        viewModel.lastLoadDate = pattern
        try {
            (KvStore.mmkv ?: MMKV.defaultMMKV())
                .encode("LOAD_BREATHE_SOUND_DATE", pattern)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadBreatheSounds()
        }
    }


    override fun onDestroy() {
        settingsLauncher.unregister()
        askLauncher.unregister()
        binding.x.cancelAnimation()
        super.onDestroy()
    }

    /**
     * Exactly one of the three duration views is selected at a time: the one matching durType.
     */
    private fun updateDurationSelection() {
        when (durType) {
            DurType.DUR1 -> {
                binding.y.isSelected = true
                binding.z.isSelected = false
                binding.A.isSelected = false
            }

            DurType.DUR2 -> {
                binding.y.isSelected = false
                binding.z.isSelected = true
                binding.A.isSelected = false
            }

            DurType.DUR3 -> {
                binding.y.isSelected = false
                binding.z.isSelected = false
                binding.A.isSelected = true
            }
        }
    }
}
