/*
 * Handles the treatment list screen's buttons, with action choosing which one: add, delete
 * selected, open notification settings, or the edit-mode toggle. Each path reads the adapter's b
 * or the view model from the activity. The delete path hands its work to a coroutine in the view
 * model's scope.
 */
package app.healthtracker.callbacks

import android.view.View
import androidx.lifecycle.viewModelScope
import app.ads.tracking.Agent
import app.notification.NotificationHelper2
import app.task.TreatmentDeleteTask
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityTreatmentListBinding
import com.bp.healthtracker.db.entity.TreatmentsWithAll
import com.bp.healthtracker.ui.activity.medication.CreateTreatmentActivity
import com.bp.healthtracker.ui.activity.medication.TreatmentEntryType
import com.bp.healthtracker.ui.activity.medication.TreatmentListActivity
import com.bp.healthtracker.ui.viewmodel.TreatmentListViewModel
import kotlinx.coroutines.launch

class TreatmentListClickListener(private val activity: TreatmentListActivity, private val action: Int) : android.view.View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                Agent.logFirebaseEvent("Medicine_List_Add_Click")
                // Passes the size of the adapter's b to the create screen.
                CreateTreatmentActivity.start(activity, (activity as TreatmentListActivity).getRvAdapter().b.size, TreatmentEntryType.List)
            }
            1 -> {
                Agent.logFirebaseEvent("Medicine_List_Delete_Click")
                val viewModel = activity.getViewModel() as TreatmentListViewModel
                val data = (activity as TreatmentListActivity).getRvAdapter().b
                val selected = ArrayList<Any>()
                // Keeps only the items marked isSel. For example, with three items in b of which
                // two are marked, two TreatmentsWithAll remain, and their treatment entities
                // become the list to delete.
                for (item in data) { if (item.isSel) selected.add(item) }
                val treatments = ArrayList<Any>(selected.size)
                for (item in selected) { treatments.add((item as TreatmentsWithAll).treatment) }
                // The delete runs in viewModelScope, so it outlives this click and is cancelled
                // along with the view model.
                viewModel.viewModelScope.launch(block = TreatmentDeleteTask(viewModel, treatments))
            }
            2 -> {
                Agent.logFirebaseEvent("MedicineList_NoticePermission_Open_Click")
                NotificationHelper2.openNotificationSettingsWithDefaults(activity, null, 6)
            }
            3 -> {
                // A null LiveData value counts as not in edit mode, so the first tap only turns
                // edit mode on.
                val active = (activity.getViewModel() as TreatmentListViewModel).editModeLiveData.getValue() ?: false
                if (!active) {
                    (activity.getViewModel() as TreatmentListViewModel).editModeLiveData.setValue(true)
                } else {
                    val ta = activity as TreatmentListActivity
                    // In edit mode each tap toggles select-all. While the icon is svg_adopt_0, the
                    // tap marks every item and enables delete. Otherwise it unmarks every item and
                    // disables delete.
                    if (ta.selectedIconRes == R.drawable.svg_adopt_0) {
                        (activity as TreatmentListActivity).setIconRes(R.drawable.svg_adopt_1)
                        for (item in (activity as TreatmentListActivity).getRvAdapter().b) {
                            item.isSel = true
                        }
                        (activity.binding as ActivityTreatmentListBinding).btnDelete.setEnabled(true)
                    } else {
                        (activity as TreatmentListActivity).setIconRes(R.drawable.svg_adopt_0)
                        for (item in (activity as TreatmentListActivity).getRvAdapter().b) {
                            item.isSel = false
                        }
                        (activity.binding as ActivityTreatmentListBinding).btnDelete.setEnabled(false)
                    }
                    (activity as TreatmentListActivity).getRvAdapter().notifyDataSetChanged()
                }
            }
            else -> {
                // Any other action value behaves like action 0 but logs no event.
                CreateTreatmentActivity.start(activity, (activity as TreatmentListActivity).getRvAdapter().b.size, TreatmentEntryType.List)
            }
        }
    }
}
