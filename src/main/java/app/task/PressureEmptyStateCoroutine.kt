/*
 * Sets the view model's list flag to true when the referenced list is null or empty, and to false
 * otherwise.
 */
package app.task

import com.bp.healthtracker.ui.viewmodel.PressureViewModel
import kotlin.jvm.internal.Ref

fun pressureEmptyState(viewModel: PressureViewModel, emptyState: Ref.ObjectRef<out List<*>?>) {
    val emptyData = emptyState.element
    viewModel.listLiveData.value = emptyData == null || emptyData.isEmpty()
}
