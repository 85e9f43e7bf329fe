/*
 * Switch whose track is stretched to the full width inside the padding before SwitchCompat draws
 * it.
 */
package com.bp.healthtracker.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

public class CustomSwitch extends SwitchCompat {

    @Override
    public final void onDraw(Canvas canvas) {
        Drawable drawableTrack = this.getTrackDrawable();
        Rect bounds = drawableTrack.getBounds();
        // The track keeps its top and bottom, but its left and right are reset to the padded edges
        // on every draw, just before the superclass paints it.
        drawableTrack.setBounds(this.getPaddingLeft(), bounds.top, this.getWidth() - this.getPaddingRight(), bounds.bottom);
        super.onDraw(canvas);
    }

    protected CustomSwitch() {
        super(null);
    }

    /**
     * The public constructors pass their arguments straight to SwitchCompat.
     */
    public CustomSwitch(Context context) {
        super(context);
    }

    public CustomSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
