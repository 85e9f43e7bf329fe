/*
 * Bottom-sheet dialog that shows two cities as "city, state" and passes taps on the close button
 * and the two city rows to ChooseClickListener with indices 0, 1 and 2. location1Select,
 * location2Select and callback need to be set before initView runs, and a null city leaves its row
 * text unchanged.
 */
package com.weather.ui.dialog

import android.view.View
import clicklistener.ChooseClickListener
import com.frame.mvvm.base.fragment.BaseVbBottomSheetDialogFragment
import com.weather.databinding.DialogLocationChooseBinding
import com.weather.model.City
import loading.debouncedClick as setDebouncedClick
import app.weather.detail.WeatherDetailCallback

class LocationChooseDialog() : BaseVbBottomSheetDialogFragment<DialogLocationChooseBinding>() {
    var location1Select: City? = null
    var location2Select: City? = null
    var callback: WeatherDetailCallback? = null

    override fun initView(view: View) {
        location1Select?.let {
            binding?.cityName1?.text = it.cityName + ", " + it.stateName
        }
        location2Select?.let {
            binding?.cityName2?.text = it.cityName + ", " + it.stateName
        }
        // Set to false so back presses and outside taps do not dismiss the sheet.
        isCancelable = false
        binding?.apply {
            actionClose.setDebouncedClick(ChooseClickListener(this@LocationChooseDialog, 0))
            itemCity1.setDebouncedClick(ChooseClickListener(this@LocationChooseDialog, 1))
            itemCity2.setDebouncedClick(ChooseClickListener(this@LocationChooseDialog, 2))
        }
    }

    constructor(mode: Int) : this()
}
