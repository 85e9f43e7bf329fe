/*
 * Maps ShowType ordinals to case numbers 1 to 4 for Mix, Reward, Inter and Banner, leaving 0 for
 * any other constant. Each entry is guarded, so a constant missing at run time only leaves its
 * slot at 0.
 */
package ads.manager;

import com.ads.base.model.ShowType;

/**
 * Ordinal lookup table used by switches over ShowType.
 */
public abstract class ShowTypeMappings {
    public static final int[] $SwitchMap$com$ads$base$model$ShowType;

    static {
        int[] mapping = new int[ShowType.values().length];
        try {
            mapping[ShowType.Mix.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShowType.Reward.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShowType.Inter.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShowType.Banner.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ads$base$model$ShowType = mapping;
    }
}
