package tasks;

/** What runs once a {@link Task2} has finished; its return value is the result of the next task. */
public interface TaskContinuation {
    Object then(Task2 task) throws Exception;
}
