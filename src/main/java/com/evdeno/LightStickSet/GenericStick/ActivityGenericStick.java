/*
 * Runs an AndEngine light-stick screen as an Android activity. The stick type comes from the
 * launching intent. One atlas is built holding the panel images and that stick type's image, and a
 * bold white font is loaded. Both are handed to StickScene, which builds the stick sprite and its
 * StickPanel. Accelerometer samples and menu-key presses are forwarded to that panel once the
 * scene exists. onPause writes the stick's current tint back to storage and releases the
 * microphone, and onResume takes the microphone again. The engine, resource and scene callbacks
 * depend on each other in that order: stickType and mEngine are set first and used by the later
 * steps.
 */
package com.evdeno.LightStickSet.GenericStick;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;

import com.evdeno.LightStickSet.StickType;
import com.evdeno.util.DepthConfig;
import com.evdeno.util.FontSize;
import com.evdeno.util.cache.EmptyHolder;
import com.evdeno.util.cache.FontCache;
import com.evdeno.util.cache.TextureRegionCache;
import com.evdeno.engine.EngineFactory;
import com.evdeno.util.texture.TextureFactory;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureBuilder;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.ITextureBuilder.TextureAtlasSourcePackingException;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;

public class ActivityGenericStick extends BaseGameActivity implements IAccelerometerListener {

	/**
	 * Chosen stick design, read from the intent in onLoadEngine; it selects the stick image and
	 * keys the saved colour in StickScene.
	 */
	private StickType stickType;

	private EngineFactory engineFactory;
	/**
	 * Single 512x1024 atlas holding every panel image and the stick image; all regions in
	 * regionMap point into it.
	 */
	private BuildableBitmapTextureAtlas atlas;

	/**
	 * Regions are keyed by enum name() strings; StickPanel and StickScene fetch them with the same
	 * TextureKey, FunctionMode and StickSize names, so the keys on both sides must stay matched.
	 */
	private TextureRegionCache regionMap;
	private EmptyHolder extraMap;
	private FontCache fontMap;

	private StickScene stickScene;

	/**
	 * Needs stickType and mEngine, so it runs after onLoadEngine. The builder packs all queued
	 * sources in one pass, so every addTexture call has to come before build.
	 */
	private TextureRegionCache buildTextures() {
		TextureRegionCache regionMap = new TextureRegionCache();
		TextureFactory.setAssetBasePath("gfx/");

		atlas = new BuildableBitmapTextureAtlas(512, 1024, TextureOptions.DEFAULT);

		addTexture(atlas, regionMap, TextureKey.Return.name(),"Return.png");
		addTexture(atlas, regionMap, TextureKey.TabBodyA.name(),"Tab/Tab_Half_A3.png");
		addTexture(atlas, regionMap, TextureKey.ColorBlock.name(),"Tab/ColorBlock.png");
		addTexture(atlas, regionMap, TextureKey.UpArrow.name(), "Tab/UpArrow.png");

		// Function button images are keyed by FunctionMode name, which
		// StickPanel.addFunctionButton looks up directly.
		addTexture(atlas, regionMap, FunctionMode.Basic.name(), "Tab/FunctionButton/Basic.png");
		addTexture(atlas, regionMap, FunctionMode.Cycle.name(), "Tab/FunctionButton/Cycle.png");
		addTexture(atlas, regionMap, FunctionMode.Flash.name(), "Tab/FunctionButton/Flash.png");
		addTexture(atlas, regionMap, FunctionMode.Random.name(), "Tab/FunctionButton/Random.png");
		addTexture(atlas, regionMap, FunctionMode.Shake.name(), "Tab/FunctionButton/Shake.png");
		addTexture(atlas, regionMap, FunctionMode.SoundDetect.name(), "Tab/FunctionButton/SoundDetect.png");

		String imageResourcePath = null;

		// Each StickType maps to its own JPEG, and every variant is stored under the single
		// BigStick key, so one stick image is loaded per launch.
		if (stickType == StickType.Flower) {
			imageResourcePath = "Flower.jpg";
		} else if (stickType == StickType.Flower_1) {
			imageResourcePath = "Flower-1.jpg";
		} else if (stickType == StickType.Heart) {
			imageResourcePath = "Heart.jpg";
		} else if (stickType == StickType.Heart_1) {
			imageResourcePath = "Heart-1.jpg";
		} else if (stickType == StickType.Like) {
			imageResourcePath = "Like.jpg";
		} else if (stickType == StickType.Moon) {
			imageResourcePath = "Moon.jpg";
		} else if (stickType == StickType.Ring) {
			imageResourcePath = "Ring.jpg";
		} else if (stickType == StickType.Star) {
			imageResourcePath = "Star.jpg";
		} else if (stickType == StickType.Stick) {
			imageResourcePath = "Stick.jpg";
		} else if (stickType == StickType.YA) {
			imageResourcePath = "YA.jpg";
		} else if (stickType ==  StickType.Butterfly) {
			imageResourcePath = "Butterfly.jpg";
		} else if (stickType == StickType.Blank) {
			imageResourcePath = "Blank.jpg";
		}

		addTexture(atlas, regionMap, StickSize.BigStick.name(), imageResourcePath);

		// Builds and loads everything.
		try {
			// Zero spacing between packed regions. A packing failure is logged and loading still
			// goes ahead.
			atlas.build(new BlackPawnTextureBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0));
		} catch (TextureAtlasSourcePackingException e) {
			Debug.e(e);
		}
		mEngine.getTextureManager().loadTextures(atlas);

		return regionMap;
	}

	/**
	 * Creates a region for fileName in the given atlas and stores it under internalName for later
	 * getRegion lookups.
	 */
	private void addTexture(BuildableBitmapTextureAtlas atlas, TextureRegionCache map, String internalName, String fileName) {
		map.putRegion(internalName, TextureFactory.createBuildableRegion(atlas, this, fileName));
	}

	@Override
	public void onAccelerometerChanged(AccelerometerData data) {
		// Sensor samples can arrive before onLoadScene builds the scene, so they are dropped until
		// stickScene exists.
		if (stickScene != null) {
			stickScene.panel.onAccelerometer(data);
		}
	}

	// To handle the Options Menu key -- called when it's pressed.
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The menu key toggles the panel at once, without the sliding transition that taps run
		// through StickScene.onTick. Nothing happens while touchEnabled is false, which is while a
		// slide is in progress.
		if (stickScene != null) {
			StickPanel panel = stickScene.panel;
			if (panel.touchEnabled) {
				// Open panel: put it back at the offset position if needed, hide it and mark it
				// HIDDEN.
				if (panel.state == SpeedMode.OPEN) {
					if (!panel.shifted) {
						panel.shiftUp();
					}
					panel.hideAll();
					panel.setState(SpeedMode.HIDDEN);
				} else if (panel.state == SpeedMode.HIDDEN || panel.state == SpeedMode.FADING) {
					panel.resetFade();

					// Return the entities to their un-shifted positions
					if (panel.shifted) {
						for (int i = 0; i < panel.visibleEntities.size(); i++) {
							Entity ent = panel.visibleEntities.get(i);
							ent.setPosition(ent.getX(), ent.getY() - panel.shiftDistance);
						}
						panel.shifted = false;
					}

					panel.showAll();
					panel.setState(SpeedMode.OPEN);
				}
			}
		}

		// Returning false tells Android not to show an options menu, so the key only toggles the
		// panel.
		return false;
	}

	@Override
	public void onLoadComplete() {
	}

	@Override
	public Engine onLoadEngine() {
		// The launching intent must carry a StickType under enumStickType; buildTextures and
		// onLoadScene both read stickType afterwards.
		Bundle extra = getIntent().getExtras();
		stickType = (StickType) extra.getSerializable("enumStickType"); 

		engineFactory = new EngineFactory(this);
		return engineFactory.createEngine(false);
	}

	@Override
	public void onLoadResources() {
		/* Load Textures. */
		regionMap = this.buildTextures();
		// No extra resources; StickScene receives null for them.
		extraMap = null;

		fontMap = new FontCache();

		/* Load Fonts. */
		FontFactory.setAssetBasePath("font/");

		// Separate 256x128 glyph atlas with bilinear, premultiplied-alpha filtering; the font is
		// the bold default typeface at size 18, antialiased and white.
		final BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final Font defaultFont = new Font(fontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 18, true, Color.WHITE);

		mEngine.getTextureManager().loadTextures(fontTexture);
		mEngine.getFontManager().loadFonts(defaultFont);

		// Stored as Small, the size StickPanel requests for its function button labels.
		fontMap.putFont(FontSize.Small.name(), defaultFont);

		// From here on, accelerometer samples reach onAccelerometerChanged.
		this.enableAccelerometerSensor(this);
	}

	@Override
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());

		// One child layer per DepthConfig layer. StickScene and StickPanel attach to children 0,
		// 2, 3 and DepthConfig.UI by index, so the count must cover those indices.
		Scene scene = new Scene(DepthConfig.layers().length);
		stickScene = new StickScene(this, scene, regionMap, fontMap, extraMap, stickType);

		// Once a touch area takes ACTION_DOWN, later events of that touch go to the same area.
		scene.setTouchAreaBindingEnabled(true);

		return scene;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Sound detect takes back the microphone that onPause let go of. The engine may load the
		// scene after the first resume, as the other callbacks here allow for.
		if (stickScene != null && stickScene.panel.soundActive) {
			stickScene.panel.soundDetector.start();
		}
	}

	@Override
	protected void onPause() {
		// Copies the sprite's current tint into the PersistentColor for this stick type and saves
		// it, so the next launch restores it, and lets go of the microphone while paused. This
		// assumes onLoadScene has already run.
		super.onPause();

		// Store the current stick color so it is restored next time.
		stickScene.stickColor.red = stickScene.stickSprite.getRed();
		// The tint is copied channel by channel from the sprite, so colours set by effects are
		// what gets saved.
		stickScene.stickColor.green = stickScene.stickSprite.getGreen();
		stickScene.stickColor.blue = stickScene.stickSprite.getBlue();

		stickScene.stickColor.save();

		// Stopping only when sound detect is active matches onResume, which restarts it under the
		// same flag.
		if (stickScene.panel.soundActive) {
			stickScene.panel.soundDetector.stop();
		}
	}

}
