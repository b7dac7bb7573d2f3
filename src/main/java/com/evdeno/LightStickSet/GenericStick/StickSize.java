/*
 * Single key naming the stick image's region in the texture cache.
 */
package com.evdeno.LightStickSet.GenericStick;

enum StickSize {
	BigStick
}
