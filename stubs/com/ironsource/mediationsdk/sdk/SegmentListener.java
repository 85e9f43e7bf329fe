// Stand-in for IronSource SDK SegmentListener: the user segment the SDK received.
package com.ironsource.mediationsdk.sdk;

public interface SegmentListener {
    void onSegmentReceived(String segment);
}
