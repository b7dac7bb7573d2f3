/*
 * Plain int codes 0 to 5 for the effect modes; EffectModesTest picks mode N from panel column N.
 */
package com.evdeno.LightStickSet.GenericStick;

/**
 * Effect modes of the stick.
 */
final class PatternId {
	static final int BASIC = 0;
	static final int FLASH = 1;
	static final int CYCLE = 2;
	static final int RANDOM = 3;
	static final int SHAKE = 4;
	static final int SOUND_DETECT = 5;
}
