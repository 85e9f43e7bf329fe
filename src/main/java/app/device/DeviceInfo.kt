package app.device

import android.os.Build
import java.util.Locale

/** Facts about the device the notification layouts depend on. */
object DeviceInfo {
    /** The brand in lower case, e.g. "xiaomi" or "redmi"; "" when the build does not say. */
    fun brandName(): String = (Build.BRAND ?: "").lowercase(Locale.ROOT)
}
