// Stand-in for the pay SDK's PayCenterData: the pay server's answer for an order (never received here).
package com.healthtracker.paysdk.core.model;

public class PayCenterData {
}
