package ads.identifier;

import tasks.Task2;
import tasks.TaskContinuation;

/**
 * Main-executor continuation for AdIdManager's background lookup. It hands the resulting IdPair to
 * all queued callbacks, then clears the initializing flag so a later init can start a new lookup.
 */
public final class AdIdCallback implements TaskContinuation
{
    @Override
    public final Object then(Task2 task2)
    {
        IdPair idPair = (IdPair) task2.getResult();
        AdIdManager.notifyCallbacks(idPair);
        AdIdManager.initializing.set(false);
        return null;
    }
}
