/*
 * Coroutine that starts an in-app update flow for the given update type when launched. It logs,
 * picks a PendingIntent from the update info for type 0 or 1, and if one exists and the info has
 * not been used, marks it used and launches the intent from the holder's activity. A
 * SendIntentException is printed and swallowed, and the coroutine then returns Unit like a normal
 * run.
 */
package app.update;

import android.app.PendingIntent;
import android.content.IntentSender;

import androidx.activity.ComponentActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class InAppUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final g8.a_2 appUpdateInfo;
    public final g8.b_2 appUpdateManager;
    public final UpdateManager holder;
    /**
     * Only 0 and 1 select an intent; any other value selects none, so nothing launches.
     */
    public final int updateType;

    public InAppUpdateCoroutine(g8.b_2 appUpdateManager, g8.a_2 appUpdateInfo, UpdateManager updateChecker, int updateType, Continuation continuation) {
        super(2, continuation);
        this.appUpdateManager = appUpdateManager;
        this.appUpdateInfo = appUpdateInfo;
        this.holder = updateChecker;
        this.updateType = updateType;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies every captured value into the new instance so each launch acts on the same update
        // info and activity.
        return new InAppUpdateCoroutine(this.appUpdateManager, this.appUpdateInfo, this.holder, this.updateType, continuation);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((InAppUpdateCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        com.bumptech.glide.f.p("checkUpdate gp addOnSuccessListener: UPDATE_AVAILABLE 调用应用内更新弹窗", "PressureLog");
        try {
            g8.a_2 appUpdateInfo = this.appUpdateInfo;
            ComponentActivity activity = this.holder.getMActivity();
            int updateType = this.updateType;
            // Update options check: appUpdateType and allowAssetPackDeletion are both always set
            byte setProperties = (byte) ((byte) ((byte) 1 | 2) | 2);
            if (setProperties != 3) {
                StringBuilder builder = new StringBuilder();
                if ((1 & setProperties) == 0) {
                    builder.append(" appUpdateType");
                }
                if ((setProperties & 2) == 0) {
                    builder.append(" allowAssetPackDeletion");
                }
                throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
            }
            // Without an activity or update info the coroutine does nothing beyond logging.
            if (activity != null && appUpdateInfo != null) {
                PendingIntent pendingIntent = null;
                PendingIntent pendingIntent2;
                // This first pass only decides whether an intent exists. For type 0, f is
                // preferred; h is used when f is null and c <= d, and nothing is chosen when c >
                // d. Type 1 does the same with e and g.
                if (updateType == 0) {
                    if (appUpdateInfo.f != null) {
                        pendingIntent2 = appUpdateInfo.f;
                    } else if (appUpdateInfo.c <= appUpdateInfo.d) {
                        pendingIntent2 = appUpdateInfo.h;
                    } else {
                        pendingIntent2 = null;
                    }
                } else if (updateType == 1) {
                    if (appUpdateInfo.e != null) {
                        pendingIntent2 = appUpdateInfo.e;
                    } else if (appUpdateInfo.c <= appUpdateInfo.d) {
                        pendingIntent2 = appUpdateInfo.g;
                    } else {
                        pendingIntent2 = null;
                    }
                } else {
                    pendingIntent2 = null;
                }
                // The code sets i to true before launching and skips when it is already true, so a
                // second run with the same info object launches nothing.
                if (pendingIntent2 != null && !appUpdateInfo.i) {
                    appUpdateInfo.i = true;
                    // Repeats the first pass with the same preferences, so reaching here with a
                    // chosen intent means pendingIntent is also non-null.
                    if (updateType != 0) {
                        if (updateType == 1) {
                            if (appUpdateInfo.e == null && appUpdateInfo.c <= appUpdateInfo.d) {
                                pendingIntent = appUpdateInfo.g;
                            } else {
                                pendingIntent = appUpdateInfo.e;
                            }
                        }
                    } else if (appUpdateInfo.f == null && appUpdateInfo.c <= appUpdateInfo.d) {
                        pendingIntent = appUpdateInfo.h;
                    } else {
                        pendingIntent = appUpdateInfo.f;
                    }
                    // The result returns to the activity under request code 1000086, with no
                    // fill-in intent, zero flags and no options.
                    activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 1000086, null, 0, 0, 0, null);
                }
            }
        } catch (IntentSender.SendIntentException e) {
            // Printed and swallowed, so the coroutine still finishes normally with Unit.
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
