/*
 * Declares a final class with no state and only a no-argument constructor.
 */
package com.evdeno.util.cache;

public final class EmptyHolder {

	public EmptyHolder() {
	}

}
