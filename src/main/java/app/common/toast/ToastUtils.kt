package app.common.toast

import android.widget.Toast
import com.frame.mvvm.base.Ktx

/** Toasts over the application context. */
object ToastUtils {

    @JvmStatic
    fun show(resId: Int) {
        Toast.makeText(Ktx.app, resId, Toast.LENGTH_SHORT).show()
    }

    /** [duration] is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). */
    @JvmStatic
    fun show(duration: Int, text: String?) {
        Toast.makeText(Ktx.app, text ?: "", duration).show()
    }
}
