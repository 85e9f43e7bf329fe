package resource

/** A decoded resource (bitmap, bytes) that gives its memory back when recycled. */
interface ImageResource {
    fun get(): Any

    fun recycle()
}
