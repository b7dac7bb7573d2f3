/*
 * Describes an asset image to the texture atlas by its pixel size. Only the image header is read,
 * and sizes are kept in a static table keyed by asset path, so later sources for the same path can
 * skip the read.
 */
package com.evdeno.util.texture;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.evdeno.util.DebugUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * An image under the app's assets. Its size is read from the image's bounds; with caching on, a
 * size already read is reused for the same path.
 */
public final class AssetSource implements IBitmapTextureAtlasSource {

	private static Hashtable<String, int[]> sizes = new Hashtable<String, int[]>();

	private int width;
	private int height;

	public AssetSource(Context context, String assetPath, boolean cacheEnabled) {
		// With caching off the size is always read again, but the result is still stored, so the
		// next cached lookup finds it.
		int[] size = cacheEnabled ? sizes.get(assetPath) : null;
		if (size == null) {
			size = readSize(context, assetPath);
			sizes.put(assetPath, size);
		}
		width = size[0];
		height = size[1];
	}

	private static int[] readSize(Context context, String assetPath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Only the bounds are decoded, so no pixel memory is allocated; outWidth and outHeight
		// carry the result.
		options.inJustDecodeBounds = true;
		try {
			InputStream in = context.getAssets().open(assetPath);
			try {
				BitmapFactory.decodeStream(in, null, options);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			// A missing asset goes through the same check as an undecodable one: forcing the width
			// to -1 makes the check below fail.
			options.outWidth = -1;
		}
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			DebugUtil.fail("asset can't be read: " + assetPath);
		}
		return new int[] { options.outWidth, options.outHeight };
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
