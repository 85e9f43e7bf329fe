package zf;

import android.animation.ValueAnimator;

import yf.BarChartRenderView;

/**
 * Feeds a chart animation into its view: kind 0 is the growth of the bars, kind 1 the shake of
 * the tapped bar.
 */
public final class AnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BarChartRenderView view;
    public final int kind;

    public AnimUpdateListener(BarChartRenderView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        if (kind == 0) {
            view.animProgress = value;
        } else {
            view.shakeFraction = value;
        }
        view.invalidate();
    }
}
