/*
 * Draws a ring split into three coloured arcs whose lengths follow three proportions. The colours,
 * stroke width and radius come from XML attributes, each with a fallback. setPercentages scales
 * the three values to fractions of one and redraws. onDraw lays the arcs one after another,
 * clockwise from the top, inside the size that onMeasure chose.
 */
package com.bp.healthtracker.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.bp.healthtracker.R;

public class CircleScaleView extends View {

    /**
     * viewWidth and viewHeight are set only in onMeasure, and onDraw uses them to size the arc
     * rectangle.
     */
    public int viewHeight;

    public int firstColor;

    public int secondColor;

    public int thirdColor;

    public int viewWidth;

    /**
     * The three percent fields are fractions that sum to 1 after setPercentages; they are all 0
     * until it is first called, so nothing visible is drawn.
     */
    public float firstPercent;

    public float secondPercent;

    public float thirdPercent;

    public int radius;

    public float circleWidth;

    public final Paint paint;

    public final RectF arcRect;

    public CircleScaleView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        int defaultFirstColor = DEFAULT_FIRST_COLOR;
        this.firstColor = defaultFirstColor;
        int defaultSecondColor = DEFAULT_SECOND_COLOR;
        this.secondColor = defaultSecondColor;
        int defaultThirdColor = DEFAULT_THIRD_COLOR;
        this.thirdColor = defaultThirdColor;
        // Without attributes, the stroke width and the radius both default to 20dp.
        this.circleWidth = dpToPx(context);
        this.radius = dpToPx(context);
        if (attrs != null) {
            // Each attribute that is missing falls back to the default already assigned above.
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleScaleView, 0, 0);
            try {
                this.firstColor = a.getColor(R.styleable.CircleScaleView_firstColor, defaultFirstColor);
                this.secondColor = a.getColor(R.styleable.CircleScaleView_secondColor, defaultSecondColor);
                this.thirdColor = a.getColor(R.styleable.CircleScaleView_thirdlyColor, defaultThirdColor);
                this.circleWidth = a.getDimensionPixelSize(R.styleable.CircleScaleView_circleWidth, dpToPx(context));
                this.radius = a.getDimensionPixelSize(R.styleable.CircleScaleView_radius, dpToPx(context));
            } finally {
                // The TypedArray is recycled in finally, so it is released even if a lookup
                // throws.
                a.recycle();
            }
        }
        Paint paint = new Paint(1);
        this.paint = paint;
        paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke width is fixed here from circleWidth, so changing circleWidth later does not
        // change the paint.
        this.paint.setStrokeWidth(this.circleWidth);
        RectF rectF = new RectF();
        this.arcRect = rectF;
        setLayerType(2, null);
    }

    // Returns 20dp in pixels
    public static int dpToPx(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) ((20.0f * metrics.density) + 0.5f);
    }

    public final void setPercentages(float first, float second, float third) {
        if (first < 0.0f || second < 0.0f || third < 0.0f) {
            throw new IllegalArgumentException("Percentages cannot be negative");
        }
        float total = first + second + third;
        // When all three values are zero, the previous proportions and drawing are kept.
        if (total <= 0.0f) {
            return;
        }
        // Dividing by the total turns any scale into fractions; 1, 1 and 2 become 0.25, 0.25 and
        // 0.5.
        this.firstPercent = first / total;
        this.secondPercent = second / total;
        this.thirdPercent = third / total;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The arc rectangle is inset by half the stroke width so the stroke stays inside the view.
        float half = this.circleWidth / 2.0f;
        float radius = half;
        this.arcRect.set(radius, radius, (float) this.viewWidth - radius, (float) this.viewHeight - radius);
        // -90 degrees is the top of the circle, and sweeps run clockwise; a first fraction of 0.25
        // sweeps 90 degrees, so the second arc starts at 0.
        float start = -90.0F;
        float firstSweep = 360.0F * this.firstPercent;
        this.paint.setColor(this.firstColor);
        canvas.drawArc(this.arcRect, start, firstSweep, false, this.paint);
        float startSecond = start + firstSweep;
        float secondSweep = 360.0F * this.secondPercent;
        this.paint.setColor(this.secondColor);
        canvas.drawArc(this.arcRect, startSecond, secondSweep, false, this.paint);
        float startThird = startSecond + secondSweep;
        float thirdSweep = 360.0F * this.thirdPercent;
        this.paint.setColor(this.thirdColor);
        canvas.drawArc(this.arcRect, startThird, thirdSweep, false, this.paint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred side is twice radius plus stroke width; with both at 40px that gives (40 +
        // 40) × 2 = 160, and resolveSize then applies the parent's constraints.
        int size = ((this.radius + (int) this.circleWidth) * 2);
        this.viewWidth = View.resolveSize(size, widthMeasureSpec);
        this.viewHeight = View.resolveSize(size, heightMeasureSpec);
        this.setMeasuredDimension(this.viewWidth, this.viewHeight);
    }

    public static final int DEFAULT_FIRST_COLOR = Color.parseColor("#fac62d");
    public static final int DEFAULT_SECOND_COLOR = Color.parseColor("#65cff6");
    public static final int DEFAULT_THIRD_COLOR = Color.parseColor("#fe9a9c");
}
