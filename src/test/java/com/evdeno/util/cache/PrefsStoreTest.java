/*
 * Uses a PrefsStore subclass named "test" to check that saveFields and loadFields round-trip
 * public int, long, boolean, float, double, String and Date fields and skip private ones. It also
 * checks that loading with nothing saved writes each type's default over the initial values of 7.
 */
package com.evdeno.util.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsStoreTest {

	public static class Settings extends PrefsStore {
		public int count = 7;
		public long total = 7;
		public boolean on = true;
		public float level = 7;
		public double ratio = 7;
		public String name = "seven";
		public Date when = new Date(7);
		/**
		 * Private, so it is neither saved nor loaded and keeps its initial value in the loaded
		 * copy.
		 */
		private int hidden = 7;

		public Settings(Context context) {
			super(context, "test");
		}
	}

	@Test
	public void savesAndLoadsEachFieldType() {
		Settings saved = new Settings(RuntimeEnvironment.getApplication());
		saved.count = 3;
		// 2^40 is outside the int range, which shows that a long survives without truncation.
		saved.total = 1L << 40;
		saved.on = false;
		saved.level = 0.5f;
		saved.ratio = 2.25;
		saved.name = "stick";
		saved.when = new Date(1234567890123L);
		saved.hidden = 3;
		saved.saveFields();

		Settings loaded = new Settings(RuntimeEnvironment.getApplication());
		loaded.loadFields();
		assertEquals(3, loaded.count);
		assertEquals(1L << 40, loaded.total);
		assertFalse(loaded.on);
		assertEquals(0.5f, loaded.level, 0);
		assertEquals(2.25, loaded.ratio, 0);
		assertEquals("stick", loaded.name);
		assertEquals(1234567890123L, loaded.when.getTime());
		// saved.hidden was set to 3, so 7 here shows the private field was not stored.
		assertEquals(7, loaded.hidden);
	}

	@Test
	public void loadingWithNothingSavedClearsTheFields() {
		Settings loaded = new Settings(RuntimeEnvironment.getApplication());
		loaded.loadFields();
		assertEquals(0, loaded.count);
		assertEquals(0, loaded.total);
		assertFalse(loaded.on);
		assertEquals(0, loaded.level, 0);
		assertEquals(0, loaded.ratio, 0);
		// An unsaved String loads as "", not null, while an unsaved Date loads as null.
		assertEquals("", loaded.name);
		assertNull(loaded.when);
	}
}
