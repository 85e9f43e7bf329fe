/*
 * Gives callers NetworkStateMonitor.lazyInstance.value through an instance property that is read
 * again on each access.
 */
package com.frame.mvvm.network.manager

import network.NetworkStateMonitor

class NetworkStateManager {

    companion object {
        val instance : NetworkStateMonitor
        get(){
           return NetworkStateMonitor.lazyInstance.value
        }
    }
}
