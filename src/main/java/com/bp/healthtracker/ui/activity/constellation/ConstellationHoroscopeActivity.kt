/*
 * Shows the horoscope for the sign index saved in MMKV. initView reads that index and closes the
 * screen at once when none is stored. Otherwise it asks the view model to load the horoscope and
 * wires the back and choose-sign clicks. createObserver attaches ConstellationHoroscopeCallback
 * numbers 0 and 1 to the two LiveData in horoscopeState's current pair.
 */
package com.bp.healthtracker.ui.activity.constellation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.anim.KvStore
import app.anim.WindowInsetsHelper
import app.billing.FunctionUtils
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityConstellationHoroscopeBinding
import com.bp.healthtracker.ui.viewmodel.ConstellationHoroscopeViewModel
import com.frame.mvvm.base.activity.BaseVmVbActivity
import com.tencent.mmkv.MMKV
import constellation.ConstellationHoroscopeCallback
import loading.setDebouncedClick

class ConstellationHoroscopeActivity :
    BaseVmVbActivity<ConstellationHoroscopeViewModel, ActivityConstellationHoroscopeBinding>() {
    companion object {
        fun open(context: Context) {
            val intent = Intent(context, ConstellationHoroscopeActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so the window is already transparent when the base
        // class's onCreate runs.
        FunctionUtils.setStatusBarTransparent(window)
        super.onCreate(savedInstanceState)
    }

    override fun createObserver() {
        // This reads the pair horoscopeState holds right now. If horoscopeState later gets a new
        // pair, these observers stay on the old LiveData. Number 0 watches second and number 1
        // watches first.
        viewModel.horoscopeState.value.apply {
            second.observe(this@ConstellationHoroscopeActivity, Observer(ConstellationHoroscopeCallback(this@ConstellationHoroscopeActivity, 0)))

            first.observe(this@ConstellationHoroscopeActivity, Observer(ConstellationHoroscopeCallback(this@ConstellationHoroscopeActivity, 1)))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        WindowInsetsHelper.applyTopMargin(binding.toolbar, 0)
        val selectIndex =  try {
            // KvStore.mmkv is used when it is set, and the process default instance otherwise.
            // Both read the same key and give -1 when it is absent.
            val mmkv = KvStore.mmkv ?: MMKV.defaultMMKV()
            mmkv.decodeInt("key_constellation_select_index", -1)
        } catch (e: Exception) {
            // Any failure while reading falls back to -1, which closes the screen just below.
            e.printStackTrace()
            -1
        }
        // No sign has been chosen yet
        if (selectIndex == -1) {
            finish()
            return
        }
        binding.includeHoroscope.root.setBackgroundColor(ContextCompat.getColor(this, R.color.c1))
        // The stored index goes to the view model as it is, with no range check here.
        viewModel.loadHoroscope(selectIndex)
        binding.apply {
            // The back and choose-sign clicks use numbers 2 and 3 of the same callback class.
            ivToolbarBack.setDebouncedClick(ConstellationHoroscopeCallback(this@ConstellationHoroscopeActivity, 2))
            llyConstellationChoose.setDebouncedClick(ConstellationHoroscopeCallback(this@ConstellationHoroscopeActivity, 3))
        }
    }

}
