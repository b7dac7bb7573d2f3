/*
 * Implements a tappable rectangle that forwards each press to the owner panel's onTap while touch
 * is enabled.
 */
package com.evdeno.LightStickSet.GenericStick;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * A button for tapping
 */
final class RectButton extends Rectangle {

	private StickPanel owner;

	@Override
	public final boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (owner.touchEnabled) {
			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
				owner.onTap();
			}
		}
		// Returns true even when touch is disabled, so every touch counts as handled.
		return true;
	}

	RectButton(StickPanel owner, float pX, float pY, float w, float h) {
		super(0, 0, w, h);
		this.owner = owner;
	}

}
