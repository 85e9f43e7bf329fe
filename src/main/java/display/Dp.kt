package display

import android.content.Context
import app.util.DimensionUtils

/** dp to whole pixels, rounded. */
fun dp2px(context: Context, dp: Int): Int = DimensionUtils.dpToPx(context, dp)
