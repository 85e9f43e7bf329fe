package androidx.work.impl;

import android.content.Context;

import reporting.ReportHolder;
import reporting.ReportTask;

/**
 * The delayed report run that ActionDispatcher.scheduleReport schedules (kind 2): sends every ad
 * event the shared reporter holds.
 */
public final class a_2 implements Runnable {
    public final int kind;
    public final Object owner;
    public final Context context;
    public final boolean immediate;

    public a_2(int kind, Object owner, Context context, boolean immediate) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
        this.immediate = immediate;
    }

    @Override
    public void run() {
        new ReportTask(ReportHolder.reporter, 0).run();
    }
}
