package ads.identifier;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Reads the advertising ID by binding directly to the Google Play services identifier service. The
 * bound service delivers its IBinder through a fresh ServiceBinderQueue. fetchAdvertisingId waits
 * up to 8000 ms for that binder, then makes two raw binder transactions. Code 1 returns a string
 * that is stored in INSTANCE.advertisingId. Code 2 writes the int 1 and reads back an int. Errors
 * are logged and printed, and the service is unbound after a successful bind.
 */
public final class AdvertisingIdClient
{
    public static final AdvertisingIdClient INSTANCE;
    public String advertisingId;

    static
    {
        AdvertisingIdClient advertisingIdClient = new AdvertisingIdClient();
        advertisingIdClient.advertisingId = null;
        INSTANCE = advertisingIdClient;
    }

    public AdvertisingIdClient()
    {
    }

    public static void fetchAdvertisingId(Context context)
    {
        AdvertisingIdClient advertisingIdClient = INSTANCE;
        ServiceBinderQueue serviceBinderQueue = new ServiceBinderQueue();
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        boolean bound = false;
        try
        {
            // Flag 1 is Context.BIND_AUTO_CREATE. A bind that returns false or throws skips the
            // whole exchange and the unbind.
            bound = context.bindService(intent, serviceBinderQueue, 1);
        }
        catch (Exception exception)
        {
            if (!TextUtils.isEmpty("Couldn't bind to identifier service intent"))
            {
                Log.e("MLog", "Couldn't bind to identifier service intent");
            }
            exception.printStackTrace();
        }
        if (bound)
        {
            try
            {
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                // The queue is created fresh above and nothing sets bound before this check, so it
                // passes on this first call.
                if (serviceBinderQueue.bound)
                {
                    throw new IllegalStateException("Cannot call more than once");
                }
                serviceBinderQueue.bound = true;
                // Blocks the calling thread for up to 8000 ms waiting for onServiceConnected. A
                // null result becomes a TimeoutException, which is handled by the catch below.
                IBinder binder = (IBinder) serviceBinderQueue.binderQueue.poll(8000L, timeUnit);
                if (binder == null)
                {
                    throw new TimeoutException("Timed out service connection");
                }
                int base = AdvertisingIdStub.transactionBase;
                IInterface iinterface = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                // An interface implemented in this process is used directly; otherwise the remote
                // binder is wrapped in an AdvertisingIdProxy.
                AdvertisingIdInterface iadvinterface = iinterface instanceof AdvertisingIdInterface ? (AdvertisingIdInterface) iinterface : new AdvertisingIdProxy(binder);
                String remoteValue = null;
                AdvertisingIdProxy proxy = (AdvertisingIdProxy) iadvinterface;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    // The interface token is written first. readException rethrows any exception
                    // the service reported before the reply string is read. The finally block
                    // recycles both parcels even when transact throws.
                    data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                    proxy.binder.transact(1, data, reply, 0);
                    reply.readException();
                    remoteValue = reply.readString();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                // advertisingId is assigned before the second transaction, so a failure in that
                // transaction keeps the value just read.
                advertisingIdClient.advertisingId = remoteValue;
                proxy = (AdvertisingIdProxy) iadvinterface;
                data = Parcel.obtain();
                reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                    data.writeInt(1);
                    proxy.binder.transact(2, data, reply, 0);
                    reply.readException();
                    // The int reply is read to consume it and is not stored.
                    reply.readInt();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }
            catch (Throwable throwable)
            {
                try
                {
                    if (!TextUtils.isEmpty("Couldn't get advertising info"))
                    {
                        Log.e("MLog", "Couldn't get advertising info");
                    }
                    throwable.printStackTrace();
                }
                finally
                {
                    // On failure the service is unbound here and the method returns, so the unbind
                    // at the end runs only on the success path.
                    if (bound)
                    {
                        context.unbindService(serviceBinderQueue);
                    }
                }
                return;
            }
        }
        if (bound)
        {
            context.unbindService(serviceBinderQueue);
        }
    }
}
