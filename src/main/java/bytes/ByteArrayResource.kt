package bytes

import resource.ImageResource

/** Encoded image bytes as a resource; there is nothing to give back on recycle. */
class ByteArrayResource(private val bytes: ByteArray) : ImageResource {
    override fun get(): Any = bytes

    override fun recycle() {
    }
}
