/*
 * Binds R.layout.layout_main_chart_sugar into a LinearLayout root with a LBarChartView, the cl_ad
 * include as a nested LayoutMainHeartChartMaskBinding, and the more and add texts. Unlike the
 * heart and pressure holders, it binds no include_mask and no value texts, so it checks only four
 * IDs. inflate creates the tree, and bind builds the holder or throws naming the first missing ID.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;
import com.project.baseres.charts.BarChart.LBarChartView;

/**
 * Binding for layout_main_chart_sugar: the blood glucose chart card of the home screen.
 */
public final class LayoutMainChartSugarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LBarChartView viewChart;

    @NonNull
    public final LayoutMainHeartChartMaskBinding clAd;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvAdd;

    /**
     * Called only from bind after every lookup has succeeded, so no argument is null.
     */
    private LayoutMainChartSugarBinding(@NonNull LinearLayout rootView, @NonNull LBarChartView viewChart, @NonNull LayoutMainHeartChartMaskBinding clAd, @NonNull TextView tvMore, @NonNull TextView tvAdd) {
        this.rootView = rootView;
        this.viewChart = viewChart;
        this.clAd = clAd;
        this.tvMore = tvMore;
        this.tvAdd = tvAdd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMainChartSugarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMainChartSugarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only shapes layout params; the addView that follows requires it to
        // be non-null.
        View root = inflater.inflate(R.layout.layout_main_chart_sugar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMainChartSugarBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run view_chart, cl_ad, tv_more, tv_add; the first null breaks out with id left
        // at that view's ID.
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
            // The include root found above is passed on so that its own views are checked and
            // wrapped before this holder is made.
            LayoutMainHeartChartMaskBinding clAd = LayoutMainHeartChartMaskBinding.bind(clAdView);

            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            // The LinearLayout cast matches the root type that getRoot returns; any other root
            // type throws ClassCastException.
            return new LayoutMainChartSugarBinding((LinearLayout) rootView, viewChart, clAd, tvMore, tvAdd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
