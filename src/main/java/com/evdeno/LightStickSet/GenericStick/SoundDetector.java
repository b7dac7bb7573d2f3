package com.evdeno.LightStickSet.GenericStick;

import android.content.Context;
import android.media.MediaRecorder;
import android.widget.Toast;

import java.io.IOException;

/**
 * Microphone level meter. Audio is recorded to /dev/null only so that getMaxAmplitude can be
 * polled.
 */
public final class SoundDetector {

	private MediaRecorder recorder;
	private Context context;

	public SoundDetector(Context context) {
		this.recorder = null;
		this.context = context;
	}

	private void showError(String errorMsg) {
		// Releasing and clearing the recorder makes the next start build a fresh one.
		this.recorder.release();
		this.recorder = null;
		Toast.makeText(context, "Sorry! Sound Detect Fail: " + errorMsg, Toast.LENGTH_LONG).show();
	}

	
	/**
	 * Converts the recorder's maximum amplitude into a decibel value;
	 * returns 0 when there is no recorder or no sound.
	 */
	public final float getDecibel() {
		float amplitude = 0.0f;
		if (recorder != null) {
			amplitude = recorder.getMaxAmplitude();
		}
		// getMaxAmplitude reports the peak since its previous call. Example: amplitude 2000 gives
		// log10(100)*20 = 40 dB. An amplitude below 20 gives a negative value.
		return (amplitude == 0.0f) ? 0.0f : (float) (Math.log10(amplitude / 20.0f) * 20.0);
	}
	
	/**
	 * Starts recording audio to /dev/null so the amplitude can be sampled.
	 */
	public final void start( ) {
		// An existing recorder is reused; prepare runs on every start.
		if (this.recorder == null) {
			this.recorder = new MediaRecorder();
			this.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			this.recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			this.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			this.recorder.setOutputFile("/dev/null");
		}

		try {
			this.recorder.prepare();
			this.recorder.start();
		} catch (IllegalStateException e) {
			e.printStackTrace();
			showError(e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			showError(e.getMessage());
		} catch (RuntimeException e) {
			e.printStackTrace();
			showError(e.getMessage());
		}
	}

	/**
	 * Stops recording audio
	 */
	public final void stop() {
		// If the recorder is null, the NullPointerException lands in the RuntimeException catch,
		// so stopping when not started only logs.
		try {
			this.recorder.stop();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (RuntimeException e) {
			e.printStackTrace();
		} finally {
			// A stop that fails still releases the recorder, so the next start builds a fresh one.
			if (this.recorder != null) {
				this.recorder.release();
				this.recorder = null;
			}
		}
	}

}
