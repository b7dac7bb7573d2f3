/*
 * Test driver for ActivityGenericStick. launch goes through the real launcher, so the intent used
 * is the one the launcher sends. The constructor builds the activity with a Robolectric controller
 * and pulls out its private scene by reflection. The input methods convert design coordinates,
 * synthesise key and sensor events, and advance the main looper, where the engine steps. Callers
 * assert on the scene, panel and view fields directly.
 */
package com.evdeno.LightStickSet.GenericStick;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.evdeno.LightStickSet.ActivityStickList;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * Plays the Android host for the stick screen under Robolectric: the launcher, taps, the menu key,
 * accelerometer samples and engine time.
 */
final class StickHost {
	final ActivityController<ActivityGenericStick> controller;
	final ActivityGenericStick activity;
	final StickScene scene;
	final StickPanel panel;
	final View view;

	/**
	 * Starts the launcher, taps the row of the named stick and starts the screen that it asks for.
	 */
	static StickHost launch(String stickName) {
		ActivityStickList list = Robolectric.setupActivity(ActivityStickList.class);
		shadowOf(list.getListView()).clickFirstItemContainingText(stickName);
		return new StickHost(shadowOf(list).getNextStartedActivity());
	}

	StickHost(Intent intent) {
		ShadowSensorManager sensors = sensors();
		// Robolectric registers no accelerometer by default, and accelerate reads the first one;
		// the check keeps repeated launches within one test from adding more.
		if (sensors.getSensorList(Sensor.TYPE_ACCELEROMETER).isEmpty()) {
			sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		}
		// setup() runs create, start, postCreate, resume and visible, so the activity is resumed
		// on return.
		controller = Robolectric.buildActivity(ActivityGenericStick.class, intent).setup();
		activity = controller.get();
		try {
			// This string must match ActivityGenericStick's private field name; renaming the field
			// there turns every host construction into an AssertionError.
			Field field = ActivityGenericStick.class.getDeclaredField("stickScene");
			field.setAccessible(true);
			scene = (StickScene) field.get(activity);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		panel = scene.panel;
		// The first child of the content frame is taken as the engine's view, the one that taps
		// are sent to.
		view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static ShadowSensorManager sensors() {
		return shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
	}

	/** Lets the engine run for that much time. */
	void run(long milliseconds) {
		// Time advances on Robolectric's main looper, so every engine step posted within the span
		// runs, each one seeing the simulated uptime.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
	}

	/** Taps the screen at a point given in the 480x800 design size. */
	void tap(float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Scales design coordinates to view pixels; on a 160x240 view, (240, 100) becomes (80,
		// 30).
		float viewX = x * view.getWidth() / 480f, viewY = y * view.getHeight() / 800f;
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, viewX, viewY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, viewX, viewY, 0));
		// Idling runs whatever the touch posted, before the caller checks state.
		shadowOf(Looper.getMainLooper()).idle();
	}

	void pressMenu() {
		View decor = activity.getWindow().getDecorView();
		decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Sends an accelerometer sample with that Z value. */
	void accelerate(float z) {
		// Only Z is set, and X and Y stay 0; the timestamp is the current simulated time.
		sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensors().getSensorList(Sensor.TYPE_ACCELEROMETER).get(0))
				.setValues(new float[] { 0, 0, z }).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
	}
}
