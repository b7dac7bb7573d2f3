/*
 * Contrasts the two caches' rules: the texture region cache throws an Error on a repeated or
 * unknown key and keeps the first region, while the font cache lets a repeated key replace the
 * font and throws IllegalArgumentException on an unknown one. It also checks that the asset base
 * path must end with a slash.
 */
package com.evdeno.util.cache;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.graphics.Color;
import android.graphics.Typeface;

import com.evdeno.util.texture.TextureFactory;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CachesTest {

	@Test
	public void textureRegionCacheFailsOnAMissingOrRepeatedKey() {
		TextureRegionCache regions = new TextureRegionCache();
		TextureRegion region = new TextureRegion(1, 1);
		regions.putRegion("Return", region);
		assertSame(region, regions.getRegion("Return"));
		try {
			regions.putRegion("Return", new TextureRegion(2, 2));
			fail("repeated key");
		} catch (Error expected) {
		}
		// The failed put must not have replaced the first region.
		assertSame(region, regions.getRegion("Return"));
		try {
			regions.getRegion("UpArrow");
			fail("missing key");
		} catch (Error expected) {
		}
	}

	@Test
	public void fontCacheReplacesARepeatedKeyAndRejectsAMissingOne() {
		FontCache fonts = new FontCache();
		fonts.putFont("Small", new Font(null, Typeface.DEFAULT, 18, true, Color.WHITE));
		Font bold = new Font(null, Typeface.DEFAULT_BOLD, 18, true, Color.WHITE);
		fonts.putFont("Small", bold);
		assertSame(bold, fonts.getFont("Small"));
		try {
			fonts.getFont("Large");
			fail("missing key");
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test(expected = IllegalArgumentException.class)
	public void assetBasePathMustEndWithASlash() {
		// "gfx" lacks the trailing slash that ImageSequenceTest's "gfx/" has.
		TextureFactory.setAssetBasePath("gfx");
	}
}
