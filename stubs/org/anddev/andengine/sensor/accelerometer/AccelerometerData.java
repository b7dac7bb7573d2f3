/* Stand-in for AndEngine GLES1 (served by no registry): only what this project calls, written from its callers; it draws nothing. */
package org.anddev.andengine.sensor.accelerometer;

/** One accelerometer sample, in m/s^2 along each axis. */
public class AccelerometerData {
	private final float mZ;

	public AccelerometerData(final float[] pValues) {
		// AndEngine also keeps X and Y.
		this.mZ = pValues[2];
	}

	public float getZ() {
		return this.mZ;
	}
}
