/*
 * Holds two independent MutableLiveData instances, created empty and fixed for the holder's
 * lifetime by the final fields.
 */
package app.task;

import androidx.lifecycle.MutableLiveData;

public final class DualLiveDataHolder {
    public final MutableLiveData first;
    public final MutableLiveData second;
    public DualLiveDataHolder() {
        this.first = new MutableLiveData<>();
        this.second = new MutableLiveData<>();
    }
}
