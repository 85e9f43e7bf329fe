/*
 * Shows a bitmap drawable cropped to a circle. onMeasure makes the view square and stores its side
 * as circleSize. onDraw scales the bitmap to cover the view, draws a circle into an offscreen
 * layer, then paints the bitmap with SRC_IN so only the pixels inside the circle remain. Any
 * drawable that is not a BitmapDrawable is drawn normally, with no cropping.
 */
package com.bp.healthtracker.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CircleImageView extends AppCompatImageView {

    public final Paint paint = new Paint();

    public final PorterDuffXfermode xfermode;

    public int circleSize;

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.paint.setDither(true);
        this.paint.setAntiAlias(true);
        this.xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    @Override // android.widget.ImageView, android.view.View
    public final void onDraw(Canvas canvas) {
        // Drawables that are not bitmaps skip the circular crop entirely.
        if (!(this.getDrawable() instanceof BitmapDrawable)) {
            super.onDraw(canvas);
            return;
        }
        BitmapDrawable drawable = (BitmapDrawable) this.getDrawable();
        Bitmap bitmap = drawable.getBitmap();
        if (bitmap != null) {
            int viewWidth = this.getWidth();
            int viewHeight = this.getHeight();
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            float scaleX = (float) viewWidth / bitmapWidth;
            float scaleY = (float) viewHeight / bitmapHeight;
            // Taking the larger scale makes the bitmap cover the whole view; for a 200x200 view
            // and a 100x400 bitmap the scales are 2 and 0.5, so it becomes 200x800 and the
            // overflow is cut off.
            float scale = Math.max(scaleX, scaleY);
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            // A new scaled bitmap is made on every draw.
            Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
            // Drawing into an offscreen layer keeps SRC_IN compositing against the circle alone,
            // not against whatever is already on the canvas.
            int saveCount = canvas.saveLayer(0f, 0f, (float) this.getWidth(), (float) this.getHeight(), null, 31);
            Paint paint = this.paint;
            // circleSize is set in onMeasure, so the circle's centre and radius both come from the
            // square side; 200 gives centre (100, 100) and radius 100.
            float radius = (float) (this.circleSize / 2);
            canvas.drawCircle(radius, radius, radius, paint);
            // SRC_IN keeps the bitmap's pixels only where the circle has already been drawn in
            // this layer.
            this.paint.setXfermode(this.xfermode);
            canvas.drawBitmap(scaledBitmap, 0.0f, 0.0f, this.paint);
            // Reset so the next circle mask is drawn normally
            this.paint.setXfermode(null);
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The smaller measured side becomes both sides; 300x200 becomes 200x200.
        int size = Math.min(this.getMeasuredWidth(), this.getMeasuredHeight());
        this.circleSize = size;
        this.setMeasuredDimension(size, size);
    }
}
