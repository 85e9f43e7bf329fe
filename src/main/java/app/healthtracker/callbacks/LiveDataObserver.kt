package app.healthtracker.callbacks

import androidx.lifecycle.Observer

/** Hands every value the LiveData emits to [onSuccess]. */
class LiveDataObserver<T>(val onSuccess: (T) -> Unit) : Observer<T> {

    override fun onChanged(value: T) {
        onSuccess(value)
    }
}
