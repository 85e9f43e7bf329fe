package com.jalvator.ads.admanager.wf;

import java.util.ArrayList;
import java.util.List;

/**
 * One waterfall tier of a placement: the ad unit that holds it and the outcomes of its latest
 * requests, which decide whether the tier moves up or down.
 */
public class CloudSmithBean {
    /** How many of the latest requests the success rate is taken over. */
    public static final int WINDOW = 4;

    public String placementId;
    public int platformId;
    public String instanceId;
    public boolean needProtect;
    public int requestCount;
    public List<Boolean> recentResults = new ArrayList<>();

    public void setInfo(String placementId, int platformId, String instanceId) {
        this.placementId = placementId;
        this.platformId = platformId;
        this.instanceId = instanceId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public int getPlatformId() {
        return platformId;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public boolean isNeedProtect() {
        return needProtect;
    }

    public void setNeedProtect(boolean needProtect) {
        this.needProtect = needProtect;
    }

    public int getRequestCount() {
        return requestCount;
    }

    public void onRequestSuccess() {
        record(true);
    }

    public void onRequestFailed() {
        record(false);
    }

    private void record(boolean succeeded) {
        requestCount++;
        recentResults.add(succeeded);
        while (recentResults.size() > WINDOW) {
            recentResults.remove(0);
        }
    }

    /** Share of successes among the latest requests (at most WINDOW of them); 0 before any. */
    public double getCurrentRate() {
        if (recentResults.isEmpty()) {
            return 0.0;
        }
        int successes = 0;
        for (Boolean result : recentResults) {
            if (Boolean.TRUE.equals(result)) {
                successes++;
            }
        }
        return successes / (double) recentResults.size();
    }

    /** A full window of successes moves the tier up. */
    public boolean needLevelUp() {
        return recentResults.size() >= WINDOW && getCurrentRate() >= 1.0;
    }

    /** A full window without a success moves the tier down. */
    public boolean needLevelDown() {
        return recentResults.size() >= WINDOW && getCurrentRate() <= 0.0;
    }
}
