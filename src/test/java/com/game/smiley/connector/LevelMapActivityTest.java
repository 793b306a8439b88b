/*
 * Robolectric tests that save progress in default preferences, launch the level map, then check
 * each level's view, the settings left in MyApplication, the started game screen and the sounds
 * played. Levels are found by a view id equal to their number. Each relaunch replaces the
 * activity, pager and application fields, so every assertion applies to the latest launch.
 */
package com.game.smiley.connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelMapActivityTest {

	private LevelMapActivity activity;
	private ViewPager pager;
	private MyApplication application;

	/**
	 * Commits the preferences before building the activity, because onCreate reads them only once;
	 * the pager is the content view's only child.
	 */
	private void launch(String scores, String stars, boolean music) {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("scores", scores).putString("stars", stars).putBoolean("music", music).commit();
		activity = Robolectric.buildActivity(LevelMapActivity.class).setup().get();
		pager = (ViewPager) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		application = (MyApplication) activity.getApplication();
		// Runs pending main-looper work so the pager's pages exist before any assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void showPage(int position) {
		pager.setCurrentItem(position, false);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Saves levels 1 to count with score 1000 + level and star count level % 4. */
	private void launchWithSaved(int count) {
		// For count 3 this saves scores "1001,1002,1003" and stars "1,2,3"; level 4 would get 0
		// stars.
		StringBuilder scores = new StringBuilder();
		StringBuilder stars = new StringBuilder();
		for (int level = 1; level <= count; level++) {
			scores.append(level == 1 ? "" : ",").append(1000 + level);
			stars.append(level == 1 ? "" : ",").append(level % 4);
		}
		launch(scores.toString(), stars.toString(), true);
	}

	private TextView level(int number) {
		return activity.findViewById(number);
	}

	private View child(TextView level, int index) {
		return ((ViewGroup) level.getParent()).getChildAt(index);
	}

	private void assertOpen(int number) {
		TextView level = level(number);
		assertEquals(String.valueOf(number), level.getText().toString());
		assertTrue(level.isClickable());
		assertEquals(R.drawable.complete_level, shadowOf(level.getBackground()).getCreatedFromResId());
	}

	private void assertLocked(int number) {
		assertEquals("", level(number).getText().toString());
		assertFalse(level(number).isClickable());
	}

	private void assertSaved(int number) {
		assertOpen(number);
		TextView score = (TextView) child(level(number), 1);
		assertEquals(View.VISIBLE, score.getVisibility());
		assertEquals(String.valueOf(1000 + number), score.getText().toString());
		ViewGroup stars = (ViewGroup) child(level(number), 2);
		for (int star = 0; star < 3; star++) {
			// Star slot s shows only when s is below level % 4: level 7 shows all three stars,
			// level 4 none.
			assertEquals(star < number % 4, stars.getChildAt(star).getVisibility() == View.VISIBLE);
		}
	}

	private void assertGame(int power, int moves, int score, int number) {
		assertEquals(power, application.POWER_COUNTER);
		assertEquals(moves, application.MOVES);
		assertEquals(score, application.TOTAL_SCORE);
		assertEquals(number, application.LEVEL_NUMBER);
		// Consumes the queued start, so each click needs its own assertGame, and a click that
		// started nothing fails on a null intent.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(GameScreenActivity.class.getName(), started.getComponent().getClassName());
	}

	private boolean played(int sound) {
		// Reads the package-visible soundPool field; the shadow records which raw resources were
		// played.
		return shadowOf(application.getSoundManager().soundPool).wasResourcePlayed(sound);
	}

	@Test
	public void firstLaunchOpensOnlyLevelOne() {
		launch("", "", true);
		assertEquals(activity.getResources().getStringArray(R.array.rank).length, pager.getAdapter().getCount());
		assertOpen(1);
		assertLocked(2);
		level(1).performClick();
		assertGame(2, 15, 3000, 1);
	}

	@Test
	public void savedProgressShowsScoresStarsAndTheNextLevel() {
		launchWithSaved(14);
		for (int number = 1; number <= 14; number++) {
			assertSaved(number);
		}
		assertOpen(15);
		assertLocked(16);
	}

	@Test
	public void choosingALevelSetsUpTheGameWithTheTapSound() {
		launchWithSaved(14);
		level(7).performClick();
		assertGame(2, 18, 3300, 7);
		assertTrue(played(R.raw.level_click));
	}

	@Test
	public void showingThirdPagePlaysThePageSound() {
		launch("", "", true);
		// The pager builds only the shown page and its neighbours, so page 2 is not created until
		// it is shown.
		assertEquals(2, pager.getChildCount());
		assertFalse(played(R.raw.page_turn));
		showPage(2);
		assertTrue(played(R.raw.page_turn));
	}

	@Test
	public void musicOffPlaysNoSound() {
		launch("", "", false);
		showPage(2);
		showPage(0);
		level(1).performClick();
		assertFalse(played(R.raw.page_turn));
		assertFalse(played(R.raw.level_click));
	}

	@Test
	public void tierBoundsAndLevelsAboveOneHundred() {
		launchWithSaved(15);
		level(15).performClick();
		assertGame(2, 20, 3500, 15);
		// Level 15 is the last with power 2; level 16 raises power to 3, moves to 22 and score to
		// 4000.
		level(16).performClick();
		assertGame(3, 22, 4000, 16);
		launchWithSaved(100);
		// Level 100 is on page 8, since twelve levels fill each page.
		showPage(8);
		level(100).performClick();
		assertGame(5, 43, 7500, 100);
		assertOpen(101);
		// Level 101 is open and starts the game, but the settings stay those of level 100.
		level(101).performClick();
		assertGame(5, 43, 7500, 100);
	}

	@Test
	public void exactMultipleOfTwelveOpensSlotZeroOfTheNextPage() {
		// Twenty-four levels fill pages 0 and 1 exactly, so level 25 opens in the first slot of
		// page 2.
		launchWithSaved(24);
		assertSaved(24);
		showPage(2);
		assertOpen(25);
		assertLocked(26);
	}
}
