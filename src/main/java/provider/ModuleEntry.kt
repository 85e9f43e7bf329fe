package provider

import keys.DataEncoder

/** An encoder registered for a data class and its subclasses. */
class ModuleEntry(@JvmField val dataClass: Class<*>, @JvmField val instance: DataEncoder)
