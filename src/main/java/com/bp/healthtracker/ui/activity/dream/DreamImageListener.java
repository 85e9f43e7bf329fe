package com.bp.healthtracker.ui.activity.dream;

import android.graphics.drawable.Drawable;

import data.DataState;

import images.ImageLoadCallback;

public final class DreamImageListener implements ImageLoadCallback {
    @Override // images.ImageLoadCallback
    public final void onFailure(DataState dataState) {
    }

    @Override // images.ImageLoadCallback
    public final void onSuccess(Object obj) {
        // The cast throws ClassCastException if the loader delivers anything but a Drawable.
        Drawable drawable = (Drawable) obj;
    }
}
