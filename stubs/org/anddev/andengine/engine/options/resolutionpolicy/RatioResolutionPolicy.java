/* Stand-in for AndEngine GLES1 (served by no registry): only what this project calls, written from its callers; it draws nothing. */
package org.anddev.andengine.engine.options.resolutionpolicy;

/** Fits the engine's view into the space it is given, keeping width / height at the ratio. */
public class RatioResolutionPolicy {
	private final float mRatio;

	public RatioResolutionPolicy(final float pRatio) {
		this.mRatio = pRatio;
	}

	/** Returns the width and height of the largest box of the ratio inside the given size. */
	public int[] measure(final int pWidth, final int pHeight) {
		if (pWidth < pHeight * this.mRatio) {
			return new int[] { pWidth, Math.round(pWidth / this.mRatio) };
		}
		return new int[] { Math.round(pHeight * this.mRatio), pHeight };
	}
}
