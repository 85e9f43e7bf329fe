// Stand-in for the MagicIndicator library (not served): a rounded line under (or behind) the
// selected title, moving with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private List<PositionData> mPositionDataList;
    private List<Integer> mColors;
    /**
     * Starts at 0, so without setLineHeight the line fills the whole view height; MagicIndicator's
     * own indicator defaults to a 3dp line.
     */
    private float mLineHeight;
    private float mRoundRadius;
    private float mYOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        PositionData current = mPositionDataList.get(Math.min(position, mPositionDataList.size() - 1));
        PositionData next = mPositionDataList.get(Math.min(position + 1, mPositionDataList.size() - 1));
        if (mColors != null && !mColors.isEmpty()) {
            // Uses only this position's colour, with no blend toward the next one, unlike
            // MagicIndicator, which interpolates by positionOffset.
            mPaint.setColor(mColors.get(Math.abs(position) % mColors.size()));
        }
        float left = current.mLeft + (next.mLeft - current.mLeft) * positionOffset;
        float right = current.mRight + (next.mRight - current.mRight) * positionOffset;
        float height = mLineHeight > 0 ? mLineHeight : getHeight();
        mLineRect.left = left;
        mLineRect.right = right;
        mLineRect.bottom = getHeight() - mYOffset;
        mLineRect.top = mLineRect.bottom - height;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        onPageScrolled(position, 0f, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public float getYOffset() {
        return mYOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }
}
