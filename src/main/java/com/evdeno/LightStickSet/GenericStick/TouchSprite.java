/*
 * Implements a sprite whose touch handler only reports each touch as handled, so touches landing
 * on it are consumed whether or not the owner panel has touch enabled.
 */
package com.evdeno.LightStickSet.GenericStick;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * A sprite on the stick panel that consumes the touches it receives.
 */
final class TouchSprite extends Sprite {

	private StickPanel owner;

	@Override
	public final boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (owner.touchEnabled) {
			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

			}
		}
		return true;
	}

	TouchSprite(StickPanel owner, float pX, float pY, TextureRegion region) {
		super(pX, pY, region);
		this.owner = owner;
	}

}
