/*
 * Keeps one RGB tint per stick type through PrefsStore, stored under the type's name; load falls
 * back to 1, 1, 1 until save has run at least once.
 */
package com.evdeno.LightStickSet;

import android.content.Context;

import com.evdeno.util.cache.PrefsStore;

/**
 * The stick tint saved for one stick type. A type that has never been saved starts untinted
 * (white).
 */
public final class PersistentColor extends PrefsStore {

	public float red;
	public float green;
	public float blue;
	public boolean saved;

	public PersistentColor(Context context, String stickTypeName) {
		super(context, stickTypeName);
	}

	public void load() {
		loadFields();
		if (!saved) {
			red = 1f;
			green = 1f;
			blue = 1f;
		}
	}

	public void save() {
		// Set before saveFields so the stored flag is true and a later load keeps the saved
		// channels instead of resetting them.
		saved = true;
		saveFields();
	}
}
