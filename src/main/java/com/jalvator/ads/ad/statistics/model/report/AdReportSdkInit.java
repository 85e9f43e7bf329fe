package com.jalvator.ads.ad.statistics.model.report;

/** Report that the ad SDK started; initializeStatus 1 means it started. */
public class AdReportSdkInit {
    private int initializeStatus;

    public int getInitializeStatus() {
        return initializeStatus;
    }

    public void setInitializeStatus(int initializeStatus) {
        this.initializeStatus = initializeStatus;
    }

    @Override
    public String toString() {
        return "AdReportSdkInit{initializeStatus=" + initializeStatus + "}";
    }
}
