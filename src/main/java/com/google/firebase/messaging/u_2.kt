package com.google.firebase.messaging

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.permission.PermissionArrayFactory
import permission.PermissionCallback

/**
 * A runtime-permission request: built on a context, given permissions with [i], sent with [j].
 * [h] tells whether a permission is granted.
 */
class u_2(private val context: Context) {

    /** Queue of collected QueuedReferences, drained by TaskDispatcher kind 3. */
    @JvmField
    var v: Any? = null

    /** Per-thread flag set by TaskDispatcher kind 8. */
    @JvmField
    var w: Any? = null

    /** Runs the cleanup of a collected reference. */
    fun d(ref: reference.QueuedReference) {
        ref.cleanup.run()
    }

    /** The permissions to ask for, without repeats. */
    @JvmField
    val n: ArrayList<String> = ArrayList()

    fun i(permission: String): u_2 {
        if (!PermissionArrayFactory.contains(permission, n)) n.add(permission)
        return this
    }

    /**
     * Asks for the permissions not granted yet and reports to [callback]: granted ones (and
     * whether that is all) and denied ones (and whether the user chose not to be asked again).
     */
    fun j(callback: PermissionCallback) {
        val permissions = ArrayList(n)
        val missing = permissions.filter { !h(context, it) }
        if (missing.isEmpty()) {
            callback.onPermissionGranted(permissions, true)
            return
        }
        val activity = PermissionArrayFactory.findActivity(context) as? FragmentActivity
        // Only permissions that are runtime ones on this Android version can be asked for.
        val askable = missing.filter { isRuntime(it) }
        if (activity == null) {
            // No activity to ask through: report the missing permissions as denied.
            val granted = ArrayList(permissions.filter { it !in missing })
            if (granted.isNotEmpty()) callback.onPermissionGranted(granted, false)
            callback.onPermissionDenied(ArrayList(missing), askable.size < missing.size)
            return
        }
        if (activity.isFinishing || activity.isDestroyed || askable.isEmpty()) {
            report(activity, permissions, callback)
            return
        }
        val fragment = RequestFragment()
        fragment.permissions = permissions
        fragment.askable = ArrayList(askable)
        fragment.callback = callback
        activity.supportFragmentManager.beginTransaction().add(fragment, RequestFragment.TAG)
            .commitAllowingStateLoss()
    }

    /** Holds one request while the system asks the user, then reports and removes itself. */
    class RequestFragment : Fragment() {
        var permissions: ArrayList<String> = ArrayList()
        var askable: ArrayList<String> = ArrayList()
        var callback: PermissionCallback? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (callback == null) {
                // Recreated by the system without its request: nothing to report to.
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            @Suppress("DEPRECATION")
            requestPermissions(askable.toTypedArray(), REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
        ) {
            if (requestCode != REQUEST_CODE) return
            val callback = callback ?: return
            this.callback = null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            report(activity, this.permissions, callback)
        }

        companion object {
            const val TAG = "PermissionRequest"
            const val REQUEST_CODE = 1024
        }
    }

    companion object {

        /** Whether every one of [permissions] is granted. */
        @JvmStatic
        fun h(context: Context, permissions: Array<String>): Boolean = permissions.all { h(context, it) }

        @JvmStatic
        fun h(context: Context, permission: String): Boolean {
            if (permission == Manifest.permission.POST_NOTIFICATIONS && Build.VERSION.SDK_INT < 33) {
                return NotificationManagerCompat.from(context).areNotificationsEnabled()
            }
            if (!isRuntime(permission)) return true
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }

        private fun isRuntime(permission: String): Boolean = when (permission) {
            Manifest.permission.POST_NOTIFICATIONS -> Build.VERSION.SDK_INT >= 33
            Manifest.permission.ACTIVITY_RECOGNITION -> Build.VERSION.SDK_INT >= 29
            else -> true
        }

        private fun report(activity: Activity?, permissions: ArrayList<String>, callback: PermissionCallback) {
            val context = activity ?: return
            val granted = ArrayList(permissions.filter { h(context, it) })
            val denied = ArrayList(permissions.filter { !h(context, it) })
            if (granted.isNotEmpty()) callback.onPermissionGranted(granted, denied.isEmpty())
            if (denied.isNotEmpty()) {
                // Not asked again: the system no longer shows its dialog for one of them.
                val doNotAskAgain = denied.any {
                    !isRuntime(it) || !activity.shouldShowRequestPermissionRationale(it)
                }
                callback.onPermissionDenied(denied, doNotAskAgain)
            }
        }
    }
}
