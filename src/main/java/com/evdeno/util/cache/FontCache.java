/*
 * Maps string keys to Font objects in a synchronized Hashtable; putFont replaces any earlier font
 * stored under the same key.
 */
package com.evdeno.util.cache;

import android.util.Log;

import java.util.Hashtable;

import org.anddev.andengine.opengl.font.Font;

public final class FontCache {

	private Hashtable<String, Font> fonts = new Hashtable<String, Font>();

	public Font getFont(String key) {
		Font font = fonts.get(key);
		// A missing key is logged and then rejected with IllegalArgumentException instead of
		// returning null.
		if (font == null) {
			Log.e("Debug", "font == null; key:" + key);
			throw new IllegalArgumentException("key:" + key);
		}
		return font;
	}

	public void putFont(String key, Font font) {
		fonts.put(key, font);
	}

	public FontCache() {
	}
}
