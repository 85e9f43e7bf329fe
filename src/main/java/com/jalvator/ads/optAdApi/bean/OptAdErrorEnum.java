/*
 * Fixed codes and messages for errors the ad layer raises itself rather than passes on from a
 * platform. Load failures use codes from -1001 down and show failures from -2001 down. Code -1003
 * is a load failure and -2005 a show failure, so the thousands digit alone tells the two groups
 * apart. Each constant carries a fixed English message, which is returned as is and not
 * translated.
 */
package com.jalvator.ads.optAdApi.bean;

/** Errors the ad layer reports itself, with their codes. */
public enum OptAdErrorEnum {
    ERROR_LOAD_NO_SDK_INIT(-1001, "load failed: the ad SDK is not initialized"),
    ERROR_LOAD_NO_CONFIG(-1002, "load failed: no configuration for this placement"),
    ERROR_LOAD_CONTEXT_MUST_ACTIVITY(-1003, "load failed: the context must be an activity"),
    ERROR_LOAD_WF_NO_AD(-1004, "load failed: no ad in the waterfall"),
    ERROR_SHOW_ERROR_NOT_INIT(-2001, "show failed: the ad SDK is not initialized"),
    ERROR_SHOW_ERROR_NOT_LOAD(-2002, "show failed: no ad was loaded"),
    ERROR_SHOW_ERROR_NO_AD(-2003, "show failed: no ad available"),
    ERROR_SHOW_ERROR_IS_NULL(-2004, "show failed: the ad is null"),
    ERROR_SHOW_ERROR_IS_EXPIRED(-2005, "show failed: the ad has expired"),
    ERROR_SHOW_ERROR_BACKGROUND_SHOW(-2006, "show failed: the app is in the background"),
    ERROR_SHOW_ERROR_CALL_SHOW_ERROR(-2007, "show failed: the platform's show call failed");

    private final int code;
    private final String msg;

    OptAdErrorEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
