package app.torvimex

import app.media2.BreatheConfig
import com.bp.healthtracker.ui.adapter.TorviMexConversationAdapter
import com.bp.healthtracker.ui.adapter.TorviMexFaqAdapter
import weather.MMKVWeatherRepository

/**
 * Each instance is a factory for one screen's lazy value; [kind] picks what invoke builds:
 * 0 and 12 a conversation list without delete buttons (AI chat home, AI tab), 7 the breathing
 * sound player, 11 the FAQ list, 10 nothing (the cancel action of a tip dialog).
 */
class ObjectFactory(private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0, 12 -> TorviMexConversationAdapter(false)
        7 -> BreatheConfig()
        11 -> TorviMexFaqAdapter()
        else -> Unit
    }

    companion object {
        /** A weather repository for a forecast fetch. */
        @JvmStatic
        fun forWeatherCache(): MMKVWeatherRepository = MMKVWeatherRepository()
    }
}
