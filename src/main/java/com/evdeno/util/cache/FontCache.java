package com.evdeno.util.cache;

import android.util.Log;

import java.util.Hashtable;

import org.anddev.andengine.opengl.font.Font;

public final class FontCache {

	private Hashtable fonts = new Hashtable();

	/**
	 * An unknown key is logged and raises IllegalArgumentException instead of returning null.
	 */
	public Font getFont(String key) {
		Font font = (Font) fonts.get(key);
		if (font == null) {
			Log.e("Debug", "font == null; key:" + key);
			throw new IllegalArgumentException("key:" + key);
		}
		return (Font) fonts.get(key);
	}

	/**
	 * A repeated key replaces the earlier font. Hashtable rejects a null key or font.
	 */
	public void putFont(String key, Font font) {
		fonts.put(key, font);
	}

	public FontCache() {
		new Hashtable();
		new Hashtable();
	}
}
