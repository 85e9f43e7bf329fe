/*
 * Caches two identifiers and hands them to callers through a queue of IdCallbacks. init always
 * enqueues its callback, but only the caller that flips initializing from false to true does the
 * work. It answers at once from the stored gad_id when f.n accepts it, deriving the appDud id if
 * needed. Otherwise it runs ContextRunnable(context, 2) on Task2's background executor and
 * finishes in AdIdCallback on the main executor. Both paths drain the queue through
 * notifyCallbacks and then clear the flag.
 */
package ads.identifier;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.f;
import com.tencent.mmkv.MMKV;

import app.ads.ContextRunnable;
import tasks.Task2;

import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AdIdManager
{
    public static volatile String cachedAppDudId;
    public static volatile String cachedGadId;
    public static final AtomicBoolean initializing = new AtomicBoolean(false);
    public static final LinkedList pendingCallbacks = new LinkedList();

    /**
     * Drains the queue under its lock, so each queued callback runs once and is removed. An
     * exception from one callback is printed and does not stop the rest. A concurrent init blocks
     * on the lock until the drain ends.
     */
    public static void notifyCallbacks(IdPair idPair)
    {
        synchronized (pendingCallbacks)
        {
            while (pendingCallbacks.size() > 0)
            {
                IdCallback idCallback = (IdCallback) pendingCallbacks.poll();
                if (idCallback != null)
                {
                    try
                    {
                        idCallback.onIdReady(idPair);
                    }
                    catch (Exception exception)
                    {
                        exception.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Strips hyphens, then pads with '0' to 32 characters. Example: "ab-cd" becomes "abcd" plus 28
     * zeros; a 36-character UUID with four hyphens comes out at 32 unchanged. Longer input is cut
     * with substring(0, 32).
     */
    public static String normalizeId(String id)
    {
        String normalized = id.replace("-", "");
        int length = 32 - normalized.length();
        if (length > 0)
        {
            StringBuilder builder = new StringBuilder(normalized);
            int index = 0;
            while (index < length)
            {
                builder.append('0');
                ++index;
            }
            normalized = builder.toString();
        }
        else if (length < 0)
        {
            normalized = normalized.substring(0, 32);
        }
        return normalized;
    }

    public static String getGadId(Context context)
    {
        // The cache is refilled whenever it is null or empty. A stored value is kept only when
        // f.n(value, true) returns true; otherwise the method returns whatever was cached before.
        if (TextUtils.isEmpty(cachedGadId))
        {
            String storedString = f.e(context, "gad_id");
            if (f.n(storedString, true))
            {
                cachedGadId = storedString;
            }
        }
        return cachedGadId;
    }

    public static String getAppDudId(Context context)
    {
        // Unlike getGadId, only a null cache triggers a reread, and the value is kept when
        // f.n(value, false) returns true.
        if (cachedAppDudId == null)
        {
            String storedString = f.e(context, "key_app_dud");
            if (f.n(storedString, false))
            {
                cachedAppDudId = storedString;
            }
        }
        return cachedAppDudId;
    }

    public static void init(final Context context, IdCallback idCallback)
    {
        // The callback is queued before the flag check. A call arriving while another init is
        // running does no work itself but stays queued until the queue is next drained.
        if (idCallback != null)
        {
            synchronized (pendingCallbacks)
            {
                pendingCallbacks.add(idCallback);
            }
        }

        AtomicBoolean atomicBoolean = initializing;
        if (atomicBoolean.compareAndSet(false, true))
        {
            if (!storage.StoragePrefs.initialized)
            {
                // The flag is set before MMKV.initialize and reset if it throws, so a later init
                // tries again.
                storage.StoragePrefs.initialized = true;
                try
                {
                    MMKV.initialize(context);
                }
                catch (Throwable th)
                {
                    storage.StoragePrefs.initialized = false;
                }
            }

            String storedString = f.e(context, "gad_id");
            boolean isGadIdValid = f.n(storedString, true);

            IdPair idFromCache = null;
            if (isGadIdValid)
            {
                String appDudId = getAppDudId(context);
                boolean isAppDudIdValid = f.n(appDudId, false);
                // invalid starts as the negation of the stored appDud id check. When that check
                // fails, an id is derived from gad_id, passed to f.t under key_app_dud, and
                // invalid then reflects only whether the derived id is empty. Example: a
                // 36-character gad_id with four hyphens normalizes to 32 characters, which is
                // non-empty, so a pair is built.
                boolean invalid = !isAppDudIdValid;
                if (!isAppDudIdValid)
                {
                    appDudId = normalizeId(storedString);
                    f.t(context, "key_app_dud", appDudId);
                    invalid = TextUtils.isEmpty(appDudId);
                }
                if (!invalid)
                {
                    idFromCache = new IdPair(appDudId, storedString);
                }
            }

            if (idFromCache != null)
            {
                notifyCallbacks(idFromCache);
                // On the cached path the flag is cleared right here; on the async path
                // AdIdCallback clears it after notifying.
                atomicBoolean.set(false);
            }
            else
            {
                ContextRunnable contextRunnable = new ContextRunnable(context, 2);
                Task2.callAsync(contextRunnable, Task2.backgroundExecutor)
                     .continueWith(new AdIdCallback(), Task2.mainExecutor);
            }
        }
    }
}
