package results

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.home.callbacks.MeFragmentLoader
import com.bp.healthtracker.ui.fragment.home.MeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Activity results keyed by [kind]. Kind 22 (me tab, back from the Health Connect screen): the
 * connected devices are loaded again.
 */
class ActivityResultHandler(val host: Any?, val kind: Int) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            22 -> {
                val fragment = host as MeFragment
                fragment.lifecycleScope.launch(Dispatchers.IO) { MeFragmentLoader(fragment)() }
            }
        }
    }
}
