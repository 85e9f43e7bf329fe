package com.jalvator.ads.ad.data;

import loader.AdLoadCallback;

/** One ad unit of a placement as the mediation layer tracks it while loading and showing. */
public class OptAdInfoInner {
    /** Price tier of an AdMob unit in the dynamic floor waterfall. */
    public enum AdmobDynamicFlag {
        HIGH,
        MEDIUM,
        FLOOR,
        /** The dynamic floor unit, priced per request. */
        DYNAMIC,
        /** The static unit paired with the dynamic one (listed first in test mode). */
        DYNAMIC_TEST
    }

    private String placementId = "";
    private int platformId;
    private int adType;
    private String adId = "";
    private String instanceId = "";
    private double realEcpm;
    private int bidType;
    private AdLoadCallback bidInfo;
    private AdmobDynamicFlag admobDynamicFlag;
    private boolean admobDynamicFloor;
    private int adStyle;

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public double getRealEcpm() {
        return realEcpm;
    }

    public void setRealEcpm(double realEcpm) {
        this.realEcpm = realEcpm;
    }

    public int getBidType() {
        return bidType;
    }

    public void setBidType(int bidType) {
        this.bidType = bidType;
    }

    public AdLoadCallback getBidInfo() {
        return bidInfo;
    }

    public void setBidInfo(AdLoadCallback bidInfo) {
        this.bidInfo = bidInfo;
    }

    public AdmobDynamicFlag getAdmobDynamicFlag() {
        return admobDynamicFlag;
    }

    /** The banner style the placement config gives the unit; 0 for a plain banner. */
    public int getAdStyle() {
        return adStyle;
    }

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }

    public boolean isAdmobDynamicFloor() {
        return admobDynamicFloor;
    }

    /** True for the AdMob unit whose floor is set per request (the dynamic floor unit). */
    public void setAdmobDynamicFloor(boolean admobDynamicFloor) {
        this.admobDynamicFloor = admobDynamicFloor;
    }

    /** The eCPM the unit is weighed with in the waterfall: its real or predicted eCPM. */
    public double getWeightEcpm() {
        return realEcpm;
    }

    /** Sets the eCPM predicted for this unit from the stored tier prices, used to rank it. */
    public void setAndRestorePredictEcpm(double ecpm) {
        this.realEcpm = ecpm;
    }

    public void setAdmobDynamicFlag(AdmobDynamicFlag admobDynamicFlag) {
        this.admobDynamicFlag = admobDynamicFlag;
    }

    @Override
    public String toString() {
        return "platform=" + platformId + ", adType=" + adType + ", adId=" + adId + ", ecpm=" + realEcpm;
    }
}
