/*
 * Persists a subclass's own fields to a SharedPreferences file named after the runtime class and
 * reads them back. saveFields and loadFields walk the same reflected field list with the same
 * filter, using each field name as the key and its type to pick both writer and reader. Double,
 * String and Date travel as strings. Exceptions are caught and logged, so a failed save commits
 * nothing and a failed load keeps the fields set before it.
 */
package com.evdeno.util.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.evdeno.LightStickSet.GenericStick.GenericStick;

/**
 * Stores the public non-final fields of a subclass in shared preferences.
 */
public abstract class PrefsStore extends GenericStick {

	private Context context;
	private String prefsSuffix;
	private String prefsName;

	public PrefsStore(Context context, String prefsSuffix) {
		this.context = context;
		this.prefsSuffix = prefsSuffix;
		// For example, subclass a.B with suffix "red" uses file a.B.red; a null or empty suffix
		// uses a.B alone.
		prefsName = this.getClass().getName();
		if (this.prefsSuffix != null && !this.prefsSuffix.equals("")) {
			prefsName = prefsName + "." + this.prefsSuffix;
		}
	}

	/**
	 * Objects deriving from this can save and load their properties to prefs
	 */
	public final void saveFields() {
		try {
			SharedPreferences prefs = context.getSharedPreferences(prefsName,
					Context.MODE_PRIVATE);

			Editor editor = prefs.edit();
			// getDeclaredFields lists only fields declared by the runtime class itself, so
			// inherited fields are never stored.
			Field[] flds = getClass().getDeclaredFields();
			for (int i = 0; i < flds.length; i++) {
				int mod = flds[i].getModifiers();
				// Only public and package-private non-final fields pass; static fields are not
				// excluded.
				if (Modifier.isPrivate(mod) || Modifier.isProtected(mod)
						|| Modifier.isFinal(mod))
					continue;
				// Package-private fields of a subclass in another package need this to be read.
				flds[i].setAccessible(true);

				// Fields of any type not matched below, such as Integer, are skipped silently.
				if (flds[i].getType() == Integer.TYPE) {
					editor.putInt(flds[i].getName(), flds[i].getInt(this));
				} else if (flds[i].getType() == Long.TYPE) {
					editor.putLong(flds[i].getName(), flds[i].getLong(this));
				} else if (flds[i].getType() == Boolean.TYPE) {
					editor.putBoolean(flds[i].getName(),
							flds[i].getBoolean(this));
				} else if (flds[i].getType() == Float.TYPE) {
					editor.putFloat(flds[i].getName(), flds[i].getFloat(this));
				} else if (flds[i].getType() == Double.TYPE) {
					String fValue = formatValue(flds[i].getDouble(this), "");
					editor.putString(flds[i].getName(), fValue);
				} else if (flds[i].getType() == String.class) {
					String fValue = formatValue(flds[i].get(this), "");
					editor.putString(flds[i].getName(), fValue);
				} else if (flds[i].getType() == Date.class) {
					String fValue;
					Date fDate = (Date) flds[i].get(this);
					if (fDate == null)
						fValue = "";
					else {
						SimpleDateFormat fmt = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss.SSS");
						fValue = fmt.format(fDate);
					}
					editor.putString(flds[i].getName(), fValue);
				}
			}
			// Nothing reaches the preferences file until this commit, so an exception in the loop
			// discards every change.
			editor.commit();
		} catch (Exception ex) {
			Log.e("Debug", ex.getMessage());
		}
	}

	/**
	 * Objects deriving from this can save and load their properties to prefs
	 */
	public final void loadFields() {
		try {
			SharedPreferences prefs = context.getSharedPreferences(prefsName,
					Context.MODE_PRIVATE);

			// This filter must match the one in saveFields so that the keys read here are the keys
			// written there.
			Field[] flds = getClass().getDeclaredFields();
			for (int i = 0; i < flds.length; i++) {
				int mod = flds[i].getModifiers();
				if (Modifier.isPrivate(mod) || Modifier.isProtected(mod)
						|| Modifier.isFinal(mod))
					continue;
				flds[i].setAccessible(true);

				// Keys absent from the file load as zero, false or an empty string, overwriting
				// whatever the field held; a key stored with another type makes the typed getter
				// throw ClassCastException, which stops the loop.
				if (flds[i].getType() == Integer.TYPE) {
					flds[i].setInt(this,
							prefs.getInt(flds[i].getName(), 0));
				} else if (flds[i].getType() == Long.TYPE) {
					flds[i].setLong(this,
							prefs.getLong(flds[i].getName(), 0));
				} else if (flds[i].getType() == Boolean.TYPE) {
					flds[i].setBoolean(this,
							prefs.getBoolean(flds[i].getName(), false));
				} else if (flds[i].getType() == Float.TYPE) {
					flds[i].setFloat(this,
							prefs.getFloat(flds[i].getName(), 0));
				} else if (flds[i].getType() == Double.TYPE) {
					String strValue = prefs.getString(flds[i].getName(), "0");
					double fValue = parseDouble(strValue, 0);
					flds[i].setDouble(this, fValue);
				} else if (flds[i].getType() == String.class) {
					String strValue = prefs.getString(flds[i].getName(), "");
					flds[i].set(this, strValue);
				} else if (flds[i].getType() == Date.class) {
					String strDate = prefs.getString(flds[i].getName(), "");
					flds[i].set(this, parseDate(strDate));
				}
			}
		} catch (Exception ex) {
			Log.e("Debug", ex.getMessage());
		}
	}
}
