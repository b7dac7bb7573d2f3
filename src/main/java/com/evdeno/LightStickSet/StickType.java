/*
 * Declaration order is the launcher's row order; the launcher test expects 12 rows, from Flower to
 * Blank.
 */
package com.evdeno.LightStickSet;

/**
 * The sticks on offer; ActivityGenericStick picks the stick image by this type, and each type keeps
 * its own saved tint.
 */
public enum StickType {
	Flower, Flower_1, Heart, Heart_1, Like, Moon, Ring, Star, Stick, YA, Butterfly, Blank
}
