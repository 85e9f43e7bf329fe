package visibility

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bp.healthtracker.ui.adapter.BaseDataAdapter
import midanor.NetworkMonitor

/**
 * Checks which rows of a [BaseDataAdapter] list are on screen and asks the adapter to fill the
 * visible ad rows (BaseDataAdapter.checkAdShow). Built by BaseDataAdapter.registerCheckADShow with
 * a NetworkMonitor holding (isAdActive, handleOnAttach, adapter, recyclerView): that constructor
 * keeps isAdActive in `context`, the adapter in `adapter` and the list in `networkManager`.
 * A position for which isAdActive returns false is skipped.
 */
class AdVisibilityChecker(
    val recyclerView: RecyclerView,
    val source: NetworkMonitor
) {

    @Suppress("UNCHECKED_CAST")
    private val isAdActive: ((Int) -> Boolean)?
        get() = source.context as? (Int) -> Boolean

    private val adapter: BaseDataAdapter<*, *>?
        get() = source.adapter as? BaseDataAdapter<*, *>

    /** Whether rows should also be checked as they get attached (not only on scroll stop). */
    val handleOnAttach: Boolean
        get() = source.connected

    /** Runs the ad check for every row currently visible. */
    fun check() {
        val adapter = adapter ?: return
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        if (first < 0 || last < first) return
        for (position in first..last) {
            if (isAdActive?.invoke(position) == false) continue
            adapter.checkAdShow(position, recyclerView)
        }
    }

    /** Runs the ad check for one adapter position, e.g. a row just attached. */
    fun check(position: Int) {
        if (position < 0) return
        if (isAdActive?.invoke(position) == false) return
        adapter?.checkAdShow(position, recyclerView)
    }
}
