package app.navigation;

import android.content.Context;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Tab title of the tracker and real-time pagers: the text is drawn in the text colour, and in the
 * clip colour while its tab is selected. Text sizes are given in pixels.
 */
public class TrackerTabTextView extends SimplePagerTitleView {

    public TrackerTabTextView(Context context) {
        super(context);
    }

    public int getTextColor() {
        return mNormalColor;
    }

    @Override
    public void setTextColor(int color) {
        mNormalColor = color;
        super.setTextColor(color);
    }

    public int getClipColor() {
        return mSelectedColor;
    }

    public void setClipColor(int color) {
        mSelectedColor = color;
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.setTextColor(mNormalColor);
    }
}
