// Stand-in for an obfuscated library-internal class that com/bumptech/glide/c.kt or d_2.kt names;
// it cannot be had under this name, so it holds just the members those callers use.
package y8

/** A registered component: the types it provides ([b]), its eagerness kind ([e]) and its links ([c]). */
class a_2(@JvmField val b: Set<Any>, @JvmField val e: Int, @JvmField val c: Set<m>)

/** A link of a component to another type: [b] == 2 is a set link, [c_3] != 0 a provider link. */
data class m(@JvmField val a: Any, @JvmField val b: Int, @JvmField val c_3: Int)

/** A node of the dependency graph for component [a]. */
class e(@JvmField val a: a_2) {
    @JvmField val b = HashSet<e>()
    @JvmField val c = HashSet<e>()
}

/** Graph key: a provided type, and whether it is a set contribution. */
data class f(val type: Any, val set: Boolean)

class h(message: String, @JvmField val code: Int) : RuntimeException(message)
