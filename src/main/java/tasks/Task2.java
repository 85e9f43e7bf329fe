/*
 * Holds a result that arrives later and runs queued continuations once it is set. call, delay and
 * whenAll each create a task and complete it from another thread: call runs a callable on an
 * executor, delay uses one scheduler thread, and whenAll counts its inputs down. Every completion
 * goes through finish, which records the outcome once under lock and then runs the registered
 * continuations outside it. onDone either queues a runnable or runs it at once if the task is
 * done, and continueWith builds chains on top of it.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A result that arrives later: a background call, a delay, or several tasks together, with
 * continuations run on a chosen executor once it has finished (a result or an error).
 */
public final class Task2<T> {

    /**
     * A cached pool creates threads on demand and reuses idle ones, so any number of call tasks
     * can run at the same time.
     */
    public static final ExecutorService BACKGROUND_EXECUTOR = Executors.newCachedThreadPool();
    public static final Executor backgroundExecutor = BACKGROUND_EXECUTOR;
    /** Runs on the main thread. */
    public static final Executor mainExecutor = new Executor() {
        // Posting to the main looper's handler queues the command on the main thread's message
        // queue, even when execute is called from the main thread.
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };
    /** Runs at once on the thread that completes the task. */
    public static final Executor defaultExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            // Runs inline on whichever thread calls execute; for a continuation this is the thread
            // that finished the task, or the continueWith caller if the task was already done.
            command.run();
        }
    };

    /**
     * With a single thread, delays fire one at a time, and continuations that run inline on this
     * thread hold up later delays.
     */
    private static final ScheduledExecutorService delayScheduler = Executors.newSingleThreadScheduledExecutor();

    /**
     * Guards completed, result, error and continuations; continuations becomes null once the task
     * finishes.
     */
    private final Object lock = new Object();
    private boolean completed;
    private T result;
    private Exception error;
    private List<Runnable> continuations = new ArrayList<>();

    /**
     * The catch covers Exception, so checked and runtime exceptions both become the task's error;
     * a null return is a normal result.
     */
    public static <T> Task2<T> call(final Callable<T> callable, Executor executor) {
        final Task2<T> task = new Task2<>();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.setResult(callable.call());
                } catch (Exception e) {
                    task.setError(e);
                }
            }
        });
        return task;
    }

    public static <T> Task2<T> callAsync(Callable<T> callable, Executor executor) {
        return call(callable, executor);
    }

    /** A task that finishes (with a null result) after [millis] ms. */
    public static Task2<Void> delay(long millis) {
        final Task2<Void> task = new Task2<>();
        // A delay of zero or less completes on the caller's thread before the task is returned, so
        // later continuations run at once.
        if (millis <= 0) {
            task.setResult(null);
            return task;
        }
        delayScheduler.schedule(new Runnable() {
            @Override
            public void run() {
                task.setResult(null);
            }
        }, millis, TimeUnit.MILLISECONDS);
        return task;
    }

    /** Finishes when every task has; fails with the first error among them. */
    public static Task2<Void> whenAll(Collection<? extends Task2<?>> tasks) {
        final Task2<Void> all = new Task2<>();
        if (tasks.isEmpty()) {
            all.setResult(null);
            return all;
        }
        // Each input decrements the shared counter once, and only the one that reaches zero
        // inspects the results and completes the combined task.
        final AtomicInteger left = new AtomicInteger(tasks.size());
        // The copy fixes the set and order of tasks, so later changes to the caller's collection
        // have no effect.
        final List<Task2<?>> list = new ArrayList<>(tasks);
        for (Task2<?> t : list) {
            // An input that has already finished runs this runnable immediately, inside this loop.
            t.onDone(new Runnable() {
                @Override
                public void run() {
                    if (left.decrementAndGet() == 0) {
                        // The error reported is the first one in list order, not the earliest in
                        // time: if inputs A and B both fail and B fails first, the error is still
                        // A's.
                        for (Task2<?> each : list) {
                            if (each.getError() != null) {
                                all.setError(each.getError());
                                return;
                            }
                        }
                        all.setResult(null);
                    }
                }
            });
        }
        return all;
    }

    /**
     * The continuation receives this task even if it failed, so it must check the error itself.
     * Its return value becomes the next task's result and any exception it throws becomes the next
     * task's error.
     */
    public Task2<Object> continueWith(final TaskContinuation continuation, final Executor executor) {
        final Task2<Object> next = new Task2<>();
        final Task2<T> self = this;
        onDone(new Runnable() {
            @Override
            public void run() {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            next.setResult(continuation.then(self));
                        } catch (Exception e) {
                            next.setError(e);
                        }
                    }
                });
            }
        });
        return next;
    }

    public T getResult() {
        synchronized (lock) {
            return result;
        }
    }

    public Exception getError() {
        synchronized (lock) {
            return error;
        }
    }

    public boolean isCompleted() {
        synchronized (lock) {
            return completed;
        }
    }

    public boolean isFaulted() {
        return getError() != null;
    }

    private void onDone(Runnable runnable) {
        synchronized (lock) {
            // The check and the add happen under one lock, so a concurrent finish cannot swap the
            // list out between them and skip this runnable.
            if (!completed) {
                continuations.add(runnable);
                return;
            }
        }
        runnable.run();
    }

    private void setResult(T value) {
        finish(value, null);
    }

    private void setError(Exception e) {
        finish(null, e);
    }

    private void finish(T value, Exception e) {
        List<Runnable> toRun;
        synchronized (lock) {
            // Only the first finish counts; any later result or error is ignored.
            if (completed) {
                return;
            }
            completed = true;
            result = value;
            error = e;
            // The list is taken under lock and run after the lock is released, in registration
            // order and on the finishing thread.
            toRun = continuations;
            continuations = null;
        }
        for (Runnable r : toRun) {
            r.run();
        }
    }
}
