/* Stand-in for AndEngine GLES1 (served by no registry): only what this project calls, written from its callers; it draws nothing. */
package org.anddev.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

/** Nothing is drawn, so the sources need no place on the atlas; packing leaves them as they are. */
public class BlackPawnTextureBuilder<T, A> implements ITextureBuilder<T, A> {
	public BlackPawnTextureBuilder(final int pTextureAtlasSourceSpacing) {
	}

	@Override
	public void pack(final A pTextureAtlas, final List<T> pSources) {
	}
}
