package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;
import com.project.baseres.widget.BoldTextView;

/**
 * This class wraps the {@link R.layout layout_main_heart_chart_mask}
 * layout file, specifically the view hierarchy and IDs.
 * This allows for type-safe references to views in code.
 */
public final class LayoutMainHeartChartMaskBinding implements ViewBinding {

    /**
     * The only field: bind also requires iv_bg and tv_lock but keeps no reference to them, so
     * callers reach those views only through root.
     */
    @NonNull
    public final ConstraintLayout root;

    public LayoutMainHeartChartMaskBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    /**
     * @return The root view of the inflated layout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    /**
     * Inflates the layout and returns a new LayoutMainHeartChartMaskBinding
     *
     * @param inflater The LayoutInflater used to inflate the new layout.
     *
     * @return A new LayoutMainHeartChartMaskBinding instance.
     */
    @NonNull
    public static LayoutMainHeartChartMaskBinding inflate(@NonNull final LayoutInflater inflater) {
        return LayoutMainHeartChartMaskBinding.inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally attaching it to the given container.
     *
     * @param inflater The LayoutInflater used to inflate the new layout.
     * @param container The ViewGroup used as parent for the layout params.
     * @param attachToRoot Whether the inflated layout is added to the container.
     *
     * @return A new LayoutMainHeartChartMaskBinding instance.
     */
    @NonNull
    public static LayoutMainHeartChartMaskBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup container, final boolean attachToRoot) {
        // The inflater is always told not to attach. That way the returned view is the layout's
        // own root, which bind needs; the container only supplies layout params.
        final View view = inflater.inflate(R.layout.layout_main_heart_chart_mask, container, false);
        if (attachToRoot) {
            // attachToRoot true needs a non-null container. With null, this call throws
            // NullPointerException after inflation.
            container.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the given view, which must be the root of the inflated layout.
     *
     * @param rootView The view you wish to bind.
     *
     * @return A new LayoutMainHeartChartMaskBinding instance.
     *
     * @throws NullPointerException If a required child view is missing.
     */
    @NonNull
    public static LayoutMainHeartChartMaskBinding bind(@NonNull final View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        checkRequiredViews: {
            id = R.id.iv_bg;
            // iv_bg must stay in the layout as an AppCompatImageView even though no field holds
            // it. Removing it or changing its type makes bind throw.
            AppCompatImageView ivBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break checkRequiredViews;
            }

            id = R.id.tv_lock;
            BoldTextView tvLock = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLock == null) {
                break checkRequiredViews;
            }
            // The root is cast only after every child is found. A root of the wrong type therefore
            // fails with ClassCastException, not the missing-view error.
            return new LayoutMainHeartChartMaskBinding((ConstraintLayout) rootView);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
