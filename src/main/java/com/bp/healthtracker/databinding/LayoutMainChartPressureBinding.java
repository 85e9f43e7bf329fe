/*
 * Binds R.layout.layout_main_chart_pressure: a LinearLayout root with a LBarChartView, the cl_ad
 * and include_mask includes as nested holders, the add control as a B1SpringButton, and texts for
 * more, systolic, diastolic and date. It mirrors the heart chart holder here but differs in the
 * add control's type, and it has systolic and diastolic texts where that holder has bpm and hrv.
 * bind finds every ID in field order and builds the holder only when all are present.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bp.healthtracker.ui.widget.B1SpringButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;
import com.project.baseres.charts.BarChart.LBarChartView;

/**
 * Binding for layout_main_chart_pressure: the blood pressure chart card of the home screen.
 */
public final class LayoutMainChartPressureBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LBarChartView viewChart;

    @NonNull
    public final LayoutMainHeartChartMaskBinding clAd;

    @NonNull
    public final LayoutMainChartMaskBinding includeMask;

    @NonNull
    public final TextView tvMore;

    /**
     * Typed as B1SpringButton, so tv_add in this layout must be that widget, whereas the heart and
     * sugar holders take it as a TextView.
     */
    @NonNull
    public final B1SpringButton tvAdd;

    @NonNull
    public final TextView tvSystolic;

    @NonNull
    public final TextView tvDiastolic;

    @NonNull
    public final TextView tvDate;

    /**
     * Parameter order must match the call at the end of bind; the four TextView parameters could
     * be swapped without a compile error.
     */
    private LayoutMainChartPressureBinding(@NonNull LinearLayout rootView, @NonNull LBarChartView viewChart, @NonNull LayoutMainHeartChartMaskBinding clAd, @NonNull LayoutMainChartMaskBinding includeMask, @NonNull TextView tvMore, @NonNull B1SpringButton tvAdd, @NonNull TextView tvSystolic, @NonNull TextView tvDiastolic, @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.viewChart = viewChart;
        this.clAd = clAd;
        this.includeMask = includeMask;
        this.tvMore = tvMore;
        this.tvAdd = tvAdd;
        this.tvSystolic = tvSystolic;
        this.tvDiastolic = tvDiastolic;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMainChartPressureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMainChartPressureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root is returned. Attaching, if asked, happens
        // next and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_main_chart_pressure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMainChartPressureBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.view_chart;
            LBarChartView viewChart = ViewBindings.findChildViewById(rootView, id);
            if (viewChart == null) {
                break missingId;
            }

            id = R.id.cl_ad;
            View clAdView = ViewBindings.findChildViewById(rootView, id);
            if (clAdView == null) {
                break missingId;
            }
            // LayoutMainHeartChartMaskBinding binds the include only after its root view is found;
            // a failure inside it throws before the remaining IDs here are checked.
            LayoutMainHeartChartMaskBinding clAd = LayoutMainHeartChartMaskBinding.bind(clAdView);

            id = R.id.include_mask;
            View includeMaskView = ViewBindings.findChildViewById(rootView, id);
            if (includeMaskView == null) {
                break missingId;
            }
            LayoutMainChartMaskBinding includeMask = LayoutMainChartMaskBinding.bind(includeMaskView);

            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_add;
            // If the view with tv_add is of another class, this line throws a ClassCastException
            // instead of giving the missing-view message.
            B1SpringButton tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_systolic;
            TextView tvSystolic = ViewBindings.findChildViewById(rootView, id);
            if (tvSystolic == null) {
                break missingId;
            }

            id = R.id.tv_diastolic;
            TextView tvDiastolic = ViewBindings.findChildViewById(rootView, id);
            if (tvDiastolic == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            return new LayoutMainChartPressureBinding((LinearLayout) rootView, viewChart, clAd, includeMask, tvMore, tvAdd, tvSystolic, tvDiastolic, tvDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // id holds the failed lookup's ID: with tv_systolic absent it is R.id.tv_systolic, and the
        // message ends in id/tv_systolic.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
