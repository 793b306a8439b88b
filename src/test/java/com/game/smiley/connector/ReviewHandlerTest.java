/*
 * Checks that ReviewHandler builds its store links from the StoreType flags: each test starts with
 * the shipped Google flags, switches to Samsung and then Amazon, and compares the opened VIEW
 * intent's data or the returned link.
 */
package com.game.smiley.connector;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReviewHandlerTest {

	/**
	 * Captured per test instance, since JUnit makes a new instance for each test, so the After
	 * method can undo static flag changes that would otherwise leak into later tests.
	 */
	private final boolean[] stores = {StoreType.GOOGLE, StoreType.AMAZON, StoreType.SAMSUNG, StoreType.OTHERS};
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@After
	public void restoreStore() {
		setStore(stores[0], stores[1], stores[2], stores[3]);
	}

	private void setStore(boolean google, boolean amazon, boolean samsung, boolean others) {
		StoreType.GOOGLE = google;
		StoreType.AMAZON = amazon;
		StoreType.SAMSUNG = samsung;
		StoreType.OTHERS = others;
	}

	/**
	 * Consumes the next started intent, so each call must follow exactly one ReviewHandler call.
	 */
	private String opened() {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	@Test
	public void startReviewOpensTheReviewPageOfTheBuildsStore() {
		ReviewHandler.startReview(activity);
		assertEquals("market://details?id=com.game.smiley.connector", opened());
		// Arguments run Google, Amazon, Samsung, Others, so this selects Samsung.
		setStore(false, false, true, false);
		ReviewHandler.startReview(activity);
		assertEquals("samsungapps://ProductDetail/com.game.smiley.connector", opened());
		setStore(false, true, false, false);
		ReviewHandler.startReview(activity);
		assertEquals("http://www.amazon.com/gp/mas/dl/android?p=com.game.smiley.connector", opened());
	}

	@Test
	public void downloadFreeAppsOpensTheDevelopersPageOfTheBuildsStore() {
		ReviewHandler.downloadFreeApps(activity);
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", opened());
		setStore(false, false, true, false);
		ReviewHandler.downloadFreeApps(activity);
		// For Samsung, the developer-page call opens the same product page as a review.
		assertEquals("samsungapps://ProductDetail/com.game.smiley.connector", opened());
		setStore(false, true, false, false);
		ReviewHandler.downloadFreeApps(activity);
		assertEquals("http://tinyurl.com/m4sbvke", opened());
	}

	@Test
	public void playStoreLinkIsTheLinkOfTheBuildsStore() {
		// Unlike startReview for Google, this returns a web link rather than the market scheme.
		assertEquals("https://play.google.com/store/apps/details?id=com.game.smiley.connector", ReviewHandler.playStoreLink());
		setStore(false, false, true, false);
		assertEquals("samsungapps://ProductDetail/com.game.smiley.connector", ReviewHandler.playStoreLink());
		setStore(false, true, false, false);
		assertEquals("http://www.amazon.com/gp/mas/dl/android?p=com.game.smiley.connector", ReviewHandler.playStoreLink());
	}
}
