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
import com.bp.healthtracker.ui.widget.B1SpringButton;
import com.project.baseres.widget.BoldTextView;

/**
 * This class wraps the {@link R.layout layout_main_pressure}
 * layout file, specifically the view hierarchy and IDs.
 * This allows for type-safe references to views in code.
 */
public final class LayoutMainPressureBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * tvAdd is bound to R.id.tv_add, which must be a B1SpringButton in this layout.
     */
    @NonNull
    public final B1SpringButton tvAdd;

    /**
     * tvName is bound to tv_name. bind also requires iv_icon and tv_value without exposing them.
     */
    @NonNull
    public final BoldTextView tvName;

    public LayoutMainPressureBinding(@NonNull ConstraintLayout root,
            @NonNull B1SpringButton tvAdd, @NonNull BoldTextView tvName) {
        this.root = root;
        this.tvAdd = tvAdd;
        this.tvName = tvName;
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
     * Inflates the layout and returns a new LayoutMainPressureBinding
     *
     * @param inflater The LayoutInflater used to inflate the new layout.
     *
     * @return A new LayoutMainPressureBinding instance.
     */
    @NonNull
    public static LayoutMainPressureBinding inflate(@NonNull final LayoutInflater inflater) {
        return LayoutMainPressureBinding.inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally attaching it to the given container.
     *
     * @param inflater The LayoutInflater used to inflate the new layout.
     * @param container The ViewGroup used as parent for the layout params.
     * @param attachToRoot Whether the inflated layout is added to the container.
     *
     * @return A new LayoutMainPressureBinding instance.
     */
    @NonNull
    public static LayoutMainPressureBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup container, final boolean attachToRoot) {
        // The inflater never attaches, so it returns the inflated root. The container is used only
        // for layout params.
        final View view = inflater.inflate(R.layout.layout_main_pressure, container, false);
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
     * @return A new LayoutMainPressureBinding instance.
     *
     * @throws NullPointerException If a required child view is missing.
     */
    @NonNull
    public static LayoutMainPressureBinding bind(@NonNull final View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        checkRequiredViews: {
            id = R.id.iv_icon;
            AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break checkRequiredViews;
            }

            id = R.id.tv_add;
            // The tv_add ID is shared with other layouts. Passing the root of a layout where
            // tv_add is a different view type makes this cast throw ClassCastException.
            B1SpringButton tvAdd = (B1SpringButton) ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break checkRequiredViews;
            }

            id = R.id.tv_name;
            BoldTextView tvName = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break checkRequiredViews;
            }

            id = R.id.tv_value;
            // tv_value must exist as a BoldTextView, but it is not passed on, so callers cannot
            // reach it through this binding.
            BoldTextView tvValue = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break checkRequiredViews;
            }
            // rootView must be a ConstraintLayout. That cast runs only after all four children are
            // found.
            return new LayoutMainPressureBinding((ConstraintLayout) rootView, tvAdd, tvName);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
