// Stand-in for Google Mobile Ads ResponseInfo: the response of a filled request. The stand-in's
// loads are filled by no mediated source, so there is no loaded adapter response.
package com.google.android.gms.ads;

public class ResponseInfo {
    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return null;
    }

    public String getResponseId() {
        return "";
    }

    public String getMediationAdapterClassName() {
        return "";
    }

    @Override
    public String toString() {
        return "{ \"Response ID\": \"\" }";
    }
}
