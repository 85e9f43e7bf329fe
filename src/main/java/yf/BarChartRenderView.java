/*
 * Draws grid lines, gradient bars, values and labels, using fields that a parent chart sets. Bars
 * sit in equal slots of width divided by barShowNumber. When the bars are wider than the view,
 * offsetX shifts them and scrollByOffset clamps it. A tap maps x plus offsetX to a slot index to
 * select a bar, which then shakes and shows a tip. Values map to y through an axis whose top is
 * rounded up to whole steps.
 */
package yf;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import chart.BarEntry;

/**
 * Draws the grid lines, the bars, their values and bottom labels of an LBarChartView, which
 * sets up its fields and draws the axis labels around it. The bars scroll sideways when there
 * are more than barShowNumber of them; a tap selects a bar and shows its text above it.
 */
public class BarChartRenderView extends View {
    /**
     * Grow fraction; onDraw clamps it to 0..1, where 0 draws bars with no height.
     */
    public float animProgress;
    /**
     * Multiplied by 30 to give the rotation in degrees of the selected bar.
     */
    public float shakeFraction;
    public boolean isClickAnimation;
    public ValueAnimator growAnimator;
    public ValueAnimator shakeAnimator;
    public int borderColor;
    public int leftShowNumber;
    public float leftMinValue;
    public float leftMaxValue;
    public float lastTouchX;
    public float lastTouchY;
    public int descriptionTextSize;
    public int descriptionTextStyle;
    /**
     * A negative value rounds the bar ends fully, using half the bar width as the radius.
     */
    public float barRound;
    public boolean isShowData;
    public boolean isShowBottomLabel;
    public int dataTextSize;
    public int dataTextStyle;
    public int descriptionTextColor;
    public int borderStyle;
    public int barMargin;
    public int tipsBgColor;
    public int dataTextColor;
    /**
     * Bars per view width; zero or less falls back to 6.
     */
    public float barShowNumber;
    public GestureListener gestureListener;
    public GestureDetector gestureDetector;
    public List<BarEntry> dataList = new ArrayList<>();
    public Paint barPaint;
    public Paint borderPaint;
    public Path borderPath;
    public Paint dataPaint;
    public Paint descriptionPaint;

    private int topSpace;
    private int bottomPadding;
    private int leftPadding;
    private int rightPadding;
    private boolean displayRegional;
    private float offsetX;
    private int selectedIndex = -1;
    private DragListener dragListener;
    private final RectF barRect = new RectF();
    private final Paint tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChartRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The padding and space setters only store their value; unlike the axis setters, they do not
     * redraw, so they take effect on the next draw.
     */
    public void setBarChartTopSpace(int topSpace) {
        this.topSpace = topSpace;
    }

    public void setBootomDrawPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public void setLeftDrawPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }

    public void setLeftMaxValue(float leftMaxValue) {
        this.leftMaxValue = leftMaxValue;
        invalidate();
    }

    public void setLeftMinValue(float leftMinValue) {
        this.leftMinValue = leftMinValue;
        invalidate();
    }

    public void setLeftShowNumber(int leftShowNumber) {
        this.leftShowNumber = leftShowNumber;
        invalidate();
    }

    public void setDragInerfaces(DragListener listener) {
        this.dragListener = listener;
    }

    /**
     * A regional display draws each bar from value2 up to value (a pressure range); otherwise
     * bars rise from the bottom of the axis.
     */
    public void setChartData(List<BarEntry> data, boolean isDisplayRegional) {
        // A null list becomes empty. The selection is cleared because old indices may not match
        // the new data, but the scroll offset is kept.
        dataList = data == null ? new ArrayList<>() : data;
        displayRegional = isDisplayRegional;
        selectedIndex = -1;
        invalidate();
    }

    public void startGrow() {
        if (growAnimator != null) {
            // Cancelling first lets a running grow restart from the beginning.
            growAnimator.cancel();
            growAnimator.start();
        } else {
            // Without an animator, bars are drawn at full height at once.
            animProgress = 1f;
            invalidate();
        }
    }

    public void scrollToEnd() {
        offsetX = maxOffset();
        invalidate();
    }

    public void scrollToStart() {
        offsetX = 0f;
        invalidate();
    }

    public void scrollByOffset(float distanceX) {
        float max = maxOffset();
        // When every bar fits, max is 0, so the drag is ignored and the listener is not told.
        if (max <= 0f) return;
        offsetX = Math.max(0f, Math.min(max, offsetX + distanceX));
        // Asks the parent not to intercept touches, so a sideways drag keeps scrolling the chart.
        getParent().requestDisallowInterceptTouchEvent(true);
        if (dragListener != null) {
            dragListener.onDrag(offsetX, max);
        }
        invalidate();
    }

    /** Selects the bar under x, or clears the selection when there is none. */
    public void onTap(float x, float y) {
        lastTouchX = x;
        lastTouchY = y;
        float slot = slotWidth();
        // Example: x 130, offset 600, slot 120 gives (130+600)/120 = 6.08, which truncates to bar
        // 6. An index outside the data clears the selection.
        int index = slot <= 0f ? -1 : (int) ((x + offsetX) / slot);
        selectedIndex = (index >= 0 && index < dataList.size()) ? index : -1;
        // The shake runs only when a bar was hit, click animation is on and a shake animator
        // exists.
        if (selectedIndex >= 0 && isClickAnimation && shakeAnimator != null) {
            shakeAnimator.cancel();
            shakeAnimator.start();
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector != null && gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    private float slotWidth() {
        // Example: width 600 and barShowNumber 5 give slots of 120 px.
        float count = barShowNumber > 0f ? barShowNumber : 6f;
        return getWidth() / count;
    }

    private float maxOffset() {
        // Example: 10 bars of 120 px in a 600 px view allow scrolling up to 600 px.
        return Math.max(0f, slotWidth() * dataList.size() - getWidth());
    }

    /** The value at the top grid line: the axis steps the way LBarChartView labels them. */
    private float axisTop() {
        int lines = Math.max(leftShowNumber, 2);
        // Example: min 0, max 100 and 4 lines give step ceil(33.3) = 34, so the top is 102.
        int step = (int) Math.ceil((leftMaxValue - leftMinValue) / (lines - 1));
        // When max is not above min, the step is 0 or less, and top = min + 1 keeps valueToY from
        // dividing by zero.
        return step <= 0 ? leftMinValue + 1f : leftMinValue + step * (lines - 1);
    }

    private float valueToY(float value, float plotTop, float plotBottom) {
        float top = axisTop();
        float fraction = (value - leftMinValue) / (top - leftMinValue);
        // Values outside the axis are held at the plot edges; with top 102, a value of 51 lands
        // halfway up.
        fraction = Math.max(0f, Math.min(1f, fraction));
        return plotBottom - (plotBottom - plotTop) * fraction;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float plotTop = topSpace;
        float plotBottom = getHeight() - bottomPadding;
        // If the paddings leave no height, nothing is drawn, not even grid lines.
        if (plotBottom <= plotTop) return;
        int lines = Math.max(leftShowNumber, 2);
        if (borderPaint != null) {
            for (int i = 0; i < lines; i++) {
                float y = plotBottom - (plotBottom - plotTop) * i / (lines - 1);
                canvas.drawLine(0, y, getWidth(), y, borderPaint);
            }
        }
        if (dataList.isEmpty() || barPaint == null) return;
        float slot = slotWidth();
        // Example: slot 120 and margin 100 would give 20 px, so the 30% floor of 36 px is used
        // instead.
        float barWidth = Math.max(slot - barMargin, slot * 0.3f);
        float round = barRound < 0 ? barWidth / 2f : barRound;
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), getHeight());
        // Bars are laid out from x 0 and shifted left by the scroll offset; the clip keeps them
        // inside the view.
        canvas.translate(-offsetX, 0);
        for (int i = 0; i < dataList.size(); i++) {
            BarEntry entry = dataList.get(i);
            float centerX = slot * i + slot / 2f;
            float top = valueToY(entry.value, plotTop, plotBottom);
            // In regional mode, the bar bottom is value2 only when value2 is positive; otherwise
            // it is the axis bottom.
            float bottom = displayRegional && entry.value2 > 0f
                    ? valueToY(entry.value2, plotTop, plotBottom) : plotBottom;
            // Bars grow from their bottom while the grow animation runs.
            float progress = Math.max(0f, Math.min(1f, animProgress));
            top = bottom - (bottom - top) * progress;
            barRect.set(centerX - barWidth / 2f, top, centerX + barWidth / 2f, bottom);
            // A new shader is built for each bar so the gradient runs from color at the bar's
            // current top to color2 at its bottom.
            barPaint.setShader(new LinearGradient(0, top, 0, bottom, entry.color, entry.color2,
                    Shader.TileMode.CLAMP));
            canvas.save();
            // Rotating about the bar's bottom center makes the selected bar sway, and the save and
            // restore limit the rotation to the bar itself.
            if (i == selectedIndex && shakeFraction != 0f) {
                canvas.rotate(shakeFraction * 30f, centerX, bottom);
            }
            canvas.drawRoundRect(barRect, round, round, barPaint);
            canvas.restore();
            // The value is drawn truncated to an int, 8 px above the animated top; placeholder
            // entries show no value.
            if (isShowData && dataPaint != null && !entry.isPlaceholder) {
                String text = String.valueOf((int) entry.value);
                canvas.drawText(text, centerX - dataPaint.measureText(text) / 2f, top - 8f, dataPaint);
            }
            if (isShowBottomLabel && descriptionPaint != null && entry.label != null) {
                // The label baseline sits one text size plus 8 px below the plot bottom.
                canvas.drawText(entry.label, centerX - descriptionPaint.measureText(entry.label) / 2f,
                        plotBottom + descriptionTextSize + 8f, descriptionPaint);
            }
            if (i == selectedIndex && dataPaint != null) {
                drawTip(canvas, entry, centerX, top);
            }
        }
        canvas.restore();
    }

    private void drawTip(Canvas canvas, BarEntry entry, float centerX, float barTop) {
        // Uses the entry's own text when it is non-empty; otherwise it shows value/value2 when
        // value2 is positive (120.7 and 80.2 give 120/80), and value alone when it is not.
        String text = entry.text != null && !entry.text.isEmpty() ? entry.text
                : entry.value2 > 0f ? (int) entry.value + "/" + (int) entry.value2
                : String.valueOf((int) entry.value);
        float padding = 12f;
        float textWidth = dataPaint.measureText(text);
        float height = dataTextSize + padding * 2;
        float left = centerX - textWidth / 2f - padding;
        // Placed above the bar and its value text, and clamped at 0 so the tip never starts above
        // the view.
        float top = Math.max(0f, barTop - height - dataTextSize - 16f);
        tipPaint.setColor(tipsBgColor);
        // A corner radius of half the height draws the tip background as a pill.
        canvas.drawRoundRect(new RectF(left, top, left + textWidth + padding * 2, top + height),
                height / 2f, height / 2f, tipPaint);
        // The baseline at 0.85 of the text size below the padding roughly centers the text in the
        // pill.
        canvas.drawText(text, left + padding, top + padding + dataTextSize * 0.85f, dataPaint);
    }
}
