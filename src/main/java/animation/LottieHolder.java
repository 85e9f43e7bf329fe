package animation;

import android.graphics.drawable.Drawable;

import com.airbnb.lottie.model.layer.CompositionLayer;

/**
 * A view or drawable that shows a Lottie composition layer and moves it along with its own
 * progress source (see ProgressAnimatorListener, mode 2).
 */
public abstract class LottieHolder implements Drawable.Callback {
    public CompositionLayer compositionLayer;
    public Progress animator;

    /** Progress of the composition, 0 to 1. */
    public interface Progress {
        float currentProgress();
    }
}
