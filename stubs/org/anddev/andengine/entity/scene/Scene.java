/* Stand-in for AndEngine GLES1 (served by no registry): only what this project calls, written from its callers; it draws nothing. */
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * A root entity with one child layer per count. A touch goes to the registered areas in the order
 * they were registered, skipping those that ignore touch or don't contain it, until one returns
 * true. With binding on, the rest of a touch goes to the area that took its press.
 */
public class Scene extends Entity {
	private final ArrayList<Shape> mTouchAreas = new ArrayList<Shape>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private boolean mTouchAreaBindingEnabled;
	private Shape mBoundTouchArea;

	public Scene(final int pLayerCount) {
		for (int i = 0; i < pLayerCount; i++) {
			attachChild(new Entity());
		}
	}

	public void registerTouchArea(final Shape pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public void setTouchAreaBindingEnabled(final boolean pTouchAreaBindingEnabled) {
		this.mTouchAreaBindingEnabled = pTouchAreaBindingEnabled;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void onUpdate(final float pSecondsElapsed) {
		for (int i = 0; i < this.mUpdateHandlers.size(); i++) {
			this.mUpdateHandlers.get(i).onUpdate(pSecondsElapsed);
		}
	}

	public boolean onSceneTouchEvent(final TouchEvent pTouchEvent) {
		final float x = pTouchEvent.getX(), y = pTouchEvent.getY();
		final Shape bound = this.mBoundTouchArea;
		if (pTouchEvent.getAction() != TouchEvent.ACTION_DOWN && bound != null) {
			// Only ACTION_UP ends the binding here, while AndEngine's Scene also releases it on
			// ACTION_CANCEL.
			if (pTouchEvent.getAction() == TouchEvent.ACTION_UP) {
				this.mBoundTouchArea = null;
			}
			return bound.onAreaTouched(pTouchEvent, x - bound.getX(), y - bound.getY());
		}
		for (int i = 0; i < this.mTouchAreas.size(); i++) {
			final Shape area = this.mTouchAreas.get(i);
			if (!area.isIgnoreTouchArea() && area.contains(x, y)
					&& area.onAreaTouched(pTouchEvent, x - area.getX(), y - area.getY())) {
				if (this.mTouchAreaBindingEnabled && pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					this.mBoundTouchArea = area;
				}
				return true;
			}
		}
		return false;
	}
}
