package com.jalvator.ads.optAdApi.bean;

import com.jalvator.ads.ad.data.OptAdInfoInner;

/** What the app learns about a loaded or shown ad. */
public class OptAdInfo {
    private final OptAdInfoInner inner;
    private String positionId = "";

    public OptAdInfo(OptAdInfoInner inner) {
        this.inner = inner;
    }

    public OptAdInfoInner getInner() {
        return inner;
    }

    public int getPlatformId() {
        return inner.getPlatformId();
    }

    /** The banner style of the unit (40101 inline adaptive, 40102 current activity, 40103 collapsible; 0 plain). */
    public int getAdStyle() {
        return inner != null ? inner.getAdStyle() : 0;
    }

    /** Platform 28 is AdMob. */
    public boolean isAdmob() {
        return inner.getPlatformId() == 28;
    }

    public double getRealEcpm() {
        return inner.getRealEcpm();
    }

    public double getEcpm() {
        return inner.getRealEcpm();
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    /** Summary for the log: platform name, unit and price. */
    public String getMainInfo() {
        return OptAdPlatform.getPlatFormName(inner.getPlatformId()) + " " + inner;
    }
}
