/*
 * Hosts a SleepFaqFragment as the screen's only content, under a title taken from a string
 * resource. start puts a flag in the intent, and initView reads it back and passes it to the
 * fragment as fromInfo.
 */
package com.bp.healthtracker.ui.activity.sleep

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivitySleepFaqBinding
import com.bp.healthtracker.ui.base.ToolbarActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel

class SleepFaqActivity : ToolbarActivity<BaseViewModel, ActivitySleepFaqBinding>() {

    companion object{
        /**
         * The default of false here matches the default used when the extra is read, so a missing
         * extra and an explicit false behave the same.
         */
        fun start(context: Context, sleepArticles: Boolean = false ){
            val intent=Intent(context, SleepFaqActivity::class.java)
            intent.putExtra("KEY_IS_SLEEP_ARTICLES", sleepArticles)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbarTitle(getString(R.string.blood_pressure_Sleep_Content68))

        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        val sleepFragment = SleepFaqFragment(intent.getBooleanExtra("KEY_IS_SLEEP_ARTICLES", false))
        transaction.replace(R.id.fl, sleepFragment)
        transaction.commit()
    }
}
