package app.permission

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** List helpers of the permission request flow. */
object PermissionArrayFactory {

    fun asList(permissions: Array<String>): ArrayList<String> = arrayListOf(*permissions)

    fun contains(permission: String, list: List<String>): Boolean = list.any { it == permission }

    /** The Activity behind [context], unwrapping ContextWrappers; null when there is none. */
    fun findActivity(context: Context): Activity? {
        var current: Context? = context
        while (current != null) {
            if (current is Activity) return current
            current = (current as? ContextWrapper)?.baseContext ?: return null
        }
        return null
    }
}
