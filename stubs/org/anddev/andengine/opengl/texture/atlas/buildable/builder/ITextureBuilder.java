/* Stand-in for AndEngine GLES1 (served by no registry): only what this project calls, written from its callers; it draws nothing. */
package org.anddev.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

public interface ITextureBuilder<T, A> {
	void pack(A pTextureAtlas, List<T> pSources) throws TextureAtlasSourcePackingException;

	class TextureAtlasSourcePackingException extends Exception {
		public TextureAtlasSourcePackingException(final String pMessage) {
			super(pMessage);
		}
	}
}
