package com.jalvator.ads.optAdApi.renderview;

/**
 * Handle of an ad shown on screen, returned by the show calls.
 */
public interface IRenderView {
    /** Releases the shown ad. */
    void destroy();
}
