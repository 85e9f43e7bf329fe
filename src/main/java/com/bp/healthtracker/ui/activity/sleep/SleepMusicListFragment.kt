package com.bp.healthtracker.ui.activity.sleep

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.sleep.SleepMusicListAdapter
import app.sleep.SleepMusicListLoader
import app.sleep.MusicItem
import music.AppConfig
import com.bp.healthtracker.databinding.FragmentSleepMusicListBinding
import com.bp.healthtracker.network.entity.resp.MusicCategory
import com.bp.healthtracker.ui.base.BaseFragment
import com.frame.mvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** One tab of the sleep music screen: the sounds of a single category. */
class SleepMusicListFragment : BaseFragment<BaseViewModel, FragmentSleepMusicListBinding>() {

    /** The category shown, taken from the arguments. */
    val type = MutableLiveData<MusicCategory>()

    val musicCategory: MusicCategory?
        get() = type.value

    private val adapter by lazy { SleepMusicListAdapter(this) }

    override fun initView(savedInstanceState: Bundle?) {
        type.value = arguments?.getSerializable(KEY_CATEGORY) as? MusicCategory
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@SleepMusicListFragment.adapter
        }
        // A tapped track plays with the tab's tracks as the playlist, and the player opens (as the
        // sleep home's music rows do).
        adapter.setOnItemClickListener { _, _, position ->
            val category = musicCategory ?: return@setOnItemClickListener
            val musics = adapter.data.mapNotNull { (it as? MusicItem)?.data }
            val tapped = (adapter.data.getOrNull(position) as? MusicItem)?.data ?: return@setOnItemClickListener
            AppConfig.play(AppConfig.createCategoryData(category, category.title, musics), musics.indexOf(tapped))
            SleepMusicPlayerActivity.start(requireActivity())
        }
    }

    override fun onResume() {
        super.onResume()
        // Loads once; coming back to the tab keeps the list.
        val recyclerView = binding?.recyclerView ?: return
        if (adapter.itemCount == 0) {
            lifecycleScope.launch(Dispatchers.IO) {
                SleepMusicListLoader(this@SleepMusicListFragment, adapter, recyclerView).load()
            }
        }
    }

    /** Shows the empty view instead of the list; safe to call from any thread. */
    fun showEmpty(empty: Boolean) {
        view?.post {
            binding?.layoutEmpty?.root?.visibility = if (empty) View.VISIBLE else View.GONE
            binding?.recyclerView?.visibility = if (empty) View.GONE else View.VISIBLE
        }
    }

    companion object {
        private const val KEY_CATEGORY = "category"

        fun newInstance(category: MusicCategory): SleepMusicListFragment {
            return SleepMusicListFragment().apply { arguments = bundleOf(KEY_CATEGORY to category) }
        }
    }
}
