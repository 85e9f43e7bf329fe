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
     * gSleepReport is bound to g_sleep_report and gSleepTime to g_sleep_time. Both must be
     * Group views under this root.
     */
    @NonNull
    public final Group gSleepReport;

    @NonNull
    public final Group gSleepTime;

    @NonNull
    public final AppCompatImageView ivBed;

    @NonNull
    public final AppCompatImageView ivMusic;

    @NonNull
    public final ShapeableImageView ivMusicBg;

    /**
     * tvAdd, tvDuration, tvScore and tvSleepTime come from tv_add, tv_duration, tv_score and
     * tv_sleep_time.
     */
    @NonNull
    public final BoldTextView tvAdd;

    /**
     * tvDef, from tv_def, is the only plain TextView field, so any TextView subclass satisfies its
     * cast.
     */
    @NonNull
    public final TextView tvDef;

    @NonNull
    public final BoldTextView tvDuration;

    @NonNull
    public final BoldTextView tvScore;

    @NonNull
    public final BoldTextView tvSleepTime;

    public LayoutMainSleepBinding(@NonNull ConstraintLayout root,
            @NonNull Group gSleepReport, @NonNull Group gSleepTime,
            @NonNull AppCompatImageView ivBed, @NonNull AppCompatImageView ivMusic,
            @NonNull ShapeableImageView ivMusicBg, @NonNull BoldTextView tvAdd, @NonNull TextView tvDef,
            @NonNull BoldTextView tvDuration, @NonNull BoldTextView tvScore,
            @NonNull BoldTextView tvSleepTime) {
        this.root = root;
        this.gSleepReport = gSleepReport;
        this.gSleepTime = gSleepTime;
        this.ivBed = ivBed;
        this.ivMusic = ivMusic;
        this.ivMusicBg = ivMusicBg;
        this.tvAdd = tvAdd;
        this.tvDef = tvDef;
        this.tvDuration = tvDuration;
        this.tvScore = tvScore;
        this.tvSleepTime = tvSleepTime;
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
            Group gSleepReport = (Group) ViewBindings.findChildViewById(rootView, id);
            if (gSleepReport == null) {
                break checkRequiredViews;
            }

            id = R.id.g_sleep_time;
            Group gSleepTime = (Group) ViewBindings.findChildViewById(rootView, id);
            if (gSleepTime == null) {
                break checkRequiredViews;
            }

            id = R.id.iv_bed;
            AppCompatImageView ivBed = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBed == null) {
                break checkRequiredViews;
            }

            id = R.id.iv_music;
            AppCompatImageView ivMusic = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMusic == null) {
                break checkRequiredViews;
            }

            id = R.id.iv_music_bg;
            // iv_music_bg must be a ShapeableImageView, unlike the AppCompatImageView icons
            // checked before it.
            ShapeableImageView ivMusicBg = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMusicBg == null) {
                break checkRequiredViews;
            }

            id = R.id.tv_add;
            BoldTextView tvAdd = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break checkRequiredViews;
            }

            id = R.id.tv_def;
            TextView tvDef = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDef == null) {
                break checkRequiredViews;
            }

            id = R.id.tv_duration;
            BoldTextView tvDuration = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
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
            BoldTextView tvScore = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break checkRequiredViews;
            }

            id = R.id.tv_sleep_time;
            BoldTextView tvSleepTime = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSleepTime == null) {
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
            return new LayoutMainSleepBinding((ConstraintLayout) rootView, gSleepReport,
                    gSleepTime, ivBed, ivMusic, ivMusicBg, tvAdd, tvDef, tvDuration, tvScore, tvSleepTime);
        }
        // For example, if only tv_step_title is missing, every earlier lookup succeeds and the
        // message names tv_step_title.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
