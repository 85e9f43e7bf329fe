// Stand-in for the pay SDK's GoogleAckModel: the acknowledgement of a Play purchase by the pay server.
package com.healthtracker.paysdk.core.model;

public class GoogleAckModel {
}
