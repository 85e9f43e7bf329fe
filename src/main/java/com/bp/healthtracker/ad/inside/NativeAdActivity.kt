/*
 * Displays a native ad full-screen in its own activity, started through showInterstitialNative.
 * The caller's listener is held in a companion field because Builder marks it transient, so it is
 * left out of the builder's JSON that travels in the intent extra. onCreate lazily parses that
 * JSON and passes the place id and show type to AdHelper. After finish has run, the next onPause
 * reports onAdTimer with adDuration and clears the shared listener.
 */
package com.bp.healthtracker.ad.inside

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.evtevex.AdHelper
import app.billing.FunctionUtils
import app.common.toast.GsonHolder
import app.ads.tracking.Agent
import ads.listener.AdEventListener
import ad.callback.NativeAdCallback
import com.ads.base.model.NativeViewType
import com.ads.base.model.ShowType
import com.bp.healthtracker.ad.inside.model.Builder
import com.bp.healthtracker.databinding.ActivityNativeAdBinding

class NativeAdActivity : AppCompatActivity() {

    /**
     * A missing extra parses to null, which loadNativeAd replaces with defaults.
     */
    private val builderLazy = lazy {
        val stringExtra = intent.getStringExtra(KEY_DATA)
        GsonHolder.getGson().fromJson<Builder?>(stringExtra, Builder::class.java)
    }

    lateinit var mViewBind: ActivityNativeAdBinding
    var adDuration: Double = 0.0
    /**
     * Set only by finish, so onPause can tell closing apart from going to the background.
     */
    private var finished:Boolean = false

    override fun finish() {
        super.finish()
        finished = true
    }

    companion object{
        /**
         * One static slot shared by every launch; a later launch overwrites an earlier listener.
         */
        var adInterCallBack : AdEventListener? = null
        var KEY_DATA: String = "key_data"

        fun showInterstitialNative(activity: Activity, builder: Builder) {
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
            adInterCallBack = builder.adInterCallBack
            val intent = Intent(activity, NativeAdActivity::class.java)
            intent.putExtra(KEY_DATA, GsonHolder.getGson().toJson(builder))
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        FunctionUtils.setupWindow(window)
        super.onCreate(savedInstanceState)
        Agent.logSimpleEvent("AD_NoInters_ShowNative")
        mViewBind = ActivityNativeAdBinding.inflate(layoutInflater)
        setContentView(mViewBind.root)
        loadNativeAd()
        // Reset after loading so a recreated instance starts out as not finished.
        finished = false
    }

    fun loadNativeAd(){
        // With no builder this shows with an empty place id and ShowType.Mix.
        AdHelper.showNative(mViewBind.rlAd, NativeViewType.NativeInters, builderLazy.value?.placeId?:"", builderLazy.value?.showType?:ShowType.Mix, NativeAdCallback(this, 0))
    }

    override fun onPause() {
        super.onPause()
        // Without this check, backgrounding the ad would fire the callback and drop the listener
        // early.
        if(finished){
            adInterCallBack?.onAdTimer(0, adDuration)
            adInterCallBack = null
        }
    }
}
