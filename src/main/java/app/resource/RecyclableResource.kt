package app.resource

/** A resource that gives its memory back when recycled. */
interface RecyclableResource {
    fun recycle()
}
