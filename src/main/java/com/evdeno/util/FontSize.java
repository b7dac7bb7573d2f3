/*
 * One size, Small, whose name() serves as a font cache key.
 */
package com.evdeno.util;

/**
 * Names are used, through name(), as font cache keys.
 */
public enum FontSize {
	Small
}
