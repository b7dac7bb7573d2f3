/*
 * Drives each effect mode through StickHost with the panel open: a tap picks a mode column, engine
 * time or accelerometer samples advance the mode, and the stick sprite's tint or alpha is checked.
 * A Robolectric shadow of MediaRecorder reports a set amplitude, can be made to fail on start, and
 * records whether the microphone is held. Its fields are static, so openPanel resets them before
 * each test.
 */
package com.evdeno.LightStickSet.GenericStick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaRecorder;

import com.evdeno.LightStickSet.ColorValue;

import java.util.ArrayList;
import java.util.HashSet;

import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = EffectModesTest.Microphone.class)
public class EffectModesTest {

	/** The microphone: a peak amplitude to report, or a start that fails; held until released. */
	@Implements(MediaRecorder.class)
	public static class Microphone extends ShadowMediaRecorder {
		/**
		 * Static so tests can set them without reaching the shadow instance that Robolectric
		 * attaches to each MediaRecorder.
		 */
		static int amplitude;
		static boolean failStart;
		static boolean held;

		@Implementation
		protected int getMaxAmplitude() {
			return amplitude;
		}

		@Override
		@Implementation
		protected void start() {
			if (failStart) {
				throw new IllegalStateException("no microphone");
			}
			// held is set only after the shadow's start succeeds, so a failed start leaves it
			// false.
			super.start();
			held = true;
		}

		@Override
		@Implementation
		protected void release() {
			held = false;
			super.release();
		}
	}

	private StickHost host;

	@Before
	public void openPanel() {
		Microphone.amplitude = 0;
		Microphone.failStart = false;
		Microphone.held = false;
		host = StickHost.launch("Stick");
		StickScreenTest.openPanel(host);
	}

	private void pickMode(int column) {
		// Mode buttons sit in columns 77 design pixels apart starting at x = 17, and each is
		// tapped 30 pixels in on the row at y = 740; column 2 is tapped at 17 + 154 + 30 = 201.
		host.tap(17 + 77 * column + 30, 740);
	}

	private static int packed(Sprite stick) {
		ColorValue colour = new ColorValue();
		colour.red = stick.getRed();
		colour.green = stick.getGreen();
		colour.blue = stick.getBlue();
		return colour.toPackedColor();
	}

	@Test
	public void flashBlinksAndBasicStopsIt() {
		pickMode(1);
		assertEquals(1f, host.panel.functionButtons.get(0).getBlue(), 0); // Basic no longer highlighted
		// The picked button shows blue 0, and the others blue 1.
		assertEquals(0f, host.panel.functionButtons.get(1).getBlue(), 0);
		HashSet<Float> alphas = new HashSet<Float>();
		// Twenty 50 ms steps cover one second, long enough to see the blink in both its off and
		// its on state.
		for (int i = 0; i < 20; i++) {
			host.run(50);
			alphas.add(host.scene.stickSprite.getAlpha());
		}
		assertTrue(alphas.contains(0f) && alphas.contains(1f));

		pickMode(0);
		for (int i = 0; i < 20; i++) {
			host.run(50);
			assertEquals(1f, host.scene.stickSprite.getAlpha(), 0);
		}
	}

	@Test
	public void cycleStepsThroughTheColours() {
		ArrayList<Integer> colours = new ArrayList<Integer>();
		// The first entry is the tint before the mode starts, and only changes are appended, so
		// the list records the order of distinct colours.
		colours.add(packed(host.scene.stickSprite));
		pickMode(2);
		for (int i = 0; i < 40; i++) {
			host.run(50);
			int colour = packed(host.scene.stickSprite);
			if (colours.get(colours.size() - 1) != colour) {
				colours.add(colour);
			}
		}
		assertEquals(ColorValue.fromIndex(12).toPackedColor(), (int) colours.get(0)); // untinted
		assertEquals(ColorValue.fromIndex(1).toPackedColor(), (int) colours.get(1));
		assertEquals(ColorValue.fromIndex(2).toPackedColor(), (int) colours.get(2));
		assertEquals(ColorValue.fromIndex(3).toPackedColor(), (int) colours.get(3));
	}

	@Test
	public void randomChangesTheColour() {
		HashSet<Integer> colours = new HashSet<Integer>();
		colours.add(packed(host.scene.stickSprite));
		pickMode(3);
		for (int i = 0; i < 40; i++) {
			host.run(50);
			colours.add(packed(host.scene.stickSprite));
		}
		assertTrue(colours.size() > 1); // a pick can land on the colour it had
	}

	@Test
	public void shakeStepsOnAZJumpOver4AtMostEvery250ms() throws InterruptedException {
		pickMode(4);
		// The first sample sets a baseline Z of 0; 9 is then a jump of 9, over 4, so the colour
		// steps to index 1.
		host.accelerate(0);
		host.accelerate(9);
		assertEquals(ColorValue.fromIndex(1).toPackedColor(), packed(host.scene.stickSprite));
		Thread.sleep(100);
		host.accelerate(0); // too soon after the last shake
		assertEquals(ColorValue.fromIndex(1).toPackedColor(), packed(host.scene.stickSprite));

		// A further 200 ms makes at least 300 ms since the last shake, past the 250 ms gap.
		Thread.sleep(200);
		host.accelerate(4); // a change of 4 is no shake
		assertEquals(ColorValue.fromIndex(1).toPackedColor(), packed(host.scene.stickSprite));
		// From 4 to -1 is a jump of 5, which counts as a shake, so the colour steps on to index 2.
		host.accelerate(-1);
		assertEquals(ColorValue.fromIndex(2).toPackedColor(), packed(host.scene.stickSprite));
	}

	@Test
	public void soundDetectSetsAlphaFromTheLevel() {
		pickMode(5);
		Microphone.amplitude = 6325; // 50 dB
		// Half a second of engine time lets the mode sample the microphone before the alpha is
		// read.
		host.run(500);
		assertEquals(0.6f, host.scene.stickSprite.getAlpha(), 0.01f);

		Microphone.amplitude = 600; // under 30 dB: alpha stays
		host.run(500);
		assertEquals(0.6f, host.scene.stickSprite.getAlpha(), 0.01f);

		Microphone.amplitude = 100000; // over 70 dB
		// Above 70 dB the alpha must stay within 0.9..1 on every sample across two seconds, not
		// just once.
		for (int i = 0; i < 10; i++) {
			host.run(200);
			float alpha = host.scene.stickSprite.getAlpha();
			assertTrue(alpha >= 0.9f && alpha <= 1f);
		}
	}

	@Test
	public void soundDetectLetsGoOfTheMicrophoneWhilePaused() {
		pickMode(5);
		// Pausing the activity must release the recorder, and resuming must start it again before
		// the levels are read.
		host.controller.pause();
		assertFalse(Microphone.held);

		host.controller.resume();
		Microphone.amplitude = 6325; // 50 dB
		host.run(500);
		assertTrue(Microphone.held);
		assertEquals(0.6f, host.scene.stickSprite.getAlpha(), 0.01f);
	}

	@Test
	public void soundDetectThatCannotStartShowsAToast() {
		Microphone.failStart = true;
		pickMode(5);
		// The toast text joins a fixed prefix with the message of the exception thrown by the
		// shadow's start.
		assertEquals("Sorry! Sound Detect Fail: no microphone", ShadowToast.getTextOfLatestToast());
	}
}
