package tasks

/** The work of a task run on a background executor; its result is the task's result. */
interface TaskBody {
    fun execute(): Any?
}
