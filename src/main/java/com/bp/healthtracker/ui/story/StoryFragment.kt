package com.bp.healthtracker.ui.story

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.story.StoryListAdapter
import app.story.StoryListItem
import app.story.StoryListLoadCoroutine
import com.bp.healthtracker.databinding.FragmentStoryBinding
import com.bp.healthtracker.ui.base.BaseFragment
import com.frame.mvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Story tab of the aids screen: the stories of the server; a tap opens the story's details. */
class StoryFragment : BaseFragment<BaseViewModel, FragmentStoryBinding>() {

    companion object {
        fun newInstance(): Fragment = StoryFragment()
    }

    private val adapter by lazy { StoryListAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        val binding = binding ?: return
        binding.viewRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.viewRecycler.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val story = (adapter.data[position] as? StoryListItem)?.entity
            if (story != null) {
                StoryDetailsActivity.start(requireContext(), story.id)
            }
        }
        // The stories are fetched off the main thread; the list is filled on it.
        lifecycleScope.launch(Dispatchers.IO) {
            StoryListLoadCoroutine(this@StoryFragment, adapter, binding.viewRecycler)()
        }
    }
}
