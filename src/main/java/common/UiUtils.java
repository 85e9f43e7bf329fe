/*
 * Static UI helpers for dp-to-pixel conversion, listing live activities, running work on the main
 * thread and testing strings for blankness. getActivities returns a copy of the list held by
 * ActivityTracker.instance and fills that list by reflection only while it is empty.
 */
package common;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.Map;

public abstract class UiUtils {
    public static int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds to nearest for positive input: 10 dp at density
        // 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }


    public static  LinkedList getActivities() {
        LinkedList<Activity> activities = ActivityTracker.instance.activities;
        if (!activities.isEmpty()) {
            return new LinkedList<>(activities);
        }
        // Nothing cached yet: collect the activities by reflection, the first non-paused one goes to the front.
        LinkedList<Activity> resumedActivities = new LinkedList<>();
        Activity resumedActivity = null;
        try {
            Object activityManager = ActivityTracker.getActivityManager();
            if (activityManager == null) {
                // Without an activity manager nothing is added, so the result is empty and the
                // next call tries reflection again.
                activities.addAll(resumedActivities);
                return new LinkedList<>(activities);
            }
            Field mActivitiesField = activityManager.getClass().getDeclaredField("mActivities");
            mActivitiesField.setAccessible(true);
            Object mActivities = mActivitiesField.get(activityManager);
            if (!(mActivities instanceof Map)) {
                activities.addAll(resumedActivities);
                return new LinkedList<>(activities);
            }
            Map activityRecords = ((Map) mActivities);
            for (Object activityRecord : activityRecords.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field activityField = activityRecordClass.getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(activityRecord);
                // Only the first non-paused record is held aside, and every other activity is
                // pushed to the front, reversing map order. Records A (paused), B (not paused) and
                // C give [C, A], and then B is put first for [B, C, A].
                if (resumedActivity == null) {
                    Field pausedField = activityRecordClass.getDeclaredField("paused");
                    pausedField.setAccessible(true);
                    if (!pausedField.getBoolean(activityRecord)) {
                        resumedActivity = activity;
                    } else {
                        resumedActivities.addFirst(activity);
                    }
                } else {
                    resumedActivities.addFirst(activity);
                }
            }
        } catch (Exception e) {
            // A reflection failure is logged, and whatever was collected before it is still kept.
            Log.e("UtilsActivityLifecycle", "getActivitiesByReflect: " + e.getMessage());
        }
        if (resumedActivity != null) {
            resumedActivities.addFirst(resumedActivity);
        }
        activities.addAll(resumedActivities);
        return new LinkedList<>(activities);
    }

    public static void runOnUiThread(Runnable runnable) {
        Handler sHandler = MainThread.handler;
        // On the main thread the runnable runs inline and synchronously; elsewhere it is queued
        // and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MainThread.handler.post(runnable);
        }
    }

    public static boolean isBlank(String input) {
        // Null, empty and all-whitespace strings count as blank; the first other character returns
        // false at once.
        if (input != null) {
            for (int i = 0, len = input.length(); i < len; i++) {
                if (!Character.isWhitespace(input.charAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }
}
