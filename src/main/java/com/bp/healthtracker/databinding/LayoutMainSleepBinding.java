package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.project.baseres.widget.BoldTextView;

/**
 * This class wraps the {@link R.layout layout_main_sleep}
 * layout file, specifically the view hierarchy and IDs.
 * This allows for type-safe references to views in code.
 */
public final class LayoutMainSleepBinding implements ViewBinding {

    /**
     * rootView must be a ConstraintLayout; the two Group fields are children of it.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * sleepReportGroup is bound to g_sleep_report and sleepTimeGroup to g_sleep_time. Both must be
     * Group views under this root.
     */
    @NonNull
    public final Group sleepReportGroup;

    @NonNull
    public final Group sleepTimeGroup;

    @NonNull
    public final AppCompatImageView bed;

    @NonNull
    public final AppCompatImageView music;

    @NonNull
    public final ShapeableImageView musicBg;

    /**
     * add, duration, score and sleepTime come from tv_add, tv_duration, tv_score and
     * tv_sleep_time.
     */
    @NonNull
    public final BoldTextView add;

    /**
     * def, from tv_def, is the only plain TextView field, so any TextView subclass satisfies its
     * cast.
     */
    @NonNull
    public final TextView def;

    @NonNull
    public final BoldTextView duration;

    @NonNull
    public final BoldTextView score;

    @NonNull
    public final BoldTextView sleepTime;

    public LayoutMainSleepBinding(@NonNull ConstraintLayout root,
            @NonNull Group sleepReportGroup, @NonNull Group sleepTimeGroup,
            @NonNull AppCompatImageView bed, @NonNull AppCompatImageView music,
            @NonNull ShapeableImageView musicBg, @NonNull BoldTextView add, @NonNull TextView def,
            @NonNull BoldTextView duration, @NonNull BoldTextView score,
            @NonNull BoldTextView sleepTime) {
        this.root = root;
        this.sleepReportGroup = sleepReportGroup;
        this.sleepTimeGroup = sleepTimeGroup;
        this.bed = bed;
        this.music = music;
        this.musicBg = musicBg;
        this.add = add;
        this.def = def;
        this.duration = duration;
        this.score = score;
        this.sleepTime = sleepTime;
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
     * Inflates the layout and returns a new LayoutMainSleepBinding
     *
     * @param inflater The LayoutInflater used to inflate the new layout.
     *
     * @return A new LayoutMainSleepBinding instance.
     */
    @NonNull
    public static LayoutMainSleepBinding inflate(@NonNull final LayoutInflater inflater) {
        return LayoutMainSleepBinding.inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally attaching it to the given container.
     *
     * @param inflater The LayoutInflater used to inflate the new layout.
     * @param container The ViewGroup used as parent for the layout params.
     * @param attachToRoot Whether the inflated layout is added to the container.
     *
     * @return A new LayoutMainSleepBinding instance.
     */
    @NonNull
    public static LayoutMainSleepBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup container, final boolean attachToRoot) {
        // Inflating without attaching returns the layout's own root, which bind casts to
        // ConstraintLayout.
        final View view = inflater.inflate(R.layout.layout_main_sleep, container, false);
        if (attachToRoot) {
            // attachToRoot true requires a non-null container, or this throws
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
     * @return A new LayoutMainSleepBinding instance.
     *
     * @throws NullPointerException If a required child view is missing.
     */
    @NonNull
    public static LayoutMainSleepBinding bind(@NonNull final View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        checkRequiredViews: {
            id = R.id.g_sleep_report;
            Group sleepReportGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (sleepReportGroup == null) {
                break checkRequiredViews;
            }

            id = R.id.g_sleep_time;
            Group sleepTimeGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (sleepTimeGroup == null) {
                break checkRequiredViews;
            }

            id = R.id.iv_bed;
            AppCompatImageView bed = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (bed == null) {
                break checkRequiredViews;
            }

            id = R.id.iv_music;
            AppCompatImageView music = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (music == null) {
                break checkRequiredViews;
            }

            id = R.id.iv_music_bg;
            // iv_music_bg must be a ShapeableImageView, unlike the AppCompatImageView icons
            // checked before it.
            ShapeableImageView musicBg = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (musicBg == null) {
                break checkRequiredViews;
            }

            id = R.id.tv_add;
            BoldTextView add = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (add == null) {
                break checkRequiredViews;
            }

            id = R.id.tv_def;
            TextView def = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (def == null) {
                break checkRequiredViews;
            }

            id = R.id.tv_duration;
            BoldTextView duration = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break checkRequiredViews;
            }

            // tv_kcal_title, tv_sleep_time_title and tv_step_title are required but not exposed.
            // Removing any of them from this layout makes bind throw.
            id = R.id.tv_kcal_title;
            AppCompatTextView tvKcalTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvKcalTitle == null) {
                break checkRequiredViews;
            }

            id = R.id.tv_score;
            BoldTextView score = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (score == null) {
                break checkRequiredViews;
            }

            id = R.id.tv_sleep_time;
            BoldTextView sleepTime = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (sleepTime == null) {
                break checkRequiredViews;
            }

            id = R.id.tv_sleep_time_title;
            AppCompatTextView tvSleepTimeTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSleepTimeTitle == null) {
                break checkRequiredViews;
            }

            id = R.id.tv_step_title;
            AppCompatTextView tvStepTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStepTitle == null) {
                break checkRequiredViews;
            }
            // Several arguments share a type: two Groups, two AppCompatImageViews and four
            // BoldTextViews. A swap within a type compiles without error, so the order must match
            // the constructor.
            return new LayoutMainSleepBinding((ConstraintLayout) rootView, sleepReportGroup,
                    sleepTimeGroup, bed, music, musicBg, add, def, duration, score, sleepTime);
        }
        // For example, if only tv_step_title is missing, every earlier lookup succeeds and the
        // message names tv_step_title.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
