/*
 * Builds AndEngine texture regions from asset files, either at fixed coordinates in a
 * BitmapTextureAtlas or added to a BuildableBitmapTextureAtlas without coordinates. Both methods
 * prefix the file name with the static base path and pass the static cache flag to each
 * AssetSource, so setAssetBasePath affects every region created after it.
 */
package com.evdeno.util.texture;

import android.content.Context;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.buildable.BuildableTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public final class TextureFactory {

	private static String assetBasePath = "";
	private static boolean cacheEnabled = true;

	public static TextureRegion createRegion(BitmapTextureAtlas atlas,
			Context ctx, String fileName, int atlasX, int atlasY) {
		// With base path "gfx/" and file name "stick.png", the asset path becomes gfx/stick.png.
		return TextureRegionFactory.createFromSource(atlas,
				new AssetSource(ctx, assetBasePath + fileName, cacheEnabled),
				atlasX, atlasY, false);
	}

	public static TextureRegion createBuildableRegion(
			BuildableBitmapTextureAtlas atlas, Context ctx, String fileName) {
		return BuildableTextureAtlasTextureRegionFactory
				.createFromSource(atlas,
						new AssetSource(ctx, assetBasePath + fileName,
								cacheEnabled), false);
	}

	/**
	 * Sets the base path that is prepended to every asset file name. Defaults
	 * to "".
	 * 
	 * @param pAssetBasePath
	 *            must end with '/' or be length zero.
	 */
	public static void setAssetBasePath(final String pAssetBasePath) {
		// Length zero is accepted so the prefix can be cleared; a null argument throws
		// NullPointerException from endsWith.
		if (pAssetBasePath.endsWith("/") || pAssetBasePath.length() == 0) {
			TextureFactory.assetBasePath = pAssetBasePath;
		} else {
			throw new IllegalArgumentException(
					"pAssetBasePath must end with '/' or be length zero.");
		}
	}
}
