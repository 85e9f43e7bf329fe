/*
 * Draws a ring progress view. The constructor gives both paints a 4 dp stroke, sets the default
 * colour and makes an 800 ms animator whose updates go to ProgressAnimatorListener. setProgress
 * either sets progress directly or animates to it. onDraw paints the full track and then the
 * progress arc over it, inside the padding. The colour, angle and cap setters each invalidate, so
 * a change shows on the next draw.
 */
package com.bp.healthtracker.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.medication.ProgressAnimatorListener;

/**
 * Ring progress (0 to 100) drawn over a faint track. The ring starts at startAngle and spans up
 * to endAngle degrees when full.
 */
public class CircleProgressView extends View {
    /** Current progress, 0 to 100; written by the animator through ProgressAnimatorListener. */
    public float progress;
    public final ValueAnimator animator = new ValueAnimator();

    private int progressColor = Color.parseColor("#4F7CFF");
    private int startAngle = 90;
    private int endAngle = 360;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stroke width scales with density: 4 px at density 1 and 12 px at density 3.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        setProgressColor(progressColor);
        animator.setDuration(800);
        animator.addUpdateListener(new ProgressAnimatorListener(this, 0));
    }

    public void setProgressColor(int color) {
        progressColor = color;
        progressPaint.setColor(color);
        // The track is the same colour at about 15% opacity.
        trackPaint.setColor((color & 0x00FFFFFF) | 0x26000000);
        invalidate();
    }

    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    public void setEndAngle(int endAngle) {
        this.endAngle = endAngle;
        invalidate();
    }

    public void setCap(Paint.Cap cap) {
        progressPaint.setStrokeCap(cap);
        invalidate();
    }

    /** Values outside 0..100 (or NaN) are clamped; with [animate] the ring moves there in 800 ms. */
    public void setProgress(float value, boolean animate) {
        float target = Float.isNaN(value) ? 0f : Math.max(0f, Math.min(100f, value));
        // Cancelling first stops a running animation from later overwriting the value set or
        // animated to here.
        animator.cancel();
        if (animate) {
            // Starting from the current progress lets an interrupted animation go on from where
            // the ring stands, for example from 37 to a new target of 80, rather than jumping.
            animator.setFloatValues(progress, target);
            animator.start();
        } else {
            progress = target;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = progressPaint.getStrokeWidth() / 2f;
        // Insetting the oval by half the stroke keeps the whole stroke inside the padded bounds
        // instead of clipping its outer half.
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(oval, startAngle, endAngle, false, trackPaint);
        // endAngle acts as the full sweep. With endAngle 360 and progress 50 the arc sweeps 180
        // degrees from startAngle, and the default of 90 is the bottom of the ring.
        canvas.drawArc(oval, startAngle, endAngle * progress / 100f, false, progressPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }
}
