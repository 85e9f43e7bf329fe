/*
 * Drives the story tab and the story details screen under Robolectric against the test server,
 * which is started once for the class. The first test hosts StoryFragment in a bare activity,
 * waits for its list to fill, and taps the first row. It then builds the details screen from the
 * intent that tap started, and checks the title and the chapters. The second test opens the
 * details screen with an id the tab never listed and expects it to finish during setup.
 */
package com.bp.healthtracker.content

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.story.StoryListAdapter
import com.bp.healthtracker.content.ContentTestSupport.waitUntil
import com.bp.healthtracker.ui.story.StoryDetailsActivity
import com.bp.healthtracker.ui.story.StoryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Stories: the story tab lists the server's stories; a tapped story opens its details, whose
 * chapter list comes from the server; an id the tab did not list closes the details.
 */
@RunWith(RobolectricTestRunner::class)
class StoryTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = ContentTestSupport.startServer()
    }

    @Test
    fun storyTabOpensAStoryWithItsChapters() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = StoryFragment()
        // commitNow attaches the fragment at once, so its binding exists on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.binding!!.viewRecycler
        // The stories arrive asynchronously, so the test waits for all three before tapping.
        assertTrue(waitUntil { (list.adapter as StoryListAdapter).data.size == 3 })

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Robolectric records the started intent without launching it, so the test builds the
        // details activity itself.
        val intent = shadowOf(host).nextStartedActivity
        val detail = Robolectric.buildActivity(StoryDetailsActivity::class.java, intent).setup().get()
        assertEquals("The Quiet Lighthouse", detail.binding.tvTitle.text.toString())
        assertTrue(waitUntil { detail.playerAdapter.data.size == 3 })
        assertEquals(listOf("The lamp", "The tide", "Morning"), detail.playerAdapter.data.map { it.title })
        // The chapter list must be bound to the same adapter instance checked above.
        assertTrue(detail.binding.rvChapter.adapter === detail.playerAdapter)
    }

    @Test
    fun unknownStoryCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), StoryDetailsActivity::class.java).putExtra("key_story_id", 99)
        assertTrue(Robolectric.buildActivity(StoryDetailsActivity::class.java, intent).setup().get().isFinishing)
    }
}
