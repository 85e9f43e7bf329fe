package appcontext;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.lifecycle.ActivityTracker;
import com.jalvator.ads.optAdApi.config.OptAdSdkConfig;

import java.lang.ref.SoftReference;

/**
 * Context and app identity for the ad layer, filled in by OptAdSdk.initialize. The application is
 * held through a SoftReference; the current activity by a plain reference.
 */
public final class ContextProvider {
    private static final ContextProvider INSTANCE = new ContextProvider();

    private SoftReference<Application> application;
    public Activity activity;
    public String appName = "";
    public int appIcon;
    public int appLogo;
    /** Base URL of the ad server. */
    public String url = "";
    /** Set by the remote configuration: true for the test environment. */
    public boolean testEnvironment;

    public static ContextProvider getInstance() {
        return INSTANCE;
    }

    public void init(Application app, OptAdSdkConfig config) {
        application = new SoftReference<>(app);
        if (config != null) {
            appName = config.getAppName();
            appIcon = config.getAppIconId();
            appLogo = config.getAppIconId();
            url = config.getAdUrl();
            // Activities the ad layer leaves alone in the foreground (the app's push pages).
            ActivityTracker.INSTANCE.setExcludedActivities(config.getFilterForegroundActivity().toArray(new String[0]));
        }
    }

    public Application getApplication() {
        return application != null ? application.get() : null;
    }

    public Context getContext() {
        Application app = getApplication();
        return app != null ? app.getApplicationContext() : null;
    }

    /** 1 in the test environment, else 0. */
    public int getTestMode() {
        return testEnvironment ? 1 : 0;
    }

    public void updateEnvironment(Application app, boolean testEnvironment) {
        if (app != null) {
            application = new SoftReference<>(app);
        }
        this.testEnvironment = testEnvironment;
    }

    /** Every mediation platform the app ships an adapter for may serve ads. */
    public boolean isPlatformEnabled(int platformId) {
        return true;
    }
}
