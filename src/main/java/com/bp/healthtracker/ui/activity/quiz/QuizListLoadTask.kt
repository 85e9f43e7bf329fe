/*
 * Sets up this RecyclerView with a linear layout and a private module adapter, then loads the quiz
 * modules in [scope]. The blocking Retrofit call runs on the IO dispatcher. The list is handed to
 * the adapter after withContext returns to the scope's context. Click handling is wired before
 * loading and reads the adapter's data at click time.
 */
package com.bp.healthtracker.ui.activity.quiz

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import com.bp.healthtracker.R
import com.bp.healthtracker.network.entity.resp.QuizModuleList
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fills this list with the health quiz modules (/api/healthTest/moduleList) loaded in [scope];
 * a tapped module goes to [onClick]. A failed request leaves the list empty.
 */
fun RecyclerView.quizListLoadTask(scope: CoroutineScope, onClick: (QuizModuleList) -> Unit) {
    val adapter = QuizModuleAdapter()
    // The item is looked up by position in the adapter's current data, which is the loaded list
    // once setList has run.
    adapter.setOnItemClickListener { _, _, position -> onClick(adapter.data[position]) }
    layoutManager = LinearLayoutManager(context)
    this.adapter = adapter
    scope.launch {
        // execute() blocks the thread, so it must stay on IO and off the main thread.
        val modules = withContext(Dispatchers.IO) {
            try {
                // Yields null for an error response, a missing data or list field, or an
                // exception.
                ApiClient.api.getQuizModuleList().execute().body()?.data?.list
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        adapter.setList(modules)
    }
}

/** One row per quiz module: cover, title and description. */
private class QuizModuleAdapter : BaseQuickAdapter<QuizModuleList, BaseViewHolder>(R.layout.item_quiz_module) {
    override fun convert(holder: BaseViewHolder, item: QuizModuleList) {
        val cover = holder.getView<ImageView>(R.id.iv_cover)
        Glide.with(cover).load(item.imgUrl).into(cover)
        holder.setText(R.id.tv_title, item.healthQuizTitle)
        // The description uses content first, then subtitle, and shows an empty text when both are
        // null.
        holder.setText(R.id.tv_desc, item.content ?: item.subtitle ?: "")
    }
}
