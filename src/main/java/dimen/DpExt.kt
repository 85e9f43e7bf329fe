package dimen

import android.view.View
import androidx.fragment.app.Fragment

/** dp to whole pixels with the density of this fragment's resources. */
fun Fragment.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

/** dp to whole pixels with the density of this view's resources. */
fun View.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()
