package adapters

import androidx.recyclerview.widget.LinearLayoutManager
import com.bp.healthtracker.databinding.ActivityStepBinding
import com.bp.healthtracker.ui.activity.step.StepActivity
import com.bp.healthtracker.ui.adapter.StepWeekAdapter

/**
 * Builds the lazily created parts of a screen; [kind] picks which. 29 is the step screen's week
 * list: a one-row adapter attached to its RecyclerView.
 */
class LazyValueFactory(private val host: Any, private val kind: Int) : () -> StepWeekAdapter {
    override fun invoke(): StepWeekAdapter {
        val activity = host as StepActivity
        val adapter = StepWeekAdapter()
        val binding = activity.binding as ActivityStepBinding
        binding.viewWeek.rvWeek.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.viewWeek.rvWeek.adapter = adapter
        return adapter
    }
}
