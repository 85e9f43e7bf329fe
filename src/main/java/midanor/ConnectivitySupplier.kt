/*
 * Each invoke fetches the ConnectivityManager system service from the held context afresh.
 */
package midanor

import android.content.Context
import android.net.ConnectivityManager

/** Supplies the system ConnectivityManager of [context]. */
class ConnectivitySupplier(private val context: Context) : () -> Any? {
    override fun invoke(): Any? = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}
