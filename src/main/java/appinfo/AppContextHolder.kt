package appinfo

import android.content.Context

/** The application context handed to the crash reporter's setup. */
class AppContextHolder(@JvmField val context: Context)
