package app.anim;

import com.project.baseres.util.AnimUtils;

public abstract class AnimUtilsHolder {
    /**
     * The single shared companion of AnimUtils.
     */
    public static final AnimUtils.Companion companion = AnimUtils.Companion;
}
