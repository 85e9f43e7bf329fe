/*
 * Shows four bulleted strings from resources and reports back to the screen that launched it
 * through an activity result. The close button finishes with no result set. The start button sets
 * RESULT_OK with an int extra under "KEY_FINISH" and then finishes. In BreatheReadyActivity, a
 * RESULT_OK makes initData run before the result is passed on.
 */
package com.bp.healthtracker.ui.activity.breath

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import app.anim.applyTopMargin
import app.anim.hideSystemBars
import app.util.setLightStatusBar
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityBreatheAskBinding
import com.bp.healthtracker.ui.base.BaseActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import loading.click

class BreatheAskActivity : BaseActivity<BaseViewModel, ActivityBreatheAskBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        setLightStatusBar(false)
        hideSystemBars()
        binding.u.applyTopMargin(0)

        binding.u.click {
            finish()
        }

        // Start 按钮点击
        binding.w.click {
            // RESULT_OK with KEY_FINISH 1001 makes the caller rerun initData and start a session.
            // Closing with finish() alone returns RESULT_CANCELED.
            setResult(RESULT_OK, Intent().putExtra("KEY_FINISH", 1001))
            finish()
        }

        // 添加正文内容
        val bullet1 = getString(R.string.blood_pressure_Meditation_38)
        val bullet2 = getString(R.string.blood_pressure_Meditation_39)
        val bullet3 = getString(R.string.blood_pressure_Meditation_40)
        val bullet4 = getString(R.string.blood_pressure_Meditation_41)

        // Each string gets a "· " prefix and its own trailing newline, so four strings give four
        // lines and the text ends in a line break.
        val contentText = "· $bullet1\n" +
            "· $bullet2\n" +
            "· $bullet3\n" +
            "· $bullet4\n"

        binding.v.text = contentText

    }

    companion object {
        /**
         * The result goes to the callback registered with resultLauncher; context is only used to
         * build the explicit intent.
         */
        fun start(context: Context, resultLauncher: ActivityResultLauncher<Intent>) {
            val intent = Intent(context, BreatheAskActivity::class.java)
            resultLauncher.launch(intent)
        }
    }
}
