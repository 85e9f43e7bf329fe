/*
 * Holds the saved state of the suspend function NotificationHelper.postRepeatedNotification across
 * suspensions. Its fields keep that function's locals, such as the notification, extras, push
 * type, a map and counters, along with the last result and resume label. invokeSuspend records the
 * result and calls the function again with itself.
 */
package app.notification;

import android.app.Notification;
import android.content.Context;
import android.os.Bundle;

import com.bp.healthtracker.model.PushType;

import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShowNotificationContinuation extends ContinuationImpl {
    public boolean isForeground;
    public Map map;
    public boolean needsChannel;
    public Notification cachedNotification;
    public int tempIndex;
    public int tempCount;
    public int tempCode;
    public Class clazz;
    public Notification notification;
    public Bundle extras;
    public Context context;
    
    public Object result; 
    public int label;
    public PushType pushType;
    public final NotificationHelper owner;

    public ShowNotificationContinuation(NotificationHelper notificationHelper, ContinuationImpl completion) {
        super(completion);
        this.owner = notificationHelper;
    }

    @Override 
    
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this call as a resumption, so the function continues
        // from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.postRepeatedNotification(null, null, null, null, null, null, null, false, false, 0, 0, this);
    }
}
