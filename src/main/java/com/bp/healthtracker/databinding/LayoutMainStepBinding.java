package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;
import com.project.baseres.widget.BoldTextView;

/**
 * This class wraps the {@link R.layout layout_main_step}
 * layout file, specifically the view hierarchy and IDs.
 * This allows for type-safe references to views in code.
 */
public final class LayoutMainStepBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * tvAdd, tvKcal and tvStep are bound to tv_add, tv_kcal and tv_step. iv_icon, tv_kcal_title and
     * tv_step_title are required by bind but not exposed.
     */
    @NonNull
    public final BoldTextView tvAdd;

    @NonNull
    public final BoldTextView tvKcal;

    @NonNull
    public final BoldTextView tvStep;

    public LayoutMainStepBinding(@NonNull ConstraintLayout root, @NonNull BoldTextView tvAdd,
            @NonNull BoldTextView tvKcal, @NonNull BoldTextView tvStep) {
        this.root = root;
        this.tvAdd = tvAdd;
        this.tvKcal = tvKcal;
        this.tvStep = tvStep;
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
     * Inflates the layout and returns a new LayoutMainStepBinding
     *
     * @param inflater The LayoutInflater used to inflate the new layout.
     *
     * @return A new LayoutMainStepBinding instance.
     */
    @NonNull
    public static LayoutMainStepBinding inflate(@NonNull final LayoutInflater inflater) {
        return LayoutMainStepBinding.inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally attaching it to the given container.
     *
     * @param inflater The LayoutInflater used to inflate the new layout.
     * @param container The ViewGroup used as parent for the layout params.
     * @param attachToRoot Whether the inflated layout is added to the container.
     *
     * @return A new LayoutMainStepBinding instance.
     */
    @NonNull
    public static LayoutMainStepBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup container, final boolean attachToRoot) {
        // Not attaching keeps the returned view this layout's ConstraintLayout root for bind.
        final View view = inflater.inflate(R.layout.layout_main_step, container, false);
        if (attachToRoot) {
            // A null container with attachToRoot true throws NullPointerException here.
            container.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the given view, which must be the root of the inflated layout.
     *
     * @param rootView The view you wish to bind.
     *
     * @return A new LayoutMainStepBinding instance.
     *
     * @throws NullPointerException If a required child view is missing.
     */
    @NonNull
    public static LayoutMainStepBinding bind(@NonNull final View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        checkRequiredViews: {
            // iv_icon and tv_add are IDs shared with other layouts. bind looks only under
            // rootView, so a root from another layout fails unless it has every ID below with the
            // same view types.
            id = R.id.iv_icon;
            AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break checkRequiredViews;
            }

            id = R.id.tv_add;
            BoldTextView tvAdd = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break checkRequiredViews;
            }

            id = R.id.tv_kcal;
            BoldTextView tvKcal = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvKcal == null) {
                break checkRequiredViews;
            }

            id = R.id.tv_kcal_title;
            AppCompatTextView tvKcalTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvKcalTitle == null) {
                break checkRequiredViews;
            }

            id = R.id.tv_step;
            BoldTextView tvStep = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStep == null) {
                break checkRequiredViews;
            }

            id = R.id.tv_step_title;
            AppCompatTextView tvStepTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStepTitle == null) {
                break checkRequiredViews;
            }
            // tvAdd, tvKcal and tvStep are all BoldTextView, so swapping them compiles without error.
            // Keep this order matching the constructor.
            return new LayoutMainStepBinding((ConstraintLayout) rootView, tvAdd, tvKcal, tvStep);
        }
        // id names the lookup that failed. An ID with no resource entry would make getResourceName
        // throw Resources.NotFoundException instead.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
