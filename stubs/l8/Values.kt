// Stand-in for an obfuscated library-internal class that com/bumptech/glide/c.kt or d_2.kt names;
// it cannot be had under this name, so it holds just the members those callers use.
package l8

import java.io.Serializable

interface n_2

/** Wraps a value that is Serializable. */
class o(@JvmField val value: Any) : n_2, Serializable

/** Holds any other value in [n]. */
class p_2 : n_2 {
    @JvmField var n: Any? = null
}
