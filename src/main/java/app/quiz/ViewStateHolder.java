/*
 * Holds three final, untyped MutableLiveData fields for state, reward and toast, each starting
 * with no value.
 */
package app.quiz;

import androidx.lifecycle.MutableLiveData;

public final class ViewStateHolder {
    public final MutableLiveData stateLiveData = new MutableLiveData<>();
    public final MutableLiveData rewardLiveData = new MutableLiveData<>();
    public final MutableLiveData toastLiveData = new MutableLiveData<>();
}
