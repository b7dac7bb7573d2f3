/*
 * layers() returns the 14 indices 0..13, one for each scene layer, so a scene built from it has UI
 * + 1 children.
 */
package com.evdeno.util;

/**
 * Scene layers, back to front. The stick draws on layer 0, the panel tab on 2, its blocks and
 * buttons on 3 and the return button on UI, the top layer.
 */
public final class DepthConfig {

	public static final int UI = 13;

	public static int[] layers() {
		int[] layers = new int[UI + 1];
		for (int i = 0; i < layers.length; i++) {
			layers[i] = i;
		}
		return layers;
	}
}
