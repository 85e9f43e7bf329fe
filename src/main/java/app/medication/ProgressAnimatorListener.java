/*
 * Animator update listener that pushes each frame into one of three progress drawings picked by
 * mode: a circle view's progress, a step arc's angle and derived value, or a Lottie composition
 * layer's progress.
 */
package app.medication;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import com.airbnb.lottie.model.layer.CompositionLayer;
import com.bp.healthtracker.ui.widget.CircleProgressView;
import com.bp.healthtracker.ui.widget.StepArcProgressBar;
import animation.LottieHolder;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final Drawable.Callback target;
    public final int mode;

    public ProgressAnimatorListener(Drawable.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int mode = this.mode;
        Drawable.Callback target = this.target;
        switch (mode) {
            case 0: {
                // getAnimatedValue must be a Float, so the animator has to be a float animator;
                // any other value type throws ClassCastException here.
                float value = (Float) animator.getAnimatedValue();
                CircleProgressView view = (CircleProgressView) target;
                view.progress = value;
                view.getClass();
                view.invalidate();
                break;
            }
            case 1: {
                float value = (Float) animator.getAnimatedValue();
                StepArcProgressBar bar = (StepArcProgressBar) target;
                float newAngle = value;
                bar.currentAngle = newAngle;
                // Converts the angle back to a value, e.g. 180 degrees at 1.8 degrees per value
                // gives 100.
                bar.currentValue = bar.currentAngle / bar.degreesPerValue;
                bar.invalidate();
                break;
            }
            default: {
                LottieHolder holder = (LottieHolder) target;
                CompositionLayer layer = holder.compositionLayer;
                if (layer != null) {
                    // Progress comes from the holder's own animator rather than from the animator
                    // that fired this update; a holder without a layer is skipped.
                    float progress = holder.animator.currentProgress();
                    layer.setProgress(progress);
                }
                break;
            }
        }
    }
}
