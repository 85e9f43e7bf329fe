/*
 * Displays a native ad full-screen with the system bars hidden, as the native-open variant of the
 * ad screen. showInterstitialNative stores the caller's listener in a companion field and passes
 * the builder as JSON, which onCreate parses lazily for the place id and show type. The ivGoto
 * button closes the screen. Both finish and onDestroy report onAdTimer with adDuration and then
 * clear the listener. Because the first of them clears it, the second finds null and does not
 * report again.
 */
package com.bp.healthtracker.ad.inside

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.evtevex.AdHelper
import loading.debouncedClick
import app.common.toast.GsonHolder
import ads.listener.AdEventListener
import ad.callback.NativeAdCallback
import com.ads.base.model.NativeViewType
import com.ads.base.model.ShowType
import com.bp.healthtracker.ad.inside.model.Builder
import com.bp.healthtracker.databinding.ActivityNativeAdOpenBinding

class NativeAdOpenActivity : AppCompatActivity() {

    private val builderLazy = lazy {
        val stringExtra = intent.getStringExtra(KEY_DATA)
        GsonHolder.getGson().fromJson<Builder?>(stringExtra, Builder::class.java)
    }

    lateinit var mViewBind: ActivityNativeAdOpenBinding
    var adDuration: Double = 0.0

    override fun finish() {
        super.finish()
        // Reports as soon as finish is called, before the activity is destroyed.
        adInterCallBack?.onAdTimer(0, adDuration)
        adInterCallBack = null
    }

    companion object{
        var adInterCallBack : AdEventListener? = null
        var KEY_DATA: String = "key_data"

        fun showInterstitialNative(activity: Activity, builder: Builder) {
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
            adInterCallBack = builder.adInterCallBack
            val intent = Intent(activity, NativeAdOpenActivity::class.java)
            intent.putExtra(KEY_DATA, GsonHolder.getGson().toJson(builder))
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBind = ActivityNativeAdOpenBinding.inflate(layoutInflater)
        setContentView(mViewBind.root)
        // Hide the status bar in sticky immersive mode
        val view = window.decorView
        var flags = view.systemUiVisibility
        flags = flags or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN
        view.systemUiVisibility = flags
        window.statusBarColor = Color.TRANSPARENT
        actionBar?.hide()

        // Debounced so that quick repeated taps do not call finish more than once.
        mViewBind.ivGoto.debouncedClick { finish() }

        loadNativeAd()
    }

    fun loadNativeAd(){
        // Missing builder values fall back to an empty place id and ShowType.Mix.
        AdHelper.showNative(mViewBind.rlAd, NativeViewType.NativeOpen, builderLazy.value?.placeId?:"", builderLazy.value?.showType?:ShowType.Mix, NativeAdCallback(this, 1))
    }

    /**
     * Reports here only if the listener was not already cleared by finish, as when the activity is
     * destroyed without finish running.
     */
    override fun onDestroy() {
        super.onDestroy()
        adInterCallBack?.onAdTimer(0, adDuration)
        adInterCallBack = null
    }

    /**
     * Sets the full-screen flags again each time the activity returns to the foreground, not only
     * in onCreate.
     */
    override fun onResume() {
        super.onResume()
        val view = window.decorView

        var flags = view.systemUiVisibility
        flags = flags or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN
        view.systemUiVisibility = flags
        window.statusBarColor = Color.TRANSPARENT
        actionBar?.hide()
    }
}
