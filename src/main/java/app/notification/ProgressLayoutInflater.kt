/*
 * Inflates the resident progress layout binding with the context's LayoutInflater, with no parent
 * attached; the !! throws if none is available.
 */
package app.notification

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.bp.healthtracker.databinding.LayoutResidentProgressBinding

class ProgressLayoutInflater(private val context: Context) {

    fun inflate(): LayoutResidentProgressBinding {
        val inflater = ContextCompat.getSystemService(context, LayoutInflater::class.java)!!
        return LayoutResidentProgressBinding.inflate(inflater, null, false)
    }
}
