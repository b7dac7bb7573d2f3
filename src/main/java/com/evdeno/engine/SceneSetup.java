package com.evdeno.engine;

import org.anddev.andengine.entity.scene.Scene;

/**
 * Setup step run for every scene; it currently adds nothing to the scene.
 */
public final class SceneSetup {
	/**
	 * Constructing this object is the whole setup step. The scene reference is not kept.
	 */
	public SceneSetup(Scene scene) {
	}

}
