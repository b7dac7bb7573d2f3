/*
 * Timer callback for TimedScene's 25 ms repeating handler that forwards each firing to the owner's
 * onTick hook.
 */
package com.evdeno.scene;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

final class TickCallback implements ITimerCallback {

	private TimedScene owner;

	TickCallback(TimedScene owner) {
		this.owner = owner;
	}

	@Override
	public final void onTimePassed(final TimerHandler pTimeHandler) {
		// Firings are ignored until start() sets started.
		if (this.owner.started) {
			this.owner.onTick();
		}
	}

}
