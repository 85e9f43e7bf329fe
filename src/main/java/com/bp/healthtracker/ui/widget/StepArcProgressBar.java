/*
 * Draws a gauge: a background arc or a full ring of ticks, an optional dial of ticks with
 * 0/half/max labels, and a front arc coloured by a sweep gradient whose length follows
 * currentValue against maxValue. The constructor reads the XML attributes, sizes the gauge from
 * the screen width times sizeScale, and fixes the arc rectangle, centre and paints once; onMeasure
 * reports a square built from the same numbers. setMaxValues must set degreesPerValue before a
 * value is shown, because setCurrentValues (animated) and setCurrentValuesNoAnim (immediate) turn
 * a value into currentAngle with it, and onDraw draws that many degrees.
 */
package com.bp.healthtracker.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.bp.healthtracker.R;

import app.medication.ProgressAnimatorListener;

public class StepArcProgressBar extends View {
    /**
     * Stroke width of the background arc in pixels; the constructor replaces it with
     * step_back_width, defaulting to 2 dp.
     */
    public float backWidth = dpToPx(2);
    public final int backgroundColor;
    public final int backArcColor;
    public final boolean isBackDial;
    public final boolean isProgressCircle;
    public final RectF arcRect;
    public final float centerX;
    public final float centerY;
    public final PaintFlagsDrawFilter drawFilter;
    public float frontWidth = dpToPx(10);
    public final SweepGradient sweepShader;
    public final Matrix shaderMatrix;
    public final Paint tickPaint;
    public final Paint dialTextPaint;
    public final Paint backArcPaint;
    public final Paint frontArcPaint;
    public final Paint centerPaint;
    public final Paint valuesPaint;
    public final Paint unitPaint;
    public final Paint titlePaint;
    /**
     * Replaced in the constructor by the three colours read from the attributes.
     */
    public int frontColors[] = {Color.GREEN, Color.YELLOW, Color.RED, Color.RED};
    /**
     * Degrees of front arc currently drawn, measured from startAngle; setCurrentValues animates it
     * and setCurrentValuesNoAnim sets it directly.
     */
    public float currentAngle = 0.0f;
    public int diameter = 500;
    /**
     * Degrees per unit of value, sweepAngle / maxValue; for example 270 / 60 gives 4.5, so a value
     * of 20 draws 90 degrees.
     */
    public float degreesPerValue;
    public float maxValue = 60.0f;
    public float currentValue = 0.0f;
    public boolean needTitle;
    public boolean needContent;
    public boolean needUnit;
    public boolean needDial;
    /**
     * Angles follow Canvas.drawArc: degrees clockwise from 3 o'clock, so a 135 start with a 270
     * sweep ends at 45 and leaves a 90 degree gap at the bottom.
     */
    public float startAngle = 135f;
    public float sweepAngle = 270f;
    public float valuesSize = dpToPx(48);
    public String valuesStr = "";
    public float unitSize = dpToPx(15);
    public ValueAnimator animator;
    public final int animDuration = 1600;
    public final float longTickLength = dpToPx(9);
    public final float shortTickLength = dpToPx(5);
    public final int padding = dpToPx(8);
    public int valuesColor = getContext().getResources().getColor(R.color.white);
    public int unitColor = getContext().getResources().getColor(R.color.white);
    public int longTickColor = getContext().getResources().getColor(R.color.c5_2);
    public int shortTickColor = getContext().getResources().getColor(R.color.c5_4);
    public String title = "";
    public String unit = "";
    /**
     * Fraction of the screen width used as the arc diameter.
     */
    public float sizeScale = 0.59444445f;

    public StepArcProgressBar(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);

        final float titleSize = dpToPx(14);

        final int[] temp = new int[4];

        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.StepArcProgressBar);
        final int frontColor1 = array.getColor(R.styleable.StepArcProgressBar_step_front_color1, Color.GREEN);
        temp[0] = frontColor1;
        temp[1] = array.getColor(R.styleable.StepArcProgressBar_step_front_color2, frontColor1);
        // The third colour fills both of the last two slots, so the gradient stays on that colour
        // over its final third.
        temp[2] = temp[3] = array.getColor(R.styleable.StepArcProgressBar_step_front_color3, frontColor1);
        frontColors = temp;

        // Read before setMaxValues runs below, so degreesPerValue uses the configured sweep and
        // not the default 270.
        sweepAngle = array.getInteger(R.styleable.StepArcProgressBar_step_total_engle, 270);
        startAngle = array.getInteger(R.styleable.StepArcProgressBar_step_start_engle, 135);

        backWidth = array.getDimension(R.styleable.StepArcProgressBar_step_back_width, dpToPx(2));
        backArcColor = array.getColor(R.styleable.StepArcProgressBar_step_back_color, ContextCompat.getColor(context, R.color.white20));
        frontWidth = array.getDimension(R.styleable.StepArcProgressBar_step_front_width, dpToPx(10));
        needTitle = array.getBoolean(R.styleable.StepArcProgressBar_step_is_need_title, false);
        needContent = array.getBoolean(R.styleable.StepArcProgressBar_step_is_need_content, false);
        needUnit = array.getBoolean(R.styleable.StepArcProgressBar_step_is_need_unit, false);
        needDial = array.getBoolean(R.styleable.StepArcProgressBar_step_is_need_dial, false);
        isBackDial = array.getBoolean(R.styleable.StepArcProgressBar_step_is_back_dial, false);
        unit = array.getString(R.styleable.StepArcProgressBar_step_string_unit);
        title = array.getString(R.styleable.StepArcProgressBar_step_string_title);

        currentValue = array.getFloat(R.styleable.StepArcProgressBar_step_current_value, 0.0f);
        maxValue = array.getFloat(R.styleable.StepArcProgressBar_step_max_value, 60.0f);
        isProgressCircle = array.getBoolean(R.styleable.StepArcProgressBar_step_is_progress_circle, false);
        backgroundColor = array.getColor(R.styleable.StepArcProgressBar_step_background_color, getContext().getResources().getColor(R.color.transparent));
        sizeScale = array.getFloat(R.styleable.StepArcProgressBar_step_size_scale_value, sizeScale);
        valuesColor = array.getColor(R.styleable.StepArcProgressBar_step_values_color, getContext().getResources().getColor(R.color.white));
        unitColor = array.getColor(R.styleable.StepArcProgressBar_step_unit_color, valuesColor);
        valuesSize = array.getDimension(R.styleable.StepArcProgressBar_step_values_size, dpToPx(48));
        // Must come before setCurrentValues, which multiplies by degreesPerValue; a start value of
        // zero is not animated because currentAngle already begins at 0.
        setMaxValues(maxValue);
        if (currentValue != 0.0f) {
            setCurrentValues(currentValue);
        }
        array.recycle();
        // For example, a 1080 px wide screen and the default scale 0.59444445 give a 642 px
        // diameter.
        diameter = (int) (getScreenWidth() * sizeScale);

        arcRect = new RectF();
        // Leaves room for half the front stroke, a long tick and the padding outside the arc; at
        // density 3 that is 15 + 27 + 24 = 66 px, so the arc box runs from 66 to 708.
        final float startOffset = frontWidth / 2.0f + longTickLength + padding;
        arcRect.top = startOffset;
        arcRect.left = startOffset;
        final float endOffset = startOffset + diameter;
        arcRect.right = endOffset;
        arcRect.bottom = endOffset;

        // Half the measured size, which equals the arc box centre: (54 + 30 + 642 + 48) / 2 = 387
        // = (66 + 708) / 2 in the example above.
        centerX = (longTickLength * 2 + frontWidth + diameter + padding * 2) / 2.0f;
        centerY = centerX;

        // Ticks take the background arc colour, which replaces the resource colours given in the
        // field initialisers.
        shortTickColor = longTickColor = backArcColor;
        tickPaint = new Paint();
        tickPaint.setColor(longTickColor);

        dialTextPaint = new Paint();
        dialTextPaint.setTextSize(dpToPx(11));
        dialTextPaint.setTextAlign(Paint.Align.CENTER);
        final Typeface font = ResourcesCompat.getFont(getContext(), R.font.rubik_semibold);
        dialTextPaint.setTypeface(font);
        dialTextPaint.setColor(getResources().getColor(R.color.white80));

        backArcPaint = new Paint();
        backArcPaint.setAntiAlias(true);
        backArcPaint.setStyle(Paint.Style.STROKE);
        backArcPaint.setStrokeWidth(backWidth);
        backArcPaint.setColor(backArcColor);
        backArcPaint.setStrokeCap(Paint.Cap.ROUND);

        frontArcPaint = new Paint();
        frontArcPaint.setAntiAlias(true);
        frontArcPaint.setStyle(Paint.Style.STROKE);
        frontArcPaint.setStrokeCap(Paint.Cap.ROUND);
        frontArcPaint.setStrokeWidth(frontWidth);
        frontArcPaint.setColor(Color.GREEN);

        centerPaint = new Paint();
        centerPaint.setAntiAlias(true);
        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setStrokeCap(Paint.Cap.ROUND);
        centerPaint.setStrokeWidth(frontWidth);
        centerPaint.setColor(backgroundColor);

        valuesPaint = new Paint();
        valuesPaint.setTextSize(valuesSize);
        valuesPaint.setColor(valuesColor);
        valuesPaint.setTextAlign(Paint.Align.CENTER);
        valuesPaint.setTypeface(font);

        unitPaint = new Paint();
        unitPaint.setTextSize(unitSize);
        unitPaint.setColor(unitColor);
        unitPaint.setTextAlign(Paint.Align.CENTER);

        titlePaint = new Paint();
        titlePaint.setTextSize(titleSize);
        titlePaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        titlePaint.setTextAlign(Paint.Align.CENTER);

        // Adds anti-aliasing and bitmap filtering to every paint used on the canvas during onDraw.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        // With null positions the colours are spread evenly around the full circle, at 0, 1/3, 2/3
        // and 1 of the turn.
        sweepShader = new SweepGradient(centerX, centerY, frontColors, null);
        shaderMatrix = new Matrix();
    }

    /**
     * Uses the full width of the default display in pixels, not the width offered by the parent
     * layout.
     */
    private int getScreenWidth() {
        final WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    private void setIsNeedDial(boolean need) {
        needDial = need;
    }

    /**
     * Rounds half away from zero: at density 2.75, 2 dp gives 5.5 + 0.5 = 6, and -2 dp gives -5.5
     * - 0.5 = -6.
     */
    public final int dpToPx(float value) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f * (value >= 0 ? 1 : -1));
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = (int) (longTickLength * 2 + frontWidth + diameter + padding * 2);
        final int height = (int) (longTickLength * 2 + frontWidth + diameter + padding * 2);
        setMeasuredDimension(width, height);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        canvas.setDrawFilter(drawFilter);

        if (needDial) {
            // diameter / 2 is integer division before frontWidth is subtracted.
            final float radius = diameter / 2 - frontWidth;
            final int length = (int) (radius - padding - dpToPx(16));
            int k = 0;

            // 80 ticks of 4.5 degrees; ticks 31..49 are skipped to leave the bottom gap open
            while (k < 80) {
                // Both branches rotate by 4.5 degrees, so after 80 steps the canvas has turned a
                // full 360 and the drawing below is not left rotated.
                if (k > 30 && k < 50) {
                    canvas.rotate(4.5f, centerX, centerY);
                } else {
                    // Every tenth step, 45 degrees apart, gets a long, thicker tick; the others
                    // get a shorter tick whose outer end is moved in so that both kinds share the
                    // same inner end.
                    if ((k % 10) == 0) {
                        tickPaint.setStrokeWidth(dpToPx(1));
                        tickPaint.setColor(longTickColor);
                        canvas.drawLine(centerX, centerY - length - (frontWidth / 2) - padding, centerX, centerY - length - (frontWidth / 2) - padding - longTickLength, tickPaint);
                    } else {
                        tickPaint.setStrokeWidth(dpToPx(0.8f));
                        tickPaint.setColor(shortTickColor);
                        canvas.drawLine(centerX, centerY - length - (frontWidth / 2) - padding - (longTickLength - shortTickLength), centerX, centerY - length - (frontWidth / 2) - padding - (longTickLength - shortTickLength) - shortTickLength, tickPaint);
                    }
                    canvas.rotate(4.5f, centerX, centerY);
                }
                ++k;
            }

            // The three labels sit near the lower left end, the top and the lower right end of the
            // default 135/270 arc; their positions do not follow startAngle or sweepAngle.
            canvas.drawText("0", arcRect.left + arcRect.width() / 4 - frontWidth, arcRect.bottom - arcRect.height() / 8 + frontWidth / 2, dialTextPaint);
            // "%.0f" rounds to a whole number, so a maxValue of 60 gives "30" here and "60" on the
            // right.
            canvas.drawText(String.format("%.0f", maxValue / 2.0f), centerX, centerY - length, dialTextPaint);
            final Rect bounds = new Rect();
            final String textBottom = String.format("%.0f", maxValue);
            dialTextPaint.getTextBounds(textBottom, 0, textBottom.length(), bounds);
            canvas.drawText(textBottom, arcRect.right - arcRect.width() / 4 - bounds.width() / 2 + frontWidth, arcRect.bottom - arcRect.height() / 8 + frontWidth / 2, dialTextPaint);
        }

        // Restores the stroke style, because the progress dot below switches this paint to FILL
        // during the previous draw.
        frontArcPaint.setStyle(Paint.Style.STROKE);
        // The fill radius reaches the inner edge of the front stroke: 387 - 66 - 15 = 306 px in
        // the example, the 321 px arc radius less half of the 30 px stroke.
        canvas.drawCircle(centerX, centerY, centerX - arcRect.left - frontWidth / 2.0f, centerPaint);
        if (!isBackDial) {
            canvas.drawArc(arcRect, startAngle, sweepAngle, false, backArcPaint);
        } else {
            // In this mode the front arc has square ends, and the background is 80 short ticks
            // around the whole circle, again turning the canvas a net 360 degrees.
            frontArcPaint.setStrokeCap(Paint.Cap.BUTT);
            final int length2 = dpToPx(1.5f);
            final int length3 = (int) (arcRect.width() / 2 - frontWidth / 2 - length2 - 1.0f);
            int n = 0;

            while (n < 80) {
                tickPaint.setStrokeWidth(length2);
                tickPaint.setColor(shortTickColor);
                canvas.drawLine(centerX, centerY - length3 - (longTickLength - shortTickLength), centerX, centerY - length3 - (longTickLength - shortTickLength) - shortTickLength, tickPaint);
                canvas.rotate(4.5f, centerX, centerY);
                ++n;
            }
        }

        // The gradient's first colour starts at 130 degrees, 5 before the default 135 start,
        // whatever startAngle is set to.
        shaderMatrix.setRotate(130.0f, centerX, centerY);
        sweepShader.setLocalMatrix(shaderMatrix);
        frontArcPaint.setShader(sweepShader);
        canvas.drawArc(arcRect, startAngle, currentAngle, false, frontArcPaint);
        // Places a dot of 1.3 times the stroke width on the arc at the current end angle; for
        // example, start 135 plus 90 puts it at 225 degrees, up and to the left of the centre.
        if (isProgressCircle && currentValue != 0.0f) {
            final double num = centerX - arcRect.left;
            final float x = (float) (centerX + num * Math.cos(Math.toRadians(startAngle + currentAngle)));
            final float y = (float) (centerY + num * Math.sin(Math.toRadians(startAngle + currentAngle)));
            frontArcPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(x, y, frontWidth * 1.3f, frontArcPaint);
        }
        final Rect bounds2 = new Rect();
        // Text set through setValuesStr is shown as given; otherwise the current value is rounded
        // to a whole number.
        String content = valuesStr;
        if (TextUtils.isEmpty(content)) {
            content = String.format("%.0f", currentValue);
        }
        // Measured even when the content is hidden, because the title position uses this height.
        valuesPaint.getTextBounds(content, 0, content.length(), bounds2);
        if (needContent) {
            // The baseline is moved down by half the text height so the digits sit centred on
            // centerY.
            canvas.drawText(content, centerX, centerY + bounds2.height() / 2, valuesPaint);
        }
        if (needUnit && !TextUtils.isEmpty(unit)) {
            // The unit's baseline is two thirds of valuesSize plus 10 dp below the centre, so it
            // moves with valuesSize even when the values paint keeps its constructor size.
            canvas.drawText(unit, centerX, (2.0f * valuesSize / 3.0f) + centerY + dpToPx(10), unitPaint);
        }
        if (needTitle && !TextUtils.isEmpty(title)) {
            // The title baseline is one full text height above the centre, so it sits above the
            // value text.
            canvas.drawText(title, centerX, centerY - bounds2.height(), titlePaint);
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }

    /**
     * Same as setMaxValues but also redraws; currentAngle keeps its old degrees until a value
     * setter runs again.
     */
    public void setMaxValuesInvalidate(float maxValue) {
        this.maxValue = maxValue;
        degreesPerValue = sweepAngle / maxValue;
        invalidate();
    }

    /**
     * Negative values are clamped to 0; the animation runs for 1600 ms from wherever the arc is
     * now toward the new angle, and updates go to a ProgressAnimatorListener.
     */
    public void setCurrentValues(float curValue) {
        if (curValue < 0) {
            curValue = 0;
        }

        currentValue = curValue;
        animator = ValueAnimator.ofFloat(currentAngle, curValue * degreesPerValue);
        animator.setDuration(animDuration);
        animator.setTarget(currentAngle);
        animator.addUpdateListener(new ProgressAnimatorListener(this, 1));
        animator.start();
    }

    /**
     * Sets the angle at once, e.g. 30 at 4.5 degrees per value draws 135 degrees, then redraws.
     */
    public void setCurrentValuesNoAnim(float curValue) {
        if (curValue < 0) {
            curValue = 0;
        }

        currentValue = curValue;
        currentAngle = curValue * degreesPerValue;
        invalidate();
    }

    public float getCurValues() {
        return currentValue;
    }

    public void setBgArcWidth(final int width) {
        backWidth = width;
    }

    public void setProgressWidth(final int width) {
        frontWidth = width;
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
    }

    public void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
    }

    /**
     * A maxValue of zero makes degreesPerValue infinite under float division.
     */
    public void setMaxValues(float maxValues) {
        maxValue = maxValues;
        degreesPerValue = sweepAngle / maxValue;
    }

    public void setIsNeedTitle(boolean is) {
        needTitle = is;
    }

    public void setIsNeedUnit(boolean is) {
        needUnit = is;
    }

    public void setValuesStr(final String text) {
        valuesStr = text;
    }

    public void setHintSize(int size) {
        unitSize = size;
    }

    public void setTextSize(int size) {
        valuesSize = size;
    }

    /**
     * Turns the title, unit and value text on or off together and redraws.
     */
    public void setNeedShowCenter(final boolean isNeed) {
        needUnit = isNeed;
        needTitle = isNeed;
        needContent = isNeed;
        invalidate();
    }

    public void setDiameter(int diameter) {
        // Takes dp and stores pixels, so 200 at density 3 becomes 600.
        this.diameter = dpToPx(diameter);
    }
}
