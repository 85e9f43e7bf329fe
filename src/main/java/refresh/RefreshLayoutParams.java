/*
 * Margin layout params read from XML attributes, plus indicator and mode fields that stay null and
 * 0 until assigned.
 */
package refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import layout.IndicatorStyle;

public final class RefreshLayoutParams extends ViewGroup.MarginLayoutParams {
    public IndicatorStyle indicator;
    public int mode;

    public RefreshLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
