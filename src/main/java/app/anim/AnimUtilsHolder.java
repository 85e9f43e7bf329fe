package app.anim;

import com.project.baseres.util.AnimUtils$Companion;

public abstract class AnimUtilsHolder {
    /**
     * Single shared companion instance, created once when this class loads.
     */
    public static final AnimUtils$Companion companion = new AnimUtils$Companion(null);
}
