package sensor

import android.app.Application
import android.content.Context
import com.frame.mvvm.base.Ktx

/** The application context, and small helpers that only need it. */
object AppContextProvider {

    @JvmStatic
    fun getApp(): Application = Ktx.app

    @JvmStatic
    fun application(): Application = Ktx.app

    @JvmStatic
    fun getApplication(): Application = Ktx.app

    @JvmStatic
    fun getContext(): Context = Ktx.app

    @JvmStatic
    fun context(): Context = Ktx.app

    /** dp to whole pixels, rounded. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (context.resources.displayMetrics.density * dp + 0.5f).toInt()

    /**
     * Billing product type of a sku type: "subs" and "inapp" map to themselves, anything else to
     * null.
     */
    @JvmStatic
    fun toProductType(skuType: String?): String? = when (skuType) {
        "subs" -> "subs"
        "inapp" -> "inapp"
        else -> null
    }
}
