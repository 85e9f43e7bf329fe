package crash

import android.content.Context

object ResourceLookup {
    /** The id of the app resource [name] of [type], or 0 when there is none. */
    @JvmStatic
    fun getIdentifier(context: Context, name: String, type: String): Int {
        val resources = context.resources ?: return 0
        return resources.getIdentifier(name, type, context.packageName)
    }
}
