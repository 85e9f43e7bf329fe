/*
 * Adapts a function taking a nullable value into a LiveData Observer whose onChanged just calls
 * it. It exposes that function through FunctionAdapter, so equality rests on the wrapped function
 * rather than on the wrapper.
 */
package app.weather.detail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 把函数包装成 LiveData 的 Observer，按被包装的函数判断相等
 */
class FunctionObserver<T>(
    val kind: Int,
    val function: (T?) -> Unit
) : Observer<T?>, FunctionAdapter {

    override fun onChanged(t: T?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * All three kind branches run the same test, so kind never changes the result. Two wrappers of
     * one function are equal, and hashCode agrees with this by hashing only that function.
     */
    override fun equals(other: Any?): Boolean {
        if (this.kind == 0) {
            return other is Observer<*> &&
                    other is FunctionAdapter &&
                    function == other.functionDelegate
        } else if (this.kind != 1) {
            return other is Observer<*> &&
                    other is FunctionAdapter &&
                    function == other.functionDelegate
        } else {
            return other is Observer<*> &&
                    other is FunctionAdapter &&
                    function == other.functionDelegate
        }
    }

    override fun hashCode(): Int {
        if (this.kind == 0) {
            return function.hashCode()
        } else if (this.kind != 1) {
            return function.hashCode()
        } else {
            return function.hashCode()
        }
    }
}
