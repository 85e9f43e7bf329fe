package com.jalvator.ads.optBean.net;

import com.jalvator.ads.ad.data.OptAdInfoInner;

import java.util.List;

/**
 * The ad server's placement config: for each placement a rule with its waterfall groups of ad
 * units, the placement's load settings and extra info.
 */
public class AdPlacementData {

    /** The rule of one placement. */
    public static class AdPlacementRule {
        private String ruleId;
        private AdExtraInfo adExtraInfo;
        private AdSetting setting;
        private List<AdGroupData> groups;

        public String getRuleId() {
            return ruleId;
        }

        public AdExtraInfo getAdExtraInfo() {
            return adExtraInfo;
        }

        public AdSetting getSetting() {
            return setting;
        }

        public List<AdGroupData> getGroups() {
            return groups;
        }
    }

    /** Extra info of a placement: its ad type ({@code a}) and the raw extra content. */
    public static class AdExtraInfo {
        /** Ad type of the placement. */
        public int a;
        private String content;

        public String getContent() {
            return content;
        }
    }

    /** Load settings of a placement. */
    public static class AdSetting {
        /** One of ControllerData's STRATEGY_MODE_* values. */
        private int strategyMode;
        private int cacheCount;
        /** 1 when the floor unit is preloaded. */
        private int floorPreload;
        private long floorPreloadInterval;
        /** Feature bits; bit 5 turns on the AdMob dynamic floor. */
        private int binaryConfig;

        public int getStrategyMode() {
            return strategyMode;
        }

        public int getCacheCount() {
            return cacheCount;
        }

        public int getFloorPreload() {
            return floorPreload;
        }

        public long getFloorPreloadInterval() {
            return floorPreloadInterval;
        }

        public int getBinaryConfig() {
            return binaryConfig;
        }
    }

    /** One waterfall group: its ad units and its settings. */
    public static class AdGroupData {
        private List<OptAdInfoInner> adList;
        private AdGroupSetting adGroupSetting;

        public List<OptAdInfoInner> getAdList() {
            return adList;
        }

        public AdGroupSetting getAdGroupSetting() {
            return adGroupSetting;
        }
    }

    /** Settings of a waterfall group. */
    public static class AdGroupSetting {
        /** 1 when platform detection (tier rearranging) is on for the group. */
        private int enableDetection;

        public int getEnableDetection() {
            return enableDetection;
        }
    }
}
