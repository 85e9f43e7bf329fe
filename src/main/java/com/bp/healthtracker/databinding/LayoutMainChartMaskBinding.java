/*
 * Binds the mask layout that the heart and pressure chart holders here use as include_mask: a
 * FrameLayout root holding a mask view, an action row and its text. It can be inflated alone or
 * bound from an include root that an outer bind has already found.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;

/**
 * Binding for layout_main_chart_mask: the mask over a home chart and its action button.
 */
public final class LayoutMainChartMaskBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Plain View type, so any widget class with view_mask is accepted.
     */
    @NonNull
    public final View viewMask;

    @NonNull
    public final LinearLayout llAction;

    @NonNull
    public final TextView tvAction;

    private LayoutMainChartMaskBinding(@NonNull FrameLayout rootView, @NonNull View viewMask, @NonNull LinearLayout llAction, @NonNull TextView tvAction) {
        this.rootView = rootView;
        this.viewMask = viewMask;
        this.llAction = llAction;
        this.tvAction = tvAction;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMainChartMaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMainChartMaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so bind receives the FrameLayout itself and not the
        // parent.
        View root = inflater.inflate(R.layout.layout_main_chart_mask, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMainChartMaskBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.view_mask;
            View viewMask = ViewBindings.findChildViewById(rootView, id);
            if (viewMask == null) {
                break missingId;
            }

            id = R.id.ll_action;
            LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
            if (llAction == null) {
                break missingId;
            }

            id = R.id.tv_action;
            TextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the given root is not a FrameLayout, such
            // as when an outer layout passes a different include.
            return new LayoutMainChartMaskBinding((FrameLayout) rootView, viewMask, llAction, tvAction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name of the first missing ID, checked in the order
        // view_mask, ll_action, tv_action.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
