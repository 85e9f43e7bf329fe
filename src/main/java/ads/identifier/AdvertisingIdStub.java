package ads.identifier;

import android.os.Binder;

/**
 * Abstract Binder base for AdvertisingIdInterface, with a transaction base of 0 that
 * AdvertisingIdClient reads.
 */
public abstract class AdvertisingIdStub extends Binder implements AdvertisingIdInterface
{
    public static final int transactionBase = 0;
}
