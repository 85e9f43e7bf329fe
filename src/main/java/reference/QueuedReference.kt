package reference

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/** A weak reference registered on a queue; [cleanup] runs once its referent is collected. */
class QueuedReference(referent: Any, queue: ReferenceQueue<Any>, @JvmField val cleanup: Runnable) :
    WeakReference<Any>(referent, queue)
