/*
 * Builds the level map at launch: reads the saved score and star lists from default preferences,
 * hands them with the rank names to a ViewPagerAdapter, and shows that pager as the whole screen.
 */
package com.game.smiley.connector;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The launcher screen: the level map, one page per rank, with the saved progress of each finished
 * level. Scores and star counts are saved in level order, each list as one comma-separated string.
 */
public class LevelMapActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		ViewPager viewPager = new ViewPager(this);
		viewPager.setAdapter(new ViewPagerAdapter(this, getResources().getStringArray(R.array.rank),
				savedList(preferences, "scores"), savedList(preferences, "stars")));
		setContentView(viewPager);
	}

	private ArrayList<String> savedList(SharedPreferences preferences, String key) {
		ArrayList<String> list = new ArrayList<String>();
		String saved = preferences.getString(key, "");
		// The check is needed because splitting an empty string yields one empty element, so
		// having no saved data would otherwise count as one level.
		if (saved.length() != 0) {
			list.addAll(Arrays.asList(saved.split(",")));
		}
		return list;
	}
}
