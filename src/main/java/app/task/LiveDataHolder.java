package app.task;

import androidx.lifecycle.MutableLiveData;

/**
 * Holds one observable value, created empty like SingleLiveDataHolder.
 */
public final class LiveDataHolder {
    public final MutableLiveData value = new MutableLiveData<>();
}
