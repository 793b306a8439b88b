/*
 * Stand-in for the game screen, which is not part of this project: a plain Activity, so that
 * choosing a level on the level map has a screen to open.
 */
package com.game.smiley.connector;

import android.app.Activity;

/**
 * Has no members; the tests only check that choosing a level starts it.
 */
public class GameScreenActivity extends Activity {
}
