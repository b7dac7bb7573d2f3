/*
 * Timer callback that TimedScene pairs with a one-second repeating handler; it keeps the owning
 * scene but its body is empty.
 */
package com.evdeno.scene;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

final class HeartbeatCallback implements ITimerCallback {

	private TimedScene owner;

	HeartbeatCallback(TimedScene owner) {
		this.owner = owner;
	}

	@Override
	public final void onTimePassed(final TimerHandler pTimeHandler) {

	}

}
