/*
 * Measures and lays out a view that is not attached to any window, so it has a real size before it
 * is drawn to a canvas. Width comes from the layout params when positive, otherwise exactly the
 * given RecyclerView width, otherwise unspecified. Height is exact when the params give a positive
 * value and unspecified otherwise, so the view takes its content height. Any exception is
 * swallowed, leaving the view unmeasured.
 */
package app.chat.screenshot

import android.view.View

object ViewMeasurer {
    fun measureAndLayout(view: View, recyclerViewWidth: Int) {
        try {
            val layoutParams = view.layoutParams
            val widthRequest = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val heightRequest = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

            val widthSpec = if (recyclerViewWidth > 0) {
                View.MeasureSpec.makeMeasureSpec(recyclerViewWidth, View.MeasureSpec.EXACTLY)
            } else {
                widthRequest
            }

            // MATCH_PARENT and WRAP_CONTENT are negative, so they fall through: width -1 and
            // height -2 with a 1080 px list give EXACTLY 1080 by UNSPECIFIED.
            if (layoutParams != null) {
                val widthMeasureSpec: Int
                val heightMeasureSpec: Int
                val width = layoutParams.width
                val height = layoutParams.height

                if (width > 0 && height > 0) {
                    widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                    heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                } else if (width > 0) {
                    widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                    heightMeasureSpec = heightRequest
                } else if (height > 0) {
                    widthMeasureSpec = widthSpec
                    heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                } else {
                    widthMeasureSpec = widthSpec
                    heightMeasureSpec = heightRequest
                }
                view.measure(widthMeasureSpec, heightMeasureSpec)
            } else {
                view.measure(widthSpec, heightRequest)
            }

            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        } catch (e: Exception) {
        }
    }
}
