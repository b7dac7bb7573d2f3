/*
 * Function buttons; each name also keys that button's texture region.
 */
package com.evdeno.LightStickSet.GenericStick;

enum FunctionMode {
	Basic, Flash, Random, Cycle, Shake, SoundDetect 
}
