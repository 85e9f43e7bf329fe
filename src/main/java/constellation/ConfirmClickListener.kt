/*
 * A clickable span over a horoscope's source text: a tap opens the horoscope's link in
 * NewsOriginalActivity, started from the horoscope screen, and the span is drawn without the
 * default underline.
 */
package constellation

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.bp.healthtracker.network.entity.resp.HoroscopeInfo
import com.bp.healthtracker.ui.activity.constellation.ConstellationHoroscopeActivity
import com.bp.healthtracker.ui.activity.news.NewsOriginalActivity

/**
 * The tappable source name under a horoscope: opens the source page in the in-app browser.
 */
class ConfirmClickListener(
    private val horoscope: HoroscopeInfo,
    private val activity: ConstellationHoroscopeActivity
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // With no link, the tap does nothing.
        val link = horoscope.link ?: return
        NewsOriginalActivity.start(activity, link)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
