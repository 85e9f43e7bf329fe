/*
 * Frame listener that copies a float animator's value into RecordDetailsProgress and requests a
 * new layout on every frame.
 */
package app.medication;

import android.animation.ValueAnimator;

import com.bp.healthtracker.ui.widget.RecordDetailsProgress;

public final class RecordDetailsAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final RecordDetailsProgress picker;
    public final boolean flag;

    public RecordDetailsAnimatorListener(RecordDetailsProgress progress, boolean flag) {
        this.picker = progress;
        this.flag = flag;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator value) {
        int stable = RecordDetailsProgress.$stable;
        RecordDetailsProgress progress = this.picker;
        progress.getClass();
        progress.animationProgress = ((Float) value.getAnimatedValue()).floatValue();
        // Only at the final frame, progress 1.0 or above, is expanded set to the target flag;
        // earlier frames still see the previous expanded value.
        if (progress.animationProgress >= 1.0f) {
            progress.expanded = this.flag;
        }
        progress.requestLayout();
    }
}
