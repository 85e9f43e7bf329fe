package app.torvimex

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Run once before [view]'s first draw: stores its measured height in [holder], which the screen's
 * scroll listener reads. Kind 0 (AI doctor home) holds it in a Ref.FloatRef, kind 1 (AI tab) in a
 * Ref.ObjectRef.
 */
class LayoutHeightUpdater(
    private val view: View,
    private val holder: Any,
    private val kind: Int
) : Runnable {

    override fun run() {
        if (kind == 0) {
            (holder as Ref.FloatRef).element = view.height.toFloat()
        } else {
            @Suppress("UNCHECKED_CAST")
            (holder as Ref.ObjectRef<Any?>).element = view.height
        }
    }
}
