package com.evdeno.LightStickSet.GenericStick;

import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Setup step run for every timed scene; it currently adds nothing.
 */
public final class StickController {
	/**
	 * Constructing this object is the whole setup step. The activity reference is not kept.
	 */
	public StickController(BaseGameActivity activity) {
	}

}
