/*
 * Registers Topon as ad platform 26 and starts its SDK in a fixed order. First it enables debug
 * and integration checks when e.q() or e.r(26) is true. Next it sets and logs the local strategy
 * asset folder from config, then optionally starts AdMob and schedules app muting. ATSDK.init runs
 * last, and success is reported as soon as that call returns. A thread-safe set records which ad
 * ids are loaded.
 */
package com.jalvator.ads.adapter.topon;

import ads.admob.reward.AdMobInitAppMutedTask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.codec.MultiFormatEncoder;

import com.anythink.core.api.ATDebuggerConfig;
import com.anythink.core.api.ATSDK;
import com.bumptech.glide.e;
import com.google.android.gms.ads.MobileAds;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;
import com.jalvator.ads.optActualAd.impl.BaseAdPlatform;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import appcontext.ContextProvider;

import app.core.AdConfigManager2;

import callback.PlatformInitListener;
import callback.InitError;

@Keep
public class ToponPlatform extends BaseAdPlatform {

    private String appKey;
    private String appId;

    /**
     * The set is wrapped with synchronizedSet so adapters on different threads can add, check and
     * remove ids. Adding an id twice keeps one entry, so a single remove clears it.
     */
    private Set<String> loadAdList = Collections.synchronizedSet(new HashSet<String>());

    public void addLoadedAdId(String pid) {
        loadAdList.add(pid);
    }

    public boolean hasLoadedAdId(String pid) {
        return loadAdList.contains(pid);
    }

    public void removeLoadedAdId(String pid) {
        loadAdList.remove(pid);
    }

    public ToponPlatform(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    private void initAppMuted() {
        // The mute task with argument 1 is posted to the main looper 100 ms later. It runs on the
        // main thread after initPlatform has moved on, whichever thread called it.
        new Handler(Looper.getMainLooper()).postDelayed(new AdMobInitAppMutedTask(1), 100L);
    }

    @Override
    public Class<? extends BaseActualAdAdapter> getShowAdapterClass() {
        return ToponActualAdapter.class;
    }

    @Override
    public void initPlatform(@NonNull PlatformInitListener initCallback) {
        try {
            Context context = ContextProvider.getInstance().getContext();

            // 调试或测试模式下开启日志、集成校验和调试配置
            if (e.q() || e.r(getAdPlatformId())) {
                ATSDK.setNetworkLogDebug(true);
                ATSDK.integrationChecking(context);
                ATDebuggerConfig config = new ATDebuggerConfig.Builder(66).build();
                ATSDK.setDebuggerConfig(context, "TEST_DEVICE_ID", config);
                ATSDK.testModeDeviceInfo(context, new MultiFormatEncoder(4));
            }

            final String localStrategyDir = AdConfigManager2.getInstance().config.getToponLocalStrategyDir();
            // TextUtils.isEmpty treats null and "" alike, so a missing directory skips the asset
            // path and hits the error log below.
            if (!TextUtils.isEmpty(localStrategyDir)) {
                ATSDK.setLocalStrategyAssetPath(context, localStrategyDir);
            }
            if (TextUtils.isEmpty(localStrategyDir)) {
                AdLog.e("third", "[Topon] !!!!!!!!未配置预置策略路径!!!!!!");
            } else {
                try {
                    // Listing the folder only feeds the log; any failure, such as an IOException,
                    // is caught here and init carries on.
                    String[] list = context.getAssets().list(localStrategyDir);
                    AdLog.e("third", "[Topon] 预置策略路径 : " + localStrategyDir + ", 发现预置策略文件数 : " + list.length + ", 请检查文件名(不含.json)是否与单元id相同");
                    for (int i = 0; i < list.length; i++) {
                        AdLog.e("third", "[Topon] 预置策略文件 : " + list[i]);
                    }
                } catch (Throwable throwable) {
                    AdLog.e("third", "[Topon] 预置策略路径 : " + localStrategyDir + ", 获取文件失败!!!!!!");
                    throwable.printStackTrace();
                }
            }

            //实现app静音
            if (AdConfigManager2.getInstance().config.isMute()) {
                // Muting needs AdMob started first, so initialize runs before the delayed mute
                // task is scheduled; both are skipped when isMute is false.
                MobileAds.initialize(context);
                initAppMuted();
                AdLog.d("third", "[Topon] Admob静音设置完成");
            }

            // Success is reported right after init returns, without waiting for any SDK callback.
            ATSDK.init(context, appId, appKey);
            initCallback.onInitSuccess(getAdPlatformId());
        } catch (Exception e) {
            // Only Exception is caught here, so an Error thrown during init escapes, unlike in the
            // Pangle platform, which catches Throwable.
            initCallback.onInitFailure(getAdPlatformId(), InitError.create(getAdPlatformId() + " init fail:" + e.getMessage()));
        }
    }

    @Override
    public int getAdPlatformId() {
        // Topon's platform id is 26, and it is used in every success or failure report.
        return 26;
    }

}
