/*
 * Reacts to the home scroll view settling. When scrolling goes idle, it asks the fragment to load
 * a native ad. If the article list is on screen, it walks the science adapter's items looking for
 * ad slots. An ad slot whose row view is visible gets checkAdShow with its adapter position. Other
 * ad slots have their ad tag cleared. One Rect is created per call and reused for every visibility
 * test in that pass.
 */
package app.home.callbacks

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.log.AdPreferenceCodec
import app.medication.ScrollState
import com.bp.healthtracker.databinding.FragmentMainHomeBinding
import com.bp.healthtracker.model.ScienceBean
import com.bp.healthtracker.ui.adapter.BaseDataAdapter
import com.bp.healthtracker.ui.adapter.ScienceAdapter
import com.bp.healthtracker.ui.fragment.home.HomeFragment

class HomeScrollListener(
    val homeFragment: HomeFragment,
    val binding: FragmentMainHomeBinding
) {

    fun onScrollStateChanged(scrollState: ScrollState) {
        // Only the IDLE state does any work; every other state returns at once without loading an
        // ad.
        if (scrollState == ScrollState.IDLE) {
            homeFragment.loadNativeAd()
            val rect = Rect()
            binding.scroll.getHitRect(rect)
            val recyclerView: RecyclerView = binding.articleList
            // getLocalVisibleRect returns false when no part of the article list is on screen,
            // which skips the per-item pass entirely.
            val localVisibleRect = recyclerView.getLocalVisibleRect(rect)
            if (localVisibleRect) {
                val layoutManager = recyclerView.getLayoutManager()
                // Row views are looked up through a LinearLayoutManager; any other layout manager
                // skips the pass.
                if (layoutManager is LinearLayoutManager) {
                    val lazyAdapter = homeFragment.scienceAdapter

                    (lazyAdapter as ScienceAdapter).data.forEachIndexed { currentPosition, item ->
                        val scienceBean = item as ScienceBean
                        // A negative adPosition marks an ordinary article. Zero or more marks an
                        // ad slot. For example, adPosition 0 at row 3 is checked, while -1 is
                        // skipped.
                        val isAdData = scienceBean.adPosition >= 0
                        if (isAdData) {
                            val layoutManager1 = layoutManager
                            val view = layoutManager1.findViewByPosition(currentPosition)
                            // findViewByPosition returns null for rows that are not laid out, so
                            // those count as not visible.
                            val isVisible: Boolean = if (view != null) {
                                val localVisibleRect = view.getLocalVisibleRect(rect)
                                localVisibleRect
                            } else {
                                false
                            }
                            val isVisible2 = isVisible
                            if (isVisible2) {
                                val message = "显示科普原生广告2 ${currentPosition}"
                                AdPreferenceCodec.logPressureDebug(message)
                                val adapter = lazyAdapter as ScienceAdapter
                                adapter.checkAdShow(currentPosition, recyclerView)
                            } else {
                                val adapter = lazyAdapter as ScienceAdapter
                                // Also reached when view is null, since off-screen ad rows land in
                                // this branch too.
                                BaseDataAdapter.clearAdTag(view)
                            }
                        }
                    }
                    return
                }
                return
            }
            return
        }
        return
    }
}
