// Stand-in for an obfuscated library-internal class that com/bumptech/glide/c.kt or d_2.kt names;
// it cannot be had under this name, so it holds just the members those callers use.
package gj

import com.bumptech.glide.e

interface g

/** A descriptor carrying the class [b] it describes. */
class b_2(@JvmField val b: pi.c) : g

/** Builder of a class descriptor: [b] holds its element names. */
class a_2(@JvmField val serialName: String) {
    @JvmField val b = ArrayList<String>()
}

class h(
    @JvmField val serialName: String,
    @JvmField val kind: e,
    @JvmField val elementsCount: Int,
    @JvmField val typeParameters: List<g>,
    @JvmField val builder: a_2
) : g

/** Structure kinds; [h] is the class kind. */
open class n_2 : e(3) {
    override fun onMessage(message: String?) {}

    companion object {
        @JvmField val h: n_2 = n_2()
    }
}
