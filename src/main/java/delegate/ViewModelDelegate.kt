package delegate

import androidx.lifecycle.MutableLiveData
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.frame.mvvm.callback.livedata.event.EventLiveData

/**
 * UI state a view model hands to its screen: the loading dialog to show (with its message) or to
 * dismiss, and the loading flag of the current request.
 */
class ViewModelDelegate(val viewModel: BaseViewModel? = null) {

    val showDialog: EventLiveData<String> by lazy { EventLiveData<String>() }

    val dismissDialog: EventLiveData<Boolean> by lazy { EventLiveData<Boolean>() }

    val loading: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
}
