/*
 * The action code fixed at construction selects what each invoke builds for the score-guide
 * dialog. It is either the list of five star image views, one pop-in scale AnimatorSet per view in
 * the dialog's imageViews, or a looping float-and-shrink set for the guide image. Nothing is
 * started here; the caller must start what is returned. With a null binding, the first and last
 * cases return an empty list or an empty AnimatorSet.
 */
package app.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import app.codec.DisplayUtils;
import com.bp.healthtracker.databinding.DialogScoreGuideBinding;
import com.bp.healthtracker.ui.dialog.ScoreGuideDialog;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScoreGuideAnimationProvider implements Function0 {
    public final int action;
    public final ScoreGuideDialog dialog;

    public ScoreGuideAnimationProvider(ScoreGuideDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        float l;
        int i = this.action;
        Unit unit = Unit.INSTANCE;
        ScoreGuideDialog scoreGuideDialog = this.dialog;
        switch (i) {
            case 0:
                ArrayList arrayList = new ArrayList();
                DialogScoreGuideBinding dialogScoreGuideBinding = (DialogScoreGuideBinding) scoreGuideDialog.binding;
                if (dialogScoreGuideBinding != null) {
                    // The views are added in fixed order, so index 0 is star 1 and index 4 is star
                    // 5.
                    arrayList.add(dialogScoreGuideBinding.ivStar1);
                    arrayList.add(dialogScoreGuideBinding.ivStar2);
                    arrayList.add(dialogScoreGuideBinding.ivStar3);
                    arrayList.add(dialogScoreGuideBinding.ivStar4);
                    arrayList.add(dialogScoreGuideBinding.ivStar5);
                }
                return arrayList;
            case 1:
                ArrayList arrayList2 = new ArrayList();
                // Each view gets its own independent set, in list order. An empty imageViews list
                // gives an empty result.
                for (ImageView imageView : (ArrayList<ImageView>) scoreGuideDialog.imageViews.getValue()) {
                    AnimatorSet animatorSet = new AnimatorSet();
                    // The four keyframes are spread evenly over 500 ms with linear timing. Scale
                    // reaches 0.55 at about 167 ms, overshoots to 1.1 at about 333 ms and settles
                    // at 1.0 at 500 ms. X and Y use the same values, so the view grows without
                    // distortion.
                    ObjectAnimator ofFloat = ObjectAnimator.ofFloat(imageView, View.SCALE_X, 0.0f, 0.55f, 1.1f, 1.0f);
                    ofFloat.setDuration(500);
                    ofFloat.setInterpolator(new LinearInterpolator());
                    ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(imageView, View.SCALE_Y, 0.0f, 0.55f, 1.1f, 1.0f);
                    ofFloat2.setDuration(500);
                    ofFloat2.setInterpolator(new LinearInterpolator());
                    animatorSet.playTogether(ofFloat, ofFloat2);
                    arrayList2.add(animatorSet);
                }
                return arrayList2;
            default:
                AnimatorSet animatorSet2 = new AnimatorSet();
                DialogScoreGuideBinding dialogScoreGuideBinding2 = (DialogScoreGuideBinding) scoreGuideDialog.binding;
                if (dialogScoreGuideBinding2 != null) {
                    // Negative translation moves the view up. It rises by the dpToPx(20) amount at
                    // 720 ms and is back at rest at 1440 ms.
                    l = DisplayUtils.dpToPx(20.0f) * -1.0f;
                    ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(dialogScoreGuideBinding2.ivGuide, View.TRANSLATION_Y, 0.0f, l, 0.0f);
                    ofFloat3.setDuration(1440L);
                    ofFloat3.setInterpolator(new LinearInterpolator());
                    // -1 means repeat forever, so all three animators loop until cancelled. The
                    // first and last keyframes match, so each restart has no jump.
                    ofFloat3.setRepeatCount(-1);
                    ObjectAnimator ofFloat4 = ObjectAnimator.ofFloat(dialogScoreGuideBinding2.ivGuide, View.SCALE_X, 1.0f, 0.88f, 1.0f);
                    ofFloat4.setDuration(1440L);
                    ofFloat4.setInterpolator(new LinearInterpolator());
                    ofFloat4.setRepeatCount(-1);
                    ObjectAnimator ofFloat5 = ObjectAnimator.ofFloat(dialogScoreGuideBinding2.ivGuide, View.SCALE_Y, 1.0f, 0.88f, 1.0f);
                    ofFloat5.setDuration(1440L);
                    ofFloat5.setInterpolator(new LinearInterpolator());
                    ofFloat5.setRepeatCount(-1);
                    animatorSet2.playTogether(ofFloat3, ofFloat4, ofFloat5);
                }
                return animatorSet2;
        }
    }
}
