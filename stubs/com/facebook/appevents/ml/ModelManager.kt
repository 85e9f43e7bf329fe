// Stand-in for the Facebook SDK's ModelManager (on-device model downloads): hands a downloaded
// model file to the waiting tasks.
package com.facebook.appevents.ml

import download.FileCallback
import java.io.File
import modeltask.ModelAsset
import modeltask.ModelTask

/**
 * On-device model files: hands a downloaded model file to the tasks waiting for it.
 */
class ModelManager {
    class TaskHandler {
        companion object {
            /** Stores a downloaded [file] on [task] as its rule or model file, as [asset] says. */
            @JvmStatic
            fun a(task: ModelTask, asset: ModelAsset, file: File) {
                if (asset.isRule) task.ruleFile = file else task.modelFile = file
            }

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
