package com.bp.healthtracker.ui.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Switch whose track spans the full view width inside the padding.
 */
public class CustomSwitch extends SwitchCompat {

    @Override
    public final void onDraw(Canvas canvas) {
        Drawable drawableTrack = this.getTrackDrawable();
        Rect bounds = drawableTrack.getBounds();
        // Replaces the track's left and right just before SwitchCompat paints it, keeping its top
        // and bottom.
        drawableTrack.setBounds(this.getPaddingLeft(), bounds.top, this.getWidth() - this.getPaddingRight(), bounds.bottom);
        super.onDraw(canvas);
    }

    protected CustomSwitch() {
        super(null);
    }
}
