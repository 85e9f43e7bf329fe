// Stand-in for the pay SDK's AckModel: what the pay server is told about a Play purchase to
// acknowledge it (the pay server is not reachable here).
package com.healthtracker.paysdk.core.model;

public class AckModel {
    public String _payType;
    public String package_name;
    public String product_id;
    public String purchase_token;
    public String order_id;
    public String account;
    public int status;
}
