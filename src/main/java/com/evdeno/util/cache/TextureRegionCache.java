/*
 * Maps string keys to TextureRegion objects, failing with an Error through DebugUtil.fail on a
 * lookup miss or on a second put for the same key, so each key can be registered only once.
 */
package com.evdeno.util.cache;

import com.evdeno.util.DebugUtil;

import java.util.Hashtable;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

public final class TextureRegionCache {

	private Hashtable<String, TextureRegion> regions = new Hashtable<String, TextureRegion>();

	public TextureRegion getRegion(String key) {
		TextureRegion region = regions.get(key);
		if (region == null) {
			DebugUtil.fail("region == null; key:" + key);
		}
		return region;
	}

	public void putRegion(String key, TextureRegion region) {
		if (regions.containsKey(key)) {
			DebugUtil.fail("containsKey(key) == true; key:" + key);
		}
		regions.put(key, region);
	}

	public TextureRegionCache() {
	}
}
