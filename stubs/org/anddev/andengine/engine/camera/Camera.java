/* Stand-in for AndEngine GLES1 (served by no registry): only what this project calls, written from its callers; it draws nothing. */
package org.anddev.andengine.engine.camera;

/** The part of the scene shown on the view. */
public class Camera {
	private final float mWidth, mHeight;

	/**
	 * pX and pY are dropped here, while AndEngine's Camera keeps them.
	 */
	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}
}
