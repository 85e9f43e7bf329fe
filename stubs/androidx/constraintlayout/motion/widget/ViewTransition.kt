// Stand-in for constraintlayout's ViewTransition (added after the 2.0.4 in the build): the tags a
// finished transition sets (with the time) and clears on its views; -1 for none.
package androidx.constraintlayout.motion.widget

import android.view.View

class ViewTransition {
    var setsTag = -1
    var clearsTag = -1

    companion object {
        @JvmStatic
        fun a(transition: ViewTransition, views: Array<View>) {
            if (transition.setsTag != -1) {
                for (view in views) view.setTag(transition.setsTag, System.nanoTime())
            }
            if (transition.clearsTag != -1) {
                for (view in views) view.setTag(transition.clearsTag, null)
            }
        }
    }
}
