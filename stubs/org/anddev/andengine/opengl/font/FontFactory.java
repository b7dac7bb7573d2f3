/* Stand-in for AndEngine GLES1 (served by no registry): only what this project calls, written from its callers; it draws nothing. */
package org.anddev.andengine.opengl.font;

/** No font is loaded from the assets here, so the base path is not kept. */
public class FontFactory {
	public static void setAssetBasePath(final String pAssetBasePath) {
	}
}
