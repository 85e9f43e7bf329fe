/*
 * Chat input panel holding the text field, send, FAQ and evaluate controls, with spare space below
 * them for the soft keyboard. It creates a KeyboardStateHelper on its activity and listens to it,
 * and each measure pass asks the helper to recheck. A keyboard change either resizes a spacer view
 * or, when interceptorKeyboard is set, is forwarded on the application event bus instead. Touches
 * are blocked while any AI answer in the hosting chat activity's list is unfinished.
 */
package com.bp.healthtracker.ui.widget.torvimex

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import app.torvimex.ui.TorviMexPanelCallback
import app.torvimex.ui.TorviMexUi
import app.torvimex.ui.TorviMexUiState
import app.torvimex.ui.DefaultKeyboardListener
import app.torvimex.ui.KeyboardHeightCache
import app.torvimex.ui.KeyboardHeightEvent
import app.torvimex.ui.KeyboardListener
import loading.ViewLoadingHelper
import com.bp.healthtracker.databinding.LayoutTorviMexChatInputPanelBinding
import com.bp.healthtracker.db.entity.MessageContent
import com.bp.healthtracker.ui.activity.torvimex.TorviMexChatActivity
import com.bumptech.glide.f
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.tencent.mmkv.MMKV
import app.inputfilter.MaxWidthInputFilter
import notice.TorviMexMessageItem
import app.anim.KvStore

class TorviMexInputPanel @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet?,
) : FrameLayout(context, attr), KeyboardListener {

    companion object {
        const val STATE_DEFAULT = 0
    }

    var interceptorTouch = false
    var interceptorKeyboard = false
    /**
     * The state object is created on the first access of ui.
     */
    private val uiLazy = lazy { TorviMexUiState() }
    val ui: TorviMexUiState by uiLazy

    var uiProxy: TorviMexUi? = null

    var showEvaluate = true
        set(value) {
            // Visibility is touched only when the value actually changes.
            if (field != value) {
                field = value
                binding.llyEvaluate.isVisible = value
            }
        }

    val binding: LayoutTorviMexChatInputPanelBinding =
        LayoutTorviMexChatInputPanelBinding.inflate(LayoutInflater.from(context), this, true)
    private val keyboardStateHelper =
        KeyboardStateHelper(context as? FragmentActivity ?: throw IllegalArgumentException("TorviMexInputPanel context Error"))

    init {
        keyboardStateHelper.listeners.add(DefaultKeyboardListener())
        // Only this panel is removed on detach; the default listener stays registered with the
        // helper.
        keyboardStateHelper.listeners.add(this)
        binding.etInput.apply {
            // The send button starts enabled only if the field already holds text.
            binding.ivSend.isEnabled = (text?.length ?: 0) > 0
            // Assigning filters replaces any filters set on the field beforehand.
            filters = arrayOf<InputFilter>(MaxWidthInputFilter(200))
            // Each control gets its own TorviMexPanelCallback bound to this panel, with a distinct
            // integer code from 0 to 3.
            ViewLoadingHelper.setDebouncedClick(binding.ivSend, TorviMexPanelCallback(this@TorviMexInputPanel, 0))
            ViewLoadingHelper.setDebouncedClick(binding.llyFaq, TorviMexPanelCallback(this@TorviMexInputPanel, 1))
            ViewLoadingHelper.setDebouncedClick(binding.llyEvaluate, TorviMexPanelCallback(this@TorviMexInputPanel, 2))
            f.b(this, TorviMexPanelCallback(this@TorviMexInputPanel, 3))
        }
    }

    override fun onKeyboardVisibilityChanged(keyboardHeight: Int, keyboardVisible: Boolean) {
        // In this mode the panel leaves its own layout untouched and posts the visibility and
        // height under the event class name, for another receiver to handle.
        if (interceptorKeyboard) {
            val event = KeyboardHeightEvent(keyboardVisible, keyboardHeight)
            ApplicationScopeViewModelProvider.getEventBusCore().postEvent(event, KeyboardHeightEvent::class.java.name)
            return
        }
        if (keyboardVisible) {
            binding.flyKeybord.apply {
                // The spacer takes the reported height difference and is shown; firstShowKeyboard
                // is set on every show, not only the first.
                layoutParams.height = keyboardHeight
                isVisible = true
                ui.firstShowKeyboard.value = true
            }
            // The height is cached and persisted under "keyboard_height" only when it differs from
            // the cached value. The default MMKV instance is used if KvStore has none, and storage
            // errors are printed rather than thrown.
            if (KeyboardHeightCache.keyboardHeight != keyboardHeight) {
                KeyboardHeightCache.keyboardHeight = keyboardHeight
                try {
                    (KvStore.mmkv ?: MMKV.defaultMMKV()).encode("keyboard_height", keyboardHeight)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            binding.flyKeybord.isGone = true
        }
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        keyboardStateHelper.listeners.remove(this)
    }


    // Swallow touches while the latest AI answer is still being generated or revealed
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // uiProxy must be an TorviMexChatActivity, or the cast throws. Any AI text message with
        // status 0 or not fully shown blocks touches, not only the newest one.
        uiProxy?.apply {
            val activity = this as TorviMexChatActivity
            var isQuestion = false
            val startTime = System.currentTimeMillis()
            (activity.chatAdapter.data as List<TorviMexMessageItem>).let { msgList ->
                for (i in msgList.indices.reversed()) {
                    val item = msgList[i]
                    if (item.message.direct == 1) {
                        when (item.message.content) {
                            is MessageContent.AiTextMessage -> {
                                if (item.message.status == 0 || !(item.message.content as MessageContent.AiTextMessage).contentShowAll) {
                                    isQuestion = true
                                    break
                                }
                            }
                        }
                    }
                }
            }
            f.p("time>>>" + (((System.currentTimeMillis()) - startTime)), "jdoe")
            // Returning true here keeps the child views from receiving the gesture.
            if (isQuestion) {
                return true
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Rechecking before super.onMeasure lets a spacer height set by the listener apply in this
        // same measure pass.
        keyboardStateHelper.updateKeyboardState()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
