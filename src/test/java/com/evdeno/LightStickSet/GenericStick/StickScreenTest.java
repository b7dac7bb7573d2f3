/*
 * Covers the stick screen's opening state, the panel's state machine driven by taps and the menu
 * key, colour blocks, Return with tint persistence, and the view's aspect ratio on a small
 * display. All taps use StickHost's 480x800 design coordinates. openPanel is shared with
 * EffectModesTest and leaves the panel fully open.
 */
package com.evdeno.LightStickSet.GenericStick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evdeno.LightStickSet.ColorValue;
import com.evdeno.LightStickSet.PersistentColor;
import com.evdeno.util.DepthConfig;

import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class StickScreenTest {

	// The tab's y when the panel is open, and when it is shifted down out of the way.
	private static final float OPEN_Y = 440, SHIFTED_Y = 440 + 275;

	private static void assertTint(ColorValue expected, Sprite stick) {
		assertEquals(expected.red, stick.getRed(), 0.001f);
		assertEquals(expected.green, stick.getGreen(), 0.001f);
		assertEquals(expected.blue, stick.getBlue(), 0.001f);
	}

	private static ColorValue colour(float red, float green, float blue) {
		ColorValue colour = new ColorValue();
		colour.red = red;
		colour.green = green;
		colour.blue = blue;
		return colour;
	}

	static void openPanel(StickHost host) {
		// The first tap reveals the hidden tab (FADING); a second tap at the same spot leads to
		// OPEN within one second of engine time.
		host.tap(240, 100);
		host.tap(240, 100);
		host.run(1000);
		assertEquals(SpeedMode.OPEN, host.panel.state);
	}

	@Test
	public void opensWithTheTypesImageSavedTintAndThePanelHidden() {
		// Saving under "Moon" before launch shows that the screen reads the tint kept under its
		// own type's name.
		PersistentColor saved = new PersistentColor(RuntimeEnvironment.getApplication(), "Moon");
		saved.red = 0.5f;
		saved.green = 0.25f;
		saved.blue = 1f;
		saved.save();

		StickHost host = StickHost.launch("Moon");

		// One scene child per layer, which makes 14.
		assertEquals(DepthConfig.layers().length, host.scene.scene.getChildCount());
		Sprite stick = host.scene.stickSprite;
		// The stick is the first child of layer 0.
		assertEquals(stick, host.scene.scene.getChild(0).getChild(0));
		// The stick image fills the full 480x800 design screen.
		assertEquals(480, stick.getWidth(), 0);
		assertEquals(800, stick.getHeight(), 0);
		assertTint(colour(0.5f, 0.25f, 1f), stick);

		assertEquals(SpeedMode.HIDDEN, host.panel.state);
		assertFalse(host.panel.tabSprite.isVisible());
		assertEquals(SHIFTED_Y, host.panel.tabSprite.getY(), 0.01f);
		assertEquals(0f, host.panel.upArrowSprite.getRotation(), 0);
	}

	@Test
	public void tapsRevealSlideOpenAndSlideClosedThePanel() {
		StickHost host = StickHost.launch("Heart");

		host.tap(240, 100);
		assertEquals(SpeedMode.FADING, host.panel.state);
		assertTrue(host.panel.tabSprite.isVisible());
		// After 1.5 s the tab has begun to fade but is still shown.
		host.run(1500);
		assertTrue(host.panel.tabSprite.getAlpha() < 1);
		host.run(2000); // 3 x 40 ticks at 40 a second
		assertEquals(SpeedMode.HIDDEN, host.panel.state);
		assertFalse(host.panel.tabSprite.isVisible());

		openPanel(host);
		assertEquals(OPEN_Y, host.panel.tabSprite.getY(), 0.01f);
		assertEquals(180f, host.panel.upArrowSprite.getRotation(), 0);

		host.tap(240, 100); // off the panel
		host.run(1000);
		// Closing from OPEN slides the tab back to SHIFTED_Y and passes through FADING rather than
		// going straight to HIDDEN.
		assertEquals(SpeedMode.FADING, host.panel.state);
		assertEquals(SHIFTED_Y, host.panel.tabSprite.getY(), 0.01f);
		host.run(2500); // 2 x 40 ticks
		assertEquals(SpeedMode.HIDDEN, host.panel.state);

		host.tap(240, 100);
		// Once the tab is revealed, a tap 50 pixels below the hidden tab's top opens the panel,
		// just as the second tap did.
		host.tap(50, SHIFTED_Y + 50); // the start strip over the panel top
		host.run(1000);
		assertEquals(SpeedMode.OPEN, host.panel.state);
	}

	@Test
	public void tapsAreIgnoredWhileASlideRuns() {
		StickHost host = StickHost.launch("Heart");
		host.tap(240, 100);
		host.tap(50, SHIFTED_Y + 50); // the start strip
		// 150 ms is too short for the slide to finish, so the panel is caught mid-way, in OPENING.
		host.run(150);
		assertEquals(SpeedMode.OPENING, host.panel.state);
		// Both taps land during the slide, one on the strip and one off the panel, and neither may
		// stop it from reaching OPEN_Y.
		host.tap(50, host.panel.tabSprite.getY() + 50); // the strip, half way up
		host.tap(240, 100);
		host.run(1000);
		assertEquals(SpeedMode.OPEN, host.panel.state);
		assertEquals(OPEN_Y, host.panel.tabSprite.getY(), 0.01f);
	}

	@Test
	public void aColourBlockTintsTheStick() {
		StickHost host = StickHost.launch("Star");
		openPanel(host);
		host.tap(17 + 77 + 30, 580); // the second block of the first row, index 11
		assertTint(ColorValue.fromIndex(11), host.scene.stickSprite);
		// Picking a colour leaves the panel open.
		assertEquals(SpeedMode.OPEN, host.panel.state);
	}

	@Test
	public void theMenuKeyOpensAndHidesThePanel() {
		StickHost host = StickHost.launch("Ring");
		host.pressMenu();
		// The menu key skips the slide: the tab is at OPEN_Y straight after the key press, with no
		// engine time run.
		assertEquals(SpeedMode.OPEN, host.panel.state);
		assertTrue(host.panel.tabSprite.isVisible());
		assertEquals(OPEN_Y, host.panel.tabSprite.getY(), 0.01f);

		host.pressMenu();
		// A second press hides the panel at once, without passing through FADING.
		assertEquals(SpeedMode.HIDDEN, host.panel.state);
		assertFalse(host.panel.tabSprite.isVisible());
		assertEquals(SHIFTED_Y, host.panel.tabSprite.getY(), 0.01f);
	}

	@Test
	public void returnEndsTheScreenAndTheTintComesBackNextLaunch() {
		StickHost host = StickHost.launch("Like");
		openPanel(host);
		host.tap(17 + 30, 660); // the first block of the second row, index 9
		host.tap(20, 20); // Return
		// Return at (20, 20) finishes the activity; the controller then drives the rest of its
		// lifecycle.
		assertTrue(host.activity.isFinishing());
		host.controller.pause().stop().destroy();

		// The new Like launch gets the tint picked before Return, so the tint was saved by then;
		// Heart, never saved in this test, starts at 1, 1, 1.
		assertTint(ColorValue.fromIndex(9), StickHost.launch("Like").scene.stickSprite);
		assertTint(colour(1, 1, 1), StickHost.launch("Heart").scene.stickSprite);
	}

	@Test
	@Config(qualifiers = "w320dp-h240dp-mdpi")
	public void a320x240DisplayTakesThe320x480Ratio() {
		StickHost host = StickHost.launch("Heart");
		assertEquals(240, host.view.getHeight());
		assertEquals(160, host.view.getWidth());
	}
}
