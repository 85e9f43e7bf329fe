/*
 * Captures the chat list as long screenshots, one per page of LongScreenshot.maxSliceCount items,
 * and saves each page to the gallery. It then reports the result through the view model on the
 * main thread. If an exception occurs, it clears the pool and shows the view model's other toast
 * instead.
 */
package app.task

import app.chat.screenshot.LongScreenshot
import com.bp.healthtracker.ui.viewmodel.TorviMexChatViewModel
import com.bp.healthtracker.ui.widget.torvimex.BottomRecyclerView
import com.frame.mvvm.base.Ktx
import android.widget.LinearLayout
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun chatScreenshotSaveTask(
    rv: BottomRecyclerView, root: LinearLayout, viewModel: TorviMexChatViewModel
) {
    //截图成功标记
    val saveSuccess = Ref.BooleanRef()
    try {
        saveSuccess.element = true
        //适配器初始化检查
        val adapter = rv.adapter
        if (adapter != null) {
            //截屏页数
            val screenPage =
                adapter.itemCount / LongScreenshot.maxSliceCount + if (adapter.itemCount % LongScreenshot.maxSliceCount != 0) 1 else 0
            for (i in 0 until screenPage) {
                val isLastPage = i == screenPage - 1
                val bitmap = LongScreenshot.captureLongScreenshot(root,rv,i * LongScreenshot.maxSliceCount,isLastPage)
                // A failed page marks the whole save as failed, but the loop still tries the later
                // pages.
                if (bitmap == null) {
                    saveSuccess.element = false
                    continue
                }
                LongScreenshot.saveBitmapToGallery(
                    Ktx.app.applicationContext, bitmap
                )
            }
            //clean
            LongScreenshot.clearPool()
        }

        withContext(Dispatchers.Main) {
            viewModel.getInternetDataToast(saveSuccess)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // The pool is cleared here as well, because an exception skips the clear inside the try
        // block.
        LongScreenshot.clearPool()
        withContext(Dispatchers.Main) {
            viewModel.getInternetDataToastLambda(true)
        }
    }

}
