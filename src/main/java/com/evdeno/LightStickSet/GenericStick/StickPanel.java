/*
 * Builds and drives the slide-in control panel over the stick. It holds a tab, an arrow, a return
 * button, twelve colour blocks, six labelled function buttons and a full-screen touch area. The
 * state moves HIDDEN to FADING (shown and fading out) to OPENING to OPEN to CLOSING, then back to
 * FADING and HIDDEN. Methods here set the state, counters and effect flags, while
 * StickScene.onTick advances slides, fades and colour effects tick by tick. allSprites lists what
 * hideAll and showAll toggle; visibleEntities lists what slides by shiftDistance.
 */
package com.evdeno.LightStickSet.GenericStick;

import com.evdeno.LightStickSet.ColorValue;
import com.evdeno.util.DepthConfig;
import com.evdeno.util.FontSize;
import com.evdeno.util.ScreenConfig;

import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.util.HorizontalAlign;

public final class StickPanel {
	/**
	 * Scene owning this panel; it supplies the scene layers, texture and font caches, the activity
	 * and the stick sprite.
	 */
	StickScene owner;

	private float originX, originY;

	/**
	 * Everything hideAll and showAll toggle: arrow, start area, return button, colour blocks,
	 * function buttons, their labels and the tab.
	 */
	private ArrayList<Shape> allSprites = new ArrayList<Shape>();

	/**
	 * Entities moved by shiftUp and by slides; returnSprite is left out, so it keeps its position.
	 */
	ArrayList<Entity> visibleEntities = new ArrayList<Entity>();

	/**
	 * Function buttons in creation order, so index 0 is Basic.
	 */
	ArrayList<Sprite> functionButtons = new ArrayList<Sprite>();

	/**
	 * Cleared by beginTransition and set again by StickScene.onTick when the slide ends; StartArea
	 * and the menu key check it.
	 */
	boolean touchEnabled = true;

	/**
	 * One of the SpeedMode constants; change it through setState so the arrow rotation follows.
	 */
	int state;

	/**
	 * PatternId of the active effect; StickScene.onTick runs only the matching effect.
	 */
	int effectMode = PatternId.BASIC;

	Random random = new Random();

	SoundDetector soundDetector;

	// Last Z acceleration, used to detect shakes.
	private float lastAccelZ;

	// Earliest time at which the next shake is accepted.
	private Date nextShakeAllowed = new Date();

	/**
	 * True while the visibleEntities sit shiftDistance further along y than their laid-out
	 * positions.
	 */
	boolean shifted = false;

	float shiftDistance = 275; // the y-axis distance to and from the shifted
	// positions

	float transitionStep; // the amount to move the objects for each frame

	// of the transition
	int transitionFrames = 0; // number of frames for the transition

	/**
	 * Example: 275 / 16 gives a step of 17.1875 per frame, so 16 frames cover exactly
	 * shiftDistance.
	 */
	private int transitionTotal = 16; // total frames of
	// the
	// transition

	int fadeFrames = 0;
	/**
	 * Frame count the current fade started with; onTick divides the remaining fadeFrames by it to
	 * get alpha.
	 */
	int fadeTotal;

	/**
	 * Starting at the count makes the first nextColor wrap to index 1.
	 */
	private int paletteIndex = 12;
	/**
	 * Highest palette index; nextColor cycles through 1..paletteSize.
	 */
	private int paletteSize = 12;

	private Rectangle startArea;

	Sprite tabSprite, upArrowSprite, returnSprite;

	// Full-screen touch area.
	private Rectangle touchArea;

	/**
	 * Lays the panel out from origin (0, 440) and registers each touchable item with the scene. It
	 * then leaves everything offset, hidden and in the HIDDEN state. The owner must already have
	 * its scene, resources, fonts and activity assigned.
	 */
	public StickPanel(StickScene owner, float originX, float originY) {
		this.owner = owner;

		this.originX = 0;
		this.originY = 440;

		upArrowSprite = new Sprite(-1, this.originY + 55, this.owner.resources.getRegion(TextureKey.UpArrow.name()));
		upArrowSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		GenericStick.registerSprite(upArrowSprite);
		// Shown at double size and flipped; setState turns it to 0 degrees while hidden or fading.
		upArrowSprite.setScale(2);
		this.owner.scene.getChild(3).attachChild(upArrowSprite);
		allSprites.add(upArrowSprite);
		visibleEntities.add(upArrowSprite);
		upArrowSprite.setRotation(180f);

		startArea = new StartArea(this, -1, this.originY + 36, 130, 55);
		startArea.setColor(1f, 1f, 1f);
		GenericStick.registerSprite(startArea);
		this.owner.scene.registerTouchArea(startArea);
		allSprites.add(startArea);
		visibleEntities.add(startArea);

		// This works with the anchor at the top-left.
		returnSprite = new ExitButton(this, 0, 0, this.owner.resources.getRegion(TextureKey.Return.name()));
		returnSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		returnSprite.setScaleCenter(0, 0);
		returnSprite.setScale(1.35f);
		this.owner.scene.getChild(DepthConfig.UI).attachChild(returnSprite);
		this.owner.scene.registerTouchArea(returnSprite);
		allSprites.add(returnSprite);

		// Colour blocks form two rows of six, 77 px apart starting at x 17, at y offsets 110 and
		// 190; the last argument is the palette index whose colour the block shows.
		addColorBlock(this.originX + 17, this.originY + 110, 1);

		addColorBlock(this.originX + 17 + 77, this.originY + 110, 11);

		addColorBlock(this.originX + 17 + 154, this.originY + 110, 7);

		addColorBlock(this.originX + 17 + 231, this.originY + 110, 4);

		addColorBlock(this.originX + 17 + 308, this.originY + 110, 2);

		addColorBlock(this.originX + 17 + 385, this.originY + 110, 8);

		addColorBlock(this.originX + 17, this.originY + 190, 9);

		addColorBlock(this.originX + 17 + 77, this.originY + 190, 5);

		addColorBlock(this.originX + 17 + 154, this.originY + 190, 10);

		addColorBlock(this.originX + 17 + 231, this.originY + 190, 3);

		addColorBlock(this.originX + 17 + 308, this.originY + 190, 12);

		addColorBlock(this.originX + 17 + 385, this.originY + 190, 6);

		// Function buttons form a third row at y offset 270; each label's newline and underscores
		// draw a rule under the name.
		addFunctionButton(this.originX + 17, this.originY + 270, FunctionMode.Basic, "Basic\n__________");

		addFunctionButton(this.originX + 17 + 77, this.originY + 270, FunctionMode.Flash, "Flash\n__________");

		addFunctionButton(this.originX + 17 + 154, this.originY + 270,  FunctionMode.Cycle, "Cycle\n__________");

		addFunctionButton(this.originX + 17 + 231, this.originY + 270, FunctionMode.Random, "Random\n__________");

		addFunctionButton(this.originX + 17 + 308, this.originY + 270, FunctionMode.Shake, "Shake\n__________");
		
		addFunctionButton(this.originX + 17 + 385, this.originY + 270, FunctionMode.SoundDetect, "Detect\n__________");

		tabSprite = new TouchSprite(this, this.originX, this.originY, this.owner.resources.getRegion(TextureKey.TabBodyA.name()));
		tabSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		tabSprite.setScaleCenter(0, 0);
		tabSprite.setScale(2);
		this.owner.scene.getChild(2).attachChild(tabSprite);
		this.owner.scene.registerTouchArea(tabSprite);
		allSprites.add(tabSprite);
		visibleEntities.add(tabSprite);
		// Covers the whole screen and sits in neither list, so it keeps taking touches and never
		// moves, shown or hidden.
		touchArea = new RectButton(this, 0, 0, ScreenConfig.screenWidth, ScreenConfig.screenHeight);
		owner.scene.registerTouchArea(touchArea);
		
		this.soundDetector = new SoundDetector(this.owner.activity);
		
		// Highlights Basic, the mode effectMode starts in.
		this.functionButtons.get(0).setColor(1.0f, 1.0f, 0.0f);
		
		// Same end state that the menu key and a finished fade produce.
		shiftUp();
		hideAll();
		setState(SpeedMode.HIDDEN);
	}

	/**
	 * Block scaled from its top-left corner and tinted with the palette colour for colorIndex.
	 */
	private void addColorBlock(float x, float y, int colorIndex) {
		Sprite colorSprite = new ColorSprite(this, x, y, owner.resources.getRegion(TextureKey.ColorBlock.name()), colorIndex);
		colorSprite.setScaleCenter(0, 0);
		colorSprite.setScale(0.83f);
		
		this.owner.scene.getChild(3).attachChild(colorSprite);
		this.owner.scene.registerTouchArea(colorSprite);

		ColorValue color = ColorValue.fromIndex(colorIndex);

		colorSprite.setColor(color.red, color.green, color.blue);

		allSprites.add(colorSprite);
		visibleEntities.add(colorSprite);
	}

	private void addFunctionButton(float x, float y, FunctionMode fMode, String label) {
		Sprite btn = new ModeSprite(this, x, y, owner.resources.getRegion(fMode.name()), fMode);
		
		btn.setScaleCenter(0, 0);
		btn.setScale(0.83f);
		
		this.owner.scene.getChild(3).attachChild(btn);
		owner.scene.registerTouchArea(btn);

		allSprites.add(btn);
		visibleEntities.add(btn);
		functionButtons.add(btn);

		// The label sits 7px left of its button and 60px below it. The font comes from the
		// FontCache held in owner.fonts.
		final Text btnText = new Text( x - 7, 60 + y, this.owner.fonts.getFont( FontSize.Small.name()), label, HorizontalAlign.CENTER);
		this.owner.scene.getChild(3).attachChild(btnText); 
		btnText.setScaleX(0.8f);
		
		allSprites.add(btnText);
		visibleEntities.add(btnText);
	}

	/**
	 * From FADING the panel starts opening, and from OPEN it starts closing. The step is positive,
	 * adding shiftDistance over the frames, and negated for OPENING to take the offset away.
	 */
	private void beginTransition() {
		touchEnabled = false;
		if (state == SpeedMode.FADING) {
			setState(SpeedMode.OPENING);
		} else if (state == SpeedMode.OPEN) {
			setState(SpeedMode.CLOSING);
		}

		transitionStep = shiftDistance / transitionTotal;

		if (state == SpeedMode.OPENING) {
			transitionStep = -transitionStep;
		}

		transitionFrames = transitionTotal;
	}

	/**
	 * Hidden entities stay registered as touch areas, so they are also set to ignore touches.
	 */
	public final void hideAll() {
		// Go through and "hide" all of the visible panel items
		for (int i = 0; i < allSprites.size(); i++) {
			Shape itemSprite = allSprites.get(i);
			itemSprite.setIsIgnoreTouchArea(true);
			itemSprite.setVisible(false);
		}
	}

	final void setState(int _state) {
		this.state = _state;

		// Point the arrow according to the state.

		switch (state) {
		case SpeedMode.HIDDEN:
		case SpeedMode.FADING:
			upArrowSprite.setRotation(0f);
			break;
		default:
			upArrowSprite.setRotation(180f);
			break;
		}
	}

	/**
	 * A Z change above 4 between consecutive samples counts as a shake. Further shakes are ignored
	 * for 250 ms. lastAccelZ updates in every mode, so entering SHAKE starts from the current Z.
	 */
	public final void onAccelerometer(AccelerometerData pAccelerometerData) {
		float accelZ = pAccelerometerData.getZ();

		if (effectMode == PatternId.SHAKE) {
			// Example: Z going from 9.8 to 4.0 changes by 5.8, which counts when 250 ms have
			// passed since the last accepted shake.
			if (Math.abs(accelZ - lastAccelZ) > 4.0f) {
				Date now = new Date();
				if (now.after(nextShakeAllowed)) {
					nextShakeAllowed.setTime(now.getTime() + 250);
					nextColor();
				}
			}
		}
		lastAccelZ = accelZ;
	}

	/**
	 * Showing the tab from hidden (restoreAlpha true) fades over three times stickSize frames;
	 * after closing, the fade takes twice stickSize. onTick hides everything and sets HIDDEN when
	 * the count reaches zero.
	 */
	final void beginFade(boolean restoreAlpha) {
		setState(SpeedMode.FADING);

		if (restoreAlpha) {
			fadeTotal = ScreenConfig.stickSize * 3;
		} else {
			fadeTotal = ScreenConfig.stickSize << 1;
		}
		fadeFrames = fadeTotal;
	}

	public final void showAll() {
		for (int i = 0; i < allSprites.size(); i++) {
			Shape itemSprite = allSprites.get(i);
			itemSprite.setIsIgnoreTouchArea(false);
			itemSprite.setVisible(true);
		}
	}

	/**
	 * Each call adds another shiftDistance, so the menu key checks shifted before calling it.
	 */
	public final void shiftUp() {
		// Update the positions of all the visible objects
		for (int i = 0; i < visibleEntities.size(); i++) {
			Entity ent = visibleEntities.get(i);
			ent.setPosition(ent.getX(), ent.getY() + shiftDistance);
		}
		shifted = true;
	}

	/**
	 * A tap on a hidden panel shows the tab and starts a fade, a tap during a fade starts opening,
	 * and a tap on an open panel starts closing. During OPENING or CLOSING a tap only resets the
	 * fade.
	 */
	protected final void onTap() {
		resetFade();
		if (state == SpeedMode.HIDDEN) {
			resetFade();
			showAll();

			beginFade(true);
		} else if (state == SpeedMode.FADING) {
			resetFade();
			beginTransition();
		} else if (state == SpeedMode.OPEN) {
			onStartTouched();
		}
	}

	/**
	 * Cancels any fade, then starts the slide open or closed.
	 */
	protected final void onStartTouched() {
		resetFade();
		beginTransition();
	}

	/**
	 * Clears all four effect flags so onTick runs no effect, restores full opacity and stops the
	 * microphone. The timers keep their values.
	 */
	final void resetEffects() {
		// Stop all running effects
		owner.stickSprite.setAlpha(1.0f);

		blinkOn = false;
		GenericStick.pause((long) (ScreenConfig.threshold * 1000 * 3.0f));

		owner.stickSprite.setAlpha(1.0f);

		cycleOn = false;
		GenericStick.pause((long) (ScreenConfig.threshold * 1000 * 3.0f));

		randomOn = false;
		GenericStick.pause((long) (ScreenConfig.threshold * 1000 * 3.0f));
		
		soundActive = false;
		GenericStick.pause((long) (ScreenConfig.threshold * 1000 * 3.0f));
		
		soundDetector.stop();
		
	}

	/**
	 * Only the tab, arrow and return button are faded by onTick, so only they need alpha restored.
	 */
	final void resetFade() {
		// Cancel any running fade without changing the panel state
		fadeFrames = 0;
		GenericStick.pause((long) (ScreenConfig.threshold * 1000 * 3.0f));

		// Make the panel sprites fully opaque again
		tabSprite.setAlpha(1.0f);
		upArrowSprite.setAlpha(1.0f);
		returnSprite.setAlpha(1.0f);
	}

	/**
	 * Per-effect switches and countdowns. onTick decrements the active mode's timer each tick; at
	 * zero it applies the effect and reloads the timer from the interval.
	 */
	boolean blinkOn;
	int blinkTimer;
	int blinkInterval;
	boolean cycleOn;
	int cycleTimer;
	int cycleInterval;
	boolean randomOn;
	int randomTimer;
	int randomInterval;
	boolean soundActive;
	int soundTimer;
	int soundInterval;

	/**
	 * Example: from 12 the index becomes 13, wraps to 1, and the stick takes palette colour 1;
	 * from 5 it moves to 6. Used by both the shake and cycle effects.
	 */
	final void nextColor() {
		paletteIndex++;
		if (paletteIndex > paletteSize) {
			paletteIndex = 1;
		}
		ColorValue color = ColorValue.fromIndex(paletteIndex);
		GenericStick.setSpriteColor(owner.stickSprite, color.toPackedColor());
	}
}
