/*
 * Holds one MutableLiveData, created empty in the constructor and fixed by the final field.
 */
package app.task;

import androidx.lifecycle.MutableLiveData;

public final class SingleLiveDataHolder {
    public final MutableLiveData value;

    public SingleLiveDataHolder() {
        MutableLiveData liveData = new MutableLiveData<>();
        this.value = liveData;
    }
}
