/*
 * Shows a constellation image whose visibility and animation depend on a remote-config country
 * check and on the source attribute read in init. In SPLASH mode, init reads the stored
 * constellation index from MMKV and sets the image or hides it. In HOME mode, attaching to a
 * window launches a coroutine that skips the entrance animation when the stored timestamp falls on
 * today's date, and otherwise records the time and plays it. MultiAnimatorListener starts a shake
 * after the entrance ends and stores it in shakeAnimator, so onDetachedFromWindow can cancel the
 * job and both animators. Views outside the country list are hidden.
 */
package com.bp.healthtracker.ui.view.constellation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.anim.KvStore
import app.remoteconfig.RemoteConfigHelper
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.LayoutConstellationImageBinding
import com.bp.healthtracker.model.ConstellationBean
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log.AdPreferenceCodec
import app.util.DimensionUtils

class ConstellationImageView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    /**
     * -1 means no constellation is stored; setImageWithIndex overwrites it.
     */
    var currentIndex = -1
    /**
     * Assigned by MultiAnimatorListener when the entrance ends; held here so detaching can cancel
     * it.
     */
    var shakeAnimator: AnimatorSet? = null
    /**
     * Stays HOME (0) when the view is built without attributes.
     */
    @ConstellationSource
    var source = 0
    var entranceAnimator: AnimatorSet? = null
    /**
     * At most one launched job is tracked per view; it is cancelled before each relaunch and on
     * detach.
     */
    private var animationJob: Job? = null
    /**
     * Property initializers run before the init block, so init can already use binding.
     */
    val binding = LayoutConstellationImageBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        if (attrs != null) {
            //获取自定义属性
            context.obtainStyledAttributes(attrs, R.styleable.ConstellationImageView).run {
                // Falls back to HOME when the attribute is not set; recycle must follow the reads.
                source = getInt(R.styleable.ConstellationImageView_source, ConstellationSource.HOME)
                recycle()
            }
        }
        //判断国家语言
        if (RemoteConfigHelper.isCountryInList(RemoteConfigHelper.getString("constellation_language"))) {
            if (source == ConstellationSource.SPLASH) {
                // Uses the default MMKV instance when KvStore.mmkv is null; any exception yields
                // -1, treated as no constellation.
                val constellationBean = try {
                    val mmkv: MMKV? = KvStore.mmkv
                    if (mmkv != null) {
                        mmkv.decodeInt("key_constellation_select_index", -1)
                    } else {
                        MMKV.defaultMMKV().decodeInt("key_constellation_select_index", -1)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    -1
                }
                currentIndex = constellationBean//返回星座索引，没有就是-1
                //没有星座
                if (constellationBean == -1) {
                    binding.ivConstellation.visibility = View.GONE
                } else {
                    binding.ivConstellation.visibility = VISIBLE
                    setImageWithIndex(currentIndex)
                }
            }
        } else {
            // Hides the whole view, not only the image.
            this.visibility = GONE
        }
    }

    /**
     * Also updates the currentIndex field, since the parameter shadows it.
     */
    fun setImageWithIndex(currentIndex: Int) {
        this.currentIndex = currentIndex
        binding.ivConstellation.setImageResource(ConstellationBean(currentIndex).constellationBigIcon)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        //非目标国家
        if (!RemoteConfigHelper.isCountryInList(RemoteConfigHelper.getString("constellation_language"))) {
            return
        }

        // Visibility is checked at attach time, so a view hidden in init never starts the job.
        if (source == ConstellationSource.HOME && visibility == VISIBLE) {//首页并可见
            animationJob?.cancel()
            animationJob = GlobalScope.launch {
                // A missing key or a failed read gives 0, which the check below treats as never
                // played.
                val time = try {
                    val mmkv: MMKV? = KvStore.mmkv
                    if (mmkv != null) {
                        mmkv.decodeLong("key_constellation_animation_time")
                    } else {
                        MMKV.defaultMMKV().decodeLong("key_constellation_animation_time")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    0L
                }
                // Both dates are formatted in the default time zone, so the comparison is by
                // calendar day: played at 23:50 and attached at 00:10 the next day gives different
                // strings, and the animation plays.
                val format = SimpleDateFormat("yyyy-MM-dd") //时间格式化
                val daytime = Date(time)  //上次播放动画的时间
                val oldTime = format.format(Date(System.currentTimeMillis()))
                val oldtime = format.format(daytime)
                if (time != 0L && oldTime == oldtime) {
                    //当天内不加载动画 显示图片
                    withContext(Dispatchers.Main) {
                        binding.ivConstellation.visibility = VISIBLE
                    }
                    return@launch
                }
                // If the job is cancelled during this delay, for example by detaching, no
                // timestamp is written and a later attach the same day still animates.
                delay(400)
                // The time is saved before the animation starts, so the day counts as played even
                // if the animation is cancelled afterwards.
                val currentTimeMillis = System.currentTimeMillis()
                try {
                    val mmkv: MMKV? = KvStore.mmkv
                    if (mmkv != null) {
                        mmkv.encode("key_constellation_animation_time", currentTimeMillis)
                    } else {
                        MMKV.defaultMMKV().encode("key_constellation_animation_time", currentTimeMillis)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                withContext(Dispatchers.Main) {
                    //开场动画属性动画
                    entranceAnimator?.cancel()//结束上个动画
                    val imageView = binding.ivConstellation
                    // The image rises from 86dp below its place to rest while fading from
                    // transparent to opaque; both run together over 1500 ms.
                    entranceAnimator = AnimatorSet().apply {
                        playTogether(
                            ObjectAnimator.ofFloat(
                                imageView,
                                "translationY",
                                DimensionUtils.dpToPx(86f),
                                0f
                            ),//86dp-0位移
                            ObjectAnimator.ofFloat(imageView, "alpha", 0f, 1f)//0-1透明效果
                        )
                        duration = 1500
                        // The type 0 listener chains the shake animation after the entrance ends.
                        if (source == ConstellationSource.HOME) {
                            addListener(MultiAnimatorListener(this@ConstellationImageView, 0))
                        }
                    }
                    entranceAnimator?.start()
                    // In HOME mode init never sets the image's visibility, so it is shown here.
                    imageView.visibility = VISIBLE
                }
            }
        }
    }

    /**
     * The job is cancelled first so it cannot create a new animator after teardown; then both
     * animators are cancelled, unhooked and cleared.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animationJob?.cancel()
        animationJob = null
        entranceAnimator?.run {
            cancel()
            removeAllListeners()
            entranceAnimator = null
        }
        shakeAnimator?.run {
            cancel()
            removeAllListeners()
            shakeAnimator = null
        }
    }
}
