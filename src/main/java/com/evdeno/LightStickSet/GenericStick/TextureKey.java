/*
 * Names whose name() strings key the panel's texture regions in the cache.
 */
package com.evdeno.LightStickSet.GenericStick;

enum TextureKey {
	TabHead, TabBody, Indicate, Return, TabBodyA, ColorBlock, UpArrow
}
