package transcode

import operations.TranscodeOptions
import resource.ImageResource

/** Turns one resource into another, for example a bitmap into JPEG bytes. */
interface Transcoder {
    fun transcode(image: ImageResource, context: TranscodeOptions): ImageResource
}
