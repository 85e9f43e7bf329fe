package app.sleep

import android.view.View
import com.bp.healthtracker.databinding.ActivityTrackerBinding
import com.bp.healthtracker.databinding.FragmentAidsBinding
import com.bp.healthtracker.databinding.FragmentRealtimeInfoBinding
import com.bp.healthtracker.databinding.FragmentSleepMusicBinding
import com.bp.healthtracker.databinding.FragmentTrackerBinding

/**
 * A tapped pager tab: shows page [index] of the pager in [binding]. [kind] says which screen's
 * binding it is: 0 sleep music, 1 tracker screen, 3 aids, 4 real-time info, 5 tracker tab.
 */
class IndexedClickListener(
    private val binding: Any,
    private val index: Int,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> (binding as FragmentSleepMusicBinding).vp.currentItem = index
            1 -> (binding as ActivityTrackerBinding).viewPager.currentItem = index
            3 -> (binding as FragmentAidsBinding).vp.currentItem = index
            4 -> (binding as FragmentRealtimeInfoBinding).navHostContainer.currentItem = index
            else -> (binding as FragmentTrackerBinding).viewPager.currentItem = index
        }
    }
}
