package transcode

import operations.EntityArrayOperation
import resource.ImageResource

/** Turns one resource into another, for example a bitmap into JPEG bytes. */
interface Transcoder {
    fun transcode(image: ImageResource, context: EntityArrayOperation): ImageResource
}
