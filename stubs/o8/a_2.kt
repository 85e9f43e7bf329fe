// Stand-in for an obfuscated library-internal class that com/bumptech/glide/c.kt or d_2.kt names;
// it cannot be had under this name, so it holds just the members those callers use.
package o8

/** An Int list over the range [u, v) of the array [n]. */
class a_2(@JvmField val n: IntArray, @JvmField val u: Int, @JvmField val v: Int) : AbstractList<Int>() {
    override val size: Int get() = v - u
    override fun get(index: Int): Int = n[u + checkElementIndex(index)]
    private fun checkElementIndex(index: Int): Int {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
        return index
    }
}
