/*
 * Gives typed access to the sixteen child views of the MBTI quiz result layout: the toolbar and
 * three images, eleven text views, and two RecyclerViews. The inflate overloads inflate the layout
 * detached, attach it only on request, and then call bind. bind resolves every child by id in one
 * fixed sequence, so a returned instance holds no null view. The first id that cannot be found
 * aborts binding with a NullPointerException naming it.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;

/**
 * Binding for activity_health_quiz_result_mbti: the MBTI quiz result screen (HealthQuizResultMBTIActivity).
 */
public final class ActivityHealthQuizResultMbtiBinding implements ViewBinding {
    /**
     * Private, and read only through getRoot(), which returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout toolbar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSource;

    @NonNull
    public final ImageView ivResult;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvPersonality;

    @NonNull
    public final TextView tvCharacter;

    @NonNull
    public final TextView tvAbbreviation;

    /**
     * tv_conclusion, tv_desc and tv_description are three separate ids. Each must exist in the
     * layout, or bind fails at that lookup.
     */
    @NonNull
    public final TextView tvConclusion;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvOtherTypes;

    /**
     * bind only finds this list and sets no adapter on it, nor on rvFeature. Filling either list
     * is left to the caller.
     */
    @NonNull
    public final RecyclerView rvType;

    @NonNull
    public final RecyclerView rvFeature;

    @NonNull
    public final TextView tvReTest;

    /**
     * Private, so an instance comes only through bind, which guarantees every argument was found.
     */
    private ActivityHealthQuizResultMbtiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout toolbar, @NonNull ImageView ivBack, @NonNull ImageView ivSource, @NonNull ImageView ivResult, @NonNull TextView tvScore, @NonNull TextView tvType, @NonNull TextView tvPersonality, @NonNull TextView tvCharacter, @NonNull TextView tvAbbreviation, @NonNull TextView tvConclusion, @NonNull TextView tvDesc, @NonNull TextView tvDescription, @NonNull TextView tvOtherTypes, @NonNull RecyclerView rvType, @NonNull RecyclerView rvFeature, @NonNull TextView tvReTest) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.ivBack = ivBack;
        this.ivSource = ivSource;
        this.ivResult = ivResult;
        this.tvScore = tvScore;
        this.tvType = tvType;
        this.tvPersonality = tvPersonality;
        this.tvCharacter = tvCharacter;
        this.tvAbbreviation = tvAbbreviation;
        this.tvConclusion = tvConclusion;
        this.tvDesc = tvDesc;
        this.tvDescription = tvDescription;
        this.tvOtherTypes = tvOtherTypes;
        this.rvType = rvType;
        this.rvFeature = rvFeature;
        this.tvReTest = tvReTest;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHealthQuizResultMbtiBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root stays detached and has no parent-derived layout params
        // until the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHealthQuizResultMbtiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent while not attaching lets the inflater build layout params of
        // the parent's type. A true attachToParent then adds the root and needs parent non-null.
        View root = inflater.inflate(R.layout.activity_health_quiz_result_mbti, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHealthQuizResultMbtiBinding bind(@NonNull View rootView) {
        int id;
        // Sixteen lookups run in declaration order. When several ids are absent, only the first in
        // this order is reported. For example, with tv_type and rv_feature both gone, the message
        // names tv_type and rv_feature is never looked up.
        missingId: {
            id = R.id.toolbar;
            LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_source;
            ImageView ivSource = ViewBindings.findChildViewById(rootView, id);
            if (ivSource == null) {
                break missingId;
            }

            id = R.id.iv_result;
            ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
            if (ivResult == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.tv_personality;
            TextView tvPersonality = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonality == null) {
                break missingId;
            }

            id = R.id.tv_character;
            TextView tvCharacter = ViewBindings.findChildViewById(rootView, id);
            if (tvCharacter == null) {
                break missingId;
            }

            id = R.id.tv_abbreviation;
            TextView tvAbbreviation = ViewBindings.findChildViewById(rootView, id);
            if (tvAbbreviation == null) {
                break missingId;
            }

            id = R.id.tv_conclusion;
            TextView tvConclusion = ViewBindings.findChildViewById(rootView, id);
            if (tvConclusion == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_other_types;
            TextView tvOtherTypes = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherTypes == null) {
                break missingId;
            }

            id = R.id.rv_type;
            // The RecyclerView type is checked at this assignment. A different view class at
            // rv_type throws ClassCastException rather than taking the missing-id path.
            RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
            if (rvType == null) {
                break missingId;
            }

            id = R.id.rv_feature;
            RecyclerView rvFeature = ViewBindings.findChildViewById(rootView, id);
            if (rvFeature == null) {
                break missingId;
            }

            id = R.id.tv_re_test;
            TextView tvReTest = ViewBindings.findChildViewById(rootView, id);
            if (tvReTest == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so this throws if the layout's root type differs,
            // even after all sixteen lookups succeed.
            return new ActivityHealthQuizResultMbtiBinding((LinearLayout) rootView, toolbar, ivBack, ivSource, ivResult, tvScore, tvType, tvPersonality, tvCharacter, tvAbbreviation, tvConclusion, tvDesc, tvDescription, tvOtherTypes, rvType, rvFeature, tvReTest);
        }
        // Only a break reaches this point, with id still set to the failing lookup.
        // getResourceName turns that number into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
