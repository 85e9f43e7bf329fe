// Stand-in for Pangle SDK PAGRequest: an ad request, optionally carrying a bid response.
package com.bytedance.sdk.openadsdk.api;

public class PAGRequest {
    private String adString = "";

    public void setAdString(String adString) {
        this.adString = adString;
    }

    public String getAdString() {
        return adString;
    }
}
