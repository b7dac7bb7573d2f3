/* Stand-in for AndEngine GLES1 (served by no registry): only what this project calls, written from its callers; it draws nothing. */
package org.anddev.andengine.opengl.font;

import java.util.ArrayList;
import java.util.Collections;

/** Keeps the fonts that are loaded. */
public class FontManager {
	private final ArrayList<Font> mFonts = new ArrayList<Font>();

	public void loadFonts(final Font... pFonts) {
		Collections.addAll(this.mFonts, pFonts);
	}
}
