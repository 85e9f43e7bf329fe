/*
 * Abstract View base that exposes two chart colours, PRIMARY_COLOR and SECONDARY_COLOR, computed
 * once in the static initializer when the class first loads, so every subclass and instance reads
 * the same values.
 */
package app.medication;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bp.healthtracker.ui.widget.LineChart$Companion;

public abstract class ChartView extends View {

    public static final int PRIMARY_COLOR;
    public static final int SECONDARY_COLOR;

    static {
        LineChart$Companion companion = new LineChart$Companion(null);
        companion.sp2px(10.0f);
        Color.parseColor("#999999");
        companion.dp2px(10.0f);
        companion.sp2px(11.0f);
        companion.dp2px(15.0f);
        companion.dp2px(0.5f);
        Color.parseColor("#212F52");
        companion.dp2px(4.0f);
        companion.dp2px(0.5f);
        companion.dp2px(2.0f);
        companion.dp2px(2.0f);
        Color.parseColor("#212F52");
        companion.dp2px(1.5f);
        // Color.parseColor turns six-digit #RRGGBB strings into opaque ARGB ints, so both colours
        // carry full alpha; a malformed string here would throw IllegalArgumentException during
        // class initialization.
        PRIMARY_COLOR = Color.parseColor("#506DFC");
        SECONDARY_COLOR = Color.parseColor("#20C087");
        companion.dp2px(135.0f);
        companion.dp2px(78.0f);
        companion.dp2px(3.0f);
        companion.sp2px(11.0f);
        Color.parseColor("#333333");
        companion.dp2px(8.0f);
        companion.dp2px(2.0f);
        companion.dp2px(31.0f);
        companion.dp2px(14.5f);
        companion.dp2px(0.0f);
        companion.dp2px(0.0f);
        companion.dp2px(0.0f);
        companion.dp2px(0.0f);
    }

    /**
     * Only a Context constructor is offered; there is no constructor taking an AttributeSet.
     */
    public ChartView(Context context) {
        super(context);
    }
}
