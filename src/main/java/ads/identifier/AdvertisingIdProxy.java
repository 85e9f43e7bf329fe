package ads.identifier;

import android.os.IBinder;

/**
 * Wraps a remote IBinder so AdvertisingIdClient can transact on it directly; asBinder returns the
 * wrapped binder.
 */
public final class AdvertisingIdProxy implements AdvertisingIdInterface
{
    public final IBinder binder;

    public AdvertisingIdProxy(IBinder binder)
    {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder()
    {
        return this.binder;
    }
}
