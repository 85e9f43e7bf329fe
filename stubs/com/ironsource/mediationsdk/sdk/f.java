// Stand-in for IronSource SDK's internal listener holder (mediationsdk.sdk.f): the listeners the
// app set, which the SDK's callback posters (sdk.callback.*Poster) call on its callback thread.
package com.ironsource.mediationsdk.sdk;

public class f {
    public RewardedVideoListener a;
    public InterstitialListener b;
    public OfferwallListener c_3;
    public SegmentListener d;
}
