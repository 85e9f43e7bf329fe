// Stand-in for an obfuscated library-internal class that com/bumptech/glide/c.kt or d_2.kt names;
// it cannot be had under this name, so it holds just the members those callers use.
package r8

/** A shared instance, handed out by [c]. */
class h private constructor() {
    companion object {
        private val INSTANCE = h()
        @JvmStatic
        fun c(): h = INSTANCE
    }
}
