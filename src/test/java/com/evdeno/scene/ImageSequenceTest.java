/*
 * Builds an ImageSequence on a scene inside a real stick activity. It checks that the first image
 * lies over a black backdrop and is scaled to the 480x800 screen, that advancing to a missing
 * asset fails with the asset's full path, and that advancing a one-image sequence wraps without
 * error.
 */
package com.evdeno.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;

import com.evdeno.LightStickSet.StickType;
import com.evdeno.LightStickSet.GenericStick.ActivityGenericStick;
import com.evdeno.util.texture.TextureFactory;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageSequenceTest {

	private static ImageSequence show(Scene scene, String... paths) {
		BaseGameActivity activity = Robolectric.buildActivity(ActivityGenericStick.class,
				new Intent().putExtra("enumStickType", StickType.Blank)).setup().get();
		// Set before the sequence is built so the relative paths resolve under gfx/, which the
		// error message check depends on.
		TextureFactory.setAssetBasePath("gfx/");
		return new ImageSequence(activity, scene, new BitmapTextureAtlas(512, 1024, TextureOptions.DEFAULT), paths,
				false, false, 0, true);
	}

	@Test
	public void scalesItsImageToTheScreenOverBlackAndAdvanceWraps() {
		Scene scene = new Scene(1);
		ImageSequence sequence = show(scene, "Tab/Tab_Half_A3.png", "missing.png");

		Entity layer = scene.getChild(0);
		// Child 0 of the layer must have red, green and blue all at 0, which is black.
		assertEquals(0f, layer.getChild(0).getRed() + layer.getChild(0).getGreen() + layer.getChild(0).getBlue(), 0);
		Entity image = layer.getChild(1);
		// The scale factors 2 and about 4.44 follow from a 240x180 image stretched to 480x800.
		assertEquals(480f / 240, image.getScaleX(), 0.001f);
		assertEquals(800f / 180, image.getScaleY(), 0.001f);

		try {
			sequence.advance();
			fail("the second path is missing");
		} catch (Error expected) {
			assertTrue(expected.getMessage().contains("gfx/missing.png"));
		}
		// With a single path, advance wraps back to the same image, so two calls in a row must not
		// throw.
		ImageSequence single = show(new Scene(1), "Heart.jpg");
		single.advance();
		single.advance();
	}
}
