// Stand-in for an obfuscated library-internal class that com/bumptech/glide/c.kt or d_2.kt names;
// it cannot be had under this name, so it holds just the members those callers use.
package kotlinx.serialization.internal

/** A descriptor that wraps another one ([a]). */
class h1_2(@JvmField val a: gj.g) : gj.g
