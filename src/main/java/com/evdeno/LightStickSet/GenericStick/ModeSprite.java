/*
 * Implements a mode-selection button that, on a press while touch is enabled, resets every
 * function button to white, tints itself yellow and switches the owner panel into its mode. Each
 * branch first calls resetEffects and then sets the matching PatternId. The timed modes also set
 * an interval scaled from ScreenConfig.stickSize and load the timer with it, so the first tick
 * waits one full interval.
 */
package com.evdeno.LightStickSet.GenericStick;

import com.evdeno.util.ScreenConfig;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * A button that selects one of the function modes of the stick.
 */
final class ModeSprite extends Sprite {

	private StickPanel owner;
	private FunctionMode mode;

	@Override
	public final boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (owner.touchEnabled) {
			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
				// de-highlight all function buttons
				for (int i = 0; i < owner.functionButtons.size(); i++) {
					owner.functionButtons.get(i).setColor(1, 1, 1);
				}
				// highlight the selected mode
				setColor(1, 1, 0);

				if (mode == FunctionMode.Basic) {
					owner.resetEffects();
					owner.owner.stickSprite.setAlpha(1);
					owner.effectMode = PatternId.BASIC;
				} else if (mode == FunctionMode.Flash) {
					owner.resetEffects();
					// With the default stickSize of 40 this gives 10; the cast truncates, so 0.33f
					// * 40 = 13.2 becomes 13 for the cycle and random intervals.
					owner.blinkInterval = (int) (0.25f * ScreenConfig.stickSize);
					owner.blinkTimer = owner.blinkInterval;
					owner.effectMode = PatternId.FLASH;
					owner.blinkOn = true;
				} else if (mode == FunctionMode.Cycle) {
					owner.resetEffects();
					owner.cycleInterval = (int) (0.33f * ScreenConfig.stickSize);
					owner.cycleTimer = owner.cycleInterval;
					owner.effectMode = PatternId.CYCLE;
					owner.cycleOn = true;
				} else if (mode == FunctionMode.Random) {
					owner.resetEffects();
					owner.randomInterval = (int) (0.33f * ScreenConfig.stickSize);
					owner.randomTimer = owner.randomInterval;
					owner.effectMode = PatternId.RANDOM;
					owner.randomOn = true;
				} else if (mode == FunctionMode.Shake) {
					owner.resetEffects();
					owner.effectMode = PatternId.SHAKE;
				} else if (mode == FunctionMode.SoundDetect) {
					owner.resetEffects();
					// The sound detector is started only in this branch, after resetEffects.
					owner.soundDetector.start();
					owner.soundInterval = (int) (0.2f * ScreenConfig.stickSize);
					owner.soundTimer = owner.soundInterval;
					owner.effectMode = PatternId.SOUND_DETECT;
					owner.soundActive = true;
				}
			}

		}
		// The touch is reported as handled even when touch is disabled.
		return true;
	}

	ModeSprite(StickPanel owner, float pX, float pY, TextureRegion region,
			FunctionMode functionMode) {
		super(pX, pY, region);
		this.owner = owner;
		this.mode = functionMode;
	}

}
