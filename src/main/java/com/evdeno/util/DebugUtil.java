/*
 * Provides fail, which aborts by throwing an Error carrying the message.
 */
package com.evdeno.util;

public final class DebugUtil {

	private static boolean enabled = false;
	private static String tag = "ADebug1";

	public static void fail(String msg) {
		throw new Error(msg);
	}
}
