package app.sleep

import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import adlog.AdLogUtil
import app.ads.admob.AdUtil
import app.ads.admob.BannerAdapter2
import app.ads.admob.InterstitialLoadCallback
import app.ads.admob.NativeAdapter2
import com.bp.healthtracker.model.InfoDetailBean
import com.bp.healthtracker.model.NewsBean
import com.bp.healthtracker.model.NewsShowSource
import com.bp.healthtracker.network.entity.resp.SleepArticles
import com.bp.healthtracker.ui.activity.news.NewsDetailsActivity
import com.bp.healthtracker.ui.activity.sleep.SleepFaqDetailActivity
import com.bp.healthtracker.ui.activity.sleep.SleepFaqFragment
import com.bp.healthtracker.ui.activity.torvimex.TorviMexHomeActivity
import com.bp.healthtracker.ui.dialog.constellation.ConstellationChooseDialog
import com.bp.healthtracker.ui.dialog.constellation.ConstellationSelectSaver
import com.bp.healthtracker.ui.fragment.home.AiFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd
import com.weather.ui.WeatherDetailActivity
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * One handler class for several screens and ad formats; [kind] picks the role and [target] and
 * [host] are what it works on:
 * - 1: FAQ detail list, a tapped recommended article opens its detail (target adapter, host activity)
 * - 2: FAQ / sleep article list, a tapped row opens its article's detail (target adapter, host fragment)
 * - 4: weather detail news list, a tapped news opens its detail (target adapter, host activity)
 * - 8: constellation choice, a tapped sign is selected, saved and handed to the dialog's viewModel
 *   callback, which reloads the screen's horoscope (target adapter, host dialog)
 * - 7, 14, 17, 23: scroll listeners of the AI chat home, the AI tab, the health tab and the
 *   weather detail; target holds the header height measured before the first draw
 * - 25, 26: AdMob banner / interstitial revenue; 27: AdMob native ad loaded (target adapter)
 */
class PaidEventHandler(val kind: Int, val target: Any?, val host: Any?) :
    OnPaidEventListener, NativeAd.OnNativeAdLoadedListener, NestedScrollView.OnScrollChangeListener,
    OnItemClickListener, OnItemChildClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (kind != 8) return
        val dialog = host as ConstellationChooseDialog
        val rvAdapter = target as ConstellationChooseDialog.RvConstellationAdapter
        rvAdapter.data.forEachIndexed { index, bean -> bean.isSelect = index == position }
        rvAdapter.notifyDataSetChanged()
        dialog.lifecycleScope.launch { ConstellationSelectSaver(rvAdapter, position, dialog)() }
        dialog.viewModel?.invoke(rvAdapter.data[position].index)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            1 -> {
                val bean = adapter.getItem(position) as InfoDetailBean<*>
                val article = bean.info as? SleepArticles ?: return
                SleepFaqDetailActivity.start(host as SleepFaqDetailActivity, article)
            }
            2 -> {
                val article = (adapter.getItem(position) as SleepArticleItem).articles ?: return
                SleepFaqDetailActivity.start((host as SleepFaqFragment).requireActivity() as AppCompatActivity, article)
            }
            4 -> {
                val news = (adapter.getItem(position) as NewsBean).news ?: return
                NewsDetailsActivity.startPair(host as WeatherDetailActivity, news, NewsShowSource.Home)
            }
        }
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when (kind) {
            7 -> {
                // The back-to-top button shows once the header has scrolled away.
                val headHeight = (target as Ref.FloatRef).element
                (host as TorviMexHomeActivity).binding.flyTop.visibility =
                    if (scrollY > headHeight) View.VISIBLE else View.GONE
            }
            14 -> {
                // The title bar turns opaque as the header scrolls away.
                val headHeight = ((target as Ref.ObjectRef<*>).element as? Number)?.toFloat() ?: return
                val binding = (host as AiFragment).binding ?: return
                binding.titleBar.setBackgroundColor(
                    WeatherDetailActivity.blendColor(ratio(scrollY, headHeight), Color.TRANSPARENT, Color.WHITE)
                )
            }
            23 -> {
                // The toolbar turns opaque and shows the city name as the header scrolls away.
                val ratio = ratio(scrollY, (target as Ref.FloatRef).element)
                val binding = (host as WeatherDetailActivity).binding
                binding.toolbar.setBackgroundColor(
                    WeatherDetailActivity.blendColor(ratio, Color.TRANSPARENT, Color.WHITE)
                )
                binding.tvCity.alpha = ratio
            }
        }
    }

    private fun ratio(scrollY: Int, height: Float): Float =
        if (height <= 0f) 1f else (scrollY / height).coerceIn(0f, 1f)

    override fun onPaidEvent(adValue: AdValue) {
        when (kind) {
            25 -> {
                val adapter = target as BannerAdapter2
                val paid = AdUtil.toAdPaid(1, adValue)
                adapter.notifyPaid(paid)
                adapter.notifyPaidInfo(paid)
            }
            26 -> {
                val adapter = (target as InterstitialLoadCallback).adapter
                val paid = AdUtil.toAdPaid(3, adValue)
                adapter.notifyPaid(paid)
                adapter.notifyPaidInfo(paid)
            }
        }
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val adapter = target as NativeAdapter2
        AdLogUtil.log(StringBuilder("[A4G] [原生] 加载成功，adId："), host as String?, "third")
        // Stored before notifying, so a show started from the notification finds the ad.
        adapter.nativeAd = nativeAd
        adapter.notifyShown()
    }

    /** Shake callback of sensor.ShakeDetector; no kind of this handler acts on a shake. */
    fun onShake() {
    }
}
