// Stand-in for Mintegral SDK SplashBidRequestParams: placement and unit of a splash bid with its
// orientation and size options.
package com.mbridge.msdk.mbbid.out;

public class SplashBidRequestParams {
    private final String placementId;
    private final String unitId;
    private final boolean canSkip;
    private final int orientation;
    private final int width;
    private final int height;

    public SplashBidRequestParams(String placementId, String unitId, boolean canSkip, int orientation, int width, int height) {
        this.placementId = placementId;
        this.unitId = unitId;
        this.canSkip = canSkip;
        this.orientation = orientation;
        this.width = width;
        this.height = height;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getUnitId() {
        return unitId;
    }
}
