package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * This class wraps the {@link R.layout layout_main_navigator_item}
 * layout file, specifically the view hierarchy and IDs.
 * This allows for type-safe references to views in code.
 */
public final class LayoutMainNavigatorItemBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    /**
     * icon is bound to iv_icon and text to tv_text. bind also requires iv_red but does not expose
     * it.
     */
    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView text;

    public LayoutMainNavigatorItemBinding(@NonNull RelativeLayout root,
            @NonNull AppCompatImageView icon, @NonNull AppCompatTextView text) {
        this.root = root;
        this.icon = icon;
        this.text = text;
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
     * Inflates the layout and returns a new LayoutMainNavigatorItemBinding
     *
     * @param inflater The LayoutInflater used to inflate the new layout.
     *
     * @return A new LayoutMainNavigatorItemBinding instance.
     */
    @NonNull
    public static LayoutMainNavigatorItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return LayoutMainNavigatorItemBinding.inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally attaching it to the given container.
     *
     * @param inflater The LayoutInflater used to inflate the new layout.
     * @param container The ViewGroup used as parent for the layout params.
     * @param attachToRoot Whether the inflated layout is added to the container.
     *
     * @return A new LayoutMainNavigatorItemBinding instance.
     */
    @NonNull
    public static LayoutMainNavigatorItemBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup container, final boolean attachToRoot) {
        // Passing false keeps the returned view this layout's root rather than the container, so
        // bind receives the right view.
        final View view = inflater.inflate(R.layout.layout_main_navigator_item, container, false);
        if (attachToRoot) {
            // Requires a non-null container when attachToRoot is true; otherwise this throws
            // NullPointerException.
            container.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the given view, which must be the root of the inflated layout.
     *
     * @param rootView The view you wish to bind.
     *
     * @return A new LayoutMainNavigatorItemBinding instance.
     *
     * @throws NullPointerException If a required child view is missing.
     */
    @NonNull
    public static LayoutMainNavigatorItemBinding bind(@NonNull final View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        checkRequiredViews: {
            id = R.id.iv_icon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break checkRequiredViews;
            }

            id = R.id.iv_red;
            // iv_red must be a ShapeableImageView. It is looked up only to enforce its presence,
            // and if it is missing, tv_text is never checked.
            ShapeableImageView ivRed = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRed == null) {
                break checkRequiredViews;
            }

            id = R.id.tv_text;
            AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break checkRequiredViews;
            }
            // rootView must be a RelativeLayout, or this cast throws ClassCastException.
            return new LayoutMainNavigatorItemBinding((RelativeLayout) rootView, icon, text);
        }
        // id still holds the ID being tried when the block was left. For example, if only tv_text
        // is missing, the message names tv_text.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
