package com.jalvator.ads.optAdApi.bean;

/** An ad load or show failure: the layer's code, the platform's own code and a message. */
public class OptAdError {
    private final int errorCode;
    private final int thirdErrorCode;
    private final String errorMsg;

    public OptAdError(int errorCode, int thirdErrorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.thirdErrorCode = thirdErrorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getThirdErrorCode() {
        return thirdErrorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return "OptAdError{code=" + errorCode + ", thirdCode=" + thirdErrorCode + ", msg=" + errorMsg + "}";
    }
}
