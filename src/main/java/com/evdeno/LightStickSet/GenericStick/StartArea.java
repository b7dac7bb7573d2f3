/*
 * Touch strip beside the arrow that starts the panel's open or close slide on ACTION_DOWN.
 */
package com.evdeno.LightStickSet.GenericStick;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.input.touch.TouchEvent;

final class StartArea extends Rectangle {

	private StickPanel owner;
	
	StartArea(StickPanel owner, float x, float y, float w, float h) {
		super(-1, y, 130, 55);
		
		this.owner = owner;
	}

	@Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Ignored while a slide runs, because beginTransition clears touchEnabled.
		if (owner.touchEnabled) {
	        switch (touchEvent.getAction()) {
		        case TouchEvent.ACTION_DOWN:
					owner.onStartTouched();
		        	break;
	        }
        }
		return true;
    }
	
	
}
