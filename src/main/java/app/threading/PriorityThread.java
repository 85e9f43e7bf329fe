package app.threading;

import android.os.Process;
import android.util.Log;

import kotlin.Unit;

/**
 * priority selects the run mode, not the OS thread priority. Mode 0: lower the priority, then run.
 * Mode 1: run and log any throwable. Mode 2: timeout watchdog. Other values just run.
 */
public final class PriorityThread extends Thread {
   public final int priority;

   public PriorityThread(Runnable runnable) {
      super(runnable);
      priority = 0;
   }

   public void run() {
      switch (priority) {
         case 0:
            Process.setThreadPriority(9);
            super.run();
            return;
         case 1:
            try {
               super.run();
            } catch (Throwable e) {
               Log.e("ThreadUtils", "Request threw uncaught throwable", e);
            }
            return;
         case 2:
            // Watchdog loop that fires expired okio timeouts
            while (true) {
               try {
                  while (true) {
                     okio.c task;
                     // The check and the clearing of okio.c.k happen under the same class lock.
                     // When that value comes back, the thread stops.
                     synchronized (okio.c.class) {
                        task = okio.c.h.awaitTimeout$okio();
                        if (task == okio.c.k) {
                           okio.c.k = null;
                           return;
                        }
                        Unit unit = Unit.INSTANCE;
                     }
                     // A null result is not an error. The loop simply waits again.
                     if (task == null) {
                        continue;
                     }
                     // Runs outside the class lock, so other threads are not blocked while the
                     // task runs.
                     task.i();
                  }
               } catch (InterruptedException e) {
                  // continue retrying
               }
            }
         default:
            super.run();
      }
   }

   public PriorityThread(Runnable runnable, String name, int priority) {
      super(runnable, name);
      this.priority = priority;
   }

   public PriorityThread(String name) {
      super(name);
      // Mode 2 needs no Runnable; the whole loop lives in run().
      priority = 2;
   }
}
