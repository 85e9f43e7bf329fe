/*
 * Draws a circular progress ring: a plain background circle, then a gradient arc whose length
 * follows progress / max, then an optional label with a percentage. Sizes, colours, start angle
 * and text settings are read from XML attributes once, in the constructor. setProgress clamps the
 * value to max and asks for a redraw. setMax only checks and stores the limit, with no redraw.
 */
package com.bp.healthtracker.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import app.codec.DisplayUtils;

import com.bp.healthtracker.R;

public class GradientRoundProgress extends View {

    public final Paint paint = new Paint();

    public final int roundColor;

    public int progress;

    public float progressWidth;

    public float roundWidth;

    public final int progressColor;

    public final String text;

    public final int textColor;

    public final float textSize;

    public final float numSize;

    public int max;

    public final int startAngle;

    public final boolean textShow;

    public final boolean userCustomFont;

    public final int startColor;

    public final int midColor;

    public final int endColor;

    public GradientRoundProgress(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.GradientRoundProgress);
        this.roundColor = typedArray.getColor(R.styleable.GradientRoundProgress_grp_roundColor, Color.RED);
        this.roundWidth = typedArray.getDimension(R.styleable.GradientRoundProgress_grp_roundWidth, 5.0F);
        this.progressColor = typedArray.getColor(R.styleable.GradientRoundProgress_grp_progressColor, Color.GREEN);
        // The progress stroke defaults to the background ring's width.
        this.progressWidth = typedArray.getDimension(R.styleable.GradientRoundProgress_grp_progressWidth, this.roundWidth);
        this.text = typedArray.getString(R.styleable.GradientRoundProgress_grp_text);
        this.textColor = typedArray.getColor(R.styleable.GradientRoundProgress_grp_textColor, Color.GREEN);
        this.textSize = typedArray.getDimension(R.styleable.GradientRoundProgress_grp_textSize, 11.0F);
        this.numSize = typedArray.getDimension(R.styleable.GradientRoundProgress_grp_numSize, 14.0F);
        this.max = typedArray.getInteger(R.styleable.GradientRoundProgress_grp_max, 100);
        // The default of 90 degrees rotates the start of the arc from the right-hand side to the
        // bottom of the circle.
        this.startAngle = typedArray.getInt(R.styleable.GradientRoundProgress_grp_startAngle, 90);
        this.textShow = typedArray.getBoolean(R.styleable.GradientRoundProgress_grp_textShow, true);
        this.userCustomFont = typedArray.getBoolean(R.styleable.GradientRoundProgress_grp_userCustomFont, false);
        this.startColor = typedArray.getColor(R.styleable.GradientRoundProgress_grp_startColor, Color.GREEN);
        this.midColor = typedArray.getColor(R.styleable.GradientRoundProgress_grp_midColor, Color.GREEN);
        this.endColor = typedArray.getColor(R.styleable.GradientRoundProgress_grp_endColor, Color.GREEN);
        float percent = typedArray.getFloat(R.styleable.GradientRoundProgress_grp_round_Width_percent, 0.0f);
        typedArray.recycle();
        // A positive width percentage overrides both stroke widths; 0.05 on a 1080px-wide screen
        // gives 54px.
        if (percent > 0f) {
            // Ring width as a fraction of the screen width
            DisplayMetrics metrics = DisplayUtils.getDisplayMetrics();
            float width = percent * (float) metrics.widthPixels;
            this.roundWidth = width;
            this.progressWidth = width;
        }
    }

    /**
     * The getter and both setters are synchronized on this view, so progress and max are read and
     * written under one lock.
     */
    public synchronized int getProgress() {
        return this.progress;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = this.getWidth();
        int center = width / 2;
        float centerFloat = (float) center;
        float ringWidth = this.roundWidth;
        // The radius is pulled in by half the stroke so the ring stays inside the view; a width of
        // 200 and a ring of 20 give 100 - 10 = 90.
        float innerRadius = centerFloat - ringWidth / 2.0f;
        int radius = (int) innerRadius;
        Paint p = this.paint;
        p.setStrokeWidth(ringWidth);
        p.setColor(this.roundColor);
        p.setAntiAlias(true);
        p.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(centerFloat, centerFloat, (float) radius, p);
        canvas.save();
        // Rotating the canvas lets the arc start at 0 degrees and still begin at startAngle; the
        // gradient turns with it.
        canvas.rotate(((float) this.startAngle), centerFloat, centerFloat);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStrokeWidth(this.progressWidth);
        p.setColor(this.progressColor);
        RectF oval = new RectF((float) (center - radius), (float) (center - radius), (float) (center + radius), (float) (center + radius));
        // Integer arithmetic truncates the sweep; progress 37 with max 100 gives 37 × 360 / 100 =
        // 133 degrees, and a max of 0 gives no arc.
        int sweep = this.max == 0 ? 0 : this.progress * 360 / this.max;
        // With null positions, the three colours are spaced evenly around the whole circle, not
        // across the arc's sweep.
        Shader shader = new SweepGradient(centerFloat, centerFloat, new int[]{this.startColor, this.midColor, this.endColor}, null);
        p.setShader(shader);
        canvas.drawArc(oval, 0.0f, (float) sweep, false, p);
        // The shader is cleared so the text below is painted in a flat colour.
        p.setShader(null);

        canvas.rotate(-(float) this.startAngle, centerFloat, centerFloat);
        canvas.restore();

        p.setStrokeWidth(0.0f);
        p.setColor(this.textColor);
        p.setTextSize(this.textSize);
        // Float division gives a whole percentage; 37 of 100 gives 37.
        int percent = (int) (((float) this.progress / (float) this.max) * 100.0f);
        if (this.textShow) {
            String label = this.text;
            if (label != null && label.length() > 0) {
                if (percent >= 0) {
                    p.setTypeface(Typeface.DEFAULT);
                    float textWidth = p.measureText(label);
                    // The label's baseline sits textSize + 5 below the centre, so it appears under
                    // the number.
                    canvas.drawText(label, centerFloat - textWidth / 2.0f, this.textSize + centerFloat + 5.0f, p);
                    p.setTextSize(this.numSize);
                    // The number is made bold unless a custom font is requested; in that case it
                    // keeps the DEFAULT typeface set just above for the label.
                    if (!this.userCustomFont) {
                        p.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                    float numWidth = p.measureText(percent + "%");
                    // The percentage's baseline is at the centre, so it sits just above the label.
                    canvas.drawText(percent + "%", centerFloat - numWidth / 2.0f, centerFloat, p);
                }
            }
        }
    }

    public synchronized void setMax(int max) {
        // A max of 0 is accepted and makes onDraw draw no arc.
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        } else {
            this.max = max;
        }
    }

    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        } else {
            int maxProgress = this.max;
            // Values above max are clamped; with max 100, a value of 150 is stored as 100.
            if (progress > maxProgress) {
                progress = maxProgress;
            }

            this.progress = progress;
            // postInvalidate lets the redraw be requested from threads other than the UI thread.
            this.postInvalidate();
        }
    }
}
