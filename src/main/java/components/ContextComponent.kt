package components

import android.content.Context

/** A component bound to a context and the dependency it needs. */
class ContextComponent(@JvmField val context: Context, @JvmField val dependency: ComponentDependency)
