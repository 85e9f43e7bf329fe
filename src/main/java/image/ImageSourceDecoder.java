/*
 * Decodes an image through the platform ImageDecoder, reading the source as an InputStream when
 * decoderType is non-zero and as a ByteBuffer when it is zero. b accepts a source only when header
 * parsing reports ANIMATED_WEBP, using the context's u list and, for streams, its v object too.
 */
package image;

import android.graphics.ImageDecoder;

import c4.e0_2;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class ImageSourceDecoder implements a4.l {
	
	/**
	 * Fixes the source type for both methods; passing the other type fails the cast with
	 * ClassCastException.
	 */
	public final int decoderType;
	
	public final h4.b_2 decodeContext;
	
	public ImageSourceDecoder(final h4.b_2 decodeContext, final int decoderType) {
		this.decoderType = decoderType;
		this.decodeContext = decodeContext;
	}
	
	@Override
	public final e0_2 a(final Object source, int width, int height, final a4.j options) throws IOException {
		if (decoderType != 0) {
			// The stream is first turned by u4.b_2.b into what createSource takes; width, height
			// and options pass straight through to h4.b_2.j.
			return h4.b_2.j(ImageDecoder.createSource(u4.b_2.b((InputStream) source)), width, height, options);
		}
		return h4.b_2.j(ImageDecoder.createSource((ByteBuffer) source), width, height, options);
	}
	
	@Override
	public final boolean b(final Object source, final a4.j options) throws IOException {
		if (decoderType != 0) {
			InputStream input = (InputStream) source;
			final h4.b_2 context = decodeContext;
			return a.a_2.j((ArrayList) context.u, input, (d4.h) context.v) == ImageHeaderParser$ImageType.ANIMATED_WEBP;
		}
		
		final ByteBuffer input = (ByteBuffer) source;
		return a.a_2.k((ArrayList) decodeContext.u, input) == ImageHeaderParser$ImageType.ANIMATED_WEBP;
	}
}
