/* Stand-in for AndEngine GLES1 (served by no registry): only what this project calls, written from its callers; it draws nothing. */
package org.anddev.andengine.opengl.texture.atlas.buildable;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public class BuildableTextureAtlasTextureRegionFactory {
	public static TextureRegion createFromSource(final BuildableBitmapTextureAtlas pAtlas,
			final IBitmapTextureAtlasSource pSource, final boolean pTextureRegionBufferManaged) {
		// Placed at 0,0 here, while AndEngine sets the place when the atlas builds.
		return TextureRegionFactory.createFromSource(pAtlas, pSource, 0, 0, pTextureRegionBufferManaged);
	}
}
