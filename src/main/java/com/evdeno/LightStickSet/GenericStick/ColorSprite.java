/*
 * Implements a color swatch button: on a press, while the owning panel allows touch, it looks up
 * the ColorValue for its stored index and tints the owner's stick sprite with that red, green and
 * blue.
 */
package com.evdeno.LightStickSet.GenericStick;

import com.evdeno.LightStickSet.ColorValue;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * A button that applies one of the colors to the stick.
 */
final class ColorSprite extends Sprite {

	private StickPanel owner;
	private int colorIndex;

	@Override
	public final boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (owner.touchEnabled) {
			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
				ColorValue color = ColorValue.fromIndex(colorIndex);
				owner.owner.stickSprite.setColor(color.red, color.green,
						color.blue);
			}
		}
		// True is returned in every case, so touches are consumed even when touch is disabled.
		return true;
	}

	ColorSprite(StickPanel owner, float pX, float pY, TextureRegion region,
			int colorIndex) {
		super(pX, pY, region);
		this.owner = owner;
		this.colorIndex = colorIndex;
	}

}
