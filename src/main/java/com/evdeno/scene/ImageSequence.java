/*
 * Shows one image at a time from a list of asset paths as a fullscreen sprite on the scene's first
 * child layer, above a black rectangle. The constructor loads the first path into the given atlas
 * at position 0,0 and sizes the sprite to the screen; advance moves the index cyclically and
 * reloads the atlas at that same position with the next path.
 */
package com.evdeno.scene;

import javax.microedition.khronos.opengles.GL10;

import android.content.Context;

import com.evdeno.util.ScreenConfig;
import com.evdeno.util.texture.TextureFactory;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Static fullscreen images
 */
public final class ImageSequence {
	private Context context;
	private int index = 0;
	private boolean scaleToScreen;
	private boolean looping;
	private String[] filePaths;
	private Scene scene;
	private BaseGameActivity activity;
	private BitmapTextureAtlas textureAtlas;
	private Rectangle background;
	private Sprite sprite;

	public ImageSequence(final BaseGameActivity pActivity, final Scene pScene,
			BitmapTextureAtlas pTextureAtlas, String[] pPath, final boolean pScaleToScreen,
			final boolean pLooping, final int pStartingImage, boolean inScene)
			 {

		this.activity = pActivity;
		this.scene = pScene;
		this.context = activity.getApplicationContext();

		this.textureAtlas = pTextureAtlas;

		// scaling, looping and the start index are fixed; the matching
		// arguments are ignored
		this.scaleToScreen = true;
		this.looping = true;
		this.index = 0;
		this.filePaths = pPath;

		// The list is rejected before anything is attached, so a bad list leaves the scene
		// unchanged.
		if(filePaths == null || filePaths.length == 0) {
			throw new IllegalArgumentException("filePaths == null || filePaths.length == 0 !");
		}
		
		background = new Rectangle(0, 0, ScreenConfig.screenWidth,
				ScreenConfig.screenHeight);
		background.setColor(0, 0, 0);
		// The rectangle is attached before the sprite so it draws behind it; the scene must
		// already have a child at index 0.
		this.scene.getChild(0).attachChild(this.background);
		
		String path = null;
		TextureRegion textureRegion;
		if (looping) {
			path = filePaths[this.index];
			textureRegion = TextureFactory.createRegion(
					textureAtlas, context, path, 0, 0);
			sprite = new Sprite(0.0f, 0.0f, textureRegion);
		} else {

			path = filePaths[this.index];
			textureRegion = TextureFactory.createRegion(
					textureAtlas, context, path, 0, 0);
			sprite = new Sprite(0, 0, textureRegion);
		}
		this.scene.getChild(0).attachChild(sprite);

		// Scaling from the top-left corner keeps the sprite anchored at 0,0; for example, a screen
		// width of 320 over a region width of 512 gives an x scale of 0.625.
		if (this.scaleToScreen) {
			this.sprite.setScaleCenter(0f, 0f);
			this.sprite.setScale((float) ScreenConfig.screenWidth / textureRegion.getWidth(),
					(float) ScreenConfig.screenHeight / textureRegion.getHeight());
		}
		
		sprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

	}

	public final boolean hasNext() {
		// This is false on the last path even though advance would wrap to 0; with a single path
		// it is always false.
		return (index < filePaths.length - 1);
	}

	public final void advance() {
		// With three paths, index 2 becomes 3 and then wraps to 0.
		index++;
		if (index >= filePaths.length)
			index = 0;
		String filePath = filePaths[index];

		textureAtlas.clearTextureAtlasSources();
		if (looping) {
			TextureFactory.createRegion(textureAtlas,
					context, filePath, 0, 0);
		} else {
			TextureFactory.createRegion(textureAtlas,
					context, filePath, 0, 0);

		}
	}

}
