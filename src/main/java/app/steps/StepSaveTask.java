/*
 * Does the database side of the step counter's load and save steps. It picks one branch by the
 * mode fixed at construction and runs synchronously on the caller's thread.
 */
package app.steps;

import com.bp.healthtracker.db.SQLDatabase;
import com.bp.healthtracker.db.entity.StepDao;
import com.bp.healthtracker.db.entity.StepEntity;
import com.bp.healthtracker.step.StepCountService$Companion;

import app.ads.CallbackDispatcher;

import app.stepsensor.StepState;

import ti.e0_2;

import app.anim.DateUtils;

/**
 * Runnable executed inside a database transaction:
 *
 * Mode 0 (load): Queries the stored step count for StepCounter.lastDate,
 *                reports it and resets the sensor state to that count.
 *
 * Mode 1 (save): Inserts or updates today's step count with the start-of-day
 *                timestamp, then launches a follow-up coroutine.
 */
public final class StepSaveTask implements Runnable {
    public final int mode;
    public final StepCounter counter;

    public StepSaveTask(StepCounter stepCounter, int mode) {
        this.mode = mode;
        this.counter = stepCounter;
    }

    @Override
    public final void run() {
        StepCounter stepCounter = this.counter;
        // Only 0 selects the load branch; any other value, not just 1, takes the save branch.
        switch (mode) {
            case 0:
                StepEntity storedEntity = SQLDatabase.Companion.getInstance().stepDao().query(StepCounter.lastDate);
                // With no stored row, the counter keeps its current value, which
                // StepResetCoroutine has already set to 0.
                if (storedEntity != null) {
                    stepCounter.stepCount = storedEntity.getStep();
                }
                stepCounter.reportSteps();
                StepState state = stepCounter.fusionSensor;
                if (state == null) {
                    return;
                }
                // The loaded count becomes the sensor's base, while pending steps and both event
                // times are zeroed. For example, a stored 1200 gives base 1200 and pending 0.
                int step = state.baseSteps = stepCounter.stepCount;
                state.pendingSteps = 0;
                state.firstEventTime = 0L;
                state.lastEventTime = 0L;
                CallbackDispatcher callbackDispatcher = state.callback;
                if (callbackDispatcher != null) {
                    // The callback target is cast to StepCounter, so any other target type throws.
                    // The target is given the same count and reports it.
                    StepCounter stepCounter2 = (StepCounter) callbackDispatcher.target;
                    stepCounter2.stepCount = step;
                    stepCounter2.reportSteps();
                    return;
                }
                return;
            default:
                StepDao stepDao = SQLDatabase.Companion.getInstance().stepDao();
                StepCountService$Companion companion = StepCounter.companion;
                stepCounter.getClass();
                // Today's row holds the count from the companion, not this counter's field, with
                // the start of the current day as its timestamp.
                stepDao.insertOrUpdate(new StepEntity(StepCounter.todayDate(), StepCounter.companion.getCurrentStepCount(), DateUtils.startOfDay(System.currentTimeMillis())));
                e0_2.p(e0_2.d(), null, 0, new ChatErrorReportTask(2, null), 3);
                return;
        }
    }
}
