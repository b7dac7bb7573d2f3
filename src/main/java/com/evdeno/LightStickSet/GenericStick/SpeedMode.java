/*
 * Plain int codes 0 to 4 for the panel states; StickPanel.state holds one of them.
 */
package com.evdeno.LightStickSet.GenericStick;

/**
 * Panel states.
 */
final class SpeedMode {
	static final int HIDDEN = 0;
	static final int FADING = 1;
	static final int OPENING = 2;
	static final int OPEN = 3;
	static final int CLOSING = 4;
}
