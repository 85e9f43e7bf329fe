/*
 * Sends a batch of app events to a ReceiverService in an installed Facebook app over a bound
 * service connection. findServiceIntent tries the com.facebook.katana package first, then
 * com.facebook.wakizashi. sendAppEvents binds to the intent it finds, waits up to five seconds for
 * a binder, and hands over a bundle built from the event type, publisher ID and events before
 * unbinding. Both methods first check r6.a_2.b(this) and pass any throwable to r6.a_2.a, so they
 * return null or 0 instead of throwing.
 */
package analytics;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.facebook.FacebookSdk;
import com.facebook.internal.s_2;
import com.facebook.internal.x0_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class AppEventsBridge {

    public static final AppEventsBridge instance;
    
    public static Boolean availability;
    
    static {
        instance = new AppEventsBridge();
    }
    
    public final Intent findServiceIntent(final Context context) {
        if (r6.a_2.b(this)) {
            return null;
        }
        try {
            final PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                Intent intent;
                
                intent = new Intent("ReceiverService");
                intent.setPackage("com.facebook.katana");
                // A package is chosen only when its service resolves and s_2.a accepts it for this
                // context; katana wins when both apps qualify.
                if (packageManager.resolveService(intent, 0) != null
                        && s_2.a(context, "com.facebook.katana")) {
                    return intent;
                }
                
                intent = new Intent("ReceiverService");
                intent.setPackage("com.facebook.wakizashi");
                if (packageManager.resolveService(intent, 0) != null
                        && s_2.a(context, "com.facebook.wakizashi")) {
                    return intent;
                }
            }
        } catch (final Throwable th) {
            r6.a_2.a(this, th);
        }
        return null;
    }
    
    // Result codes: 1 sent, 2 service not available, 3 service error, 0 when the call was blocked or failed
    public final int sendAppEvents(final AppEventType eventType, final String publisherID, final List appEvents) {
        if (r6.a_2.b(this)) {
            return 0;
        }
        try {
            // Starts at 2, so a missing intent or a missing binder reports the service as
            // unavailable.
            int availableState = 2;
            
            final Context context = FacebookSdk.a();
            final Intent intent = findServiceIntent(context);
            if (intent != null) {
                final j6.d_2 serviceConnection = new j6.d_2();
                
                // If bindService returns false, nothing is sent and the result becomes 3.
                if (context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
                    try {
                        // The wait result is ignored, so a timeout leaves u null and the method
                        // returns 2.
                        serviceConnection.n.await(5, TimeUnit.SECONDS);
    
                        final IBinder binder = serviceConnection.u;
                        if (binder != null) {
                            final v6.c appEventsService = v6.b_2.d(binder);
    
                            final Bundle bundle = j6.b_2.a(eventType, publisherID, appEvents);
                            // A null bundle skips the remote call but still yields 1.
                            if (bundle != null) {
                                ((v6.a_2) appEventsService).d(bundle);
                                bundle.toString();
                            }
                            availableState = 1;
                        }
                        return availableState;
                    } catch (final InterruptedException e) {
                        x0_2.I("e", e);
                    
                    } catch (final RemoteException e) {
                        x0_2.I("e", e);
                    
                    } finally {
                        // Runs on every path out of the try, including the early return, so each
                        // successful bind is matched by an unbind.
                        context.unbindService(serviceConnection);
                    }
                }
                availableState = 3;
            }
            return availableState;
        } catch (final Throwable th) {
            r6.a_2.a(this, th);
        }
        return 0;
    }
}
