/*
 * Static entry point to the ad SDK, delegating to singletons such as AdConfigManager2,
 * RemoteConfigManager, ContextProvider and the per-type ad caches. The config held by
 * AdConfigManager2 serves as the "initialized" flag: the setters below do nothing while it is
 * null, while isDebug and isMute dereference it. Changing the channel or sub-channel to a new
 * value reloads remote config, and attribution setters notify the manager. Cache removal,
 * immediate reporting and one-time registration reporting are also exposed here.
 */
package com.jalvator.ads.optAdApi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.bumptech.glide.e;
import com.jalvator.ads.ad.statistics.model.report.AdReportAdRegister;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optAdApi.config.OptAdPlatformConfig;
import com.jalvator.ads.optAdApi.config.OptAdSdkConfig;
import com.jalvator.ads.optUtils.AdIdUtil;


import appcontext.ContextProvider;
import bannercache.BannerAdCache;
import callback.PlatformInitListener;
import callback.InitError;
import app.core.AdConfigManager2;
import core.AdIdResultHandler;
import core.IdResultHandler;
import core.PlatformManager;
import core.RemoteConfigManager;
import core.ReportSettings;
import interstitialcache.AdCacheInterstitial;
import app.log.AdPreferenceCodec;
import remote.RemoteManager;
import reporting.EventReporter;
import reporting.ReportExecutor;
import reporting.ReportHolder;
import reporting.ReportTask;
import rewardedcache.AdCacheRewarded;
import storage.KeyValueStore;
import app.net.ReportSender;
import typefivecache.TypeFiveAdCache;
import typefourcache.TypeFourAdCache;
import typesevencache.TypeSevenAdCache;
import typetencache.TypeTenAdCache;
import typetwocache.TypeTwoAdCache;

public class OptAdSdk {
    /**
     * Both checks only test for a held config; activeMax and loadConfig also install one, so
     * either makes these return true.
     */
    public static boolean checkInitialize() {
        return AdConfigManager2.getInstance().config != null;
    }

    public static boolean isInitialize() {
        return AdConfigManager2.getInstance().config != null;
    }

    public static void initialize(Application application, OptAdSdkConfig optAdSdkConfig) {
        AdConfigManager2.getInstance().initSdk(application, optAdSdkConfig);
    }

    /**
     * Performs initialization step by step instead of calling initSdk; the config is stored first
     * because every later step reads manager.config.
     */
    public static void initialize(Application application, OptAdSdkConfig optAdSdkConfig, OptAdPlatformConfig optAdPlatformConfig) {
        AdConfigManager2 manager = AdConfigManager2.getInstance();
        manager.platformConfig = optAdPlatformConfig;
        manager.platformConfigSet = true;
        manager.config = optAdSdkConfig;
        manager.prepare();
        Context applicationContext = application.getApplicationContext();
        // Raises logging to verbose only when enabled; it is never lowered here.
        if (manager.config.isEnableLog()) {
            AdLog.setLoggingLevel(AdLog.LOG_LEVEL.verbose);
        }
        // KeyValueStore is initialized before the install-time read and write below rely on it.
        KeyValueStore.init(applicationContext);
        ContextProvider.getInstance().init(application, manager.config);
        RemoteManager.getInstance().applyConfig(manager.config);
        // An app-supplied ID callback takes precedence; only without one does AdIdUtil fetch the
        // ID.
        if (manager.config.getIdCallback() != null) {
            manager.config.getIdCallback().getId(new IdResultHandler(manager, applicationContext, 1));
        } else {
            AdIdUtil.init(application.getApplicationContext(), new AdIdResultHandler(manager, applicationContext));
        }
        // The local config is assigned before load starts, so it is in place for that load.
        RemoteConfigManager.getInstance().localConfig = manager.config.getLocalConfig();
        RemoteConfigManager.getInstance().load(applicationContext, null);
        // Record the first install time once
        long installTime = 0L;
        try {
            installTime = KeyValueStore.getInstance().getLong(0L, "key_install_interval");
        } catch (Exception ignored) {
        }
        if (0L == installTime) {
            long currentTimeMillis = System.currentTimeMillis();
            try {
                KeyValueStore.getInstance().putLong(currentTimeMillis, "key_install_interval");
            } catch (Exception ignored) {
            }
        }
        // Services start and platforms initialize only after config, context, remote setup and ID
        // lookup, and onInitFinished runs last.
        AdConfigManager2.startServices();
        PlatformManager.getInstance().initPlatforms(application, manager.platformConfig);
        AdConfigManager2.onInitFinished(applicationContext);
    }

    /**
     * Replaces the config with a default OptAdSdkConfig, which makes isInitialize true, then loads
     * MaxPlatform by reflection; a missing class or any other throw only logs a failure message,
     * and an object that is not an AdPlatform is silently ignored.
     */
    public static void activeMax() {
        try {
            AdLog.setLoggingLevel(AdLog.LOG_LEVEL.verbose);
            AdConfigManager2.getInstance().config = new OptAdSdkConfig();
            Object platform = Class.forName("com.jalvator.ads.adapter.max.MaxPlatform").newInstance();
            if (platform instanceof AdPlatform) {
                ((AdPlatform) platform).init(new PlatformInitListener() {
                    @Override
                    public void onInitSuccess(int adPlatformId) {
                        AdLog.d("framework", "激活Max成功");
                    }

                    @Override
                    public void onInitFailure(int adPlatformId, @NonNull InitError initError) {
                        AdLog.d("framework", "激活Max失败");
                    }
                });
            }
        } catch (Throwable error) {
            AdLog.d("framework", "激活Max失败");
            error.printStackTrace();
        }
    }

    public static void setChannel(String channel) {
        AdConfigManager2 manager = AdConfigManager2.getInstance();
        // A null channel becomes an empty string, so equals below cannot throw and the config
        // never stores null.
        if (channel == null) {
            channel = "";
        }
        OptAdSdkConfig config = manager.config;
        if (config != null) {
            // Compared before the set, so remote config reloads only on a real change; setting "a"
            // twice reloads once at most.
            boolean unchanged = channel.equals(config.getChannel());
            manager.config.setChannel(channel);
            if (!unchanged) {
                RemoteConfigManager.getInstance().reload(null);
            }
        }
    }

    public static void setSubChannel(String subChannel) {
        AdConfigManager2 manager = AdConfigManager2.getInstance();
        if (subChannel == null) {
            subChannel = "";
        }
        OptAdSdkConfig config = manager.config;
        if (config != null) {
            // Same rule as setChannel: null becomes an empty string, and a reload happens only on
            // change.
            boolean unchanged = subChannel.equals(config.getSubChannel());
            manager.config.setSubChannel(subChannel);
            if (!unchanged) {
                RemoteConfigManager.getInstance().reload(null);
            }
        }
    }

    /**
     * Needs a held config; before initialization the null config throws NullPointerException, and
     * isMute has the same precondition.
     */
    public static boolean isDebug() {
        return AdConfigManager2.getInstance().config.isDebug();
    }

    public static boolean isMute() {
        return AdConfigManager2.getInstance().config.isMute();
    }

    public static void setBusinessLevel(int level) {
        OptAdSdkConfig config = AdConfigManager2.getInstance().config;
        // Silently ignored before a config exists, as is setBusinessConsumeAmount.
        if (config != null) {
            config.setBusinessLevel(level);
        }
    }

    public static void setBusinessConsumeAmount(double amount) {
        OptAdSdkConfig config = AdConfigManager2.getInstance().config;
        if (config != null) {
            config.setBusinessConsumeAmount(amount);
        }
    }

    public static void setMediaSource(String mediaSource) {
        AdConfigManager2 manager = AdConfigManager2.getInstance();
        OptAdSdkConfig config = manager.config;
        if (config != null) {
            // The value is stored before onAttributionChanged runs, so the manager sees the new
            // media source; setCampaign follows the same order.
            config.setMediaSource(mediaSource);
            manager.onAttributionChanged();
        }
    }

    public static void setCampaign(String campaign) {
        AdConfigManager2 manager = AdConfigManager2.getInstance();
        OptAdSdkConfig config = manager.config;
        if (config != null) {
            config.setCampaign(campaign);
            manager.onAttributionChanged();
        }
    }

    public static void addAdPlatform(@NonNull AdPlatform adPlatform) {
        OptAdPlatformConfig platformConfig = AdConfigManager2.getInstance().platformConfig;
        // Does nothing while no platform config is held.
        if (platformConfig != null) {
            platformConfig.addAdPlatform(adPlatform);
        }
    }

    /**
     * Replaces the server settings and environment, installs the given config, then reloads remote
     * config with the runnable; the store is initialized with the context ContextProvider already
     * holds.
     */
    public static void loadConfig(String reportId, String reportKey, String primaryValue, String secondaryValue,
            String reportExtra, boolean flag, OptAdSdkConfig config, Runnable runnable) {
        AdConfigManager2 manager = AdConfigManager2.getInstance();
        e.b = primaryValue;
        e.c_3 = primaryValue;
        e.d = secondaryValue;
        e.e = secondaryValue;
        KeyValueStore.init(ContextProvider.getInstance().getContext());
        RemoteManager remoteManager = RemoteManager.getInstance();
        // The same four arguments are both stored on the instance and applied through the static
        // call.
        remoteManager.serverConfig = RemoteManager.createServerConfig(reportId, reportKey, reportExtra, flag);
        RemoteManager.applyServerConfig(reportId, reportKey, reportExtra, flag);
        ContextProvider.getInstance().updateEnvironment(ContextProvider.getInstance().getApplication(), flag);
        manager.config = config;
        RemoteConfigManager.getInstance().reload(runnable);
    }

    public static void setBaseActivity(Activity activity) {
        // The activity must be non-null; the current test-environment flag is passed back
        // unchanged while the application is refreshed.
        Application application = activity.getApplication();
        ContextProvider provider = ContextProvider.getInstance();
        // ContextProvider keeps the application in its own SoftReference; the environment flag
        // is passed back unchanged.
        provider.updateEnvironment(application, provider.testEnvironment);
        ContextProvider.getInstance().activity = activity;
    }

    public static void initializeForcibly(Application application, OptAdSdkConfig optAdSdkConfig) {
        // Calls initSdk only while no config is held; once one exists, a call does nothing.
        if (!isInitialize()) {
            AdConfigManager2.getInstance().initSdk(application, optAdSdkConfig);
        }
    }

    /**
     * Drops every cached ad of the platform from each of the eight per-type caches.
     */
    public static void removeCaches(int adPlatformId) {
        AdConfigManager2.getInstance();
        TypeFiveAdCache.getInstance().clearPlatform(adPlatformId);
        BannerAdCache.getInstance().clearPlatform(adPlatformId);
        TypeTwoAdCache.getInstance().clearPlatform(adPlatformId);
        AdCacheInterstitial.getInstance().clearPlatform(adPlatformId);
        TypeFourAdCache.getInstance().clearPlatform(adPlatformId);
        AdCacheRewarded.getInstance().clearPlatform(adPlatformId);
        TypeSevenAdCache.getInstance().clearPlatform(adPlatformId);
        TypeTenAdCache.getInstance().clearPlatform(adPlatformId);
    }

    public static void removeCaches(int adPlatformId, int adType, String placementId) {
        AdConfigManager2.getInstance();
        // adType picks one cache: 1 banner, 2 TypeTwo, 3 interstitial, 4 TypeFour, 5 TypeFive, 6
        // rewarded, 7 TypeSeven, 10 TypeTen; for example 6 clears the placement from
        // AdCacheRewarded, while 8, 9 or any other value clears nothing.
        if (2 == adType) {
            TypeTwoAdCache.getInstance().clearPlacement(adPlatformId, placementId);
        } else if (5 == adType) {
            TypeFiveAdCache.getInstance().clearPlacement(adPlatformId, placementId);
        } else if (1 == adType) {
            BannerAdCache.getInstance().clearPlacement(adPlatformId, placementId);
        } else if (3 == adType) {
            AdCacheInterstitial.getInstance().clearPlacement(adPlatformId, placementId);
        } else if (4 == adType) {
            TypeFourAdCache.getInstance().clearPlacement(adPlatformId, placementId);
        } else if (6 == adType) {
            AdCacheRewarded.getInstance().clearPlacement(adPlatformId, placementId);
        } else if (7 == adType) {
            TypeSevenAdCache.getInstance().clearPlacement(adPlatformId, placementId);
        } else if (10 == adType) {
            TypeTenAdCache.getInstance().clearPlacement(adPlatformId, placementId);
        }
    }

    public static void reportImmediately() {
        AdConfigManager2.getInstance();
        // With reporting disabled nothing is queued; otherwise a ReportTask built with 0 is handed
        // to ReportExecutor.executor.
        if (ReportSettings.getInstance().reportEnabled) {
            EventReporter reporter = ReportHolder.reporter;
            ReportTask task = new ReportTask(reporter, 0);
            ReportExecutor.executor.execute(task);
        }
    }

    public static void reportRegister(Context context) {
        AdConfigManager2.getInstance();
        // Registration is sent at most once per install: the flag is saved right after sending,
        // and a null preferences object counts as not yet reported.
        if (ReportSettings.getInstance().reportEnabled && context != null) {
            Context applicationContext = context.getApplicationContext();
            SharedPreferences preferences = AdPreferenceCodec.Companion.getPrefs(applicationContext);
            // Report registration only once per install
            if (preferences == null || !preferences.getBoolean("key_has_report_register", false)) {
                ReportSender.send(new AdReportAdRegister());
                AdPreferenceCodec.Companion.saveBoolean(applicationContext, "key_has_report_register", true);
            }
        } else {
            // Reached when reporting is disabled or context is null; the key_need_report_register
            // flag is saved as true instead of sending.
            AdPreferenceCodec.Companion.saveBoolean(context, "key_need_report_register", true);
        }
    }
}
