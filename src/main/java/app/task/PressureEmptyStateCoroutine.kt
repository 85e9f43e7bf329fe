package app.task

import com.bp.healthtracker.ui.viewmodel.PressureViewModel
import kotlin.jvm.internal.Ref

fun pressureEmptyState(viewModel: PressureViewModel, emptyState: Ref.ObjectRef<List<*>?>) {
    val emptyData = emptyState.element
    // Posts true when the list is null or empty, otherwise false.
    viewModel.getListLiveData().setValue(emptyData == null || emptyData.isEmpty())
}
