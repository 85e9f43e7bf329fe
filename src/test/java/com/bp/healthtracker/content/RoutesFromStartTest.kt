/*
 * Starts a fresh MainActivity before each test and follows the app's own routes from it:
 * bottom-bar and top-bar titles, list rows, home cards and media-push intents. At each step the
 * test reads the next started intent from a Robolectric shadow, builds that activity from the
 * intent to continue the route, and destroys the screens it built. Taps are spaced by a real 600
 * ms sleep because the app debounces clicks. waitUntil gives the background loads from the server
 * real time. The database tables and MainActivity.isDestroy are reset around every test.
 */
package com.bp.healthtracker.content

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.SettingsCache
import com.bp.healthtracker.R
import com.bp.healthtracker.content.ContentTestSupport.waitUntil
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.model.NewsShowSource
import com.bp.healthtracker.model.PushObject
import com.bp.healthtracker.network.entity.resp.QuizModuleList
import com.bp.healthtracker.network.entity.resp.StoryEntity
import com.bp.healthtracker.ui.activity.news.NewsOriginalActivity
import com.bp.healthtracker.ui.activity.news.ReadNewsActivity
import com.bp.healthtracker.ui.activity.news.ScienceBaseDetailActivity
import com.bp.healthtracker.ui.activity.news.ScienceDetailActivity
import com.bp.healthtracker.ui.activity.quiz.HealthQuizActivity
import com.bp.healthtracker.ui.activity.quiz.HealthQuizResultActivity
import com.bp.healthtracker.ui.activity.quiz.HealthQuizTopicInfoActivity
import com.bp.healthtracker.ui.activity.quiz.HealthQuizingActivity
import com.bp.healthtracker.ui.activity.quiz.fragment.QuizingFragment
import com.bp.healthtracker.ui.activity.recipe.RecipeDetailActivity
import com.bp.healthtracker.ui.adapter.RecipeAdapter
import com.bp.healthtracker.ui.adapter.ScienceAdapter
import com.bp.healthtracker.ui.fragment.home.MeFragment
import com.bp.healthtracker.ui.story.StoryDetailsActivity
import news.LazyInitializer
import news.StoryRepository
import com.bp.healthtracker.ui.activity.constellation.ConstellationHoroscopeActivity
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.dialog.constellation.ConstellationChooseDialog
import com.bp.healthtracker.ui.activity.news.NewsDetailsActivity
import com.bp.healthtracker.ui.activity.torvimex.TorviMexHomeActivity
import com.bp.healthtracker.ui.adapter.NewsAdapter
import com.bp.healthtracker.ui.fragment.home.HomeFragment
import com.bp.healthtracker.ui.fragment.home.RealTimeInfoFragment
import com.google.gson.Gson
import com.weather.ui.WeatherDetailActivity
import kotlinx.coroutines.runBlocking
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The content jobs reached from the main screen the way the app routes to them: the home page's
 * cards (AI doctor, weather), the news tab's pages (news and science, recipes), the
 * me tab's read list (a row opens its detail, clear empties it) and tapped media pushes (quiz, horoscope, story), which
 * MainActivity routes on its new intent.
 */
@RunWith(RobolectricTestRunner::class)
class RoutesFromStartTest {

    companion object {
        /**
         * Runs once for the class: starts the server, or leaves one already on the port, and
         * points the app's API URL properties at it.
         */
        @BeforeClass
        @JvmStatic
        fun server() = ContentTestSupport.startServer()
    }

    /**
     * Moves the main looper's clock forward by ms and runs every task due in that window.
     */
    private fun idle(ms: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun forgetStarted() {
        // Each read of nextStartedActivity removes one queued intent, so the loop drains the
        // application's queue; afterwards, startedClass and started see only intents from the step
        // under test.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
    }

    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Always the activity of the current controller, which startMain replaces before each test.
     */
    private val main get() = controller.get()

    /**
     * Finds the current page of the main pager by the "f" plus index tag; returns null if that
     * page has not been added.
     */
    private fun page(): Fragment? =
        main.supportFragmentManager.findFragmentByTag("f${main.binding.navHostContainer.currentItem}")

    /**
     * Consumes the next intent started from main, so a second call sees the one after it; null
     * when nothing was started.
     */
    private fun startedClass(): String? = shadowOf(main).nextStartedActivity?.component?.className

    /** A debounced tap: the app ignores taps closer than 600 ms to the last one. */
    private fun tap(view: View) {
        // A real sleep rather than looper time, so the gap also passes on the wall clock.
        Thread.sleep(600)
        view.performClick()
        idle()
    }

    /** The row of [list] at [position], laid out at screen size if the looper has not done so. */
    private fun row(list: RecyclerView, position: Int): View {
        // Scrolls first so that the row at position is among those bound.
        list.scrollToPosition(position)
        idle(300)
        // If the list was never laid out, it has no view holders; measuring and laying it out at
        // exactly 1080 by 1920 binds the rows that fit.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            val spec = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
            list.measure(spec(1080), spec(1920))
            list.layout(0, 0, 1080, 1920)
        }
        // Throws if even the forced layout did not bind a holder at position.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Bottom-bar slot [slot] (1 news, 4 me); on the news tab also its top title [title]. */
    private fun openTab(slot: Int, title: Int? = null): Fragment {
        // The bottom bar's titles are the children of the navigator's title container, one per
        // slot.
        val bar = (main.binding.bottomBar.navigator as CommonNavigator).titleContainer
        tap(bar.getChildAt(slot))
        val tab = page()!!
        if (title != null) {
            val info = tab as RealTimeInfoFragment
            tap((info.binding!!.topBar.navigator as CommonNavigator).titleContainer.getChildAt(title))
            // The top-bar tap must have moved the news pager to the chosen title's page.
            assertEquals(title, info.binding!!.navHostContainer.currentItem)
        }
        return tab
    }

    private fun started(from: android.app.Activity): Intent {
        // Waits because the start may come from background work; peek leaves the intent queued,
        // and the following call consumes it.
        assertTrue(waitUntil { shadowOf(from).peekNextStartedActivity() != null })
        return shadowOf(from).nextStartedActivity
    }

    @Before
    fun startMain() {
        // Cleared on a separate thread and joined, so the tables are empty before MainActivity
        // starts.
        Thread { SQLDatabase.getInstance().clearAllTables() }.apply { start(); join() }
        // The day stamp of the stored science articles goes with the cleared tables.
        SettingsCache.lastLoadArticlesTime = 0L
        // Reset before every build, because the flag is process-wide and outlives the previous
        // test's activity.
        MainActivity.isDestroy = true
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // One second of looper time lets the main screen's delayed start-up work run.
        idle(1000)
        // Drops the intents fired during start-up so that each test's checks see only its own.
        forgetStarted()
    }

    /** The flag is process-wide: the main screens of this test do not outlive it. */
    @After
    fun mainScreenGone() {
        // Runs the lifecycle down to destroy before the flag is reset, so the screen's teardown
        // has finished first.
        controller.pause().stop().destroy()
        MainActivity.isDestroy = true
        forgetStarted()
    }

    @Test
    fun homeAiDoctorCardOpensTorviMexHome() {
        // The page shown right after start is the home fragment.
        val home = page() as HomeFragment
        home.binding!!.torviMex.root.performClick()
        idle()
        // startedClass returns null when nothing was started, which fails this comparison.
        assertEquals(TorviMexHomeActivity::class.java.name, startedClass())
    }

    @Test
    fun homeWeatherHeaderOpensWeatherDetail() {
        val home = page() as HomeFragment
        home.binding!!.layoutMainTop.binding.ivWeatherBg.performClick()
        idle()
        assertEquals(WeatherDetailActivity::class.java.name, startedClass())
    }

    @Test
    fun newsTabHealthPageOpensADetailThatIsStoredAsRead() {
        // Pages: Hot, Health, Science (and Recipe); the Health title is the second.
        val info = openTab(1, 1) as RealTimeInfoFragment
        // Slot 1 is the news tab and title 1 is its Health page.
        val list = info.healthNewsFragment!!.binding!!.recyclerView
        val adapter = list.adapter as NewsAdapter
        assertTrue(waitUntil { adapter.data.any { it.news != null } })
        // Skips any rows without news and opens the first one that has it.
        val position = adapter.data.indexOfFirst { it.news != null }
        tap(row(list, position))
        val intent = started(main)
        assertEquals(NewsDetailsActivity::class.java.name, intent.component!!.className)

        // The detail opened from the tab stores that news as read; its last row opens the original.
        val detail = Robolectric.buildActivity(NewsDetailsActivity::class.java, intent).setup()
        val news = adapter.data[position].news!!
        // The DAO query runs under runBlocking on the polling thread, which waits for its result.
        val read = { runBlocking { SQLDatabase.getInstance().newsDao().queryRead() } }
        // Exactly one read entry, because startMain cleared the tables.
        assertTrue(waitUntil { read().size == 1 })
        assertEquals(news.newsId, read().single().newsId)
        val rows = detail.get().getAdapter()
        // The detail's rows load asynchronously, and the ViewAll row arrives with them.
        assertTrue(waitUntil { rows.data.any { it.type == DataType.Data_ViewALL } })
        val viewAll = rows.data.indexOfFirst { it.type == DataType.Data_ViewALL }
        // The click goes to the tv_view_all view inside the row, not to the row itself.
        tap(row(detail.get().binding.contentRv, viewAll).findViewById<View>(R.id.tv_view_all)!!)
        val original = started(detail.get())
        assertEquals(NewsOriginalActivity::class.java.name, original.component!!.className)
        // The original page receives the news's linkUrl under KEY_DATA.
        assertEquals(news.linkUrl, original.getStringExtra(NewsOriginalActivity.KEY_DATA))
        // The original page stays open and shows its "more" button after 3 s.
        val page = Robolectric.buildActivity(NewsOriginalActivity::class.java, original).setup()
        // 3100 ms covers the 3 s delay with 100 ms to spare.
        idle(3100)
        assertEquals(View.VISIBLE, page.get().binding.tvMore.visibility)
        // Destroys both built screens before going back to the main screen's tabs.
        page.pause().stop().destroy()
        detail.pause().stop().destroy()

        // The me tab's read list shows it.
        val me = openTab(4) as MeFragment
        // Slot 4 is the me tab; its news item opens the read list.
        tap(me.binding!!.itemNews.binding.root)
        val readIntent = started(main)
        assertEquals(ReadNewsActivity::class.java.name, readIntent.component!!.className)
        val readList = Robolectric.buildActivity(ReadNewsActivity::class.java, readIntent).setup()
        assertTrue(waitUntil { readList.get().adapter.data.isNotEmpty() })
        // Only rows with info are news; mapNotNull drops all other rows before the ids are
        // compared.
        assertEquals(listOf(news.newsId), readList.get().adapter.data.mapNotNull { it.info }.map { it.newsId })
        // A row opens its detail (source Read); the clear icon empties the list.
        tap(row(readList.get().binding.recyclerView, 0))
        // KEY_SOURCE carries the NewsShowSource value as a Serializable extra.
        assertEquals(NewsShowSource.Read, started(readList.get()).getSerializableExtra(NewsDetailsActivity.KEY_SOURCE))
        // On this screen, the toolbar's right menu icon is the clear action.
        tap(readList.get().mToolbarBinding.ivRightMenu)
        // Waits until both the empty adapter and the visible empty group hold at the same time.
        assertTrue(waitUntil { readList.get().adapter.data.isEmpty() && readList.get().binding.groupEmpty.visibility == View.VISIBLE })
        readList.pause().stop().destroy()
    }

    private fun mediaPush(type: com.bp.healthtracker.model.PushType, content: String) {
        // The push arrives as a new intent carrying the PushType as Gson JSON under
        // key_media_push_type; copy keeps the type's other fields and replaces only the content.
        controller.newIntent(Intent().putExtra("key_media_push_type", Gson().toJson(type.copy(content = content))))
        // Lets the routing run before the started intent is read.
        idle()
    }

    @Test
    fun horoscopePushOpensTheHoroscope() {
        // The push carries the chosen sign; "-1" (none chosen) offers the sign dialog instead.
        mediaPush(PushObject.MEDIA_LUCK, "4")
        // Content "4" is a sign index, routed straight to the horoscope screen.
        assertEquals(ConstellationHoroscopeActivity::class.java.name, startedClass())
        mediaPush(PushObject.MEDIA_LUCK, "-1")
        // With "-1", no activity starts and a sign dialog fragment is shown on main instead.
        assertEquals(null, startedClass())
        assertTrue(main.supportFragmentManager.fragments.any { it is ConstellationChooseDialog })
    }

    @Test
    fun storyPushOpensThatStoryWithItsChapters() {
        // The story list as the story tab loads and keeps it (the details find the pushed id there).
        Thread { runBlocking { StoryRepository.loadStories(false) { LazyInitializer(0)() as List<StoryEntity> } } }
            .apply { start(); join() }
        // The story list was loaded and kept on a joined thread before this push, so the details
        // can find id 2 in it.
        mediaPush(PushObject.MEDIA_PLAY, "2")
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(StoryDetailsActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(StoryDetailsActivity::class.java, intent).setup()
        // The title is already set once setup returns, before the chapters load.
        assertEquals("Forest of Soft Rain", detail.get().binding.tvTitle.text.toString())
        // The chapters arrive afterwards: two for this story.
        assertTrue(waitUntil { detail.get().playerAdapter.data.size == 2 })
        assertEquals(listOf("First drops", "Under the pines"), detail.get().playerAdapter.data.map { it.title })
        detail.pause().stop().destroy()
    }

    @Test
    fun quizPushLeadsThroughTheQuizToTheQuizList() {
        // Module 5 of the server's tables: four yes/no questions, scored (not the personality type).
        val module = QuizModuleList(
            id = 5, type = 5, title = "Snoring and Breathing Check", content = "Four questions about breathing at night.",
            questionCount = 4, costMinute = 1, peopleCount = 5105, payStatus = 0
        )
        // The push content is the module's JSON with snake_case field names; the module built
        // above is used only to compare the title.
        mediaPush(
            PushObject.MEDIA_QUIZZES,
            """{"id":5,"type":5,"title":"Snoring and Breathing Check","content":"Four questions about breathing at night.",""" +
                """"question_count":4,"cost_minute":1,"people_count":5105,"pay_status":0}"""
        )
        // The push routes straight to the topic page, so no waiting is needed.
        val topicIntent = shadowOf(main).nextStartedActivity
        assertEquals(HealthQuizTopicInfoActivity::class.java.name, topicIntent.component!!.className)
        val topic = Robolectric.buildActivity(HealthQuizTopicInfoActivity::class.java, topicIntent).setup().get()
        // The shown title is compared with healthQuizTitle of the module built in the test.
        assertEquals(module.healthQuizTitle, topic.binding.contentTitle.text.toString())
        tap(topic.binding.tvStart)

        val quizIntent = started(topic)
        assertEquals(HealthQuizingActivity::class.java.name, quizIntent.component!!.className)
        val quiz = Robolectric.buildActivity(HealthQuizingActivity::class.java, quizIntent).setup().get()
        assertTrue(waitUntil { quiz.binding.viewPager.adapter != null })
        // The pager holds one page per question, four here.
        assertEquals(4, quiz.binding.viewPager.adapter!!.itemCount)
        // "Yes" on each page; each answer turns to the next page, the last one shows the submit bar.
        for (index in 0 until 4) {
            // Each answer turns the pager, so the test waits for this index's page to be current
            // before tapping.
            assertTrue(waitUntil { quiz.binding.viewPager.currentItem == index })
            // Quiz pages are found by "f" plus their index, as the last page is below.
            val page = quiz.supportFragmentManager.findFragmentByTag("f$index") as QuizingFragment
            // Row 1 is the "Yes" option, and the click goes to its clyOption view.
            tap(row(page.binding!!.rvOptions, 1).findViewById<View>(R.id.clyOption)!!)
        }
        val last = quiz.supportFragmentManager.findFragmentByTag("f3") as QuizingFragment
        // After the fourth answer, the last page shows its submit bar.
        assertEquals(View.VISIBLE, last.binding!!.flySubmit.visibility)
        tap(last.binding!!.tvSubmit)

        val resultIntent = started(quiz)
        assertEquals(HealthQuizResultActivity::class.java.name, resultIntent.component!!.className)
        val result = Robolectric.buildActivity(HealthQuizResultActivity::class.java, resultIntent).setup().get()
        tap(result.binding.tvReTest)
        // Re-test starts the quiz list screen and finishes the result screen.
        assertEquals(HealthQuizActivity::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)
        assertTrue(result.isFinishing)
    }

    @Test
    fun newsTabRecipePageOpensARecipe() {
        // The recipe page is the fourth title where the app language is a recipe country (default "en").
        val info = openTab(1, 3) as RealTimeInfoFragment
        val list = info.recipeFragment!!.binding!!.recyclerView
        val adapter = list.adapter as RecipeAdapter
        // Only rows of type Data hold a recipe; other row types are skipped.
        assertTrue(waitUntil { adapter.data.any { it.type == DataType.Data } })
        val position = adapter.data.indexOfFirst { it.type == DataType.Data }
        tap(row(list, position))
        assertEquals(RecipeDetailActivity::class.java.name, started(main).component!!.className)
        // Built without an intent, so the recipe shown must come from the tap on the list row.
        val detail = Robolectric.buildActivity(RecipeDetailActivity::class.java).setup()
        assertEquals(adapter.data[position].info!!.name, detail.get().binding.tvName.text.toString())
        detail.pause().stop().destroy()
    }

    @Test
    fun newsTabSciencePageOpensAnArticle() {
        // Title 2 is the Science page.
        val info = openTab(1, 2) as RealTimeInfoFragment
        val list = info.scienceFragment!!.binding!!.recyclerView
        val adapter = list.adapter as ScienceAdapter
        assertTrue(waitUntil { adapter.data.any { it.type == DataType.Data } })
        val position = adapter.data.indexOfFirst { it.type == DataType.Data }
        tap(row(list, position))
        val intent = started(main)
        assertEquals(ScienceDetailActivity::class.java.name, intent.component!!.className)
        // The article's id is passed as a string under KEY_DATA.
        assertEquals(adapter.data[position].articles!!.id.toString(), intent.getStringExtra(ScienceBaseDetailActivity.KEY_DATA))
    }
}
