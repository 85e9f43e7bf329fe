package app.threading;

import android.os.Process;
import android.util.Log;

/**
 * priority selects the run mode, not the OS thread priority. Mode 0: lower the priority, then run.
 * Mode 1: run and log any throwable. Mode 2 (once okio's timeout watchdog) and other values just run.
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
            // Mode 2 was okio's timeout watchdog. The served okio runs its own watchdog thread and
            // keeps the queue it works on private, so this mode only runs the thread.
            super.run();
            return;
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
