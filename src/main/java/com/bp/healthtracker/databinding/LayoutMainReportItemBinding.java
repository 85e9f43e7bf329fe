package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;
import com.project.baseres.widget.CardSpringButton;

/**
 * This class wraps the {@link R.layout layout_main_report_item}
 * layout file, specifically the view hierarchy and IDs.
 * This allows for type-safe references to views in code.
 */
public final class LayoutMainReportItemBinding implements ViewBinding {

    /**
     * Only the root is exposed. bind checks card_title and tv_title but keeps neither.
     */
    @NonNull
    public final FrameLayout root;

    public LayoutMainReportItemBinding(@NonNull FrameLayout root) {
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
     * Inflates the layout and returns a new LayoutMainReportItemBinding
     *
     * @param inflater The LayoutInflater used to inflate the new layout.
     *
     * @return A new LayoutMainReportItemBinding instance.
     */
    @NonNull
    public static LayoutMainReportItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return LayoutMainReportItemBinding.inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally attaching it to the given container.
     *
     * @param inflater The LayoutInflater used to inflate the new layout.
     * @param container The ViewGroup used as parent for the layout params.
     * @param attachToRoot Whether the inflated layout is added to the container.
     *
     * @return A new LayoutMainReportItemBinding instance.
     */
    @NonNull
    public static LayoutMainReportItemBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup container, final boolean attachToRoot) {
        // Not attaching here keeps the returned view the FrameLayout root that bind casts.
        final View view = inflater.inflate(R.layout.layout_main_report_item, container, false);
        if (attachToRoot) {
            // attachToRoot true requires a non-null container, or this line throws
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
     * @return A new LayoutMainReportItemBinding instance.
     *
     * @throws NullPointerException If a required child view is missing.
     */
    @NonNull
    public static LayoutMainReportItemBinding bind(@NonNull final View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        checkRequiredViews: {
            id = R.id.card_title;
            // card_title is checked before tv_title, so if both are missing the message names
            // card_title.
            CardSpringButton cardTitle = (CardSpringButton) ViewBindings.findChildViewById(rootView, id);
            if (cardTitle == null) {
                break checkRequiredViews;
            }

            id = R.id.tv_title;
            // The cast is to plain TextView, so any TextView subclass in the layout satisfies it.
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break checkRequiredViews;
            }
            // rootView must be a FrameLayout, otherwise ClassCastException.
            return new LayoutMainReportItemBinding((FrameLayout) rootView);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
