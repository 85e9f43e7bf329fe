/*
 * Describes a notification's text, icon, up to two buttons, an optional cover image and an
 * optional full-screen activity.
 */
package app.notification

import android.app.Activity
import android.graphics.Bitmap
import androidx.annotation.DrawableRes

data class NotificationData(
    val name: String = "",
    val title: String = "",
    val content: String,
    val btnAction1: BtnAction? = null,
    val btnAction2: BtnAction? = null,
    @DrawableRes val icon: Int,
    val cover: Bitmap? = null,
    val fullScreenActivity: Class<out Activity>? = null
)
