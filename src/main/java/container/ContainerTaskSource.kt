package container

import com.google.android.gms.tasks.Task

/** The two config containers the realtime client waits for before it connects. */
interface ContainerTaskSource {
    fun getRemoteTask(): Task<*>
    fun getLocalTask(): Task<*>
}
