/*
 * Holds one final, untyped MutableLiveData that starts with no value.
 */
package app.quiz;

import androidx.lifecycle.MutableLiveData;

public final class RewardLiveDataHolder {
    public final MutableLiveData rewardLiveData = new MutableLiveData<>();
}
