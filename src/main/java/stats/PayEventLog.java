package stats;

import android.util.Log;

/** Debug log of pay events: kind 0 is an acknowledged purchase (requested sku, bought sku). */
public final class PayEventLog {
    private PayEventLog() {
    }

    public static void log(int kind, String sku, String purchasedSku) {
        Log.d("PayEventLog", "kind=" + kind + " sku=" + sku + " purchased=" + purchasedSku);
    }
}
