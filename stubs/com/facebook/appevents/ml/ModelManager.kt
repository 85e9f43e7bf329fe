// Stand-in for the Facebook SDK's ModelManager (on-device model downloads): hands a downloaded
// model file to the waiting tasks.
package com.facebook.appevents.ml

import download.FileCallback
import java.io.File

/**
 * On-device model files: hands a downloaded model file to the tasks waiting for it.
 */
class ModelManager {
    class TaskHandler {
        companion object {
            /** Gives [file] to every waiting task that takes files. */
            @JvmStatic
            fun b(handlers: List<Any?>, file: File) {
                for (handler in handlers) {
                    if (handler is FileCallback) {
                        handler.onFileReady(file)
                    }
                }
            }
        }
    }
}
