/*
 * Holds a colour as three floats and converts between that form, the fixed twelve-entry palette
 * and Android's packed int colour.
 */
package com.evdeno.LightStickSet;

import android.graphics.Color;

/**
 * A colour with red, green and blue from 0 to 1. Indices 1..12 name the colours of the panel's
 * blocks, which the cycle, random and shake modes also walk through.
 */
public final class ColorValue {

	private static final int[] PALETTE = { 0xFF0000, 0xFF8000, 0xFFFF00, 0x80FF00, 0x00FF00, 0x00FF80,
			0x00FFFF, 0x0080FF, 0x0000FF, 0x8000FF, 0xFF00FF, 0xFFFFFF };

	public float red;
	public float green;
	public float blue;

	public ColorValue() {
	}

	/**
	 * Returns the colour for an index from 1 to 12.
	 */
	public static ColorValue fromIndex(int index) {
		// Index 1 maps to the first palette entry, so an index of 0 or above 12 throws
		// ArrayIndexOutOfBoundsException.
		int packed = PALETTE[index - 1];
		ColorValue color = new ColorValue();
		color.red = Color.red(packed) / 255f;
		color.green = Color.green(packed) / 255f;
		color.blue = Color.blue(packed) / 255f;
		return color;
	}

	public int toPackedColor() {
		// Each channel is rounded rather than truncated, so 0.5 * 255 = 127.5 becomes 128.
		return Color.rgb(Math.round(red * 255), Math.round(green * 255), Math.round(blue * 255));
	}
}
