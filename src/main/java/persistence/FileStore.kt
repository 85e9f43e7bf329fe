package persistence

import android.content.Context
import java.io.File

/** The crash reporter's files directory under the app's files dir. */
class FileStore(context: Context) {
    @JvmField
    val rootDir: File = File(context.filesDir, ".com.google.firebase.crashlytics").also { it.mkdirs() }
}
