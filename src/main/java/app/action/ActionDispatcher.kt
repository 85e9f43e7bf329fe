package app.action

import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ads.tracking.ConsentStatusUpdater
import com.bp.healthtracker.ui.dialog.ContactUsDialog
import kotlinx.coroutines.launch

/**
 * Click and change actions of the "me" tab; [kind] selects the action:
 * 4 passes the stored TCF consent to Firebase (owner is the activity, extra its preferences);
 * 6 opens the contact-us sheet (owner is the fragment, extra the clicked item).
 */
class ActionDispatcher(
    val kind: Int,
    val owner: Any?,
    val extra: Any?
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            4 -> {
                val activity = owner as AppCompatActivity
                val preferences = extra as SharedPreferences
                activity.lifecycleScope.launch { ConsentStatusUpdater.update(activity, preferences) }
            }
            6 -> {
                val fragment = owner as Fragment
                ContactUsDialog().show(fragment.childFragmentManager, "ContactUsDialog")
            }
        }
    }
}
