/*
 * Timer callback that TimedScene pairs with a 100 ms repeating handler; it keeps the owning scene
 * but its body is empty.
 */
package com.evdeno.scene;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

final class SlowTickCallback implements ITimerCallback {

	private TimedScene owner;

	SlowTickCallback(TimedScene owner) {
		this.owner = owner;
	}

	@Override
	public final void onTimePassed(final TimerHandler pTimeHandler) {

	}

}
