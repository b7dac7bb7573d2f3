package com.evdeno.scene;

import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.ui.activity.BaseGameActivity;

import com.evdeno.LightStickSet.GenericStick.StickController;
import com.evdeno.util.cache.FontCache;
import com.evdeno.util.cache.TextureRegionCache;
import com.evdeno.engine.SceneSetup;

/**
 * Base class that gives a scene a ticking timer. The setup code needed to get
 * a scene up and running, including the stick controller, is run in this
 * class's constructor.
 */
public abstract class TimedScene {
	public Scene scene;
	/**
	 * TickCallback reads this, so ticks reach onTick only after start().
	 */
	protected boolean started = false;
	protected boolean paused = false;
	protected boolean ready = false;
	private TimerHandler timer;
	public TextureRegionCache resources;
	public FontCache fonts;
	public BaseGameActivity activity;

	public TimedScene(BaseGameActivity activity, Scene scene) {
		this.activity = activity;
		this.scene = scene;
		new SceneSetup(this.scene);
		new StickController(this.activity);
		// Only this timer is kept and registered in start(). It fires every 0.025 s.
		timer = new TimerHandler(25 / 1000f, true, new TickCallback(this)); // 40
																			// Ticks
																			// per
																			// second
		new TimerHandler(100 / 1000f, true, new SlowTickCallback(this)); // 10
																			// Ticks
																			// per
																			// second
		new TimerHandler(1f, true, new HeartbeatCallback(this)); // 1 Tick per
																	// second
	}

	/**
	 * Only the first call registers the timer. Later calls do nothing, so the handler is never
	 * added twice.
	 */
	public final void start() {
		if (started == false) {
			started = true;
			scene.registerUpdateHandler(timer); // start clock
		}
	}

	/**
	 * Override hook, called on each fast tick once the scene has started.
	 */
	protected void onTick() {
	}
}
