package com.jalvator.ads.ad.model;

/**
 * Header values the ad SDK sends with its server requests: server url, SDK app id, the app's ad
 * app id and key, and the app language.
 */
public class AdHeadParam {
    public String url;
    public String app_id;
    public String ad_app_id;
    public String app_lang;
    public String key;
}
