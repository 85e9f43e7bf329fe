/*
 * Shows a dream list inside a fragment. newInstance creates it with an empty argument bundle.
 * initView hides the embedded view's title and "more" label, then starts loadDreamList on an IO
 * coroutine tied to the fragment's lifecycle, passing the view and an ActionCallbackDispatcher
 * built from this fragment.
 */
package com.bp.healthtracker.ui.fragment.dream

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bp.healthtracker.databinding.FragmentDreamBinding
import com.bp.healthtracker.ui.base.BaseFragment
import com.frame.mvvm.base.viewmodel.BaseViewModel
import app.sleep.ActionCallbackDispatcher
import app.ui.dream.loadDreamList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DreamFragment : BaseFragment<BaseViewModel, FragmentDreamBinding>() {

    companion object {
        fun newInstance(): Fragment {
            val args = Bundle()
            val fragment = DreamFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // When binding is null nothing runs, so the dream list is never loaded in that case.
        binding?.let {
            val dreamView = it.dreamView
            val callback = ActionCallbackDispatcher(this, 25)
            val dreamBinding = dreamView.binding
            dreamBinding.tvTitle.visibility = View.GONE
            dreamBinding.tvMore.visibility = View.GONE
            // Loads the dream content off the main thread
            lifecycleScope.launch(Dispatchers.IO) { loadDreamList(dreamView, callback) }
        }
    }


}
