/*
 * Hosts SleepMusicFragment under a toolbar and passes on the optional category from the launching
 * intent. start puts the category in as an extra. `category` reads it back with a safe cast, so a
 * missing or foreign value gives null and the fragment opens on its first tab.
 */
package com.bp.healthtracker.ui.activity.sleep

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivitySleepMusicBinding
import com.bp.healthtracker.network.entity.resp.MusicCategory
import com.bp.healthtracker.ui.base.ToolbarActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel

class SleepMusicListActivity : ToolbarActivity<BaseViewModel, ActivitySleepMusicBinding>() {
    val category by lazy {
        intent?.getSerializableExtra("category") as? MusicCategory
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbarTitle(getString(R.string.blood_pressure_Sleep_Content59))
        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // it, and adding it again would stack a second copy in R.id.fl.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            add(R.id.fl, SleepMusicFragment.newInstance(category))
        }.commit()
    }

    companion object {

        fun start(context: Context, category: MusicCategory? = null) {
            context.startActivity(Intent(context, SleepMusicListActivity::class.java).apply {
                putExtra("category", category)
            })
        }
    }
}
