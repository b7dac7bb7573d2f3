/*
 * Return button that tints itself grey and finishes the activity on the first ACTION_DOWN. It
 * reaches the activity through its panel and that panel's scene.
 */
package com.evdeno.LightStickSet.GenericStick;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class ExitButton extends Sprite {

	private StickPanel owner;
	
	ExitButton(StickPanel owner, float x, float y, TextureRegion textureRegion) {
		super(0, 0, textureRegion);
		
		this.owner = owner;
	}

	@Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        switch (touchEvent.getAction()) {
	        case TouchEvent.ACTION_DOWN:
	        	this.setColor(0.7f,  0.7f,  0.7f);
	        	owner.owner.activity.finish();
	        	break;
        }
		// Every action counts as handled, including moves and ups.
		return true;
    }
}
