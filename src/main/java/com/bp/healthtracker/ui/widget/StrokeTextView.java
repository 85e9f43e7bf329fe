/*
 * A text view whose overrides all pass straight to AppCompatTextView, so it draws and lays out as
 * an ordinary text view.
 */
package com.bp.healthtracker.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.codec.DisplayUtils;

public class StrokeTextView extends AppCompatTextView {
    /**
     * 3 dp converted to pixels by DisplayUtils.dpToPx.
     */
    public float getDefaultStrokeWidth() {
        return DisplayUtils.dpToPx(3.0F);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void setGravity(int gravity) {
        super.setGravity(gravity);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
    }

    @Override
    public void setMaxWidth(int maxWidth) {
        super.setMaxWidth(maxWidth);
    }

    /**
     * Takes a plain String and passes it to setText.
     */
    public void setText2(String text) {
        setText(text);
    }

    public void setStrokeColor(int color) {}

    protected StrokeTextView() {
        super(null);
    }

    /**
     * Used when the view is created in code; the two-argument constructor is used when it is
     * inflated from XML.
     */
    public StrokeTextView(Context context) {
        super(context);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
