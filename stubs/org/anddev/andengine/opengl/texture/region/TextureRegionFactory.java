/* Stand-in for AndEngine GLES1 (served by no registry): only what this project calls, written from its callers; it draws nothing. */
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class TextureRegionFactory {
	public static TextureRegion createFromSource(final BitmapTextureAtlas pAtlas, final IBitmapTextureAtlasSource pSource,
			final int pTexturePositionX, final int pTexturePositionY, final boolean pTextureRegionBufferManaged) {
		// Position is ignored here, while AndEngine's region records it as its atlas offset.
		pAtlas.addTextureAtlasSource(pSource);
		return new TextureRegion(pSource.getWidth(), pSource.getHeight());
	}
}
