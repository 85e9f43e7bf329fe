/*
 * Starts the InMobi SDK with the stored account id and reports the result to a
 * PlatformInitListener, tagging each callback with the platform id. Log verbosity follows the
 * debug switches. Showing ads is handed off by returning InMobiShowAdapter's class.
 */
package com.jalvator.ads.adapter.inmobi;

import a0.AdDebugUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;

import org.json.JSONException;
import org.json.JSONObject;

import pd.AdPlatform;

import callback.InitError;
import callback.PlatformInitListener;

import od.AdShower;

import cd.InMobiShowAdapter;

import je.AppHolder;

@Keep
public class InMobiAdPlatform extends AdPlatform {
    private static final String TAG = "InMobiAdPlatform";

    private String accountId;

    public InMobiAdPlatform(String accountId) {
        this.accountId = accountId;
    }

    @Override
    public void initPlatform(@NonNull PlatformInitListener callback) {
        // Logging is DEBUG when either the global debug flag or this platform's own flag is set,
        // and NONE otherwise.
        InMobiSdk.setLogLevel(AdDebugUtils.isDebugEnabled() || AdDebugUtils.isDebugEnabled(getAdPlatformId()) ? InMobiSdk.LogLevel.DEBUG : InMobiSdk.LogLevel.NONE);
        JSONObject consent = new JSONObject();
        try {
            // The catch exists only because put declares a checked JSONException.
            consent.put("gdpr_consent_available", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The result arrives later in the listener: a null error means success, and otherwise the
        // error message is wrapped in InitError.
        InMobiSdk.init(AppHolder.getInstance().getContext(), accountId, consent, new SdkInitializationListener() {
            @Override
            public void onInitializationComplete(@Nullable Error error) {
                if (error == null) {
                    callback.onInitSuccess(getAdPlatformId());
                } else {
                    callback.onInitFailure(getAdPlatformId(), InitError.create(error.getMessage()));
                }
            }
        });
    }

    @Override
    public int getAdPlatformId() {
        // This value tags both init callbacks and picks the per-platform debug flag.
        return 13;
    }

    @Override
    public Class<? extends AdShower> getShowAdapterClass() {
        return InMobiShowAdapter.class;
    }
}
