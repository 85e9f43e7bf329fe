// Stand-in for Google Mobile Ads AdapterResponseInfo: which ad source filled a request.
package com.google.android.gms.ads;

public class AdapterResponseInfo {
    private final String adSourceId;
    private final String adSourceInstanceId;

    public AdapterResponseInfo(String adSourceId, String adSourceInstanceId) {
        this.adSourceId = adSourceId;
        this.adSourceInstanceId = adSourceInstanceId;
    }

    public String getAdSourceId() {
        return adSourceId;
    }

    public String getAdSourceInstanceId() {
        return adSourceInstanceId;
    }

    /**
     * Always empty here, unlike the SDK, which names the ad source.
     */
    public String getAdSourceName() {
        return "";
    }

    public String getAdapterClassName() {
        return "";
    }
}
