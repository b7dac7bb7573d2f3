/*
 * Checks that applyOrientation sets the static screen size for both orientations; the landscape
 * values are read before the portrait call overwrites them.
 */
package com.evdeno.util;

import static org.junit.Assert.assertEquals;

import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.junit.Test;

public class ScreenConfigTest {

	@Test
	public void landscapeIs800x480AndPortrait480x800() {
		ScreenConfig.applyOrientation(ScreenOrientation.LANDSCAPE);
		// Copied now because the fields are static and the next call replaces them.
		int landscapeWidth = ScreenConfig.screenWidth, landscapeHeight = ScreenConfig.screenHeight;
		ScreenConfig.applyOrientation(ScreenOrientation.PORTRAIT);

		assertEquals(800, landscapeWidth);
		assertEquals(480, landscapeHeight);
		assertEquals(480, ScreenConfig.screenWidth);
		assertEquals(800, ScreenConfig.screenHeight);
	}
}
