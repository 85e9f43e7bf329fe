package app.util2

import android.app.NotificationManager
import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.frame.mvvm.ext.inflateBindingWithGeneric

object CommonUtils {

    /** Inflates the activity's view binding from the binding type argument of its class. */
    @JvmStatic
    fun <VB : ViewBinding> inflateActivityBinding(activity: Any, inflater: LayoutInflater): VB =
        inflateBindingWithGeneric(activity, inflater)

    @JvmStatic
    fun getNotificationManager(context: Context): NotificationManager? =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

    /** Formats with the default locale; without arguments the message is returned as it is. */
    @JvmStatic
    fun formatString(message: String, args: Array<Any?>): String =
        if (args.isEmpty()) message else String.format(message, *args)
}
