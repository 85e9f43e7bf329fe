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
import com.bp.healthtracker.ui.view.SourceInfoView;
import com.project.baseres.widget.BoldTextView;

/**
 * This class wraps the {@link R.layout layout_main_simple_data}
 * layout file, specifically the view hierarchy and IDs.
 * This allows for type-safe references to views in code.
 */
public final class LayoutMainSimpleDataBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * leftIcon is bound to iv_left and rightIcon to iv_right. bind requires iv_bg as well but does
     * not expose it.
     */
    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    /**
     * contractNum, diastoleNum and pulseNum come from tv_contract_num, tv_diastole_num and
     * tv_pulse_num. The plain tv_contract, tv_diastole and tv_pulse views are required but not
     * exposed.
     */
    @NonNull
    public final BoldTextView contractNum;

    @NonNull
    public final BoldTextView diastoleNum;

    @NonNull
    public final BoldTextView pulseNum;

    /**
     * simpleText is bound to tv_simple and sourceInfo to view_source.
     */
    @NonNull
    public final BoldTextView simpleText;

    @NonNull
    public final SourceInfoView sourceInfo;

    public LayoutMainSimpleDataBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView rightIcon,
            @NonNull BoldTextView contractNum, @NonNull BoldTextView diastoleNum,
            @NonNull BoldTextView pulseNum, @NonNull BoldTextView simpleText,
            @NonNull SourceInfoView sourceInfo) {
        this.root = root;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.contractNum = contractNum;
        this.diastoleNum = diastoleNum;
        this.pulseNum = pulseNum;
        this.simpleText = simpleText;
        this.sourceInfo = sourceInfo;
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
     * Inflates the layout and returns a new LayoutMainSimpleDataBinding
     *
     * @param inflater The LayoutInflater used to inflate the new layout.
     *
     * @return A new LayoutMainSimpleDataBinding instance.
     */
    @NonNull
    public static LayoutMainSimpleDataBinding inflate(@NonNull final LayoutInflater inflater) {
        return LayoutMainSimpleDataBinding.inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally attaching it to the given container.
     *
     * @param inflater The LayoutInflater used to inflate the new layout.
     * @param container The ViewGroup used as parent for the layout params.
     * @param attachToRoot Whether the inflated layout is added to the container.
     *
     * @return A new LayoutMainSimpleDataBinding instance.
     */
    @NonNull
    public static LayoutMainSimpleDataBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup container, final boolean attachToRoot) {
        // The inflater never attaches, so the returned view is the ConstraintLayout root that bind
        // expects.
        final View view = inflater.inflate(R.layout.layout_main_simple_data, container, false);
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
     * @return A new LayoutMainSimpleDataBinding instance.
     *
     * @throws NullPointerException If a required child view is missing.
     */
    @NonNull
    public static LayoutMainSimpleDataBinding bind(@NonNull final View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        checkRequiredViews: {
            // Fourteen children are required, checked in this order. If several are missing, the
            // earliest is reported; for example, iv_bg before iv_left.
            id = R.id.iv_bg;
            AppCompatImageView ivBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break checkRequiredViews;
            }

            id = R.id.iv_left;
            AppCompatImageView leftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break checkRequiredViews;
            }

            id = R.id.iv_right;
            AppCompatImageView rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break checkRequiredViews;
            }

            id = R.id.tv_contract;
            BoldTextView tvContract = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContract == null) {
                break checkRequiredViews;
            }

            id = R.id.tv_contract_num;
            BoldTextView contractNum = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (contractNum == null) {
                break checkRequiredViews;
            }

            id = R.id.tv_contract_p;
            // The _p views must be AppCompatTextView while their neighbours are BoldTextView.
            // Changing a view type in the layout without matching these casts makes bind throw
            // ClassCastException.
            AppCompatTextView tvContractP = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContractP == null) {
                break checkRequiredViews;
            }

            id = R.id.tv_diastole;
            BoldTextView tvDiastole = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDiastole == null) {
                break checkRequiredViews;
            }

            id = R.id.tv_diastole_num;
            BoldTextView diastoleNum = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (diastoleNum == null) {
                break checkRequiredViews;
            }

            id = R.id.tv_diastole_p;
            AppCompatTextView tvDiastoleP = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDiastoleP == null) {
                break checkRequiredViews;
            }

            id = R.id.tv_pulse;
            BoldTextView tvPulse = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPulse == null) {
                break checkRequiredViews;
            }

            id = R.id.tv_pulse_num;
            BoldTextView pulseNum = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (pulseNum == null) {
                break checkRequiredViews;
            }

            id = R.id.tv_pulse_p;
            AppCompatTextView tvPulseP = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPulseP == null) {
                break checkRequiredViews;
            }

            id = R.id.tv_simple;
            BoldTextView simpleText = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (simpleText == null) {
                break checkRequiredViews;
            }

            id = R.id.view_source;
            // view_source is checked last, so any earlier missing view is reported before it.
            SourceInfoView sourceInfo = (SourceInfoView) ViewBindings.findChildViewById(rootView, id);
            if (sourceInfo == null) {
                break checkRequiredViews;
            }
            // contractNum, diastoleNum, pulseNum and simpleText all share the BoldTextView type. A
            // swapped argument here would compile without error, so keep this order matching the
            // constructor.
            return new LayoutMainSimpleDataBinding((ConstraintLayout) rootView, leftIcon, rightIcon,
                    contractNum, diastoleNum, pulseNum, simpleText, sourceInfo);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
