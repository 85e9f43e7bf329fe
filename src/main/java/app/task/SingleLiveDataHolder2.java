/*
 * Holds one MutableLiveData, created empty in the constructor and fixed by the final field.
 */
package app.task;

import androidx.lifecycle.MutableLiveData;

public final class SingleLiveDataHolder2 {
    public final MutableLiveData value;

    public SingleLiveDataHolder2() {
        MutableLiveData liveData = new MutableLiveData<>();
        this.value = liveData;
    }
}
