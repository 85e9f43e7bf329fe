package load

import com.bumptech.glide.load.Options
import java.io.File

/** Writes a decoded resource to a cache file; getEncoderType tells how it is cached (1: its source data). */
interface ResourceEncoder {
    fun getEncoderType(options: Options): Int

    fun encode(resource: Any, file: File, options: Options): Boolean
}
