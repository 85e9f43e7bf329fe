package com.bp.healthtracker.content

import android.content.Intent
import android.view.View
import com.bp.healthtracker.content.ContentTestSupport.waitUntil
import com.bp.healthtracker.db.entity.ArticlesEntity
import com.bp.healthtracker.ui.activity.news.ScienceBaseDetailActivity
import com.bp.healthtracker.ui.activity.news.ScienceDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Science posts: an article opened from a list is marked read and its text is loaded from the
 * server on opening (the refresh the screen starts with); an id the list never handed over shows
 * the empty layout.
 */
@RunWith(RobolectricTestRunner::class)
class ScienceDetailTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = ContentTestSupport.startServer()
    }

    private fun open(id: String): ScienceDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ScienceDetailActivity::class.java)
            .putExtra(ScienceBaseDetailActivity.KEY_DATA, id)
        return Robolectric.buildActivity(ScienceDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun openedArticleIsMarkedReadAndItsTextLoaded() {
        // Article 2 of the server's tables, as the science list hands it over (without its text).
        val article = ArticlesEntity(2, 1, "", "#B3D9FF", "Why readings change during the day", null, 2, 0, 0)
        ScienceBaseDetailActivity.sciences["2"] = article
        val activity = open("2")

        assertEquals(1, article.isRead)
        assertTrue(waitUntil { activity.viewModel.relatedLiveData.value != null })
        assertTrue((activity.viewModel.relatedLiveData.value as String).contains("lowest at night"))
    }

    @Test
    fun unknownArticleShowsTheEmptyLayout() {
        val activity = open("999")
        assertEquals(View.VISIBLE, activity.binding.emptyLayout.root.visibility)
    }
}
