/*
 * Draws a round letter avatar. setText reduces the input to its first character, upper-cased, and
 * derives a palette index from that letter's hash. onDraw fills a circle of that colour and
 * centres the letter in white. onMeasure makes the view square, and onDraw depends on that when it
 * centres the circle on the width alone.
 */
package com.bp.healthtracker.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CharAvatarView extends AppCompatImageView {

    /**
     * The palette is picked with colorIndex % 26, so the same letter always gets the same colour.
     */
    public static final int[] AVATAR_COLORS = {
            -15024996, -15294331, -932849, -812014, -13710223,
            -14176672, -1671646, -2927616, -13330213, -14057287,
            -1618884, -4179669, -6596170, -7453523, -4340793,
            -13350562, -13877680, -6969946, -8418163, -1275969,
            -2592595, -616571, -6577282, -4943275, -4943275,
            -5684938
    };

    public int colorIndex;

    public String text;

    public final Paint circlePaint = new Paint(1);
    public final Paint textPaint = new Paint(1);
    public final Rect textBounds = new Rect();

    public CharAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.text != null) {
            // For a single character the hash is its char code, so the index is never negative:
            // for example "A" gives 65, and 65 % 26 = 13.
            int backgroundColor = AVATAR_COLORS[this.colorIndex % 26];
            this.circlePaint.setColor(backgroundColor);
            // The centre and radius are all width / 2, which relies on the square measure from
            // onMeasure; a 120px view gets a circle at (60, 60) with radius 60.
            canvas.drawCircle((float) (this.getWidth() / 2), (float) (this.getWidth() / 2), (float) (this.getWidth() / 2), this.circlePaint);
            this.textPaint.setColor(Color.WHITE);
            // The letter is half the view's width tall, so it scales with the avatar.
            this.textPaint.setTextSize((float) (this.getWidth() / 2));
            this.textPaint.setStrokeWidth(3.0f);
            this.textPaint.getTextBounds(this.text, 0, 1, this.textBounds);
            Paint.FontMetricsInt fontMetrics = this.textPaint.getFontMetricsInt();
            // The baseline is placed so that the midpoint of the font's top and bottom lands at
            // mid-height; for height 100, top -40 and bottom 10 it gives (100 - 10 + 40) / 2 = 65,
            // so the glyph spans 25 to 75.
            int y = (this.getMeasuredHeight() - fontMetrics.bottom - fontMetrics.top) / 2;
            this.textPaint.setTextAlign(Paint.Align.CENTER);
            // With CENTER alignment, the x passed here is the horizontal centre of the letter, not
            // its left edge.
            canvas.drawText(this.text, (float) (this.getWidth() / 2), (float) y, this.textPaint);
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square view: the height follows the width spec
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public void setText(String text) {
        // Null or empty input becomes a space, so the coloured circle still draws, with nothing
        // visible on it.
        if (text == null || text.isEmpty()) {
            text = " ";
        }
        char firstChar = text.toCharArray()[0];
        String upperCase = String.valueOf(firstChar);
        String letter = upperCase.toUpperCase();
        this.text = letter;
        // Storing the hash here keeps the colour tied to the letter as stored, after upper-casing.
        this.colorIndex = letter.hashCode();
        this.invalidate();
    }
}
