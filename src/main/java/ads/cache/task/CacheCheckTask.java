/*
 * Runs one deferred ad job chosen by taskType. Cases 0 to 7 take a placement id from the payload
 * object, pair it with the OptAdLoadListener held in target, and post an AdLoadTask for the
 * matching format manager through AdConfigManager. Cases 8, 9 and every other value run a cache
 * check on a bid loader, a lite cache group or an auto cache group. Each cache check claims the
 * group's loading flag, resets timers and errors, reads the placement rule, and then ends the
 * check or starts a full or partial load. The constructor used must match the case, because each
 * case casts payload and target to a fixed type.
 */
package ads.cache.task;

import android.content.Context;

import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.admanager.log.ThrowableLogHelper;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optBean.net.AdPlacementData;

import mirevel.InterstitialShower;
import mirevel.LoaderRegistry;
import ads.bidding.AutoCacheGroup;
import ads.bidding.BidAdLoader;
import ads.bidding.DelayedAction;
import ads.bidding.LiteCacheGroup;
import ads.bidding.TimeoutTask;
import ads.callback.AdCallbackHub;
import ads.waterfall.LoadFlags;
import ads.waterfall.PlacementLoader;
import app.ads.EventBusPoster;
import app.ads.placement.AdShowHelper;
import app.ads.placement.PlacementStrategyManager;
import app.core.AdConfigManager;
import ad.manager.AdLoaderRegistry;
import ad.manager.PlacementInfo;
import banner.BannerCacheKey;
import banner.BannerCacheManager;
import splash.SplashCacheKey;
import splash.SplashCacheManager;
import draw.NativePlacementManager;
import draw.NativeLoaderRegistry;
import schedule.ScheduleUtil;
import appcontext.ContextProvider;
import registry.MapRegistry;
import registry.RegistryEntry;

import java.util.concurrent.TimeUnit;

/**
 * Immutable once built. All work happens in run, so the same instance can be handed to a scheduler
 * or executor.
 */
public final class CacheCheckTask implements Runnable {
    /**
     * The object the case works on. It is a placement holder for cases 0 to 7 and a cache group or
     * loader for cases 8 and above.
     */
    public final Object payload;
    /**
     * A Context for the cache-check cases and an OptAdLoadListener for the load-posting cases. A
     * mismatch fails with ClassCastException inside run.
     */
    public final Object target;
    /**
     * True for a check the caller asked for directly. False for an automatic one, which also
     * notifies on a busy loader, counts skips and may finish with its first flag set.
     */
    public final boolean manual;
    /**
     * Selects the branch in run. Any value outside 0 to 9, negative ones included, falls to the
     * AutoCacheGroup branch.
     */
    public final int taskType;

    /**
     * @param taskType 0 to 7 post a placement load to the matching format manager,
     *                 8 to 10 run the cache check of a cache group
     */
    public CacheCheckTask(Object o, Context context, boolean z, int i) {
        taskType = i;
        payload = o;
        target = context;
        manual = z;
    }

    /**
     * Used for cases 0 to 7, which cast target back to OptAdLoadListener.
     */
    public CacheCheckTask(Object o, boolean z, OptAdLoadListener optAdLoadListener, int i) {
        taskType = i;
        payload = o;
        manual = z;
        target = optAdLoadListener;
    }

    @Override
    public final void run() {
        PlacementLoadManager registry;
        String placementId;
        OptAdLoadListener listener;
        Context ctx;

        // Cases 0 to 7 differ only in the manager singleton, the payload type that supplies the
        // id, and the case number passed on to AdLoadTask.
        switch (taskType) {
            case 0:
                // PlacementHolder supplies the id, and the load is queued on AdConfigManager
                // rather than run on this thread.
                registry = PlacementLoadManager.getInstance();
                placementId = ((PlacementHolder) payload).placementId;
                listener = (OptAdLoadListener) target;
                // getClass on the manager throws NullPointerException if getInstance returned
                // null, so the failure shows here and not later inside AdLoadTask.
                registry.getClass();
                ctx = ContextProvider.getInstance().getContext();
                // The application context from ContextProvider is used, not one held by this task.
                // The trailing number tells AdLoadTask which manager family it received.
                AdConfigManager.getInstance().post(ctx, new AdLoadTask(registry, placementId, listener, manual, 0));
                break;

            case 1:
                BannerCacheManager bm = BannerCacheManager.getInstance();
                placementId = ((BannerCacheKey) payload).placementId;
                listener = (OptAdLoadListener) target;
                bm.getClass();
                ctx = ContextProvider.getInstance().getContext();
                AdConfigManager.getInstance().post(ctx, new AdLoadTask(bm, placementId, listener, manual, 1));
                break;

            case 2:
                // This case and case 7 log the end of background load control before posting the
                // load. The other load cases do not log.
                AdLog.d("framework", "后台整点加载控制，结束");
                LoaderRegistry lr = LoaderRegistry.getInstance();
                placementId = ((InterstitialShower) payload).placementId;
                listener = (OptAdLoadListener) target;
                lr.getClass();
                ctx = ContextProvider.getInstance().getContext();
                AdConfigManager.getInstance().post(ctx, new AdLoadTask(lr, placementId, listener, manual, 2));
                break;

            case 3:
                PlacementStrategyManager psm = PlacementStrategyManager.getInstance();
                placementId = ((AdShowHelper) payload).placementId;
                listener = (OptAdLoadListener) target;
                psm.getClass();
                ctx = ContextProvider.getInstance().getContext();
                AdConfigManager.getInstance().post(ctx, new AdLoadTask(psm, placementId, listener, manual, 3));
                break;

            case 4:
                SplashCacheManager sm = SplashCacheManager.getInstance();
                placementId = ((SplashCacheKey) payload).placementId;
                listener = (OptAdLoadListener) target;
                sm.getClass();
                ctx = ContextProvider.getInstance().getContext();
                AdConfigManager.getInstance().post(ctx, new AdLoadTask(sm, placementId, listener, manual, 4));
                break;

            case 5:
                AdLoaderRegistry alr = AdLoaderRegistry.getInstance();
                // PlacementInfo and RegistryEntry (case 7) expose their id as key, not
                // placementId.
                placementId = ((PlacementInfo) payload).key;
                listener = (OptAdLoadListener) target;
                alr.getClass();
                ctx = ContextProvider.getInstance().getContext();
                AdConfigManager.getInstance().post(ctx, new AdLoadTask(alr, placementId, listener, manual, 5));
                break;

            case 6:
                NativeLoaderRegistry dcm = NativeLoaderRegistry.getInstance();
                placementId = ((NativePlacementManager) payload).placementId;
                listener = (OptAdLoadListener) target;
                dcm.getClass();
                ctx = ContextProvider.getInstance().getContext();
                AdConfigManager.getInstance().post(ctx, new AdLoadTask(dcm, placementId, listener, manual, 6));
                break;

            case 7:
                AdLog.d("framework", "后台整点加载控制，结束");
                MapRegistry mr = MapRegistry.getInstance();
                placementId = ((RegistryEntry) payload).key;
                listener = (OptAdLoadListener) target;
                mr.getClass();
                ctx = ContextProvider.getInstance().getContext();
                AdConfigManager.getInstance().post(ctx, new AdLoadTask(mr, placementId, listener, manual, 7));
                break;
            case 8: {
                // BidAdLoader check, started with the Context constructor. Its log text labels the
                // call as manual mode whatever the manual flag holds.
                BidAdLoader loader = (BidAdLoader) payload;
                Context context = (Context) target;
                boolean manualMode = manual;
                StringBuilder logMsg = new StringBuilder("[");
                EventBusPoster.log(logMsg, loader.placementId, "] 调用检查缓存方法checkCache[手动模式]", "algorithm");
                // A disabled loader returns before claiming the loading flag, so nothing needs
                // releasing.
                if (!loader.enabled) {
                    return;
                }
                // The atomic compareAndSet lets only one check run per loader. A second call while
                // loading is true is rejected instead of starting a parallel load.
                if (!loader.loading.compareAndSet(false, true)) {
                    logMsg = new StringBuilder("[");
                    EventBusPoster.log(logMsg, loader.placementId, "] 缓存模组检查缓存中断，在运行中", "algorithm");
                    // Only automatic calls tell the listener that a concurrent load was refused,
                    // and only they add to skipCount. Manual calls are dropped silently.
                    if (loader.listener != null && !manualMode) {
                        loader.listener.cannotConcurrencyLoadByPlacementIsLoading();
                    }
                    if (!manualMode) {
                        loader.skipCount++;
                    }
                    return;
                }
                // The previous cycle's running flag, pending timeout, timeout marker and error are
                // cleared, so state from an earlier check cannot leak into this one.
                loader.cacheRunning.set(false);
                if (loader.timeoutFuture != null) {
                    ScheduleUtil.cancel(loader.timeoutFuture);
                }
                loader.timedOut = false;
                loader.lastError = null;
                logMsg = new StringBuilder("[");
                EventBusPoster.log(logMsg, loader.placementId, "] 开始检测缓存", "algorithm");
                try {
                    // With no rule for the placement, finish is called with (true, false) and no
                    // load starts.
                    AdPlacementData.AdPlacementRule rule = AdConfigManager.getInstance().getRule(context, loader.placementId);
                    if (rule == null) {
                        loader.finish(true, false);
                        return;
                    }
                    // Fails with NullPointerException if the rule has no extra info. The catch
                    // below turns that into finish(true, false).
                    rule.getAdExtraInfo().getClass();
                    loader.adType = rule.getAdExtraInfo().a;
                    loader.extraInfo = rule.getAdExtraInfo();
                    // Without a setting block, the cache count and floor preload values from an
                    // earlier check stay in place.
                    if (rule.getSetting() != null) {
                        loader.cacheCount = rule.getSetting().getCacheCount();
                        // The floor preload flag is on only when the setting value is exactly 1.
                        // Any other number, such as 2, leaves it off.
                        loader.floorPreload = rule.getSetting().getFloorPreload() == 1;
                        loader.floorPreloadInterval = rule.getSetting().getFloorPreloadInterval();
                        logMsg = new StringBuilder("[");
                        logMsg.append(loader.placementId);
                        logMsg.append("] 检测配置，缓存个数：" + loader.cacheCount);
                        AdLog.d("algorithm", logMsg.toString());
                        logMsg = new StringBuilder("[");
                        logMsg.append(loader.placementId);
                        logMsg.append("] 检测配置，是否兜底：" + loader.floorPreload);
                        AdLog.d("algorithm", logMsg.toString());
                        logMsg = new StringBuilder("[");
                        logMsg.append(loader.placementId);
                        logMsg.append("] 检测配置，兜底间隔：" + loader.floorPreloadInterval);
                        AdLog.d("algorithm", logMsg.toString());
                    }
                    // The cache is reset before the full check, so isCacheFull and the count below
                    // read the reset state.
                    loader.getCache().reset();
                    if (loader.isCacheFull()) {
                        logMsg = new StringBuilder("[");
                        logMsg.append(loader.placementId);
                        logMsg.append("] 检测缓存时缓存已满，不进行加载，直接结束");
                        AdLog.d("algorithm", logMsg.toString());
                        // A full cache ends the check without loading. The first flag is true for
                        // automatic calls and false for manual ones.
                        loader.finish(!manualMode, true);
                        return;
                    }
                    // Choose a full load over a partial top-up. Any one of four conditions forces
                    // it, starting with nothing cached and nothing in flight.
                    boolean needFull = loader.cachedAds.isEmpty() && loader.loadingAds.isEmpty();
                    // A last load more than 60000 ms ago forces a full load. For example, 70 s
                    // since lastLoadTime gives 70000, which exceeds the limit.
                    if (System.currentTimeMillis() - loader.lastLoadTime > 60000) {
                        needFull = true;
                    }
                    // a pending one-shot flag forces a full load once
                    if (LoadFlags.forceFullLoad) {
                        // The shared flag is cleared before loading, so only the first loader to
                        // see it is forced. Later checks go back to the normal rules.
                        LoadFlags.forceFullLoad = false;
                        needFull = true;
                    }
                    // An empty cache list for this placement forces a full load even when
                    // loadingAds still holds entries.
                    if (loader.getCache().getCachedAds(loader.placementId).size() == 0) {
                        needFull = true;
                    }
                    if (needFull) {
                        logMsg = new StringBuilder("[");
                        logMsg.append(loader.placementId);
                        logMsg.append("] 缓存不满，需要完整加载");
                        AdLog.d("algorithm", logMsg.toString());
                        logMsg = new StringBuilder("[");
                        logMsg.append(loader.placementId);
                        logMsg.append("] 完整加载，开始获取加载列表");
                        AdLog.d("algorithm", logMsg.toString());
                        // A full load asks PlacementLoader for the load list asynchronously. The
                        // callback object carries the loader, context and rule to continue the
                        // flow.
                        PlacementLoader.load(context, rule, new androidx.transition.a_2(loader, context, 21, rule));
                    } else {
                        logMsg = new StringBuilder("[");
                        logMsg.append(loader.placementId);
                        logMsg.append("] 缓存不满，需要局部加载补充");
                        AdLog.d("algorithm", logMsg.toString());
                        // A partial load tops up the cache from the same rule without a new load
                        // list.
                        loader.loadLocal(context, rule);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                    logMsg = new StringBuilder("[");
                    logMsg.append(loader.placementId);
                    logMsg.append("] 算法流程报错：" + ThrowableLogHelper.exception(t));
                    AdLog.d("algorithm", logMsg.toString());
                    // Any exception or error in the flow is logged and ends the check with
                    // finish(true, false), the same result as a missing rule.
                    loader.finish(true, false);
                }
                return;
            }

            case 9: {
                // LiteCacheGroup check, started with the Context constructor.
                LiteCacheGroup lite = (LiteCacheGroup) payload;
                Context context = (Context) target;
                boolean manualMode = manual;
                // The pending timeout is cancelled before the enabled and busy tests, so even a
                // disabled or busy group loses it.
                if (lite.timeoutFuture != null) {
                    ScheduleUtil.cancel(lite.timeoutFuture);
                }
                StringBuilder logMsg = new StringBuilder("[");
                EventBusPoster.log(logMsg, lite.placementId, "] 调用检查缓存方法checkCache[自动模式-Lite]", "algorithm");
                if (!lite.enabled) {
                    return;
                }
                if (!lite.loading.compareAndSet(false, true)) {
                    logMsg = new StringBuilder("[");
                    EventBusPoster.log(logMsg, lite.placementId, "] 缓存模组检查缓存中断，在运行中", "algorithm");
                    if (!manualMode) {
                        // A busy group in automatic mode gets DelayedAction type 1 queued on the
                        // main thread instead of a listener call.
                        AdCallbackHub.getDefaultInstance().runOnMainThread(new DelayedAction(lite, 1));
                    }
                    // Skips are counted only for automatic calls on a group that is not in preload
                    // state.
                    if (!manualMode && !lite.preload) {
                        lite.skipCount++;
                    }
                    return;
                }
                // Running flag, cache future and retry future are reset. A fresh 50-second retry
                // (DelayedAction type 2) is then armed for this cycle.
                lite.cacheRunning.set(false);
                if (lite.cacheFuture != null) {
                    ScheduleUtil.cancel(lite.cacheFuture);
                }
                if (lite.retryFuture != null) {
                    ScheduleUtil.cancel(lite.retryFuture);
                }
                // The watchdog is set before the rule lookup, so it is already pending when any of
                // the exits below is reached.
                lite.retryFuture = ScheduleUtil.schedule(new DelayedAction(lite, 2), 50L, TimeUnit.SECONDS);
                logMsg = new StringBuilder("[");
                EventBusPoster.log(logMsg, lite.placementId, "] 开始检测缓存", "algorithm");
                lite.loadedFlag = false;
                lite.lastError = null;
                try {
                    AdPlacementData.AdPlacementRule rule = AdConfigManager.getInstance().getRule(context, lite.placementId);
                    // A missing rule is logged as a configuration error and ends the check with
                    // finish(true, false).
                    if (rule == null) {
                        logMsg = new StringBuilder("[");
                        logMsg.append(lite.placementId);
                        logMsg.append("] 获取配置异常");
                        AdLog.d("algorithm", logMsg.toString());
                        lite.finish(true, false);
                        return;
                    }
                    rule.getAdExtraInfo().getClass();
                    lite.adType = rule.getAdExtraInfo().a;
                    lite.extraInfo = rule.getAdExtraInfo();
                    // Without a setting block, binaryConfig keeps its earlier value.
                    if (rule.getSetting() != null) {
                        lite.binaryConfig = rule.getSetting().getBinaryConfig();
                    }
                    lite.getCache().reset();
                    // bit 4 of the binary config turns on preload mode
                    boolean predictionEnabled = (lite.binaryConfig >> 4 & 1) == 1 && !lite.preload;
                    // Shift binds tighter than &, so this tests bit 4. binaryConfig 16 or 17 turns
                    // preload on and 15 leaves it off. It applies only to automatic calls on a
                    // group not already in preload state, and it loads fully even when the cache
                    // is full.
                    if (predictionEnabled && !manualMode) {
                        logMsg = new StringBuilder("[");
                        logMsg.append(lite.placementId);
                        logMsg.append("] 预载模式");
                        AdLog.d("algorithm", logMsg.toString());
                        lite.floorPending = false;
                        lite.loadFull(context, rule);
                    } else if (lite.isCacheFull() && !lite.floorPending) {
                        logMsg = new StringBuilder("[");
                        logMsg.append(lite.placementId);
                        logMsg.append("] 检测缓存时缓存已满，不进行加载，直接结束");
                        AdLog.d("algorithm", logMsg.toString());
                        lite.finish(!manualMode, true);
                    } else {
                        // floorPending is cleared before loading, so one pending floor request
                        // bypasses the full-cache exit only once.
                        lite.floorPending = false;
                        // The group's own needsFullLoad decides between a full load and a partial
                        // one, unlike the inline rules of the bid loader.
                        if (lite.needsFullLoad(rule)) {
                            logMsg = new StringBuilder("[");
                            logMsg.append(lite.placementId);
                            logMsg.append("] 缓存不满，需要完整加载");
                            AdLog.d("algorithm", logMsg.toString());
                            lite.loadFull(context, rule);
                        } else {
                            logMsg = new StringBuilder("[");
                            logMsg.append(lite.placementId);
                            logMsg.append("] 缓存不满，需要局部加载补充");
                            AdLog.d("algorithm", logMsg.toString());
                            lite.loadLocal(context, rule);
                        }
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                    logMsg = new StringBuilder("[");
                    logMsg.append(lite.placementId);
                    logMsg.append("] 算法流程报错：" + ThrowableLogHelper.exception(t));
                    AdLog.d("algorithm", logMsg.toString());
                    // Errors end the check with finish(true, false), matching the missing-rule
                    // exit.
                    lite.finish(true, false);
                }
                return;
            }
            default: {
                // AutoCacheGroup check. It is reached by taskType 10 or any unmatched value and
                // follows the lite steps with its own types.
                AutoCacheGroup auto = (AutoCacheGroup) payload;
                Context context = (Context) target;
                boolean manualMode = manual;
                // The timeout is cancelled before the enabled and busy tests, as in the lite case.
                if (auto.timeoutFuture != null) {
                    ScheduleUtil.cancel(auto.timeoutFuture);
                }
                StringBuilder logMsg = new StringBuilder("[");
                EventBusPoster.log(logMsg, auto.placementId, "] 调用检查缓存方法checkCache[自动模式]", "algorithm");
                if (!auto.enabled) {
                    return;
                }
                if (!auto.loading.compareAndSet(false, true)) {
                    logMsg = new StringBuilder("[");
                    EventBusPoster.log(logMsg, auto.placementId, "] 缓存模组检查缓存中断，在运行中", "algorithm");
                    if (!manualMode) {
                        // A busy auto group in automatic mode gets TimeoutTask type 0 on the main
                        // thread.
                        AdCallbackHub.getDefaultInstance().runOnMainThread(new TimeoutTask(auto, 0));
                    }
                    if (!manualMode && !auto.preload) {
                        auto.skipCount++;
                    }
                    return;
                }
                auto.cacheRunning.set(false);
                // oldFuture takes the place of the lite group's cacheFuture. The retry is rearmed
                // with TimeoutTask type 2 after 50 seconds.
                if (auto.oldFuture != null) {
                    ScheduleUtil.cancel(auto.oldFuture);
                }
                if (auto.retryFuture != null) {
                    ScheduleUtil.cancel(auto.retryFuture);
                }
                auto.retryFuture = ScheduleUtil.schedule(new TimeoutTask(auto, 2), 50L, TimeUnit.SECONDS);
                logMsg = new StringBuilder("[");
                EventBusPoster.log(logMsg, auto.placementId, "] 开始检测缓存", "algorithm");
                auto.loadedFlag = false;
                auto.lastError = null;
                try {
                    AdPlacementData.AdPlacementRule rule = AdConfigManager.getInstance().getRule(context, auto.placementId);
                    if (rule == null) {
                        logMsg = new StringBuilder("[");
                        logMsg.append(auto.placementId);
                        logMsg.append("] 获取配置异常");
                        AdLog.d("algorithm", logMsg.toString());
                        auto.finish(true, false);
                        return;
                    }
                    rule.getAdExtraInfo().getClass();
                    auto.adType = rule.getAdExtraInfo().a;
                    auto.extraInfo = rule.getAdExtraInfo();
                    if (rule.getSetting() != null) {
                        auto.binaryConfig = rule.getSetting().getBinaryConfig();
                    }
                    auto.getCache().reset();
                    // bit 4 of the binary config turns on preload mode
                    boolean predictionEnabled = (auto.binaryConfig >> 4 & 1) == 1 && !auto.preload;
                    // Bit 4 set, no preload state and an automatic call select a full preload
                    // load, regardless of how full the cache is.
                    if (predictionEnabled && !manualMode) {
                        logMsg = new StringBuilder("[");
                        logMsg.append(auto.placementId);
                        logMsg.append("] 预载模式");
                        AdLog.d("algorithm", logMsg.toString());
                        auto.floorPending = false;
                        auto.loadFull(context, rule);
                    } else if (auto.isCacheFull() && !auto.floorPending) {
                        logMsg = new StringBuilder("[");
                        logMsg.append(auto.placementId);
                        logMsg.append("] 检测缓存时缓存已满，不进行加载，直接结束");
                        AdLog.d("algorithm", logMsg.toString());
                        auto.finish(!manualMode, true);
                    } else {
                        auto.floorPending = false;
                        // needsFullLoad on the auto group decides between a full load and a
                        // partial top-up.
                        if (auto.needsFullLoad(rule)) {
                            logMsg = new StringBuilder("[");
                            logMsg.append(auto.placementId);
                            logMsg.append("] 缓存不满，需要完整加载");
                            AdLog.d("algorithm", logMsg.toString());
                            auto.loadFull(context, rule);
                        } else {
                            logMsg = new StringBuilder("[");
                            logMsg.append(auto.placementId);
                            logMsg.append("] 缓存不满，需要局部加载补充");
                            AdLog.d("algorithm", logMsg.toString());
                            auto.loadLocal(context, rule);
                        }
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                    logMsg = new StringBuilder("[");
                    logMsg.append(auto.placementId);
                    logMsg.append("] 算法流程报错：" + ThrowableLogHelper.exception(t));
                    AdLog.d("algorithm", logMsg.toString());
                    // Errors end the check with finish(true, false).
                    auto.finish(true, false);
                }
                return;
            }
        }
    }
}
