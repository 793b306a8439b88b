/*
 * Loads both sounds into a four-stream SoundPool at construction and maps each key to its pool id,
 * so playSound looks up the id and plays it.
 */
package com.game.smiley.connector;

import android.content.Context;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * Plays the game's short sounds through one SoundPool, each kept under a number: 1 when a level
 * is tapped, 11 when a new page of the level map is shown.
 */
public class SoundManager {

	SoundPool soundPool = new SoundPool.Builder().setMaxStreams(4).build();
	HashMap<Integer, Integer> soundIds = new HashMap<Integer, Integer>();

	public SoundManager(Context context) {
		soundIds.put(1, soundPool.load(context, R.raw.level_click, 1));
		soundIds.put(11, soundPool.load(context, R.raw.page_turn, 1));
	}

	public void playSound(int sound) {
		// Full volume on both sides, priority 1, no loop, normal rate.
		soundPool.play(soundIds.get(sound), 1, 1, 1, 0, 1);
	}
}
