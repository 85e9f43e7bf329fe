// Stand-in for the pay SDK's RspModel: a pay server answer, its code (0 = success) and data.
package com.healthtracker.paysdk.core.model;

public class RspModel {
    public int code;
    public String msg;
    public Object data;
}
