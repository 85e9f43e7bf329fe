/*
 * Wraps a Drawable as a Glide resource, where type 0 means an ordinary drawable and a non-zero
 * type means a GifDrawable. Every method except get branches on type, casting to GifDrawable on
 * the GIF path and reaching into its frame state and decoder, while the plain path uses only
 * Drawable calls.
 */
package image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import c4.b0_2;
import c4.e0_2;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.o;

import l4.g;

import u4.e;

import z3.d_2;

public final class DrawableResource implements e0_2, b0_2 {
	
	public final int type;
	
	public final Drawable drawable;
	
	public DrawableResource(final Drawable drawable, final int type) {
		this.type = type;
		
		/* Assert is not null. */
		e.c(drawable, "Argument must not be null");
		this.drawable = drawable;
	}

    @Override
	public final Class b() {
		if (type != 0) {
			return GifDrawable.class;
		}
	    return this.drawable.getClass();
	}
	
	@Override
	public final Object get() {
		final Drawable currentDrawable = drawable;
		final Drawable.ConstantState constantState = currentDrawable.getConstantState();

		/* Hand out a fresh copy when the drawable can be shared through its constant state. */
		return constantState != null ? constantState.newDrawable() : currentDrawable;
	}
	
	@Override
	public final int getSize() {
		if (type != 0) {
			final g gifState = ((GifDrawable) drawable).n.a;
			
			final d_2 decoder = gifState.a;
			// GIF cost: the frame state's n, plus the decoder's data buffer limit, plus the length
			// of its i array, plus four bytes per j entry.
			return gifState.n + (decoder.d.limit() + decoder.i.length) + (decoder.j.length * 4);
		} else {
			final Drawable currentDrawable = drawable;
			final int width = currentDrawable.getIntrinsicWidth();
			final int height = currentDrawable.getIntrinsicHeight();
			// Four bytes per pixel of intrinsic size, at least 1; 10 by 20 gives 800, and a
			// drawable reporting width -1 gives a negative product, so 1.
			return Math.max(1, width * height * 4);
		}
	}

    @Override
	public void initialize() {
		// Only type 1 is cast directly; any other type checks the runtime class, so an
		// unrecognised drawable is left untouched.
		if (type == 1) {
			Object currentDrawable = drawable;
			((GifDrawable) currentDrawable).n.a.l_3.prepareToDraw();
		} else {
			final Drawable currentDrawable = drawable;
			if (currentDrawable instanceof BitmapDrawable) {
				((BitmapDrawable) currentDrawable).getBitmap().prepareToDraw();
			} else if (currentDrawable instanceof GifDrawable) {
				((GifDrawable) currentDrawable).n.a.l_3.prepareToDraw();
			}
		}
	}
	
	@Override
	public final void recycle() {
		if (type != 0) {
			final GifDrawable drawable = (GifDrawable) this.drawable;
			
			// Playback is stopped before the frame state and decoder are torn down.
			drawable.stop();
			drawable.w = true;
			final g gifState = drawable.n.a;
			gifState.c.clear();
			if (gifState.l_3 != null) {
				gifState.e_3.b(gifState.l_3);
				gifState.l_3 = null;
			}
			gifState.f = false;
			// Each of the three targets is cleared through the request manager and then nulled, so
			// a repeat recycle skips it.
			final l4.d_2 targetA = gifState.i;
			final o requestManager = gifState.d;
			if (targetA != null) {
				requestManager.g(targetA);
				gifState.i = null;
			}
			final l4.d_2 targetB = gifState.k;
			if (targetB != null) {
				requestManager.g(targetB);
				gifState.k = null;
			}
			final l4.d_2 targetC = gifState.m;
			if (targetC != null) {
				requestManager.g(targetC);
				gifState.m = null;
			}
			final d_2 decoder = gifState.a;
			decoder.l = null;
			// The decoder's i, j and e arrays and its bitmap m are handed back through the
			// context's v and u objects before their references are cleared.
			byte[] bArray = decoder.i;
			final h4.b_2 context = decoder.c;
			if (bArray != null) {
				((d4.h) context.v).o(bArray);
			}
			
			final int[] iArray = decoder.j;
			if (iArray != null) {
				((d4.h) context.v).o(iArray);
			}
			final Bitmap bitmap = decoder.m;
			if (bitmap != null) {
				((d4.c) context.u).b(bitmap);
			}
			
			decoder.m = null;
			decoder.d = null;
			decoder.s = null;
			bArray = decoder.e;
			if (bArray != null) {
				((d4.h) context.v).o(bArray);
			}
			gifState.j = true;
		}
	}
}
