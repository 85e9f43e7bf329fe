/*
 * Keeps one loading dialog per screen class in a map, shows it at once or after a delay, and
 * dismisses it on request. A delayed show waits on Dispatchers.Default, then switches to the main
 * thread. It shows the dialog only if the flag for that key is not false and the map still holds
 * the same dialog instance. A dismiss or a replacement during the wait therefore cancels the show.
 * Keys are class names, so every instance of one class shares an entry.
 */
package loading

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.project.baseres.dialog.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object LoadingManager {
    /**
     * An entry lasts from the first show until the matching dismiss removes it, and the next show
     * then builds a new dialog.
     */
    private val dialogs = HashMap<String, LoadingDialog?>()
    /**
     * A delayed show writes true before it starts waiting, and a dismiss writes false.
     */
    private val dismissedFlags = HashMap<String, Boolean>()
    private val scope = CoroutineScope(Dispatchers.Default)

    fun showActivityLoading(activity: AppCompatActivity, message: String, delayMillis: Long = 0) {
        if (activity.isFinishing) return
        //使用Activity的类名作为弹窗的唯一标识
        val key = activity.javaClass.getName()
        // An existing dialog is reused, so the message passed here has no effect when an entry is
        // already stored.
        var dialog = dialogs.get(key)
        if (dialog == null) {
            dialog = LoadingDialog(message)
            dialogs.put(key, dialog)
        }
        if (delayMillis > 0) {
            // A delayed show runs only if no dismiss came before the delay ends: the flag is still
            // true and the dialog is still the one in the map.
            dismissedFlags.put(key, true)
            scope.launch {
                delay(delayMillis)
                withContext(Dispatchers.Main) {
                    if (dismissedFlags.get(key) != false && dialogs.get(key) === dialog && !activity.isFinishing && !activity.isDestroyed) {
                        dialog?.showDialog(activity.supportFragmentManager)
                    }
                }
            }
        } else {
            dialog?.showDialog(activity.supportFragmentManager)
        }
    }

    fun dismissActivityLoading(activity: AppCompatActivity) {
        try {
            // The flag is written before the lookup, so a pending delayed show sees the dismissal
            // even when no dialog is stored.
            dismissedFlags.put(activity.javaClass.getName(), false)
            val dialog: LoadingDialog? = dialogs.get(activity.javaClass.getName())
            dialog?.dismissDialog()
            dialogs.remove(activity.javaClass.getName())
        } catch (th: Exception) {
        }
    }

    fun showFragmentLoading(fragment: Fragment, message: String, delayMillis: Long) {
        val activity = fragment.activity
        if (activity == null || activity.isFinishing) return
        val key = fragment.javaClass.getName()
        var dialog = dialogs.get(key)
        if (dialog == null) {
            dialog = LoadingDialog(message)
            dialogs.put(key, dialog)
        }
        if (delayMillis > 0) {
            dismissedFlags.put(key, true)
            scope.launch {
                delay(delayMillis)
                withContext(Dispatchers.Main) {
                    if (dismissedFlags.get(key) != false && dialogs.get(key) === dialog && !activity.isFinishing && !activity.isDestroyed) {
                        dialog?.showDialog(fragment.getParentFragmentManager())
                    }
                }
            }
        } else {
            dialog?.showDialog(fragment.getParentFragmentManager())
        }
    }

    fun dismissFragmentLoading(fragment: Fragment) {
        try {
            dismissedFlags.put(fragment.javaClass.getName(), false)
            val dialog: LoadingDialog? = dialogs.get(fragment.javaClass.getName())
            // Unlike the activity version, this calls dismissDialog only for a visible dialog, but
            // the entry is removed either way.
            if (dialog != null && dialog.isVisible()) {
                dialog?.dismissDialog()
            }
            dialogs.remove(fragment.javaClass.getName())
        } catch (th: Exception) {
        }
    }
}
