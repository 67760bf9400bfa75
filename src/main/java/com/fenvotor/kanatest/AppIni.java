/*
 * Builds one SettingsPrefs from the application context when the app process starts and keeps it
 * in a static field, so other code can reach it through getPrefs or Companion.getInstance once
 * onCreate has run.
 */
package com.fenvotor.kanatest;

import android.app.Application;

import kotlin.UninitializedPropertyAccessException;

import org.jetbrains.annotations.NotNull;

public final class AppIni extends Application {

	@NotNull
	public static SettingsPrefs prefs;
	public static final Companion Companion = new Companion();

	public static final SettingsPrefs getPrefs() {
		return prefs;
	}

	@Override
	public void onCreate() {
		prefs = new SettingsPrefs(getApplicationContext());
		super.onCreate();
	}

	public static final class Companion {
		private Companion() {
		}

		// Fails when the application has not created the preferences yet
		@NotNull
		public final SettingsPrefs getInstance() {
			SettingsPrefs instance = getPrefs();
			if (instance == null) {
				throw new UninitializedPropertyAccessException();
			}
			return instance;
		}
	}
}
