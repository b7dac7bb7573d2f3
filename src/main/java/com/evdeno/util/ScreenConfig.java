/*
 * Holds screen and sizing settings as mutable statics; ModeSprite, for one, derives effect
 * intervals from stickSize.
 */
package com.evdeno.util;

import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;

public final class ScreenConfig {

	public static int screenWidth = 480;
	public static int screenHeight = 800;
	public static int atlasSize = 128;
	public static int stickSize = 40;
	public static float threshold = 0.025F;

	public static void applyOrientation(ScreenOrientation orientation) {
		// Portrait gets 480 by 800; every other orientation gets 800 by 480.
		if (orientation == ScreenOrientation.PORTRAIT)
			setScreenSize(orientation, 480, 800);
		else
			setScreenSize(orientation, 800, 480);
	}

	private static void setScreenSize(ScreenOrientation orientation,
			int width, int height) {
		screenWidth = width;
		screenHeight = height;
	}
}
