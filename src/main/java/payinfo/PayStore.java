package payinfo;

import android.content.Context;
import android.content.SharedPreferences;

import sensor.AppContextProvider;

/** Local pay state: per product, 1 once its purchase was acknowledged. Callers lock the store. */
public final class PayStore {
    public static final PayStore INSTANCE = new PayStore();

    public SharedPreferences prefs;

    private PayStore() {
    }

    public void load() {
        if (prefs == null) {
            prefs = AppContextProvider.getContext().getSharedPreferences("pay_store", Context.MODE_PRIVATE);
        }
    }
}
