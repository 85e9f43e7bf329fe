/*
 * Holds the ad SDK's start-up settings, filled in through the nested Builder, which writes
 * straight into one config object and hands that same object out from build(). Text settings start
 * as empty strings, flags as false and numbers as 0. A value the app never sets therefore reads as
 * empty or zero rather than null. Only the channel, attribution and business values have public
 * setters on the config itself, so they are the only ones that can change after build.
 */
package com.jalvator.ads.optAdApi.config;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of the ad SDK, built once at start with {@link Builder}. Channel, sub channel, media
 * source, campaign and business values may change later through OptAdSdk.
 */
public class OptAdSdkConfig {

    /** Supplies the advertising id the SDK reports with. */
    public interface IdCallback {
        /**
         * The implementer gets the id however it likes and passes it to the given listener, so the
         * answer can arrive after getId returns rather than as a return value.
         */
        void getId(IdResultListener listener);
    }

    /** Receives the advertising id; an empty id when none could be had. */
    public interface IdResultListener {
        void onResult(String id);
    }

    /**
     * Defaults are empty strings, not null, but the Builder setters store whatever they are given,
     * so a null passed in reaches the getters as null.
     */
    private String appId = "";
    private String appKey = "";
    private String appName = "";
    private int appIconId;
    private String adUrl = "";
    private String adEventUrl = "";
    private String channel = "";
    /**
     * Has no Builder setter; it stays empty until setSubChannel is called on the built config.
     */
    private String subChannel = "";
    private boolean debug;
    private boolean enableLog;
    private boolean mute;
    private boolean loadHourlyControl;
    private String language = "";
    private String localConfig = "";
    private String toponLocalStrategyDir = "";
    private boolean disableAutoLoadInBackground;
    private String mediaSource = "";
    private String campaign = "";
    /**
     * Business level and consume amount have no Builder setter either; both read 0 until set on
     * the config.
     */
    private int businessLevel;
    private double businessConsumeAmount;
    /**
     * Never null through the Builder: a null list becomes a new empty one. The list passed in is
     * stored as is, not copied, so later changes the caller makes to it show through
     * getFilterForegroundActivity.
     */
    private List<String> filterForegroundActivity = new ArrayList<>();
    private Object assistCallback;
    private IdCallback idCallback;

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppName() {
        return appName;
    }

    public int getAppIconId() {
        return appIconId;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public String getAdEventUrl() {
        return adEventUrl;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * One of the values that may change after build; it overwrites whatever the Builder set.
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getSubChannel() {
        return subChannel;
    }

    public void setSubChannel(String subChannel) {
        this.subChannel = subChannel;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isEnableLog() {
        return enableLog;
    }

    public boolean isMute() {
        return mute;
    }

    public boolean isLoadHourlyControl() {
        return loadHourlyControl;
    }

    public String getLanguage() {
        return language;
    }

    public String getLocalConfig() {
        return localConfig;
    }

    public String getToponLocalStrategyDir() {
        return toponLocalStrategyDir;
    }

    public boolean isDisableAutoLoadInBackground() {
        return disableAutoLoadInBackground;
    }

    public String getMediaSource() {
        return mediaSource;
    }

    public void setMediaSource(String mediaSource) {
        this.mediaSource = mediaSource;
    }

    public String getCampaign() {
        return campaign;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public int getBusinessLevel() {
        return businessLevel;
    }

    public void setBusinessLevel(int businessLevel) {
        this.businessLevel = businessLevel;
    }

    public double getBusinessConsumeAmount() {
        return businessConsumeAmount;
    }

    public void setBusinessConsumeAmount(double businessConsumeAmount) {
        this.businessConsumeAmount = businessConsumeAmount;
    }

    public List<String> getFilterForegroundActivity() {
        return filterForegroundActivity;
    }

    public Object getAssistCallback() {
        return assistCallback;
    }

    public IdCallback getIdCallback() {
        return idCallback;
    }

    public static class Builder {
        /**
         * The single instance every setter writes into; it exists from the Builder's creation, so
         * there is no separate copy made at build time.
         */
        private final OptAdSdkConfig config = new OptAdSdkConfig();

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setAppKey(String appKey) {
            config.appKey = appKey;
            return this;
        }

        public Builder setAppName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder setAppIconId(int appIconId) {
            config.appIconId = appIconId;
            return this;
        }

        public Builder setAdUrl(String adUrl) {
            config.adUrl = adUrl;
            return this;
        }

        public Builder setAdEventUrl(String adEventUrl) {
            config.adEventUrl = adEventUrl;
            return this;
        }

        public Builder setChannel(String channel) {
            config.channel = channel;
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setEnableLog(boolean enableLog) {
            config.enableLog = enableLog;
            return this;
        }

        public Builder setMute(boolean mute) {
            config.mute = mute;
            return this;
        }

        public Builder setLanguage(String language) {
            config.language = language;
            return this;
        }

        public Builder setLocalConfig(String localConfig) {
            config.localConfig = localConfig;
            return this;
        }

        public Builder setToponLocalStrategyDir(String dir) {
            config.toponLocalStrategyDir = dir;
            return this;
        }

        public Builder setDisableAutoLoadInBackground(boolean disable) {
            config.disableAutoLoadInBackground = disable;
            return this;
        }

        public Builder setMediaSource(String mediaSource) {
            config.mediaSource = mediaSource;
            return this;
        }

        public Builder setCampaign(String campaign) {
            config.campaign = campaign;
            return this;
        }

        public Builder setFilterForegroundActivity(List<String> activities) {
            config.filterForegroundActivity = activities == null ? new ArrayList<>() : activities;
            return this;
        }

        public Builder setAssistCallback(Object assistCallback) {
            config.assistCallback = assistCallback;
            return this;
        }

        public Builder setIdCallback(IdCallback idCallback) {
            config.idCallback = idCallback;
            return this;
        }

        /**
         * Returns the same object on every call, without copying it or checking required fields.
         * Setters called after build still change the config already handed out, and an unset
         * appId comes back as an empty string.
         */
        public OptAdSdkConfig build() {
            return config;
        }
    }
}
