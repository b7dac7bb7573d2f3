/*
 * Nothing is asserted; the printed state is read by hand. Row text is matched by substring, so
 * -Dstick=Heart taps Heart, the first row containing that text, and not Heart_1.
 */
package com.evdeno.LightStickSet.GenericStick;

import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric (not part of the test run): the launcher, a tap on the row of
 * the stick named by -Dstick (Heart by default), the stick screen from the intent the launcher
 * sent, three seconds of engine time, then what is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		StickHost host = StickHost.launch(System.getProperty("stick", "Heart"));
		// Three seconds of engine time pass on the main looper before the state is printed.
		host.run(3000);

		Sprite stick = host.scene.stickSprite;
		System.out.println("Screen: " + host.activity.getClass().getSimpleName() + ", engine view "
				+ host.view.getWidth() + "x" + host.view.getHeight() + ", " + host.scene.scene.getChildCount() + " layers");
		System.out.println("Stick type: " + host.activity.getIntent().getSerializableExtra("enumStickType"));
		System.out.println("Stick image: " + (int) stick.getWidth() + "x" + (int) stick.getHeight()
				+ ", tint r=" + stick.getRed() + " g=" + stick.getGreen() + " b=" + stick.getBlue() + ", alpha " + stick.getAlpha());
		System.out.println("Panel: " + (host.panel.tabSprite.isVisible() ? "shown" : "hidden")
				+ ", tab at y=" + host.panel.tabSprite.getY());
	}
}
