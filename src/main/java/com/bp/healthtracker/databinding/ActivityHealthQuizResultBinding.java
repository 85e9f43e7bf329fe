/*
 * Turns an inflated quiz result tree into one object that exposes ten child views with their
 * concrete types, two of them the app's own quiz view classes. The inflate overloads create the
 * tree from the layout and pass its root to bind. bind looks the children up in a fixed order and
 * builds the instance only when all of them exist. Otherwise it throws a NullPointerException
 * carrying the resource name of the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;
import com.bp.healthtracker.ui.activity.quiz.view.HealthQuizSleepRecordView;
import com.bp.healthtracker.ui.activity.quiz.view.QuizResultView;

/**
 * Binding for activity_health_quiz_result: the health quiz result screen (HealthQuizResultActivity).
 */
public final class ActivityHealthQuizResultBinding implements ViewBinding {
    /**
     * Private, so the root is read only through getRoot(). That call returns it typed as
     * LinearLayout.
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

    /**
     * Typed as the app's own QuizResultView, so the layout must place that class at
     * quiz_result_view. Any other class fails the assignment in bind with ClassCastException.
     */
    @NonNull
    public final QuizResultView quizResultView;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvConclusion;

    @NonNull
    public final TextView tvDesc;

    /**
     * Same rule for HealthQuizSleepRecordView at cly_sleep_record. The layout must keep that exact
     * class there.
     */
    @NonNull
    public final HealthQuizSleepRecordView clySleepRecord;

    @NonNull
    public final TextView tvReTest;

    /**
     * Private, so an instance exists only after bind has checked every view.
     */
    private ActivityHealthQuizResultBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout toolbar, @NonNull ImageView ivBack, @NonNull ImageView ivSource, @NonNull ImageView ivResult, @NonNull QuizResultView quizResultView, @NonNull TextView tvScore, @NonNull TextView tvConclusion, @NonNull TextView tvDesc, @NonNull HealthQuizSleepRecordView clySleepRecord, @NonNull TextView tvReTest) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.ivBack = ivBack;
        this.ivSource = ivSource;
        this.ivResult = ivResult;
        this.quizResultView = quizResultView;
        this.tvScore = tvScore;
        this.tvConclusion = tvConclusion;
        this.tvDesc = tvDesc;
        this.clySleepRecord = clySleepRecord;
        this.tvReTest = tvReTest;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHealthQuizResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so no parent-based layout params are made and the caller attaches
        // getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHealthQuizResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is forced off during inflation and done by hand afterwards. A true flag with
        // a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_health_quiz_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHealthQuizResultBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup starts from rootView rather than from toolbar, whatever toolbar contains. id
        // is updated before each lookup so the break leaves the id of the failing view behind.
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

            id = R.id.quiz_result_view;
            QuizResultView quizResultView = ViewBindings.findChildViewById(rootView, id);
            if (quizResultView == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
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

            id = R.id.cly_sleep_record;
            HealthQuizSleepRecordView clySleepRecord = ViewBindings.findChildViewById(rootView, id);
            if (clySleepRecord == null) {
                break missingId;
            }

            id = R.id.tv_re_test;
            TextView tvReTest = ViewBindings.findChildViewById(rootView, id);
            if (tvReTest == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException if the layout's root type
            // changes, even when every child was found.
            return new ActivityHealthQuizResultBinding((LinearLayout) rootView, toolbar, ivBack, ivSource, ivResult, quizResultView, tvScore, tvConclusion, tvDesc, clySleepRecord, tvReTest);
        }
        // Runs only after a break. For example, a layout without tv_score but with all earlier ids
        // stops there, and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
