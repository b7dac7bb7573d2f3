/*
 * Static helpers: a list that collects shapes, a blocking sleep, channel-wise sprite tinting from
 * a packed colour, and text conversions that fall back to a given value instead of throwing.
 */
package com.evdeno.LightStickSet.GenericStick;

import android.graphics.Color;
import android.os.SystemClock;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;

/**
 * Helpers shared by the stick screen and the classes built on it.
 */
public class GenericStick {

	/**
	 * Private and only ever added to, so every registered shape stays referenced for as long as
	 * the class is loaded.
	 */
	private static ArrayList registeredSprites = new ArrayList();

	public static void registerSprite(Shape sprite) {
		registeredSprites.add(sprite);
	}

	public static void pause(long milliseconds) {
		// Blocks the calling thread; SystemClock.sleep keeps sleeping through interrupts rather
		// than throwing.
		SystemClock.sleep(milliseconds);
	}

	/**
	 * Sets red, green and blue from a packed colour; alpha is left as it is.
	 */
	public static void setSpriteColor(Sprite sprite, int packedColor) {
		sprite.setColor(Color.red(packedColor) / 255f, Color.green(packedColor) / 255f, Color.blue(packedColor) / 255f);
	}

	public static String formatValue(Object value, String nullText) {
		return value == null ? nullText : String.valueOf(value);
	}

	public static double parseDouble(String text, double defaultValue) {
		try {
			// Malformed text such as "abc" gives defaultValue; null text is not caught here,
			// because parseDouble throws NullPointerException for it.
			return Double.parseDouble(text);
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	/**
	 * Reads the text that PrefsStore.saveFields writes for a date; "" or other text gives null.
	 */
	public static Date parseDate(String text) {
		try {
			// A new formatter is built on every call and uses the default time zone; text that
			// does not begin with the full pattern throws ParseException, which is turned into
			// null.
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(text);
		} catch (ParseException e) {
			return null;
		}
	}
}
