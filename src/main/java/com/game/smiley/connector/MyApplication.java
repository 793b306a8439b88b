/*
 * Creates one SoundManager at app start and shares it through getSoundManager, and keeps the
 * chosen level's power counter, moves, total score and number in package-visible fields set by the
 * setters.
 */
package com.game.smiley.connector;

import android.app.Application;
import android.preference.PreferenceManager;

/**
 * Holds the sound manager, the music setting and the settings of the level chosen on the level
 * map, which the game screen plays.
 */
public class MyApplication extends Application {

	SoundManager soundManager;
	int POWER_COUNTER;
	int MOVES;
	int TOTAL_SCORE;
	int LEVEL_NUMBER;

	@Override
	public void onCreate() {
		super.onCreate();
		// Built here because loading sounds needs a Context, so getSoundManager returns null
		// before onCreate runs.
		soundManager = new SoundManager(this);
	}

	/**
	 * The saved music setting; sounds play when nothing is saved.
	 */
	public boolean getMusicStatus() {
		return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("music", true);
	}

	public SoundManager getSoundManager() {
		return soundManager;
	}

	public void setPOWER_COUNTER(int powerCounter) {
		POWER_COUNTER = powerCounter;
	}

	public void setMOVES(int moves) {
		MOVES = moves;
	}

	public void setTOTAL_SCORE(int totalScore) {
		TOTAL_SCORE = totalScore;
	}

	public void setLEVEL_NUMBER(int levelNumber) {
		LEVEL_NUMBER = levelNumber;
	}
}
