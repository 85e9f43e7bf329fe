/*
 * Adapter base with a null listener, so every dispatched event is dropped.
 */
package com.jalvator.ads.optActualAd.impl;

public abstract class DetachedAdAdapter extends AdEventDispatcher {

    protected DetachedAdAdapter() {
        super(null);
    }
}
