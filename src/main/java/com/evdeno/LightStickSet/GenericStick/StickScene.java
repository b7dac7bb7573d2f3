/*
 * Builds the stick screen on a TimedScene. It loads the saved tint for the stick type, sets up the
 * panel, and places the stick image on layer 0 with that tint. Each onTick advances one frame of
 * the panel's slide and one frame of its fade. It also counts down whichever colour effect
 * effectMode selects. All panel animation and stick effects therefore run here on the tick, while
 * StickPanel only sets state and counters.
 */
package com.evdeno.LightStickSet.GenericStick;

import com.evdeno.LightStickSet.ColorValue;
import com.evdeno.LightStickSet.PersistentColor;
import com.evdeno.LightStickSet.StickType;
import com.evdeno.util.cache.EmptyHolder;
import com.evdeno.util.cache.FontCache;
import com.evdeno.util.cache.TextureRegionCache;
import com.evdeno.engine.SceneSetup;
import com.evdeno.scene.TimedScene;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public final class StickScene extends TimedScene {

	/**
	 * Saved tint for this stick type; the activity copies the sprite colour back into it and saves
	 * it on pause.
	 */
	PersistentColor stickColor;

	Sprite stickSprite;
	private StickType stickType;
	StickPanel panel;

	public StickScene(BaseGameActivity activity, Scene scene, TextureRegionCache regionMap, FontCache fontMap, EmptyHolder extraMap,
			StickType stickType) {

		super(activity, scene);

		// activity, scene, resources and fonts are inherited fields; StickPanel reads them, so
		// they are assigned before the panel is built.
		this.activity = activity;
		this.scene = scene;
		this.resources = regionMap;
		this.fonts = fontMap;

		this.stickType = stickType;

		stickColor = new PersistentColor(this.activity, this.stickType.name());

		// Loaded before the sprite is created, so the tint below uses the saved values.
		stickColor.load();

		new SceneSetup(this.scene);

		this.panel = new StickPanel(this, 0, 440);

		stickSprite = new Sprite(0, 0, this.resources.getRegion(StickSize.BigStick.name()));
		stickSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		stickSprite.setColor(stickColor.red, stickColor.green, stickColor.blue);

		// Layer 0 keeps the stick beneath the panel's layers.
		this.scene.getChild(0).attachChild(stickSprite);

		// Called last, once panel and stickSprite exist, since onTick reads both.
		super.start();
	}

	@Override
	protected final void onTick() {
		// Example: OPENING with step -17.1875 moves each entity by that amount per tick, and after
		// 16 ticks the 275 offset is gone.
		if (panel.transitionFrames > 0) {
			panel.transitionFrames--; // move the objects to their new
			// positions
			for (int i = 0; i < panel.visibleEntities.size(); i++) {
				Entity item = panel.visibleEntities.get(i);
				item.setPosition(item.getX(), item.getY() + panel.transitionStep);
			}
			if (panel.transitionFrames == 0) // ...and when done, update the
			// state
			{
				if (panel.state == SpeedMode.OPENING) {
					panel.setState(SpeedMode.OPEN);
					panel.shifted = false;
				} else if (panel.state == SpeedMode.CLOSING) {
					// Closing leaves the entities offset and fades the tab out; beginFade switches
					// the state to FADING.
					panel.shifted = true;
					panel.beginFade(false);
				}
				// Touch comes back only after the last slide frame.
				panel.touchEnabled = true;
			}
		}

		if (panel.fadeFrames > 0) {
			--panel.fadeFrames;
			// Example: with fadeTotal 200, the first tick gives 199/200 = 0.995 and the last gives
			// 0, when everything is hidden.
			float alpha = (float) panel.fadeFrames / panel.fadeTotal;

			panel.tabSprite.setAlpha(alpha);
			panel.upArrowSprite.setAlpha(alpha);
			panel.returnSprite.setAlpha(alpha);
			if (panel.fadeFrames == 0) {
				panel.hideAll();
				panel.setState(SpeedMode.HIDDEN);
			}
		}

		switch (panel.effectMode) {
		case PatternId.FLASH:
			if (panel.blinkOn) {
				panel.blinkTimer--;
				if (panel.blinkTimer == 0) {
					// Toggle the stick sprite on and off.
					if (panel.owner.stickSprite.getAlpha() == 1.0f) {
						panel.owner.stickSprite.setAlpha(0.0f);
					} else {
						panel.owner.stickSprite.setAlpha(1.0f);
					}
					panel.blinkTimer = panel.blinkInterval;
				}
			}
			break;
		case PatternId.CYCLE:
			if (panel.cycleOn) {
				panel.cycleTimer--;
				// Cycle steps through palette indices 1 to 12 in order through nextColor.
				if (panel.cycleTimer == 0) {
					panel.nextColor();
					panel.cycleTimer = panel.cycleInterval;
				}
			}
			break;
		case PatternId.RANDOM:
			// The random index 1..12 matches the colour block indices.
			if (panel.randomOn) {
				panel.randomTimer--;
				if (panel.randomTimer == 0) {
					ColorValue color = ColorValue.fromIndex(panel.random.nextInt(12) + 1);
					GenericStick.setSpriteColor(panel.owner.stickSprite, color.toPackedColor());
					panel.randomTimer = panel.randomInterval;
				}
			}
			break;
		case PatternId.SOUND_DETECT:
			if (panel.soundActive) {
				panel.soundTimer--;
				if (panel.soundTimer == 0) {
					float dB = panel.soundDetector.getDecibel();
					if (dB >= 30) {
						// Example: 50 dB gives intensity 0.5, then 0.2 + 0.4 = 0.6. Above 70 dB, alpha
						// lands between 0.9 and 1.0. Below 30 dB, alpha is left unchanged.
						float intensity = (dB - 30.0f) / 40.0f;
						// Map 30-70 dB onto 20-100% intensity
						intensity = 0.2f + (intensity * 0.8f);
						// Check > 100% and perturb it a bit to
						// mix it up a bit
						if (intensity > 1.0f) {
							intensity = 1.0f - (panel.random.nextFloat() / 10);
						}
						panel.owner.stickSprite.setAlpha(intensity);
					}
					// The timer reloads whether or not the level reached 30 dB.
					panel.soundTimer = panel.soundInterval;
				}
			}
			break;
		}
	}
}
