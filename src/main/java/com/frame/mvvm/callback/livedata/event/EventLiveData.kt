/*
 * LiveData for one-shot events: each setValue raises a counter, and observers added through
 * observeInActivity or observeInFragment skip the value held when they register.
 */
package com.frame.mvvm.callback.livedata.event

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * ClassName : EventLiveData
 * Package : com.frame.mvvm.callback.livedata.event
 *
 * Description : 事件 LiveData：observeInActivity / observeInFragment 只收到注册之后发出的值，不回放旧值
 */
open class EventLiveData<T> : MutableLiveData<T>() {

    private var version = 0

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }

    fun observeInActivity(activity: AppCompatActivity, observer: Observer<in T>) {
        observeEvents(activity, observer)
    }

    fun observeInFragment(fragment: Fragment, observer: Observer<in T>) {
        observeEvents(fragment.viewLifecycleOwner, observer)
    }

    private fun observeEvents(owner: LifecycleOwner, observer: Observer<in T>) {
        // Example: two values set before registration leave version at 2. LiveData still delivers
        // the second value on start, but 2 > 2 fails, so it is dropped until the next setValue
        // makes version 3.
        val startVersion = version
        observe(owner, Observer<T> { value ->
            if (version > startVersion) observer.onChanged(value)
        })
    }
}
