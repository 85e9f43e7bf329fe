package ads.identifier;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * ServiceConnection that passes the connected IBinder from the binding callback to the thread
 * waiting in AdvertisingIdClient, through a blocking queue. The bound flag is set by that thread
 * before it polls.
 */
public final class ServiceBinderQueue implements ServiceConnection
{
    public boolean bound = false;
    public final LinkedBlockingQueue binderQueue = new LinkedBlockingQueue();

    public ServiceBinderQueue()
    {
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder)
    {
        try
        {
            // If put is interrupted, the binder is dropped, and the waiting poll ends with a
            // timeout instead.
            this.binderQueue.put(iBinder);
        }
        catch (InterruptedException e)
        {
            TextUtils.isEmpty("Couldn't put service to binder que");
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName)
    {
    }
}
