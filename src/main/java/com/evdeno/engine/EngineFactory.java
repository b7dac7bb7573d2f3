package com.evdeno.engine;

import android.view.Display;

import com.evdeno.util.ScreenConfig;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Builds the game engine. The engine resolution policy and screen orientation
 * are defined here.
 */
public final class EngineFactory {
	private BaseGameActivity activity;
	private Camera camera;

	/**
	 * The factory keeps the activity to read the default display size when the engine is built.
	 */
	public EngineFactory(final BaseGameActivity pActivity) {
		this.activity = pActivity;
	}

	/**
	 * Creates a portrait engine with a ratio resolution policy. The ratio comes
	 * from the design size, or from a fixed 320x480 size on 320x240 displays.
	 * 
	 * @param pCameraLocked
	 *            not used
	 * @return the new engine
	 */
	public final Engine createEngine(final boolean pCameraLocked) {
		final ScreenOrientation orientation;
		final float ratio;

		/*
		 * Design size properties. These are design-time sizes for the game
		 * engine. This will be used to calculate the resolution policy ratio.
		 * The display size of the device is read separately; designWidth and
		 * designHeight are the design intended size of the application.
		 */
		final int designWidth;
		final int designHeight;

		orientation = ScreenOrientation.PORTRAIT;
		ScreenConfig.applyOrientation(orientation);
		designWidth = ScreenConfig.screenWidth;
		designHeight = ScreenConfig.screenHeight;

		final Display display = this.activity.getWindowManager()
				.getDefaultDisplay();
		final int displayWidth = display.getWidth();
		final int displayHeight = display.getHeight();

		// True for a 320x240 display in either orientation.
		final boolean isQvgaDisplay = ((displayWidth == 320 && displayHeight == 240) || (displayWidth == 240 && displayHeight == 320));

		float ratioWidth;
		float ratioHeight;
		if (isQvgaDisplay) {
			if (orientation == ScreenOrientation.PORTRAIT) {
				ratioWidth = 320;
				ratioHeight = 480;
			} else {
				ratioWidth = 480;
				ratioHeight = 320;
			}
		} else {
			ratioWidth = designWidth;
			ratioHeight = designHeight;
		}

		// Both operands are floats, so integer sizes are not truncated. For example, 320 / 480
		// gives about 0.667.
		ratio = ratioWidth / ratioHeight;

		// The camera always uses the design size, even when the ratio below came from the fixed
		// 320x480 size.
		camera = new Camera(0, 0, ScreenConfig.screenWidth,
				ScreenConfig.screenHeight);

		// The first argument requests fullscreen.
		final EngineOptions engineOptions = new EngineOptions(true, orientation,
				new RatioResolutionPolicy(ratio), this.camera)
				.setNeedsMusic(true).setNeedsSound(true);

		return new Engine(engineOptions);

	}

}
