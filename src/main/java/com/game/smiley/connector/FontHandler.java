/*
 * Loads the level font from assets on the first call only; later calls return the cached Typeface
 * and ignore their Context.
 */
package com.game.smiley.connector;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The level map's font, made once from the app's assets and kept.
 */
public class FontHandler {

	private static Typeface levelTypeFace;

	public static Typeface getLevelTypeFace(Context context) {
		if (levelTypeFace == null) {
			levelTypeFace = Typeface.createFromAsset(context.getAssets(), "fonts/level.ttf");
		}
		return levelTypeFace;
	}
}
