// Stand-in for the Facebook SDK's bolts Task: runs a call and completes its source with the result
// or the exception.
package com.facebook.bolts

import java.util.concurrent.Callable

class Task {
    companion object {
        @JvmStatic
        fun a(source: p_2, callable: Callable<*>) {
            try {
                source.setResult(callable.call())
            } catch (e: Exception) {
                source.setError(e)
            }
        }
    }
}
