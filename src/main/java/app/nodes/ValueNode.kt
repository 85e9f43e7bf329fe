package app.nodes

/** One entry of a linked list of values; [kind] and [named] describe how the list prints it. */
class ValueNode(@JvmField val kind: Int, @JvmField val named: Boolean) {
    @JvmField
    var value: Any? = null

    @JvmField
    var next: ValueNode? = null
}
