/*
 * Draws a bar chart frame around an inner BarChartRenderView child, which renders the bars; the
 * frame holds an optional title, an optional left axis line and evenly spaced integer axis labels.
 * The constructor reads the barCharts styleable twice. The first read sets up this view's paints
 * and spacing, and the second sets up the child's animators, paints and display options. The child
 * is then added with margins that leave room for the title and side labels. setData,
 * setDataAndAnimate and updateData each run computeMinValue before passing the list to the child
 * and posting an AnimStarter, so an automatic axis maximum is set before the child gets the data.
 * onMeasure caches the height that dispatchDraw uses to place labels after the child has drawn.
 */
package com.project.baseres.charts.BarChart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.project.baseres.R;

import java.util.ArrayList;
import java.util.List;

import sensor.AppContextProvider;

import chart.BarEntry;

import yf.AnimStarter;
import yf.BarChartRenderView;
import yf.DragListener;
import yf.GestureListener;

import zf.AnimUpdateListener;

/**
 * A FrameLayout that owns one BarChartRenderView child and paints the title and left axis labels
 * over it in dispatchDraw. The axis range is kept both here and in the child; setLeftAxis and
 * computeMinValue push changes to both.
 */
public class LBarChartView extends FrameLayout {

    public final BarChartRenderView barChartRenderView;

    public int borderColor = Color.argb(255, 217, 217, 217);
    public int titleTextColor = Color.argb(255, 217, 217, 217);
    public int titleTextSize = 42;
    public int labelTextSize = 20;
    public final int labelTextColor;
    public final int labelTextStyle; // 0:rubik_regular; 1:rubik_semibold
    public final int borderStyle; // 0:dashed; 1:solid
    public final int leftTextSpace; // 当前控件的边距
    public final int rightTextSpace; // 当前控件的边距
    public final int bottomTextSpace; // 当前控件的边距
    public final int topTextSpace; // 当前控件的边距
    public final String title; // chart title
    /**
     * Stays 0 without a title; otherwise it is the title's text height plus 26dp, and dispatchDraw
     * subtracts it from the height the axis labels span.
     */
    public int titleBlockHeight = 0;
    public int leftShowNumber = 5;
    /**
     * Placeholder values: the constructor replaces both with the XML integer attributes, which
     * default to 0, and setLeftAxis or computeMinValue may change them later.
     */
    public float leftMinValue = 5.0f, leftMaxValue = 5.0f;
    public final boolean isDrawLeftLine;
    /**
     * Raw list holding the reference last passed to a data setter, not a copy; computeMinValue
     * reads its items as BarEntry.
     */
    public List dataList = new ArrayList<>();
    /**
     * Smallest entry value from the last computeMinValue run; null until a non-empty list has been
     * scanned.
     */
    public Float dataMin;
    /**
     * True when the left maximum was given as 0, which tells computeMinValue to replace it with
     * the largest entry value.
     */
    private boolean isAutoMax;
    public final Paint borderPaint, labelPaint, titlePaint;
    /**
     * titleHeight stays 0 without a title; measuredHeight is only valid after onMeasure, and
     * dispatchDraw reads it.
     */
    public int titleHeight, measuredHeight;

    public LBarChartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.barCharts);
        borderColor = typedArray.getColor(R.styleable.barCharts_borderColor, borderColor);
        // Falls back to gray, not to the field's initial value.
        titleTextColor = typedArray.getColor(R.styleable.barCharts_titleTextColor, Color.GRAY);
        titleTextSize = (int) typedArray.getDimension(R.styleable.barCharts_titleTextSize, titleTextSize);
        labelTextSize = (int) typedArray.getDimension(R.styleable.barCharts_labelTextSize, labelTextSize);
        labelTextColor = typedArray.getColor(R.styleable.barCharts_labelTextColor, Color.GRAY);
        labelTextStyle = typedArray.getInt(R.styleable.barCharts_labelTextStyle, 0);
        borderStyle = typedArray.getInt(R.styleable.barCharts_borderStyle, 0);
        // When an attribute is absent, the default is used as raw pixels (30, 30, 20, 50); only
        // values set in XML are converted from their dimension units.
        leftTextSpace = (int) typedArray.getDimension(R.styleable.barCharts_leftTextSpace, 30);
        rightTextSpace = (int) typedArray.getDimension(R.styleable.barCharts_rightTextSpace, 30);
        bottomTextSpace = (int) typedArray.getDimension(R.styleable.barCharts_bottomTextSpace, 20);
        topTextSpace = (int) typedArray.getDimension(R.styleable.barCharts_topTextSpace, 50);
        title = typedArray.getString(R.styleable.barCharts_title);
        leftShowNumber = typedArray.getInteger(R.styleable.barCharts_leftShowNumber, 5);
        // Read as integers, so fractional axis bounds can't come from XML. A maximum of 0 counts
        // as unset, and computeMinValue then replaces it with the largest entry value.
        leftMinValue = typedArray.getInteger(R.styleable.barCharts_leftMinValue, 0);
        leftMaxValue = typedArray.getInteger(R.styleable.barCharts_leftMaxValue, 0);
        isAutoMax = leftMaxValue == 0;
        isDrawLeftLine = typedArray.getBoolean(R.styleable.barCharts_isDrawLeftLine, false);
        typedArray.recycle();
        // Set up the paints
        borderPaint = new Paint();
        borderPaint.setColor(borderColor);
        // borderStyle 0 gives a dashed stroke (5px on, 10px off); any other value gives a solid
        // stroke.
        if (borderStyle == 0) {
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(AppContextProvider.dpToPx(context, 2));
            // 创建虚线
            DashPathEffect dashPathEffect = new DashPathEffect(new float[]{5, 10}, 0);
            borderPaint.setPathEffect(dashPathEffect);
            borderPaint.setAntiAlias(true);
        } else {
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(AppContextProvider.dpToPx(context, 2));
            borderPaint.setAntiAlias(true);
        }
        Path borderPath = new Path();
        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(labelTextColor);
        labelPaint.setTextSize(labelTextSize);
        if (labelTextStyle == 0) {
            labelPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.rubik_regular));
        } else {
            labelPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.rubik_semibold));
        }
        titlePaint = new Paint();
        titlePaint.setAntiAlias(true);
        titlePaint.setStyle(Paint.Style.FILL);
        titlePaint.setColor(titleTextColor);
        titlePaint.setTextSize(titleTextSize);
        titlePaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.rubik_semibold));
        // The child receives the same AttributeSet, and its animators, options and paints are all
        // assigned from this constructor.
        barChartRenderView = new BarChartRenderView(context, attrs);
        // Set up the inner chart view: animators, attributes and paints
        barChartRenderView.animProgress = 0.5f;
        barChartRenderView.shakeFraction = 0.0f;
        barChartRenderView.isClickAnimation = false;
        // The grow animation runs once, linearly from 0.2 to 1.0 over 600ms. Its
        // AnimUpdateListener gets index 0 here, and the shake animator's gets 1 below.
        barChartRenderView.growAnimator = ValueAnimator.ofFloat(0.2f, 1.0f);
        barChartRenderView.growAnimator.setInterpolator(new LinearInterpolator());
        barChartRenderView.growAnimator.setDuration(600L);
        barChartRenderView.growAnimator.setRepeatCount(0);
        barChartRenderView.growAnimator.addUpdateListener(new AnimUpdateListener(barChartRenderView, 0));
        // The shake runs once over 600ms through 0, -0.12, 0.12 and back to 0, so its value ends
        // where it started.
        barChartRenderView.shakeAnimator = ValueAnimator.ofFloat(0.0f, -0.12f, 0.12f, 0.0f);
        barChartRenderView.shakeAnimator.setInterpolator(new LinearInterpolator());
        barChartRenderView.shakeAnimator.setDuration(600L);
        barChartRenderView.shakeAnimator.setRepeatCount(0);
        barChartRenderView.shakeAnimator.addUpdateListener(new AnimUpdateListener(barChartRenderView, 1));
        int barColor = Color.argb(255, 74, 134, 232);
        barChartRenderView.borderColor = Color.argb(255, 217, 217, 217);
        // Temporary axis values; the setLeftMaxValue, setLeftMinValue and setLeftShowNumber calls
        // at the end of the constructor overwrite them.
        barChartRenderView.leftShowNumber = 5;
        barChartRenderView.leftMinValue = 5.0f;
        barChartRenderView.leftMaxValue = 5.0f;
        barChartRenderView.lastTouchX = -1.0f;
        barChartRenderView.lastTouchY = -1.0f;
        // A second read of the same styleable, this time for the child's options.
        TypedArray renderArray = context.obtainStyledAttributes(attrs, R.styleable.barCharts);
        barChartRenderView.borderColor = renderArray.getColor(R.styleable.barCharts_borderColor, barChartRenderView.borderColor);
        // Description text size comes from the labelTextSize attribute, so the axis labels here
        // and the child's description text share one size setting.
        barChartRenderView.descriptionTextSize = (int) renderArray.getDimension(R.styleable.barCharts_labelTextSize, 20);
        barChartRenderView.descriptionTextStyle = renderArray.getInt(R.styleable.barCharts_descriptionTextStyle, 0);
        barChartRenderView.barRound = renderArray.getDimension(R.styleable.barCharts_dataBarChartRound, -1.0f);
        barChartRenderView.isShowData = renderArray.getBoolean(R.styleable.barCharts_dataIsShow, true);
        barChartRenderView.isShowBottomLabel = renderArray.getBoolean(R.styleable.barCharts_isShowBottomLabel, true);
        barChartRenderView.dataTextSize = (int) renderArray.getDimension(R.styleable.barCharts_dataTextSize, 20);
        barChartRenderView.dataTextStyle = renderArray.getInt(R.styleable.barCharts_dataTextStyle, 0);
        barChartRenderView.descriptionTextColor = renderArray.getColor(R.styleable.barCharts_descriptionTextColor, Color.GRAY);
        barChartRenderView.borderStyle = renderArray.getInt(R.styleable.barCharts_borderStyle, 0);
        // Read as a plain integer rather than a dimension; defaults to 72.
        barChartRenderView.barMargin = renderArray.getInt(R.styleable.barCharts_barMargin, 72);
        barChartRenderView.tipsBgColor = renderArray.getColor(R.styleable.barCharts_tipsBgColor, Color.GRAY);
        barChartRenderView.dataTextColor = renderArray.getColor(R.styleable.barCharts_dataTextColor, Color.GRAY);
        barChartRenderView.barShowNumber = renderArray.getFloat(R.styleable.barCharts_barShowNumber, 6.0f);
        barChartRenderView.isClickAnimation = renderArray.getBoolean(R.styleable.barCharts_isClickAnimation, false);
        renderArray.recycle();
        barChartRenderView.gestureListener = new GestureListener(barChartRenderView);
        barChartRenderView.gestureDetector = new GestureDetector(context, barChartRenderView.gestureListener);
        barChartRenderView.dataList = new ArrayList<>();
        barChartRenderView.barPaint = new Paint();
        barChartRenderView.barPaint.setAntiAlias(true);
        barChartRenderView.barPaint.setColor(barColor);
        barChartRenderView.barPaint.setStyle(Paint.Style.FILL);
        barChartRenderView.borderPaint = new Paint();
        barChartRenderView.borderPaint.setColor(barChartRenderView.borderColor);
        // Child border width is 1.5dp truncated to whole pixels: a density of 2.75 gives 4.125, so
        // 4px.
        int renderStrokeWidth = (int) (barChartRenderView.getContext().getResources().getDisplayMetrics().density * 1.5f);
        if (barChartRenderView.borderStyle == 0) {
            barChartRenderView.borderPaint.setStyle(Paint.Style.STROKE);
            barChartRenderView.borderPaint.setStrokeWidth(renderStrokeWidth);
            barChartRenderView.borderPaint.setPathEffect(new DashPathEffect(new float[]{5, 10}, 0));
            barChartRenderView.borderPaint.setAntiAlias(true);
        } else {
            barChartRenderView.borderPaint.setStyle(Paint.Style.STROKE);
            barChartRenderView.borderPaint.setStrokeWidth(renderStrokeWidth);
            barChartRenderView.borderPaint.setAntiAlias(true);
        }
        barChartRenderView.borderPath = new Path();
        barChartRenderView.dataPaint = new Paint();
        barChartRenderView.dataPaint.setAntiAlias(true);
        barChartRenderView.dataPaint.setColor(barChartRenderView.dataTextColor);
        barChartRenderView.dataPaint.setStyle(Paint.Style.FILL);
        barChartRenderView.dataPaint.setTextSize(barChartRenderView.dataTextSize);
        if (barChartRenderView.dataTextStyle == 0) {
            barChartRenderView.dataPaint.setTypeface(ResourcesCompat.getFont(barChartRenderView.getContext(), R.font.rubik_regular));
        } else {
            barChartRenderView.dataPaint.setTypeface(ResourcesCompat.getFont(barChartRenderView.getContext(), R.font.rubik_semibold));
        }
        barChartRenderView.descriptionPaint = new Paint();
        barChartRenderView.descriptionPaint.setAntiAlias(true);
        barChartRenderView.descriptionPaint.setColor(barChartRenderView.descriptionTextColor);
        barChartRenderView.descriptionPaint.setStyle(Paint.Style.FILL);
        barChartRenderView.descriptionPaint.setTextSize(barChartRenderView.descriptionTextSize);
        if (barChartRenderView.descriptionTextStyle == 0) {
            barChartRenderView.descriptionPaint.setTypeface(ResourcesCompat.getFont(barChartRenderView.getContext(), R.font.rubik_regular));
        } else {
            barChartRenderView.descriptionPaint.setTypeface(ResourcesCompat.getFont(barChartRenderView.getContext(), R.font.rubik_semibold));
        }
        // The child fills this view minus the side margins; the branch below adds a top margin
        // only when there is a title.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        int drawTop = 0;
        // Without a title, the child starts at the top edge and is told to keep topTextSpace
        // inside itself. With a title, the child's top margin is titleHeight + topTextSpace (e.g.
        // 30 + 50 = 80px) and its inner top space is a fixed 26dp.
        if (TextUtils.isEmpty(title)) {
            drawTop = topTextSpace;
            layoutParams.setMargins(leftTextSpace, 0, rightTextSpace, 0);
        } else {
            Rect rect = new Rect();
            titlePaint.getTextBounds(title, 0, title.length(), rect);
            titleHeight = rect.height();
            drawTop = AppContextProvider.dpToPx(getContext(), 26);
            titleBlockHeight = titleHeight + drawTop;
            layoutParams.setMargins(leftTextSpace, titleHeight + topTextSpace, rightTextSpace, 0);
        }
        // Passes the spacing and axis settings to the child; leftMaxValue may still be 0 here
        // until computeMinValue fills it from data.
        barChartRenderView.setBarChartTopSpace(drawTop);
        barChartRenderView.setBootomDrawPadding(bottomTextSpace);
        barChartRenderView.setLeftDrawPadding(leftTextSpace);
        barChartRenderView.setRightPadding(rightTextSpace);
        barChartRenderView.setLeftMaxValue(leftMaxValue);
        barChartRenderView.setLeftMinValue(leftMinValue);
        barChartRenderView.setLeftShowNumber(leftShowNumber);
        addView(barChartRenderView, layoutParams);
    }

    /**
     * computeMinValue runs before setChartData, so with an automatic maximum the child already has
     * the largest value when it receives the list. This always passes true as the second
     * setChartData argument and posts AnimStarter mode 1, which runs on a later turn of the UI
     * thread's message queue, not during this call.
     */
    public final void setData(List<BarEntry> data) {
        dataList = data;
        computeMinValue();
        BarChartRenderView pieChartView = barChartRenderView;
        pieChartView.setChartData(data, true);
        pieChartView.post(new AnimStarter(pieChartView, 1));
    }

    /**
     * Same flow as setData, but the caller chooses the setChartData flag. More than five entries
     * posts AnimStarter mode 0; five or fewer posts mode 1.
     */
    public final void setDataAndAnimate(List<BarEntry> data, boolean isDisplayRegional) {
        dataList = data;
        computeMinValue();
        BarChartRenderView pieChartView = barChartRenderView;
        pieChartView.setChartData(data, isDisplayRegional);
        if (data.size() > 5) {
            pieChartView.post(new AnimStarter(pieChartView, 0));
        } else {
            pieChartView.post(new AnimStarter(pieChartView, 1));
        }
    }

    /**
     * Identical to setData except the caller supplies the setChartData flag.
     */
    public final void updateData(List<BarEntry> data, boolean isDisplayRegional) {
        dataList = data;
        computeMinValue();
        BarChartRenderView pieChartView = barChartRenderView;
        pieChartView.setChartData(data, isDisplayRegional);
        pieChartView.post(new AnimStarter(pieChartView, 1));
    }

    /**
     * Parameters come in the order maximum, minimum, label count. A maximum of 0 switches back to
     * automatic, but the child keeps 0 until the next data call runs computeMinValue.
     * postInvalidate schedules the label redraw and may be called from any thread.
     */
    public final void setLeftAxis(int leftMaxValue, int leftMinValue, int leftShowNumber) {
        this.leftMaxValue = (float) leftMaxValue;
        this.leftMinValue = (float) leftMinValue;
        this.leftShowNumber = leftShowNumber;
        this.isAutoMax = leftMaxValue == 0;
        barChartRenderView.setLeftMaxValue(this.leftMaxValue);
        barChartRenderView.setLeftMinValue(this.leftMinValue);
        barChartRenderView.setLeftShowNumber(this.leftShowNumber);
        this.postInvalidate();
    }

    /**
     * Caches measuredHeight, from which dispatchDraw positions the axis line and labels.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = this.getMeasuredWidth();
        measuredHeight = this.getMeasuredHeight();
    }

    /**
     * Calls super first so the child's bars are drawn before the title and labels, which therefore
     * appear on top.
     */
    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The title baseline sits at titleHeight + topTextSpace, 18dp from the left edge.
        if (title != null) {
            canvas.drawText(title, AppContextProvider.dpToPx(getContext(), 18), titleHeight + topTextSpace, titlePaint);
        }
        // move the origin to the bottom-left corner of the plot area
        canvas.translate(leftTextSpace, measuredHeight - bottomTextSpace);
        // The axis line runs upward from the origin by measuredHeight minus the top and bottom
        // spacing.
        if (isDrawLeftLine) {
            canvas.drawLine(0, 0, 0, -measuredHeight + topTextSpace + bottomTextSpace, borderPaint);
        }
        // The label step is rounded up to a whole number, so the top label can exceed
        // leftMaxValue: min 0, max 90 and five labels give ceil(22.5) = 23, so the labels are 0,
        // 23, 46, 69, 92. leftShowNumber must be at least 2, because the next line divides by
        // leftShowNumber - 1 in integer arithmetic.
        int yl = (int) Math.ceil((leftMaxValue - leftMinValue) / (leftShowNumber - 1));
        // The pixel step is negative so labels climb upward from the origin, and integer division
        // truncates: height 600, spacing 20 + 50, no title and five labels give -530 / 4 = -132,
        // placing labels at 0, -132, -264, -396, -528.
        int y = (-measuredHeight + bottomTextSpace + topTextSpace + titleBlockHeight) / (leftShowNumber - 1);
        int xOffset = AppContextProvider.dpToPx(getContext(), 15);
        for (int i = 0; i < leftShowNumber; i++) {
            String label = String.valueOf((int) Math.ceil(leftMinValue + yl * i));
            Rect rect = new Rect();
            labelPaint.getTextBounds(label, 0, label.length(), rect);
            float labelWidth = labelPaint.measureText(label);
            // Each label ends 15dp left of the axis, and half its text height is added to the
            // baseline so the text sits roughly centred on its tick.
            canvas.drawText(label, -labelWidth - xOffset, rect.height() / 2 + y * i, labelPaint);
        }
    }

    //Finds the smallest entry value, and uses the largest as the left axis maximum when none is set
    public final void computeMinValue() {
        // Reset on every call, so an empty list leaves dataMin null and skips the maximum update;
        // a null list throws NullPointerException in the loop.
        dataMin = null;
        Float dataMax = null;
        for (BarEntry entry : (List<BarEntry>) dataList) {
            // The first entry seeds both extremes; the comparisons below then also run on it,
            // without effect.
            if (dataMin == null) {
                dataMin = entry.value;
                dataMax = entry.value;
            }
            if (dataMin > entry.value) {
                dataMin = entry.value;
            }
            if (dataMax < entry.value) {
                dataMax = entry.value;
            }
        }
        // Values 3, 8, 5 give dataMin 3 and dataMax 8, so an automatic axis gets maximum 8;
        // leftMinValue is left unchanged here.
        if (isAutoMax && dataMax != null) {
            // Both this view's label range and the child's scale follow the new maximum.
            leftMaxValue = dataMax;
            barChartRenderView.setLeftMaxValue(leftMaxValue);
            this.postInvalidate();
        }
    }


    //Forwards the drag listener to the inner chart view
    public void setDragInerfaces(DragListener listener) {
        barChartRenderView.setDragInerfaces(listener);
    }
}
