/*
 * Forwards each Handler message to targetMethod invoked on target, so both fields must be set
 * before any message arrives.
 */
package app.ads.handler;

import android.os.Handler;
import android.os.Message;

import java.lang.reflect.Method;

public final class ReflectiveHandlerCallback implements Handler.Callback {
    public Object target;
    public Method targetMethod;

    @Override
    public boolean handleMessage(Message message) {
        try {
            targetMethod.invoke(target, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning true even after a caught failure tells Handler the message is consumed.
        return true;
    }
}
