package files

import android.content.Context
import java.io.File

/** The settings cache directory of the crash reporter under the app's files dir. */
class FileStore(context: Context) {
    @JvmField
    val rootDir: File = File(context.filesDir, ".crashlytics.v3").also { it.mkdirs() }
}
