package ads.identifier;

import android.os.IInterface;

/**
 * Binder interface of the Play services advertising id service.
 */
public interface AdvertisingIdInterface extends IInterface
{
}
