/* Stand-in for AndEngine GLES1 (served by no registry): only what this project calls, written from its callers; it draws nothing. */
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

/** An image that can be placed on a texture atlas. */
public interface IBitmapTextureAtlasSource {
	int getWidth();

	int getHeight();
}
