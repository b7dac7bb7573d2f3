/* Stand-in for AndEngine GLES1 (served by no registry): only what this project calls, written from its callers; it draws nothing. */
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

/** An entity with a size that can be a touch area. Scaling is about the centre unless set. */
public class Shape extends Entity {
	protected final float mWidth, mHeight;
	private boolean mIgnoreTouchArea;

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		setScaleCenter(pWidth / 2, pHeight / 2);
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	/** Blending only matters when drawing, which this stand-in does not do. */
	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
	}

	public boolean isIgnoreTouchArea() {
		return this.mIgnoreTouchArea;
	}

	public void setIsIgnoreTouchArea(final boolean pIgnoreTouchArea) {
		this.mIgnoreTouchArea = pIgnoreTouchArea;
	}

	/** Whether the scene point lies in the scaled bounds. */
	public boolean contains(final float pX, final float pY) {
		// Rotation and parents are ignored here, while AndEngine tests the point against the
		// shape's transformed corners.
		final float left = this.mX + this.mScaleCenterX * (1 - this.mScaleX);
		final float top = this.mY + this.mScaleCenterY * (1 - this.mScaleY);
		return pX >= left && pX < left + this.mWidth * this.mScaleX
				&& pY >= top && pY < top + this.mHeight * this.mScaleY;
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
