/*
 * Glide transformation that crops the middle of the source to the output's aspect ratio at source
 * resolution, then draws that crop with rounded corners whose radius is scaled to the crop. A
 * corner whose flag is false is squared again by painting a radius-sized square over it. The
 * result bitmap comes from Glide's pool and is returned wrapped with that pool. equals, hashCode
 * and updateDiskCacheKey read the same five settings, so matching instances share memory and disk
 * cache entries.
 */
package imaging;

import android.content.Context;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import app.push.BasePushLockActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;


public final class FillSpaceTransformation implements Transformation<Bitmap> {
    /**
     * All four flags start false, which squares every corner. A caller must set a flag to true to
     * keep that corner round.
     */
    public boolean topLeftRounded = false;
    public boolean topRightRounded = false;
    public boolean bottomLeftRounded = false;
    public boolean bottomRightRounded = false;
    /**
     * Identifies this transformation type at the front of the disk cache key, before the settings
     * bytes.
     */
    public final byte[] idBytes = "com.bumptech.glide.transformations.FillSpace".getBytes(Key.CHARSET);
    public final BitmapPool bitmapPool;
    public float radius;

    public FillSpaceTransformation(BasePushLockActivity baseActivity, float radius) {
        // The pool is fetched once, from the activity's Glide instance. The context passed to
        // transform is not used for it.
        this.bitmapPool = Glide.get(baseActivity).getBitmapPool();
        this.radius = radius;
    }

    @Override
    public final Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap bitmap = resource.get();
        int width;
        int height;
        // Landscape target: try the full source width and the height that matches the target
        // ratio. For example, source 1000x800 and target 400x200 give 1000x500.
        if (outWidth > outHeight) {
            float targetHeight = outHeight;
            float targetWidth = outWidth;
            width = bitmap.getWidth();
            height = (int) (bitmap.getWidth() * (targetHeight / targetWidth));
            // If that height is taller than the source, fit to the height instead. Source 1000x400
            // for target 400x200 first gives 500, so the crop becomes 800x400.
            if (height > bitmap.getHeight()) {
                height = bitmap.getHeight();
                width = (int) (bitmap.getHeight() * (targetWidth / targetHeight));
            }
        } else if (outWidth < outHeight) {
            // A portrait target mirrors this: the full source height first, and fitted to the
            // width when the matching width is too wide. The int casts truncate, so a side can
            // come out a pixel short.
            float targetWidth = outWidth;
            float targetHeight = outHeight;
            height = bitmap.getHeight();
            width = (int) (bitmap.getHeight() * (targetWidth / targetHeight));
            if (width > bitmap.getWidth()) {
                width = bitmap.getWidth();
                height = (int) (bitmap.getWidth() * (targetHeight / targetWidth));
            }
        } else {
            // A square target takes the shorter source side for both sides.
            width = Math.min(bitmap.getWidth(), bitmap.getHeight());
            height = width;
        }
        // Scales the radius from output pixels to crop pixels: crop height 500 for output 200
        // turns 10 into 25. The field keeps the given radius, so every call scales from it.
        float radius = ((float) height / outHeight) * this.radius;
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        BitmapPool pool = this.bitmapPool;
        // Glide's pool hands back a transparent bitmap of this size and config, so pixels outside
        // the rounded shape stay transparent.
        Bitmap result = pool.get(width, height, config);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, config);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        BitmapShader bitmapShader = new BitmapShader(bitmap, tileMode, tileMode);
        // These offsets centre the crop. Source 1000x800 cropped to 1000x500 gives offsetX 0 and
        // offsetY 150, so the shader is shifted up 150 pixels. Odd differences drop the half
        // pixel.
        int offsetX = (bitmap.getWidth() - width) / 2;
        int offsetY = (bitmap.getHeight() - height) / 2;
        // No matrix is set when the crop already starts at the source origin.
        if (offsetX != 0 || offsetY != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-offsetX, -offsetY);
            bitmapShader.setLocalMatrix(matrix);
        }
        paint.setShader(bitmapShader);
        paint.setAntiAlias(true);
        // The rounded rect fills the whole result bitmap, using the radius in crop pixels from
        // above.
        canvas.drawRoundRect(new RectF(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight()), radius, radius, paint);
        // Each false flag repaints that corner's radius-by-radius square with the same shader.
        // This covers the curved cut-out, so the corner ends up square.
        if (!this.topLeftRounded) {
            canvas.drawRect(0.0f, 0.0f, radius, radius, paint);
        }
        if (!this.topRightRounded) {
            canvas.drawRect(canvas.getWidth() - radius, 0.0f, canvas.getWidth(), radius, paint);
        }
        if (!this.bottomLeftRounded) {
            canvas.drawRect(0.0f, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }
        if (!this.bottomRightRounded) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }
        return BitmapResource.obtain(result, pool);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FillSpaceTransformation)) {
            return false;
        }
        // Equality and the hash use the radius and the corner flags.
        FillSpaceTransformation other = (FillSpaceTransformation) obj;
        return this.radius == other.radius && this.topLeftRounded == other.topLeftRounded
                && this.topRightRounded == other.topRightRounded && this.bottomLeftRounded == other.bottomLeftRounded
                && this.bottomRightRounded == other.bottomRightRounded;
    }

    @Override
    public final int hashCode() {
        // mixes the radius and the corner flags into a fixed seed
        return Util.hashCode(722809441, Util.hashCode(Float.floatToIntBits(this.radius),
                Util.hashCode(this.topLeftRounded, Util.hashCode(this.topRightRounded,
                        Util.hashCode(this.bottomLeftRounded, Util.hashCode(this.bottomRightRounded, 17))))));
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // The type id goes first. The 8-byte buffer then holds exactly the 4-byte float radius and
        // one byte for each of the four flags.
        messageDigest.update(this.idBytes);
        // The exact radius and one byte per corner flag go into the disk key.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(this.radius)
                .put((byte) (this.topLeftRounded ? 1 : 0)).put((byte) (this.topRightRounded ? 1 : 0))
                .put((byte) (this.bottomLeftRounded ? 1 : 0)).put((byte) (this.bottomRightRounded ? 1 : 0)).array());
    }
}
