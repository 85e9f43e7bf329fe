package executors

import android.os.StrictMode

/** The priority and StrictMode policy a worker thread runs its task under; no policy keeps the thread's. */
class ThreadConfig(@JvmField val priority: Int, @JvmField val policy: StrictMode.ThreadPolicy?)
