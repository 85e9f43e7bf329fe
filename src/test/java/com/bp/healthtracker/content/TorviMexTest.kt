package com.bp.healthtracker.content

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import app.torvimex.TorviMexHomeActionHandler
import com.bp.healthtracker.content.ContentTestSupport.waitUntil
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.MessageContent
import com.bp.healthtracker.db.entity.MessageStatus
import com.bp.healthtracker.ui.activity.torvimex.TorviMexChatActivity
import com.bp.healthtracker.ui.activity.torvimex.TorviMexHomeActivity
import com.bp.healthtracker.ui.adapter.TorviMexConversationAdapter
import com.bp.healthtracker.ui.adapter.TorviMexFaqAdapter
import com.bp.healthtracker.ui.dialog.torvimex.TorviMexEvaluateDialog
import com.bp.healthtracker.ui.dialog.torvimex.TorviMexFaqDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.Shadows.shadowOf

/**
 * AI doctor: the home lists the server's questions; a tapped question opens a chat that asks
 * it, stores question and answer and lists the conversation on the home, which reopens it with its
 * messages; a blank message is not sent; a question picked in the FAQ sheet starts a chat; the
 * evaluate dialog opens; deleting the conversation removes it and closes the chat.
 */
@RunWith(RobolectricTestRunner::class)
class TorviMexTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = ContentTestSupport.startServer()
    }

    @Before
    fun setUp() {
        Thread { SQLDatabase.getInstance().clearAllTables() }.apply { start(); join() }
        // A connected network with internet (the chat checks it before asking).
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun conversations() = runBlocking { SQLDatabase.getInstance().torviMexConversationDao().queryAllConversation() }

    @Test
    fun faqQuestionIsAnsweredStoredListedAndDeleted() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        TorviMexHomeActivity.open(host)
        val homeController = Robolectric.buildActivity(TorviMexHomeActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val home = homeController.get()
        val faqAdapter = home.binding.rvFaq.adapter as TorviMexFaqAdapter
        assertTrue(waitUntil { faqAdapter.data.size == 5 })

        // A question picked in the "more questions" sheet is asked in a new chat.
        home.binding.tvQaMore.performClick()
        assertTrue(waitUntil { home.supportFragmentManager.fragments.any { it is TorviMexFaqDialog } })
        val sheet = home.supportFragmentManager.fragments.filterIsInstance<TorviMexFaqDialog>().single().binding!!.recyclerView
        assertTrue(waitUntil { sheet.findViewHolderForAdapterPosition(2) != null })
        sheet.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(faqAdapter.data[1].content, shadowOf(home).nextStartedActivity.getStringExtra(TorviMexHomeActionHandler.KEY_QUESTION))

        home.binding.rvFaq.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val chatIntent = shadowOf(home).nextStartedActivity
        assertEquals(TorviMexChatActivity::class.java.name, chatIntent.component!!.className)
        val chat = Robolectric.buildActivity(TorviMexChatActivity::class.java, chatIntent).setup().get()

        // The question and the server's answer are stored and shown.
        assertTrue(waitUntil { chat.chatAdapter.data.size == 2 && chat.chatAdapter.data[1].message.status == MessageStatus.NORMAL })
        val answer = (chat.chatAdapter.data[1].message.content as MessageContent.AiTextMessage).content!!
        assertTrue(answer, answer.contains("What is a normal blood pressure?"))
        assertEquals(1, conversations().size)

        // A blank message is not sent; a typed one is asked in the same conversation.
        val panel = chat.binding.inputPanel.binding
        panel.etInput.setText("   ")
        panel.ivSend.performClick()
        waitUntil(1_000) { false }
        assertEquals(2, chat.chatAdapter.data.size)
        panel.etInput.setText("Is my pulse of 72 fine?")
        panel.ivSend.performClick()
        assertTrue(waitUntil { chat.chatAdapter.data.size == 4 && chat.chatAdapter.data[3].message.status == MessageStatus.NORMAL })
        assertEquals(1, conversations().size)

        panel.llyEvaluate.performClick()
        assertTrue(waitUntil { chat.supportFragmentManager.fragments.any { it is TorviMexEvaluateDialog } })

        // The chat saved as screenshots into the gallery.
        chat.onChatAction(1)
        assertTrue(waitUntil { chat.viewModel.uiState.isLoading.value == false })
        assertTrue(shadowOf(chat.contentResolver).insertStatements.any { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI })

        homeController.pause().resume()
        val listed = home.binding.rvConversation.adapter as TorviMexConversationAdapter
        assertTrue(waitUntil { listed.data.size == 1 })

        // Reopened from the home, the conversation shows its four messages and takes a follow-up.
        home.binding.rvConversation.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val again = Robolectric.buildActivity(TorviMexChatActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        assertTrue(waitUntil { again.chatAdapter.data.size == 4 })
        again.binding.inputPanel.binding.etInput.setText("And at night?")
        again.binding.inputPanel.binding.ivSend.performClick()
        assertTrue(waitUntil { again.chatAdapter.data.size == 6 && again.chatAdapter.data[5].message.status == MessageStatus.NORMAL })

        chat.onChatAction(0)
        assertTrue(waitUntil { chat.isFinishing })
        assertEquals(0, conversations().size)
    }
}
