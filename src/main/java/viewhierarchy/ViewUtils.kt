package viewhierarchy

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** Small view-tree helpers for reading a view's hint, parent and children. */
object ViewUtils {
    /** The hint of a text view (EditText included), else "". */
    @JvmStatic
    fun getHintOfView(view: View): String = (view as? TextView)?.hint?.toString() ?: ""

    @JvmStatic
    fun getParentOfView(view: View): ViewGroup? = view.parent as? ViewGroup

    /** The direct children of a view group; no children for any other view. */
    @JvmStatic
    fun getChildrenOfView(view: View): List<View> {
        val group = view as? ViewGroup ?: return emptyList()
        return List(group.childCount) { group.getChildAt(it) }
    }
}
