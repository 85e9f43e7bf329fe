/*
 * Builds and updates the request waterfall for ad placements. It merges a placement rule's ad
 * groups into one list per platform. For detection-enabled platforms it rearranges the list around
 * three fixed high, mid and low units and two persisted tier choices, then sorts the whole result
 * with EcpmComparator. The tier choices are CloudSmithBean records saved through SecureAdDecoder
 * by placement, platform and tier index 0 or 1. arrangeAdList reads and seeds them, onLoadResult
 * passes each load outcome of a tier's unit to handleRequestResult, and levelUp or the level-down
 * path move a tier one step through an ecpm-descending candidate list. onLoadResult writes fixed
 * negative ecpm markers that arrangeAdList reads back, so the two must agree, while the in-memory
 * entries map keeps per-placement prices and a dirty flag, created on demand by every accessor.
 */
package ads.waterfall

import android.content.Context
import android.os.Bundle
import android.util.Pair
import app.ads.EventBusPoster
import ads.callback.AdCallbackHub
import app.ads.keys.SecureAdDecoder
import app.analytics.AdEventTracker
import appcontext.ContextProvider
import app.core.AdConfigManager
import ne.MultiTargetHandler
import com.jalvator.ads.ad.data.OptAdInfoInner
import com.jalvator.ads.ad.data.OptAdInfoInner.AdmobDynamicFlag
import com.jalvator.ads.admanager.log.AdLog
import com.jalvator.ads.admanager.wf.CloudSmithBean
import com.jalvator.ads.optBean.net.AdPlacementData
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

/**
 * The object's only field is entries; tier beans and stored ecpm values are read from
 * SecureAdDecoder on each call rather than held here.
 */
object AdWaterfallAlgorithm {

    /**
     * Per-placement WaterfallEntry records keyed by placement id; a null id is a valid key because
     * HashMap accepts it. The field is public and nullable, so each accessor below first replaces
     * a null map with an empty one.
     */
    @JvmField
    var entries: HashMap<String?, WaterfallEntry?>? = HashMap()

    /**
     * Guarantees a non-null entry for the placement: an absent key and a key mapped to null both
     * get a fresh WaterfallEntry, while an existing entry is left untouched.
     */
    @JvmStatic
    fun ensureEntry(placementId: String?) {
        if (entries == null) entries = HashMap()
        if (entries!!.containsKey(placementId)) {
            if (entries!![placementId] == null) {
                entries!![placementId] = WaterfallEntry()
            }
        } else {
            entries!![placementId] = WaterfallEntry()
        }
    }

    /**
     * Create-or-update of lowPrice: an existing entry is changed in place, and an absent or null
     * entry is replaced by a new WaterfallEntry carrying only this price. setHighPrice,
     * setMidPrice and markDirty follow the same pattern for their own field.
     */
    @JvmStatic
    fun setLowPrice(price: Double, placementId: String?) {
        if (entries == null) entries = HashMap()
        if (entries!!.containsKey(placementId)) {
            val entry = entries!![placementId]
            if (entry != null) {
                entry.lowPrice = price
            } else {
                WaterfallEntry().also { it.lowPrice = price; entries!![placementId] = it }
            }
        } else {
            WaterfallEntry().also { it.lowPrice = price; entries!![placementId] = it }
        }
    }

    /**
     * Create-or-update of highPrice; arrangeAdList records a reported high-unit ecpm here so that
     * the same value is not reported again on the next call.
     */
    @JvmStatic
    fun setHighPrice(price: Double, placementId: String?) {
        if (entries == null) entries = HashMap()
        if (entries!!.containsKey(placementId)) {
            val entry = entries!![placementId]
            if (entry != null) {
                entry.highPrice = price
            } else {
                WaterfallEntry().also { it.highPrice = price; entries!![placementId] = it }
            }
        } else {
            WaterfallEntry().also { it.highPrice = price; entries!![placementId] = it }
        }
    }

    /**
     * Create-or-update of midPrice, used like setHighPrice for the mid unit's reported ecpm.
     */
    @JvmStatic
    fun setMidPrice(price: Double, placementId: String?) {
        if (entries == null) entries = HashMap()
        if (entries!!.containsKey(placementId)) {
            val entry = entries!![placementId]
            if (entry != null) {
                entry.midPrice = price
            } else {
                WaterfallEntry().also { it.midPrice = price; entries!![placementId] = it }
            }
        } else {
            WaterfallEntry().also { it.midPrice = price; entries!![placementId] = it }
        }
    }

    /**
     * Sets the dirty flag, creating the entry first if needed. Callers set it after changing tier
     * beans or stored ecpm values, and no code in this object clears it.
     */
    @JvmStatic
    fun markDirty(placementId: String?) {
        if (entries == null) entries = HashMap()
        if (entries!!.containsKey(placementId)) {
            val entry = entries!![placementId]
            if (entry != null) {
                entry.dirty = true
            } else {
                WaterfallEntry().also { it.dirty = true; entries!![placementId] = it }
            }
        } else {
            WaterfallEntry().also { it.dirty = true; entries!![placementId] = it }
        }
    }

    // ---------- 广告请求结果处理：利用 CloudSmithBean 的新算法 ----------
    /**
     * 处理每次广告请求结果，更新对应档次（0 表示第一档，1 表示第二档）的 CloudSmithBean，
     * 并根据请求成功率决定是否升级或降级，否则通过 SecureAdDecoder.saveCloudSmithBean 持久化。
     *
     * @param isSucceeded 本次请求是否成功
     * @param currentAdUnit 当前请求的广告信息
     * @param adCloudSmithnessBean 当前档次的 CloudSmithBean
     * @param posIndex 当前请求所处的档次：0=第一档，1=第二档
     */
    @JvmStatic
    fun handleRequestResult(
        isSucceeded: Boolean,
        currentAdUnit: OptAdInfoInner?,
        adCloudSmithnessBean: CloudSmithBean,
        posIndex: Int
    ) {
        // A null unit ends the call before any bean is updated or saved.
        if (currentAdUnit == null) return
        // posIndex 0 or 1 appears as tier 1 or tier 2 in the log text.
        val currentTier = posIndex + 1
        val placementId = currentAdUnit.placementId
        // 更新 CloudSmithBean 的请求记录
        if (isSucceeded) {
            // The outcome is recorded on the in-memory bean first; whether it is persisted depends
            // on which branch below runs.
            adCloudSmithnessBean.onRequestSuccess()
            AdLog.d("algorithm",
                "[新CS][" + placementId + "] 第" + currentTier + "档 请求成功，当前请求次数：" + adCloudSmithnessBean.getRequestCount() +
                        " 最近4次成功率：" + adCloudSmithnessBean.getCurrentRate())
        } else {
            adCloudSmithnessBean.onRequestFailed()
            AdLog.d("algorithm",
                "[新CS][" + placementId + "] 第" + currentTier + "档请求失败，当前请求次数：" + adCloudSmithnessBean.getRequestCount() +
                        " 最近4次成功率：" + adCloudSmithnessBean.getCurrentRate())
        }
        // 根据新算法决定是否发生升级或降级
        if (adCloudSmithnessBean.needLevelUp()) {
            AdLog.d("algorithm",
                "[新CS][" + placementId + "] 第" + currentTier + "档 发生升级")
            // On this path and on the level-down path the outcome just recorded is not saved:
            // levelUp writes a new bean for the tier when it moves and otherwise returns, and
            // demotion does the same. Only the final else branch persists adCloudSmithnessBean
            // itself.
            levelUp(currentAdUnit, posIndex)
        } else if (adCloudSmithnessBean.needLevelDown()) {
            AdLog.d("algorithm",
                "[新CS][" + placementId + "] 第" + currentTier + "档 发生降级")
            // Demotion moves this tier to the next candidate down in an ecpm-descending list,
            // using the platform list that getAdsForPlatform rebuilds from the current rule.
            val platformId = currentAdUnit.platformId
            val context: Context? = ContextProvider.getInstance().context
            val rule = AdConfigManager.getInstance()
                .getPlacementRule(context, placementId)
            // Without a placement rule there is no candidate list, so nothing moves and nothing is
            // saved.
            if (rule == null) return
            val adList = getAdsForPlatform(rule, platformId)
            // Positions 0 to 2 hold the fixed high, mid and low units that arrangeAdList also
            // reads there, so only index 3 and beyond are tier candidates; three or fewer units
            // leave nothing to move to.
            if (adList.size <= 3) return
            // subList is a view of adList, a list getAdsForPlatform builds fresh on each call, so
            // this sort reorders only that copy. Afterwards the candidates run from highest to
            // lowest realEcpm, e.g. 9, 7, 5, 3.
            val candidateList: MutableList<OptAdInfoInner> = adList.subList(3, adList.size)
            java.util.Collections.sort(
                candidateList,
                Comparator { o1: OptAdInfoInner, o2: OptAdInfoInner ->
                    java.lang.Double.compare(
                        o2.realEcpm,
                        o1.realEcpm
                    )
                })
            AdLog.d("algorithm", "[新CS][升降级][" + placementId + "] 待选择列表：" + AdListFormatter.describe(candidateList))
            // Kotlin == compares the instance ids with equals, so matching ids need not be the
            // same object.
            var currentIndex = -1
            for (i in candidateList.indices) {
                val adUnit = candidateList[i]
                if (adUnit != null && adUnit.instanceId == currentAdUnit.instanceId) {
                    currentIndex = i
                    break
                }
            }
            // When the tier's unit is no longer configured, its saved bean is cleared with null so
            // that arrangeAdList treats the tier as undetermined on its next run.
            if (currentIndex == -1) {
                AdLog.d("algorithm",
                    "[新CS][升降级][" + placementId + "] 待选择列表中未找到广告单元，清空数据，返回")
                SecureAdDecoder.saveCloudSmithBean(placementId, platformId, posIndex, null)
                return
            }
            // The cheapest candidate has no lower neighbour; returning here also leaves the
            // updated bean unsaved.
            if (currentIndex >= candidateList.size - 1) {
                EventBusPoster.logMessage(
                    "[新CS][升降级][",
                    placementId,
                    "] 是最后级，降无可降，返回", "algorithm"
                )
                return
            }
            // With candidates 9, 7, 5, 3 and the tier on 7 (index 1), the target is index 2 with
            // 5.
            val lowerAdUnit = candidateList[currentIndex + 1]
            if (lowerAdUnit == null) {
                EventBusPoster.logMessage(
                    "[新CS][升降级][",
                    placementId,
                    "] 下一级为空，返回", "algorithm"
                )
                return
            }
            // A tier may not demote onto the unit held by the other tier: tier 1 checks tier 2's
            // stored bean and tier 2 checks tier 1's, so demotion never makes both tiers point at
            // one unit.
            if (posIndex == 0) {
                val occupiedCloudSmithnessBean: CloudSmithBean? = SecureAdDecoder
                    .loadCloudSmithBean(placementId, platformId, 1)
                if (occupiedCloudSmithnessBean != null
                    && lowerAdUnit.instanceId == occupiedCloudSmithnessBean.instanceId
                ) {
                    EventBusPoster.logMessage(
                        "[新CS][升降级][",
                        placementId,
                        "] 下一级被占，返回", "algorithm"
                    )
                    return
                }
            } else if (posIndex == 1) {
                val occupiedCloudSmithnessBean: CloudSmithBean? = SecureAdDecoder
                    .loadCloudSmithBean(placementId, platformId, 0)
                if (occupiedCloudSmithnessBean != null
                    && lowerAdUnit.instanceId == occupiedCloudSmithnessBean.instanceId
                ) {
                    EventBusPoster.logMessage(
                        "[新CS][升降级][",
                        placementId,
                        "] 下一级被占，返回", "algorithm"
                    )
                    return
                }
            }
            // The target unit gets a newly constructed bean; the counters of the demoted unit are
            // not copied into it.
            val nextTierCloudSmithnessBean = CloudSmithBean()
            AdLog.d("algorithm",
                "[新CS][升降级][" + placementId + "] 降到下一级：" + lowerAdUnit.instanceId)
            // 设置降级后广告单元的数据
            nextTierCloudSmithnessBean.setInfo(
                placementId,
                platformId,
                lowerAdUnit.instanceId
            )
            // 持久化降级后的 CloudSmithBean
            SecureAdDecoder.saveCloudSmithBean(placementId, platformId, posIndex, nextTierCloudSmithnessBean)
            val ruleId = rule.ruleId
            val adExtraInfo =
                rule.adExtraInfo
            val extraData = adExtraInfo.content
            // The tier changed, so the placement is flagged.
            markDirty(placementId)
        } else {
            // 既不升级也不降级，则仅持久化当前 CloudSmithBean
            SecureAdDecoder.saveCloudSmithBean(currentAdUnit.placementId, currentAdUnit.platformId, posIndex, adCloudSmithnessBean)
        }
    }

    /**
     * 根据各平台分组优先级构建广告候选列表
     */
    @JvmStatic
    fun buildCandidateList(rule: AdPlacementData.AdPlacementRule): MutableList<OptAdInfoInner>? {
        // A rule without groups yields Collections.emptyList(), which rejects add and remove;
        // callers must not modify the result in that case.
        if (rule.groups == null || rule.groups.isEmpty()) {
            rule.groups
            return Collections.emptyList()
        }
        // admob dynamic floor
        val admobDynamicState = rule.setting != null && ((rule.setting.binaryConfig shr 5) and 0x1) == 1

        // admobDynamicState, computed above, is bit 5 of rule.setting.binaryConfig: e.g. 0x20 or
        // 0x23 sets it and 0x1F does not. A null setting leaves it false.
        val resultList = ArrayList<OptAdInfoInner>()
        // Platforms that have at least one group with enableDetection equal to 1. A platform can
        // be added more than once, and the contains checks below are not affected by that.
        val platformList = ArrayList<Int>()

        // 广告单元平台和广告资源配置
        val platformIdAdUnitListMap: MutableMap<Int, MutableList<OptAdInfoInner>?> = HashMap()

        if (rule.groups != null && !rule.groups.isEmpty()) {
            for (i in rule.groups.indices) {
                val agd = rule.groups[i]
                if (agd.adList == null || agd.adList.isEmpty()) {
                    continue
                }

                // A group's platform is taken from its first ad, so every ad in that group is
                // filed under this platform.
                val platformId = agd.adList[0].platformId
                var isEnabled = false
                if (agd.adGroupSetting != null) {
                    // Only the exact value 1 enables detection; a missing adGroupSetting counts as
                    // disabled.
                    val disabled = agd.adGroupSetting.enableDetection
                    isEnabled = disabled == 1
                }

                if (isEnabled) {
                    platformList.add(platformId)
                }

                // Groups of one platform are merged into a single list. The first group is copied,
                // a later detection-enabled group is inserted at the front, and a later disabled
                // group is appended. For example, a disabled [x, y] followed by an enabled [h, m,
                // l] gives [h, m, l, x, y]. That places the enabled group's units at positions 0
                // to 2, where arrangeAdList expects high, mid and low.
                if (!platformIdAdUnitListMap.containsKey(platformId)
                    || platformIdAdUnitListMap[platformId] == null
                ) {
                    val entryList = ArrayList<OptAdInfoInner>(agd.adList)
                    platformIdAdUnitListMap[platformId] = entryList
                } else {
                    if (isEnabled) {
                        platformIdAdUnitListMap[platformId]!!.addAll(0, agd.adList)
                    } else {
                        platformIdAdUnitListMap[platformId]!!.addAll(agd.adList)
                    }
                }
            }
        }

        // Platforms are visited in HashMap order, and each platform's units enter resultList as
        // one block before the final sort.
        val iterator = platformIdAdUnitListMap.entries.iterator()

        while (iterator.hasNext()) {
            val entry = iterator.next()
            val platformId = entry.key

            // Every map value was assigned a new ArrayList above, so the assertion cannot fail.
            val adUnitList = entry.value!!

            // A detection-enabled platform gets the tiered arrangement, which also reads and
            // writes the persisted tier beans and stored ecpm values.
            if (platformList.contains(platformId)) {
                // 平台侦测状态开启时，对广告单元进行重新排列
                resultList.addAll(arrangeAdList(adUnitList, true, admobDynamicState))
            } else {
                // admob dynamic floor
                if (admobDynamicState && platformId == 4) {
                    // admob dynamic floor 配置
                    if (2 == adUnitList.size) {
                        // 两个广告单元
                        resultList.addAll(arrangeAdList(adUnitList, false, admobDynamicState))
                    } else {
                        // Dynamic-floor lists on platform 4 whose size is not two are added
                        // unchanged.
                        resultList.addAll(adUnitList)
                    }
                } else {
                    // All other platforms keep their merged order until the sort below.
                    resultList.addAll(adUnitList)
                }
            }
        }

        // Collections.sort is stable, so units that EcpmComparator ranks equal keep the
        // per-platform order built above. That order follows HashMap iteration.
        val sortedList = sortAdList(resultList, admobDynamicState)

        // log
        var placementId: String?
        if (sortedList != null && sortedList.isNotEmpty()) {
            // The placement id is taken from the first sorted unit for logging only; an empty list
            // logs an empty id.
            placementId = sortedList[0].getPlacementId()
        } else {
            placementId = ""
        }
        AdLog.d("algorithm",
            "[新CS][" + placementId + "] 最终返回列表：" + AdListFormatter.describe(sortedList)
        )
        return sortedList
    }

    // 根据平台 ID 取出对应广告单元集合，仅当该平台有开启侦测的分组时返回
    @JvmStatic
    fun getAdsForPlatform(
        rule: AdPlacementData.AdPlacementRule,
        platformId: Int
    ): ArrayList<OptAdInfoInner> {
        // 广告单元平台和广告资源配置
        val platformIdAdUnitListMap: MutableMap<Int, MutableList<OptAdInfoInner>?> = HashMap()
        // Repeats the group merge of buildCandidateList for one platform, so the result has the
        // same order and the same first three units that arrangeAdList treats as high, mid and
        // low. The returned list is a new ArrayList, so callers can sort it or take sublists
        // without reordering the rule's own group lists.
        val platformList = ArrayList<Int>()

        val adList = ArrayList<OptAdInfoInner>()
        // No groups means an empty result, which levelUp and the level-down path read as nothing
        // to move.
        if (rule.groups == null || rule.groups.isEmpty()) {
            return adList
        }

        val groupDataList = rule.groups
        if (groupDataList != null && !groupDataList.isEmpty()) {
            for (gdIndex in groupDataList.indices) {
                val gd = groupDataList[gdIndex]
                if (gd.adList == null || gd.adList.isEmpty()) {
                    continue
                }

                val pid = gd.adList[0].platformId
                // Groups of other platforms are skipped, so only this platform's groups are
                // merged, in rule order.
                if (platformId != pid) {
                    continue
                }

                var isEnabled = false
                if (gd.adGroupSetting != null) {
                    val disabled = gd.adGroupSetting.enableDetection
                    isEnabled = disabled == 1
                }

                if (isEnabled) {
                    platformList.add(platformId)
                }

                if (!platformIdAdUnitListMap.containsKey(platformId)
                    || platformIdAdUnitListMap[platformId] == null
                ) {
                    val entryList = ArrayList<OptAdInfoInner>(gd.adList)
                    platformIdAdUnitListMap[platformId] = entryList
                } else {
                    if (isEnabled) {
                        platformIdAdUnitListMap[platformId]!!.addAll(0, gd.adList)
                    } else {
                        platformIdAdUnitListMap[platformId]!!.addAll(gd.adList)
                    }
                }
            }
        }

        // The merged list is returned only when some group of this platform has detection enabled.
        // Otherwise the result stays empty even if the platform has ads, so tiers move only on
        // platforms that buildCandidateList arranges.
        if (!platformList.isEmpty() && platformIdAdUnitListMap[platformId] != null) {
            adList.addAll(platformIdAdUnitListMap[platformId]!!)
        }

        return adList
    }


    // 在按 ecpm 降序的列表中查找最后一个 ecpm 不低于 floor 的广告；首个即低于 floor 时返回首个
    @JvmStatic
    fun findByFloor(floor: Double, adList: List<OptAdInfoInner?>?): OptAdInfoInner? {
        // A null or empty list is the only input that gives null; any other list returns one of
        // its elements. Elements must be non-null, as the loop asserts with !!.
        if (adList == null || adList.isEmpty()) {
            return null
        }

        // With realEcpm 5, 3, 1: a floor of 2 returns 3, a floor of 6 returns 5 because the first
        // unit is already below, and a floor of 0.5 returns 1, the last unit.
        var adUnit = adList[0]
        for (current in adList) {
            if (current!!.realEcpm < floor) {
                return adUnit
            }
            adUnit = current
        }

        return adUnit
    }

    // 根据广告单元id查找广告
    @JvmStatic
    fun findByInstanceId(
        cloudSmithnessBean: CloudSmithBean,
        adList: List<OptAdInfoInner?>?
    ): OptAdInfoInner? {
        // Null or empty input gives null, as does an id that matches no unit; the first match
        // wins.
        if (adList == null || adList.isEmpty()) {
            return null
        }

        val instanceId = cloudSmithnessBean.instanceId

        for (i in adList.indices) {
            val adUnit = adList[i]
            // Units are dereferenced with !!, so a null entry met before the match throws.
            if (instanceId == adUnit!!.instanceId) {
                return adUnit
            }
        }
        return null
    }

    // 根据广告单元instanceId寻找广告单元
    @JvmStatic
    fun findPairByInstanceId(
        cloudSmithnessBean: CloudSmithBean,
        adList: List<OptAdInfoInner?>?
    ): Pair<OptAdInfoInner?, OptAdInfoInner?>? {
        // Returns null when the list is empty or no unit carries the bean's id; null entries are
        // skipped here, unlike in findByInstanceId.
        if (adList == null || adList.isEmpty()) {
            return null
        }

        val instanceId = cloudSmithnessBean.instanceId

        for (i in adList.indices) {
            val adUnit = adList[i]
            // The second value is the next unit in list order, which in an ecpm-descending list is
            // the next cheaper candidate, or null when the match is last. For candidates A, B, C a
            // bean on B gives (B, C) and a bean on C gives (C, null).
            if (adUnit != null && adUnit.instanceId == instanceId) {
                // 返回当前和下一个广告单元
                return Pair<OptAdInfoInner?, OptAdInfoInner?>(
                    adUnit,
                    if (i + 1 < adList.size) adList[i + 1] else null
                )
            }
        }
        return null
    }

    /**
     * Reads the recorded high price. A missing or null entry returns 0.0 and leaves a fresh entry
     * in the map, so this read also creates state; getMidPrice and getLowPrice behave the same for
     * their fields.
     */
    @JvmStatic
    fun getHighPrice(placementId: String?): Double {
        if (entries == null) entries = HashMap()
        if (entries!!.containsKey(placementId)) {
            val entry = entries!![placementId]
            if (entry != null) {
                return entry.highPrice
            }
            entries!![placementId] = WaterfallEntry()
        } else {
            entries!![placementId] = WaterfallEntry()
        }
        return 0.0
    }

    /**
     * Same read-or-create rule as getHighPrice, for midPrice.
     */
    @JvmStatic
    fun getMidPrice(placementId: String?): Double {
        if (entries == null) entries = HashMap()
        if (entries!!.containsKey(placementId)) {
            val entry = entries!![placementId]
            if (entry != null) {
                return entry.midPrice
            }
            entries!![placementId] = WaterfallEntry()
        } else {
            entries!![placementId] = WaterfallEntry()
        }
        return 0.0
    }

    /**
     * Same read-or-create rule as getHighPrice, for lowPrice.
     */
    @JvmStatic
    fun getLowPrice(placementId: String?): Double {
        if (entries == null) entries = HashMap()
        if (entries!!.containsKey(placementId)) {
            val entry = entries!![placementId]
            if (entry != null) {
                return entry.lowPrice
            }
            entries!![placementId] = WaterfallEntry()
        } else {
            entries!![placementId] = WaterfallEntry()
        }
        return 0.0
    }

    // 对广告单元重新排列：前三个依次为 Admob 高、中、低，其余为第一档、第二档的候选单元
    @JvmStatic
    fun arrangeAdList(
        adList: MutableList<OptAdInfoInner>,
        isNeedArrange: Boolean,
        admobDynamicFloor: Boolean,
    ): ArrayList<OptAdInfoInner> {
        // Each tiered case fills this list in its own order and returns early; on any exception it
        // is cleared and refilled with the three fixed units.
        val resultlist = ArrayList<OptAdInfoInner>()

        // The tiered path needs more than four units: three fixed units and at least two
        // candidates. A list of exactly four falls to the else branch, where a dynamic-floor list
        // on platform 4 treats the fourth unit as the dynamic one.
        if (isNeedArrange && adList.size > 4) {
            val highAdUnit = adList[0]
            val midAdUnit = adList[1]
            val lowAdUnit = adList[2]

            // Declared outside the try so the failure path can log with them and clear storage; if
            // loading throws before they are assigned, they keep the empty id and 0.
            var placementId: String? = ""
            var platformId = 0
            var exception: Throwable? = null
            try {
                // Stored ecpm of each fixed unit. onLoadResult writes -2.0 or -1.0 for units
                // tagged HIGH, MEDIUM or FLOOR, and every check below treats any value at or below
                // 1e-12, those included, as no price.
                val highEcpm = SecureAdDecoder
                    .loadEcpm(highAdUnit.instanceId)
                val midEcpm = SecureAdDecoder
                    .loadEcpm(midAdUnit.instanceId)
                val lowEcpm = SecureAdDecoder
                    .loadEcpm(lowAdUnit.instanceId)
                placementId = highAdUnit.placementId
                platformId = highAdUnit.platformId

                AdLog.d(
                    "algorithm",
                    "[新CS][" + placementId + "][" + platformId + "] =====================")

                AdLog.d(
                    "algorithm", "[新CS][" + placementId + "][" + platformId + "] Admob高：" + highAdUnit.instanceId + " Admob高价格：" + highEcpm
                )
                AdLog.d(
                    "algorithm", "[新CS][" + placementId + "][" + platformId + "] Admob中：" + midAdUnit.instanceId + " Admob中价格：" + midEcpm
                )
                AdLog.d(
                    "algorithm", "[新CS][" + placementId + "][" + platformId + "] Admob低：" + lowAdUnit.instanceId + " Admob低价格：" + lowEcpm
                )

                val size: Int = adList.size
                // candidateList is a view of adList from index 3, so sorting it reorders adList's
                // tail. Each later candidateList.remove also removes that unit from adList. The
                // three fixed units were read beforehand and are unaffected.
                val candidateList: MutableList<OptAdInfoInner> = adList.subList(3, size)
                if (candidateList != null) {
                    java.util.Collections.sort(
                        candidateList
                    ) { o1: OptAdInfoInner, o2: OptAdInfoInner ->
                        java.lang
                            .Double.compare(
                                o2.realEcpm, o1.realEcpm
                            )
                    }
                }

                AdLog.d(
                    "algorithm",
                    "[新CS][" + placementId + "][" + platformId + "] 待选择列表：" + AdListFormatter.describe(candidateList)
                )

                // Declared var because the seeding block below may create these beans when none is
                // stored.
                var firstTierCloudSmithnessBean: CloudSmithBean? = SecureAdDecoder
                    .loadCloudSmithBean(placementId, platformId, 0)
                var secondTierCloudSmithnessBean: CloudSmithBean? = SecureAdDecoder
                    .loadCloudSmithBean(placementId, platformId, 1)

                // Seeding needs a positive low price. A missing tier gets the cheapest candidate
                // at or above an estimated floor. Tier 2 uses twice the low price; tier 1 uses
                // twice the mid price, or four times the low price when there is no mid price.
                // Example: low 0.5, no mid or high price, candidates 3.0, 1.5, 0.8. The floors are
                // 1.0 and 2.0, so tier 2 gets 1.5 and tier 1 gets 3.0.
                if (lowEcpm > 1e-12) {
                    if (midEcpm <= 1e-12 && secondTierCloudSmithnessBean == null) {
                        val estimFloor = lowEcpm * 2
                        val secondAdUnit = findByFloor(estimFloor, candidateList)
                        if (secondAdUnit != null) {
                            AdLog.d(
                                "algorithm",
                                "[新CS][" + placementId + "][" + platformId + "] 通过floor找到第二档，找到：" + secondAdUnit.instanceId
                            )
                            secondTierCloudSmithnessBean = CloudSmithBean()
                            secondTierCloudSmithnessBean.setInfo(
                                placementId,
                                platformId,
                                secondAdUnit.instanceId
                            )
                            SecureAdDecoder.saveCloudSmithBean(
                                placementId,
                                platformId,
                                1,
                                secondTierCloudSmithnessBean
                            )
                        }
                    }

                    // Both seeds search the same candidates, so they can pick one unit. With
                    // candidates 3.0 and 0.8 and low 0.5, both get 3.0. The both-tiers case then
                    // removes that unit as tier 1 and no longer finds tier 2's unit, so it clears
                    // tier 2.
                    if (highEcpm <= 1e-12 && firstTierCloudSmithnessBean == null) {
                        var estimFloor: Double
                        if (midEcpm > 1e-12) {
                            estimFloor = midEcpm * 2
                        } else {
                            estimFloor = lowEcpm * 4
                        }
                        val firstAdUnit = findByFloor(estimFloor, candidateList)
                        if (firstAdUnit != null) {
                            AdLog.d(
                                "algorithm",
                                "[新CS][" + placementId + "][" + platformId + "] 通过medium or floor找到第一档，找到：" + firstAdUnit.instanceId
                            )
                            firstTierCloudSmithnessBean = CloudSmithBean()
                            firstTierCloudSmithnessBean.setInfo(
                                placementId,
                                platformId,
                                firstAdUnit.instanceId
                            )
                            SecureAdDecoder.saveCloudSmithBean(
                                placementId,
                                platformId,
                                0,
                                firstTierCloudSmithnessBean
                            )
                        }
                    }
                }

                // Each fixed unit gets a predicted ecpm: its own stored price if positive, else
                // one derived from the others. high falls back to mid times 4/3, then low times 2;
                // mid to high times 2/3, then low times 4/3; low to mid times 2/3, then high / 2.
                // If only low 0.6 is known, the predictions are high 1.2, mid 0.8 and low 0.6.
                // With no positive price at all, none is set.
                if (highEcpm > 1e-12) {
                    highAdUnit.setAndRestorePredictEcpm(highEcpm)
                } else if (midEcpm > 1e-12) {
                    highAdUnit.setAndRestorePredictEcpm(midEcpm + midEcpm / 3)
                } else if (lowEcpm > 1e-12) {
                    highAdUnit.setAndRestorePredictEcpm(lowEcpm * 2)
                }

                if (midEcpm > 1e-12) {
                    midAdUnit.setAndRestorePredictEcpm(midEcpm)
                } else if (highEcpm > 1e-12) {
                    midAdUnit.setAndRestorePredictEcpm(highEcpm - highEcpm / 3)
                } else if (lowEcpm > 1e-12) {
                    midAdUnit.setAndRestorePredictEcpm(lowEcpm + lowEcpm / 3)
                }

                if (lowEcpm > 1e-12) {
                    lowAdUnit.setAndRestorePredictEcpm(lowEcpm)
                } else if (midEcpm > 1e-12) {
                    lowAdUnit.setAndRestorePredictEcpm(midEcpm - midEcpm / 3)
                } else if (highEcpm > 1e-12) {
                    lowAdUnit.setAndRestorePredictEcpm(highEcpm / 2)
                }

                // Four cases follow, chosen by which tier beans exist after seeding. Each one
                // appends its units and returns, so the code after the catch runs only when
                // something threw.
                if (firstTierCloudSmithnessBean == null || secondTierCloudSmithnessBean == null) {
                    if (firstTierCloudSmithnessBean == null) {
                        if (secondTierCloudSmithnessBean == null) {
                            // 两档都未确定
                            AdLog.d(
                                "algorithm",
                                "[新CS][" + placementId + "][" + platformId + "] " + "第一档，第二档都未确定")
                            // Neither tier is known. The list becomes tier 1 (or the high unit),
                            // then tier 2 if one is found, then the mid and low units.
                            markDirty(placementId)

                            // Without a positive high price, the fixed high unit itself fills the
                            // tier 1 slot.
                            if (!(highEcpm > 1e-12)) {
                                AdLog.d(
                                    "algorithm",
                                    "[新CS][" + placementId + "][" + platformId + "] Admob无高价，添加Admob高"
                                )
                                resultlist.add(highAdUnit)
                            } else {
                                AdLog.d(
                                    "algorithm",
                                    "[新CS][" + placementId + "][" + platformId + "] Admob有高价，开始寻找第一档"
                                )
                                // The floor search with the high price picks the cheapest
                                // candidate still at or above it, or the top candidate if all are
                                // below. The candidates are non-empty here, so a unit is always
                                // returned. It is removed so the tier 2 search cannot pick it
                                // again.
                                val foundHighAdUnit = findByFloor(highEcpm, candidateList)
                                if (foundHighAdUnit != null) {
                                    AdLog.d(
                                        "algorithm",
                                        "[新CS][" + placementId + "][" + platformId + "] 找到第一档，添加：" + foundHighAdUnit.instanceId
                                    )
                                    candidateList.remove(foundHighAdUnit)
                                    resultlist.add(foundHighAdUnit)

                                    val newFirstTierCloudSmithnessBean = CloudSmithBean()
                                    newFirstTierCloudSmithnessBean.setInfo(
                                        placementId,
                                        platformId,
                                        foundHighAdUnit.instanceId
                                    )
                                    SecureAdDecoder
                                        .saveCloudSmithBean(
                                            placementId,
                                            platformId,
                                            0,
                                            newFirstTierCloudSmithnessBean
                                        )
                                } else {
                                    AdLog.d(
                                        "algorithm",
                                        "[新CS][" + placementId + "][" + platformId + "] Admob有高价，未寻找第一档，添加Admob高"
                                    )
                                    resultlist.add(highAdUnit)
                                }
                            }

                            if (midEcpm > 1e-12) {
                                AdLog.d(
                                    "algorithm",
                                    "[新CS][" + placementId + "][" + platformId + "] Admob有中价，开始寻找第二档"
                                )
                                // The same floor search with the mid price picks tier 2 from the
                                // remaining candidates.
                                val foundMidAdUnit = findByFloor(midEcpm, candidateList)
                                if (foundMidAdUnit != null) {
                                    AdLog.d(
                                        "algorithm",
                                        "[新CS][" + placementId + "][" + platformId + "] 找到第二档，添加：" + foundMidAdUnit.instanceId
                                    )
                                    candidateList.remove(foundMidAdUnit)
                                    resultlist.add(foundMidAdUnit)

                                    // Without a high price, the high unit's prediction is raised
                                    // to four thirds of the new tier 2 unit's realEcpm, e.g. 1.5
                                    // becomes 2.0.
                                    if (highEcpm <= 1e-12) {
                                        highAdUnit.setAndRestorePredictEcpm(foundMidAdUnit.realEcpm + foundMidAdUnit.realEcpm / 3)
                                    }

                                    val newSecondTierCloudSmithnessBean = CloudSmithBean()
                                    newSecondTierCloudSmithnessBean.setInfo(
                                        placementId, platformId,
                                        foundMidAdUnit.instanceId
                                    )
                                    SecureAdDecoder.saveCloudSmithBean(
                                        placementId, platformId,
                                        1, newSecondTierCloudSmithnessBean
                                    )
                                } else {
                                    AdLog.d(
                                        "algorithm",
                                        "[新CS][" + placementId + "][" + platformId + "] Admob有中价，未找到第二档"
                                    )
                                }
                            }

                            AdLog.d(
                                "algorithm",
                                "[新CS][" + placementId + "][" + platformId + "] 添加Admob中兜底"
                            )
                            AdLog.d(
                                "algorithm",
                                "[新CS][" + placementId + "][" + platformId + "] 添加Admob低兜底"
                            )

                            // The mid and low units always close this case's list, after whichever
                            // tiers were found.
                            resultlist.add(midAdUnit)
                            resultlist.add(lowAdUnit)
                            return resultlist
                        } else {
                            // 第二档已确定，第一档未确定
                            AdLog.d(
                                "algorithm",
                                "[新CS][" + placementId + "][" + platformId + "] 已经确定第二档，第一档未确定"
                            )
                            // Tier 2 is stored but tier 1 is not. Tier 1 is chosen exactly as in
                            // the previous case, except that finding one also flags the placement.
                            if (!(highEcpm > 1e-12)) {
                                AdLog.d(
                                    "algorithm",
                                    "[新CS][" + placementId + "][" + platformId + "] Admob无高价，添加Admob高"
                                )
                                resultlist.add(highAdUnit)
                            } else {
                                AdLog.d(
                                    "algorithm",
                                    "[新CS][" + placementId + "][" + platformId + "] Admob有高价，开始寻找第一档"
                                )
                                val foundHighAdUnit = findByFloor(highEcpm, candidateList)
                                if (foundHighAdUnit != null) {
                                    AdLog.d(
                                        "algorithm",
                                        "[新CS][" + placementId + "][" + platformId + "] 找到第一档，添加：" + foundHighAdUnit.instanceId
                                    )
                                    candidateList.remove(foundHighAdUnit)
                                    resultlist.add(foundHighAdUnit)

                                    val newFirstTierCloudSmithnessBean = CloudSmithBean()
                                    newFirstTierCloudSmithnessBean.setInfo(
                                        placementId,
                                        platformId,
                                        foundHighAdUnit.instanceId
                                    )
                                    SecureAdDecoder.saveCloudSmithBean(
                                        placementId,
                                        platformId,
                                        0,
                                        newFirstTierCloudSmithnessBean
                                    )
                                    markDirty(placementId)
                                } else {
                                    AdLog.d(
                                        "algorithm",
                                        "[新CS][" + placementId + "][" + platformId + "] Admob有高价，未寻找第一档，添加Admob高"
                                    )
                                    resultlist.add(highAdUnit)
                                }
                            }

                            // The search for tier 2 runs after the tier 1 unit was removed, so a
                            // tier 2 bean pointing at that same unit is not found and gets
                            // cleared.
                            val secondAdUnit = findByInstanceId(secondTierCloudSmithnessBean, candidateList)
                            if (secondAdUnit == null) {
                                AdLog.d(
                                    "algorithm",
                                    "[新CS][" + placementId + "][" + platformId + "] 未找到第二档，添加Admob中，还原第二档"
                                )
                                // A stored tier 2 unit that is no longer a candidate is dropped,
                                // and the mid unit takes its slot.
                                SecureAdDecoder.saveCloudSmithBean(placementId, platformId, 1, null)
                                resultlist.add(midAdUnit)
                                markDirty(placementId)
                            } else {
                                candidateList.remove(secondAdUnit)
                                resultlist.add(secondAdUnit)
                                AdLog.d(
                                    "algorithm",
                                    "[新CS][" + placementId + "][" + platformId + "] 添加第二档：" + secondAdUnit.instanceId
                                )
                                // Same raise of the high prediction as in the first case, based on
                                // the tier 2 unit.
                                if (highEcpm <= 1e-12) {
                                    highAdUnit.setAndRestorePredictEcpm(secondAdUnit.realEcpm + secondAdUnit.realEcpm / 3)
                                }
                                // The mid unit follows tier 2 only when tier 2 costs more than the
                                // mid price: tier 2 at 1.2 against mid 1.0 adds it, at 0.9 it does
                                // not.
                                if (secondAdUnit.realEcpm > midEcpm) {
                                    AdLog.d(
                                        "algorithm",
                                        "[新CS][" + placementId + "][" + platformId + "] 第二档价格高于Admob中，添加Admob中"
                                    )
                                    resultlist.add(midAdUnit)
                                }
                                // A tier 2 price below the low price resets everything: the three
                                // stored ecpm values go to 0.0 and both beans are cleared, so the
                                // next run starts from the fixed units. The list returned now
                                // still contains tier 2.
                                if (secondAdUnit.realEcpm < lowEcpm) {
                                    AdLog.d(
                                        "algorithm",
                                        "[新CS][" + placementId + "][" + platformId + "] 第二档价格比floor还低，还原，从高中低开始请求"
                                    )
                                    SecureAdDecoder.saveEcpm(highAdUnit.instanceId, 0.0)
                                    SecureAdDecoder.saveEcpm(midAdUnit.instanceId, 0.0)
                                    SecureAdDecoder.saveEcpm(lowAdUnit.instanceId, 0.0)
                                    SecureAdDecoder.saveCloudSmithBean(placementId, platformId, 0, null)
                                    SecureAdDecoder.saveCloudSmithBean(placementId, platformId, 1, null)
                                    markDirty(placementId)
                                }
                            }

                            AdLog.d(
                                "algorithm",
                                "[新CS][" + placementId + "][" + platformId + "] 添加Admob低兜底"
                            )
                            resultlist.add(lowAdUnit)
                            return resultlist
                        }
                    } else {
                        // 第一档已确定，第二档未确定
                        AdLog.d(
                            "algorithm",
                            "[新CS][" + placementId + "][" + platformId + "] 已经确定第一档，第二档未确定"
                        )
                        // Tier 1 is stored but tier 2 is not. The tier 1 unit and its next cheaper
                        // candidate are fetched together, the latter for a possible protection
                        // slot.
                        val pair = findPairByInstanceId(firstTierCloudSmithnessBean, candidateList)
                        // A tier 1 unit that is no longer a candidate is cleared and replaced by
                        // the high unit; no protection slot is added then.
                        if (pair == null) {
                            AdLog.d(
                                "algorithm",
                                "[新CS][" + placementId + "][" + platformId + "] 未找到第一档与保护档组合，添加Admob高，还原第一档"
                            )
                            SecureAdDecoder.saveCloudSmithBean(placementId, platformId, 0, null)
                            resultlist.add(highAdUnit)
                            markDirty(placementId)
                        } else {
                            val first = pair.first
                            if (first != null) {
                                AdLog.d(
                                    "algorithm",
                                    "[新CS][" + placementId + "][" + platformId + "] 添加第一档：" + first.instanceId
                                )
                                candidateList.remove(first)
                                resultlist.add(first)
                                // Same reset rule as for tier 2: a tier 1 unit priced below the
                                // low price clears both beans and the three stored ecpm values.
                                if (first.realEcpm < lowEcpm) {
                                    AdLog.d(
                                        "algorithm",
                                        "[新CS][" + placementId + "][" + platformId + "] 第一档价格比floor还低，还原，从高中低开始请求"
                                    )
                                    SecureAdDecoder.saveEcpm(highAdUnit.instanceId, 0.0)
                                    SecureAdDecoder.saveEcpm(midAdUnit.instanceId, 0.0)
                                    SecureAdDecoder.saveEcpm(lowAdUnit.instanceId, 0.0)
                                    SecureAdDecoder.saveCloudSmithBean(placementId, platformId, 0, null)
                                    SecureAdDecoder.saveCloudSmithBean(placementId, platformId, 1, null)
                                    markDirty(placementId)
                                }
                            } else {
                                AdLog.d(
                                    "algorithm",
                                    "[新CS][" + placementId + "][" + platformId + "] 未找到第一档，添加Admob高，还原第一档"
                                )
                                SecureAdDecoder.saveCloudSmithBean(placementId, platformId, 0, null)
                                resultlist.add(highAdUnit)
                                markDirty(placementId)
                            }

                            // levelUp sets needProtect on the bean it creates for tier 1. When
                            // set, the candidate directly below the tier 1 unit is requested right
                            // after it.
                            if (firstTierCloudSmithnessBean.isNeedProtect()) {
                                AdLog.d(
                                    "algorithm",
                                    "[新CS][" + placementId + "][" + platformId + "] 第一档需要保护"
                                )
                                val second = pair.second
                                if (second != null) {
                                    AdLog.d(
                                        "algorithm",
                                        "[新CS][" + placementId + "][" + platformId + "]] 添加保护档：" + second.instanceId
                                    )
                                    candidateList.remove(second)
                                    resultlist.add(second)
                                } else {
                                    AdLog.d(
                                        "algorithm",
                                        "[新CS][" + placementId + "][" + platformId + "] 未找到保护档"
                                    )
                                }
                            }
                        }

                        // Tier 2 is then sought with the mid price among the remaining candidates,
                        // so it cannot coincide with tier 1 or the protection unit.
                        if (midEcpm > 1e-12) {
                            AdLog.d(
                                "algorithm",
                                "[新CS][" + placementId + "][" + platformId + "] Admob有中价，开始寻找第二档"
                            )
                            val foundMidAdUnit = findByFloor(midEcpm, candidateList)
                            if (foundMidAdUnit != null) {
                                AdLog.d(
                                    "algorithm",
                                    "[新CS][" + placementId + "][" + platformId + "] 找到第二档，添加：" + foundMidAdUnit.instanceId
                                )
                                candidateList.remove(foundMidAdUnit)
                                resultlist.add(foundMidAdUnit)
                                if (highEcpm <= 1e-12) {
                                    highAdUnit.setAndRestorePredictEcpm(foundMidAdUnit.realEcpm + foundMidAdUnit.realEcpm / 3)
                                }
                                val newSecondTierCloudSmithnessBean = CloudSmithBean()
                                newSecondTierCloudSmithnessBean.setInfo(
                                    placementId, platformId,
                                    foundMidAdUnit.instanceId
                                )
                                SecureAdDecoder.saveCloudSmithBean(
                                    placementId, platformId,
                                    1, newSecondTierCloudSmithnessBean
                                )
                                markDirty(placementId)
                            } else {
                                AdLog.d(
                                    "algorithm",
                                    "[新CS][" + placementId + "][" + platformId + "] Admob有中价，未找到第二档"
                                )
                            }
                        }

                        AdLog.d(
                            "algorithm",
                            "[新CS][" + placementId + "][" + platformId + "] 添加Admob中兜底"
                        )
                        AdLog.d(
                            "algorithm",
                            "[新CS][" + placementId + "][" + platformId + "] 添加Admob低兜底"
                        )
                        // As in the first case, the mid and low units end the list.
                        resultlist.add(midAdUnit)
                        resultlist.add(lowAdUnit)
                        return resultlist
                    }
                } else {
                    // 两档都已经确定
                    AdLog.d(
                        "algorithm",
                        "[新CS][" + placementId + "][" + platformId + "] 已经确定第一档第二档"
                    )
                    // Both tiers are stored. Tier 1 goes first, then the protection unit if
                    // required, then tier 2 with its own checks, then the low unit.
                    val pair = findPairByInstanceId(firstTierCloudSmithnessBean, candidateList)
                    if (pair == null) {
                        AdLog.d(
                            "algorithm",
                            "[新CS][" + placementId + "][" + platformId + "] 未找到第一档与保护档组合，添加Admob高，还原第一档"
                        )
                        SecureAdDecoder.saveCloudSmithBean(placementId, platformId, 0, null)
                        resultlist.add(highAdUnit)
                        markDirty(placementId)
                    } else {
                        val first = pair.first
                        if (first != null) {
                            AdLog.d(
                                "algorithm",
                                "[新CS][" + placementId + "][" + platformId + "] 添加第一档：" + first.instanceId
                            )
                            candidateList.remove(first)
                            resultlist.add(first)
                            if (first.realEcpm < lowEcpm) {
                                AdLog.d(
                                    "algorithm",
                                    "[新CS][" + placementId + "][" + platformId + "] 第一档价格比floor还低，还原，从高中低开始请求"
                                )
                                SecureAdDecoder.saveEcpm(highAdUnit.instanceId, 0.0)
                                SecureAdDecoder.saveEcpm(midAdUnit.instanceId, 0.0)
                                SecureAdDecoder.saveEcpm(lowAdUnit.instanceId, 0.0)
                                SecureAdDecoder.saveCloudSmithBean(placementId, platformId, 0, null)
                                SecureAdDecoder.saveCloudSmithBean(placementId, platformId, 1, null)
                                markDirty(placementId)
                            }
                        } else {
                            AdLog.d(
                                "algorithm",
                                "[新CS][" + placementId + "][" + platformId + "] 未找到第一档，添加Admob高，还原第一档"
                            )
                            SecureAdDecoder.saveCloudSmithBean(placementId, platformId, 0, null)
                            resultlist.add(highAdUnit)
                            markDirty(placementId)
                        }

                        // Looked up after tier 1 was removed, so a tier 2 bean pointing at the
                        // tier 1 unit is not found here.
                        val secondAdUnit = findByInstanceId(secondTierCloudSmithnessBean, candidateList)
                        val needProtect = firstTierCloudSmithnessBean.isNeedProtect()
                        if (needProtect) {
                            AdLog.d(
                                "algorithm",
                                "[新CS][" + placementId + "][" + platformId + "] 第一档需要保护"
                            )
                            val second = pair.second
                            if (second != null) {
                                // The protection unit is skipped only when it is the tier 2 unit
                                // itself, which is then added once below as tier 2. With
                                // candidates A, B, C and tier 1 on A, a tier 2 on B makes the list
                                // start A, B. A tier 2 on C makes it start A, B, C.
                                if (secondAdUnit != null && secondAdUnit.instanceId != second.instanceId) {
                                    candidateList.remove(second)
                                    resultlist.add(second)
                                    AdLog.d(
                                        "algorithm",
                                        "[新CS][" + placementId + "][" + platformId + "] 添加保护档：" + second.instanceId
                                    )
                                } else if (secondAdUnit == null) {
                                    candidateList.remove(second)
                                    resultlist.add(second)
                                    AdLog.d(
                                        "algorithm",
                                        "[新CS][" + placementId + "][" + platformId + "] 添加保护档：" + second.instanceId
                                    )
                                } else {
                                    AdLog.d(
                                        "algorithm",
                                        "[新CS][" + placementId + "][" + platformId + "] 保护档与第二档重合，不添加"
                                    )
                                }
                            } else {
                                AdLog.d(
                                    "algorithm",
                                    "[新CS][" + placementId + "][" + platformId + "] 未找到保护档"
                                )
                            }
                        }

                        // Tier 2 follows the same rules as in the tier-2-only case. It raises the
                        // high prediction when there is no high price, adds the mid unit when it
                        // costs more than the mid price, and resets everything when it is below
                        // the low price.
                        if (secondAdUnit != null) {
                            candidateList.remove(secondAdUnit)
                            resultlist.add(secondAdUnit)
                            AdLog.d(
                                "algorithm",
                                "[新CS][" + placementId + "][" + platformId + "] 添加第二档：" + secondAdUnit.instanceId
                            )
                            if (highEcpm <= 1e-12) {
                                highAdUnit.setAndRestorePredictEcpm(secondAdUnit.realEcpm + secondAdUnit.realEcpm / 3)
                            }
                            if (secondAdUnit.realEcpm > midEcpm) {
                                AdLog.d(
                                    "algorithm",
                                    "[新CS][" + placementId + "][" + platformId + "] 第二档价格比Admob中高，添加Admob中"
                                )
                                resultlist.add(midAdUnit)
                            }
                            if (secondAdUnit.realEcpm < lowEcpm) {
                                AdLog.d(
                                    "algorithm",
                                    "[新CS][" + placementId + "][" + platformId + "] 第二档价格比floor还低，还原，从高中低开始请求"
                                )
                                SecureAdDecoder.saveEcpm(highAdUnit.instanceId, 0.0)
                                SecureAdDecoder.saveEcpm(midAdUnit.instanceId, 0.0)
                                SecureAdDecoder.saveEcpm(lowAdUnit.instanceId, 0.0)
                                SecureAdDecoder.saveCloudSmithBean(placementId, platformId, 0, null)
                                SecureAdDecoder.saveCloudSmithBean(placementId, platformId, 1, null)
                                markDirty(placementId)
                            }
                        } else {
                            AdLog.d(
                                "algorithm",
                                "[新CS][" + placementId + "][" + platformId + "] 未找到第二档，添加Admob中，还原第二档"
                            )
                            // A tier 2 unit that is no longer a candidate is cleared and replaced
                            // by the mid unit.
                            SecureAdDecoder.saveCloudSmithBean(placementId, platformId, 1, null)
                            resultlist.add(midAdUnit)
                            markDirty(placementId)
                        }
                    }

                    AdLog.d(
                        "algorithm",
                        "[新CS][" + placementId + "][" + platformId + "] 添加Admob低兜底"
                    )
                    // The low unit always ends the list in this case.
                    resultlist.add(lowAdUnit)
                    return resultlist
                }
            } catch (t: Throwable) {
                // Any Throwable raised on the tiered path discards the partial list.
                exception = t
                resultlist.clear()
            }

            // Fallback order is high, mid, low.
            resultlist.add(highAdUnit)
            resultlist.add(midAdUnit)
            resultlist.add(lowAdUnit)

            AdLog.d(
                "algorithm",
                "[新CS][" + placementId + "][" + platformId + "] 出现异常，还原，并添加高中低"
            )
            // The fallback also resets the three stored ecpm values to 0.0 and clears both tier
            // beans, using the ids captured before the failure, so the next run starts from
            // scratch.
            SecureAdDecoder
                .saveEcpm(highAdUnit.instanceId, 0.0)
            SecureAdDecoder
                .saveEcpm(midAdUnit.instanceId, 0.0)
            SecureAdDecoder
                .saveEcpm(lowAdUnit.instanceId, 0.0)
            SecureAdDecoder.saveCloudSmithBean(placementId, platformId, 0, null)
            SecureAdDecoder.saveCloudSmithBean(placementId, platformId, 1, null)
            markDirty(placementId)

            // The failure is logged as a CS_INNER_ERROR event with the exception message when a
            // callback target exists. The target is cast to AdEventTracker outside the try, so it
            // must be of that type.
            if (AdCallbackHub.getInstance()
                    .target != null
            ) {
                val bundle = Bundle()
                bundle.putString("errorMsg", exception?.message)
                (AdCallbackHub.getInstance()
                    .target as AdEventTracker).logEvent("CS_INNER_ERROR", bundle)
            }
        } else {
            // 无需重排，或广告单元不超过四个
            val placementId: String?
            val platformId: Int
            // Placement and platform come from the first unit, for the checks and logs below. An
            // empty list uses an empty id and platform 0, which matches none of the special
            // branches.
            if (adList.size > 0) {
                placementId = adList[0].placementId
                platformId = adList[0].platformId
            } else {
                platformId = 0
                placementId = ""
            }

            // admob dynamic floor
            if (isNeedArrange && admobDynamicFloor && platformId == 4 && 4 == adList.size) {
                // dynamic floor配置
                val highAdUnit = adList[0]
                val midAdUnit = adList[1]
                val lowAdUnit = adList[2]
                val dynamicAdUnit = adList[3]
                // This branch runs only for a detection-enabled platform 4 list of exactly four
                // units with the dynamic-floor bit set. The units are tagged HIGH, MEDIUM, FLOOR
                // and DYNAMIC, and only the fourth is marked as dynamic floor; onLoadResult later
                // decides from these tags how to record each load.
                highAdUnit.setAdmobDynamicFloor(false)
                highAdUnit.admobDynamicFlag = AdmobDynamicFlag.HIGH
                midAdUnit.setAdmobDynamicFloor(false)
                midAdUnit.admobDynamicFlag = AdmobDynamicFlag.MEDIUM
                lowAdUnit.setAdmobDynamicFloor(false)
                lowAdUnit.admobDynamicFlag = AdmobDynamicFlag.FLOOR
                dynamicAdUnit.setAdmobDynamicFloor(true)
                dynamicAdUnit.admobDynamicFlag = AdmobDynamicFlag.DYNAMIC
                highAdUnit.instanceId
                midAdUnit.instanceId
                lowAdUnit.instanceId

                // All three calls ensure the same entry, so the getters below read an existing
                // entry.
                ensureEntryForPlacement(placementId)
                ensureEntryLegacy(placementId)
                ensureEntry(placementId)
                // Prices last reported for this placement; they are compared below so that an
                // unchanged price is not reported twice.
                val lastHighPrice = getHighPrice(placementId)
                val lastMidPrice = getMidPrice(placementId)
                val lastLowPrice = getLowPrice(placementId)
                // Stored values here may be 0.0, a positive price, or the -2.0 and -1.0 markers
                // written by onLoadResult.
                val highAdunitEcpm = SecureAdDecoder
                    .loadEcpm(highAdUnit.instanceId)
                val midAdunitEcpm = SecureAdDecoder
                    .loadEcpm(midAdUnit.instanceId)
                val lowAdunitEcpm = SecureAdDecoder
                    .loadEcpm(lowAdUnit.instanceId)
                // The stored high value selects the pair. Exactly 0.0 gives high and low. The -1.0
                // that onLoadResult stores after a failed load of the HIGH unit, with a mid value
                // of exactly 0.0, gives mid and low. Any other combination gives the dynamic and
                // low units.
                if (highAdunitEcpm == 0.0) {
                    // 新算法，添加高和低
                    resultlist.add(highAdUnit)
                    resultlist.add(lowAdUnit)

                    AdLog.d(
                        "admob动态底价",
                        "新算法 添加高和低"
                    )
                } else if (highAdunitEcpm == -1.0
                    && midAdunitEcpm == 0.0
                ) {
                    // 新算法，添加中和低
                    resultlist.add(midAdUnit)
                    resultlist.add(lowAdUnit)

                    AdLog.d(
                        "admob动态底价",
                        "新算法 添加中和低"
                    )
                } else {
                    // 新算法，添加动态和低
                    resultlist.add(dynamicAdUnit)
                    resultlist.add(lowAdUnit)

                    AdLog.d(
                        "admob动态底价",
                        "新算法 添加动态和低"
                    )

                    // At most one price is reported per call, checked in the order high, mid, low.
                    // The first positive stored value that differs from the last recorded one goes
                    // to onPaidSuccess with the dynamic unit's adId, into entries, and to
                    // SecureAdDecoder. High 1.5 with a last high of 1.2 reports 1.5. On the next
                    // call 1.5 matches the recorded value, so mid is checked instead.
                    if (highAdunitEcpm > 0.0
                        && lastHighPrice != highAdunitEcpm
                    ) {
                        MultiTargetHandler.getInstance()
                            .onPaidSuccess(highAdunitEcpm, dynamicAdUnit.adId)
                        // 记录高价
                        setHighPrice(highAdunitEcpm, placementId)
                        SecureAdDecoder
                            .saveHighEcpm(highAdunitEcpm, placementId)

                        AdLog.d(
                            "admob动态底价",
                            "新算法 动态设置高的价格：" + highAdunitEcpm
                        )
                    } else if (midAdunitEcpm > 0.0
                        && lastMidPrice != midAdunitEcpm
                    ) {
                        MultiTargetHandler.getInstance()
                            .onPaidSuccess(midAdunitEcpm, dynamicAdUnit.adId)
                        // 记录中价
                        setMidPrice(midAdunitEcpm, placementId)
                        SecureAdDecoder
                            .saveMediumEcpm(midAdunitEcpm, placementId)

                        AdLog.d(
                            "admob动态底价",
                            "新算法 动态设置中的价格：" + midAdunitEcpm
                        )
                    } else if (lowAdunitEcpm > 0.0
                        && lastLowPrice != lowAdunitEcpm
                    ) {
                        MultiTargetHandler.getInstance()
                            .onPaidSuccess(lowAdunitEcpm, dynamicAdUnit.adId)
                        // 记录低价
                        setLowPrice(lowAdunitEcpm, placementId)
                        SecureAdDecoder
                            .saveFloorEcpm(lowAdunitEcpm, placementId)

                        AdLog.d(
                            "admob动态底价",
                            "新算法 动态设置低的价格：" + lowAdunitEcpm
                        )
                    }
                }
            } else if (admobDynamicFloor && platformId == 4 && 2 == adList.size) {
                // admob dynamic floor
                val staticAdUnit = adList[0]
                // Two-unit platform 4 lists with the dynamic-floor bit, reached from
                // buildCandidateList with isNeedArrange false. testMode decides which unit is
                // tagged DYNAMIC, and that unit always goes first. In both branches rotateSeed
                // gets the DYNAMIC_TEST unit's adId before the DYNAMIC unit's adId.
                val dynamicAdUnit = adList[1]
                if (ContextProvider.getInstance()
                        .testMode == 1
                ) {
                    staticAdUnit.admobDynamicFlag = AdmobDynamicFlag.DYNAMIC
                    dynamicAdUnit.admobDynamicFlag = AdmobDynamicFlag.DYNAMIC_TEST
                    MultiTargetHandler.getInstance()
                        .rotateSeed(1, dynamicAdUnit.adId, staticAdUnit.adId)
                    resultlist.add(staticAdUnit)
                    resultlist.add(dynamicAdUnit)
                } else {
                    staticAdUnit.admobDynamicFlag = AdmobDynamicFlag.DYNAMIC_TEST
                    dynamicAdUnit.admobDynamicFlag = AdmobDynamicFlag.DYNAMIC
                    MultiTargetHandler.getInstance()
                        .rotateSeed(0, staticAdUnit.adId, dynamicAdUnit.adId)
                    resultlist.add(dynamicAdUnit)
                    resultlist.add(staticAdUnit)
                }
            } else {
                // Every other list is returned in its given order.
                resultlist.addAll(adList)
            }
            AdLog.d(
                "algorithm",
                "[新CS][" + placementId + "][" + platformId + "] =====================")
            AdLog.d(
                "algorithm", "[新CS][" + placementId + "][" + platformId + "] 配置小于三个，拉全配置"
            )
        }

        return resultlist
    }

    /**
     * 处理每次广告加载结果：Admob 高、中、低单元记录加载状态；
     * 第一档、第二档单元则检查升降级情况。
     *
     * @param adUnitInfo 当前处理的广告信息
     * @param isSucceeded 当前加载是否成功
     */
    @JvmStatic
    fun onLoadResult(adUnitInfo: OptAdInfoInner?, isSucceeded: Boolean) {
        // A null unit is ignored.
        if (adUnitInfo == null) {
            return
        }

        val instanceId = adUnitInfo.instanceId
        val platformId = adUnitInfo.platformId
        val placementId = adUnitInfo.placementId

        AdLog.d(
            "algorithm",
            "fnotifyLoadResult instanceId : " + instanceId
                    + " | isSucceeded : " + isSucceeded
        )

        // Fixed units on platform 4 tagged HIGH, MEDIUM or FLOOR record only a marker ecpm: -2.0
        // after success, -1.0 after failure. These overwrite the stored price, so arrangeAdList
        // sees no positive price for them. The four-unit dynamic branch checks the HIGH unit's
        // value for -1.0.
        if ((platformId == 4) && (adUnitInfo.admobDynamicFlag === AdmobDynamicFlag.HIGH
                    || adUnitInfo.admobDynamicFlag === AdmobDynamicFlag.MEDIUM
                    || adUnitInfo.admobDynamicFlag === AdmobDynamicFlag.FLOOR)
        ) {
            if (isSucceeded) {
                SecureAdDecoder.saveEcpm(adUnitInfo.instanceId, -2.0)
            } else {
                SecureAdDecoder.saveEcpm(adUnitInfo.instanceId, -1.0)
            }
            // Tier handling is skipped for these fixed units.
            markDirty(placementId)
            return
        } else if ((platformId == 4) && (adUnitInfo.admobDynamicFlag === AdmobDynamicFlag.DYNAMIC
                    || adUnitInfo.admobDynamicFlag === AdmobDynamicFlag.DYNAMIC_TEST)
        ) {
            // Units tagged DYNAMIC or DYNAMIC_TEST leave no record and skip tier handling.
            return
        }

        // Any other unit counts only if it is a stored tier's unit. Tier 1 is checked first, and
        // units matching neither tier are ignored.
        val firstTierCloudSmithnessBean: CloudSmithBean? =
            SecureAdDecoder.loadCloudSmithBean(placementId, platformId, 0)
        val secondTierCloudSmithnessBean: CloudSmithBean? =
            SecureAdDecoder.loadCloudSmithBean(placementId, platformId, 1)

        if ((firstTierCloudSmithnessBean != null) && firstTierCloudSmithnessBean.instanceId == instanceId) {
            AdLog.d("algorithm", "[新CS][" + placementId + "] -----------------")
            EventBusPoster.appendAndLog(
                StringBuilder("[新CS]["),
                placementId,
                "] 第一档加载结束，检查升降级情况", "algorithm"
            )
            handleRequestResult(
                isSucceeded,
                adUnitInfo,
                firstTierCloudSmithnessBean,
                0
            )
        } else if ((secondTierCloudSmithnessBean != null) && secondTierCloudSmithnessBean.instanceId == instanceId) {
            AdLog.d("algorithm", "[新CS][" + placementId + "] -----------------")
            EventBusPoster.appendAndLog(
                StringBuilder("[新CS]["),
                placementId,
                "] 第二档加载结束，检查升降级情况", "algorithm"
            )
            handleRequestResult(
                isSucceeded,
                adUnitInfo,
                secondTierCloudSmithnessBean,
                1
            )
        }
    }


    /**
     * Same effect as ensureEntry; arrangeAdList calls it with ensureEntryLegacy and ensureEntry
     * for one placement.
     */
    @JvmStatic
    fun ensureEntryForPlacement(placementId: String?) {
        if (entries == null) entries = HashMap()
        if (entries!!.containsKey(placementId)) {
            if (entries!![placementId] == null) {
                entries!![placementId] = WaterfallEntry()
            }
        } else {
            entries!![placementId] = WaterfallEntry()
        }
    }

    /**
     * Same effect as ensureEntry.
     */
    @JvmStatic
    fun ensureEntryLegacy(placementId: String?) {
        if (entries == null) entries = HashMap()
        if (entries!!.containsKey(placementId)) {
            if (entries!![placementId] == null) {
                entries!![placementId] = WaterfallEntry()
            }
        } else {
            entries!![placementId] = WaterfallEntry()
        }
    }

    /**
     * Sorts the given list in place with an EcpmComparator configured by the dynamic-floor flag
     * and returns that same list; null input gives null.
     */
    @JvmStatic
    fun sortAdList(
        adUnitList: ArrayList<OptAdInfoInner>?,
        admobDynamicFloor: Boolean
    ): MutableList<OptAdInfoInner>? {
        if (adUnitList == null) {
            return null
        }

        java.util.Collections.sort(adUnitList, EcpmComparator(admobDynamicFloor))

        return adUnitList
    }

    /**
     * 将当前档升到候选列表中的上一级，并保存持久化信息
     */
    @JvmStatic
    fun levelUp(
        currentAdUnit: OptAdInfoInner?, posIndex: Int
    ) {
        // A null unit is ignored.
        if (currentAdUnit == null) return
        val placementId = currentAdUnit.getPlacementId()
        val platformId = currentAdUnit.getPlatformId()
        val context: Context? = ContextProvider.getInstance().getContext()
        val rule = AdConfigManager.getInstance()
            .getPlacementRule(context, placementId)
        if (rule == null) return
        // Same ecpm-descending candidate list as the level-down path: the platform's merged units
        // from index 3, sorted on a fresh copy.
        val adList = getAdsForPlatform(rule, platformId)
        if (adList.size <= 3) return
        val candidateList: MutableList<OptAdInfoInner> = adList.subList(3, adList.size)
        java.util.Collections.sort(
            candidateList,
            Comparator { o1: OptAdInfoInner, o2: OptAdInfoInner ->
                java.lang.Double.compare(
                    o2.realEcpm, o1.realEcpm
                )
            })
        AdLog.d(
            "algorithm", "[新CS][升降级][" + placementId + "] 待选择列表：" + AdListFormatter.describe(candidateList)
        )
        var currentIndex = -1

        for (i in candidateList.indices) {
            val adUnit = candidateList[i]
            if (adUnit != null && adUnit.getInstanceId() == currentAdUnit.getInstanceId()) {
                currentIndex = i
                break
            }
        }
        var secondTierCloudSmithnessBean: CloudSmithBean? = null
        // A unit no longer among the candidates clears this tier's bean, as in the level-down
        // path.
        if (currentIndex == -1) {
            AdLog.d(
                "algorithm", "[新CS][升降级][" + placementId + "] 待选择列表中未找到广告单元，清空数据，返回"
            )
            SecureAdDecoder.saveCloudSmithBean(placementId, platformId, posIndex, null)
            return
        }

        // 如果已经是第一级，则无法升级
        if (currentIndex == 0) {
            // Index 0 is the dearest candidate, so the tier cannot move higher.
            EventBusPoster.logMessage(
                "[新CS][升降级][",
                placementId,
                "] 是第一级，升无可升，返回", "algorithm"
            )
            return
        }
        // With candidates 9, 7, 5, 3 and the tier on 5 (index 2), the target is index 1 with 7.
        val higherAdUnit = candidateList[currentIndex - 1]
        if (higherAdUnit == null) {
            EventBusPoster.logMessage(
                "[新CS][升降级][",
                placementId,
                "] 上一级为空，返回", "algorithm"
            )
            return
        }

        // 占位特殊处理
        if (posIndex == 1) {
            // Tier 2 may not move onto tier 1's unit.
            val firstTierCloudSmithnessBean: CloudSmithBean? =
                SecureAdDecoder.loadCloudSmithBean(placementId, platformId, 0)
            if (((firstTierCloudSmithnessBean != null)
                        && higherAdUnit.getInstanceId() == firstTierCloudSmithnessBean.getInstanceId())
            ) {
                EventBusPoster.logMessage(
                    "[新CS][升降级][",
                    placementId,
                    "] 上一级被占，返回", "algorithm"
                )
                return
            }
        } else if (posIndex == 0) {
            // Tier 1 may not move onto tier 2's unit. The loaded bean is kept for the follow-up
            // check at the end.
            secondTierCloudSmithnessBean =
                SecureAdDecoder.loadCloudSmithBean(placementId, platformId, 1)
            if (((secondTierCloudSmithnessBean != null)
                        && higherAdUnit.getInstanceId() == secondTierCloudSmithnessBean.getInstanceId())
            ) {
                EventBusPoster.logMessage(
                    "[新CS][升降级][",
                    placementId,
                    "] 上一级被占，返回", "algorithm"
                )
                return
            }
        }

        // The tier's new unit gets a newly built bean; the old unit's counters are not copied.
        val newTierBean = CloudSmithBean()
        AdLog.d(
            "algorithm",
            "[新CS][升降级][" + placementId + "] 升到上一级：" + higherAdUnit.getInstanceId()
        )
        newTierBean.setInfo(
            placementId, platformId, higherAdUnit.getInstanceId()
        )
        // Only a promoted tier 1 is flagged needProtect, which makes arrangeAdList request the
        // candidate just below it as a protection slot.
        if (posIndex == 0) {
            newTierBean.setNeedProtect(true)
        }
        // Save the leveled up CloudSmithBean for this tier.
        SecureAdDecoder.saveCloudSmithBean(placementId, platformId, posIndex, newTierBean)
        val ruleId = rule.getRuleId()
        val adExtraInfo =
            rule.getAdExtraInfo()
        val extraData = adExtraInfo.content
        markDirty(placementId)

        // 第一档升级后，若第二档存在且当前广告 ecpm 高于第二档，第二档也直接升级
        if ((posIndex == 0) && (secondTierCloudSmithnessBean != null)) {
            // Example: candidates A 9, B 7, C 5, D 3 with tier 1 on B and tier 2 on D. Tier 1
            // moves to A, then since 7 > 3 tier 2 moves from D to C. The nested call uses posIndex
            // 1, so it checks against the tier 1 bean just saved and never triggers a further
            // call.
            val secondAdUnit = findByInstanceId(secondTierCloudSmithnessBean, candidateList)
            if (secondAdUnit != null && (currentAdUnit.getRealEcpm() > secondAdUnit.getRealEcpm())) {
                EventBusPoster.logMessage(
                    "[新CS][升降级][",
                    placementId,
                    "] 是第一档，第二档直接升", "algorithm"
                )
                this.levelUp(
                    secondAdUnit,
                    1
                )
            }
        }
    }
}
