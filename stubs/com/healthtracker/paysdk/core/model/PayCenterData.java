// Stand-in for the pay SDK's PayCenterData: the pay server's answer for an order (never received here).
package com.healthtracker.paysdk.core.model;

public class PayCenterData {
    private String pcOrderId;
    private int code;

    public void setPcOrderId(String pcOrderId) {
        this.pcOrderId = pcOrderId;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
