package com.bp.healthtracker.ui.viewmodel

import app.task.PushListSupplier
import com.frame.mvvm.base.viewmodel.BaseViewModel

class MarkTreatmentViewModel : BaseViewModel() {

    /**
     * Built on first access only. Later reads return the same value.
     */
    val lazyState: Lazy<Any?> = lazy(PushListSupplier(1))

    var selectedPair: Pair<Any?, Any?>? = null
}
