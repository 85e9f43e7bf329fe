package com.jalvator.ads.ad.statistics.model.report;

/** Report sent once per install when the ad SDK first registers the device. */
public class AdReportAdRegister {
    public final long time = System.currentTimeMillis();

    @Override
    public String toString() {
        return "AdReportAdRegister{time=" + time + "}";
    }
}
