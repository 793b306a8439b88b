/*
 * Picks app-store destinations from the StoreType flags and opens them with Android view intents.
 * The review and link methods check Samsung first, then Amazon, and fall back to Google, while the
 * free-apps method checks Google or OTHERS first.
 */
package com.game.smiley.connector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ReviewHandler {

	private static String googleReviewURL = "market://details?id=com.game.smiley.connector";
	private static String amazonReviewURL = "http://www.amazon.com/gp/mas/dl/android?p=com.game.smiley.connector";
	private static String samsungReviewUrl = "samsungapps://ProductDetail/com.game.smiley.connector";
	
	/**
	 * Opens the URL chosen by getReviewURL, so the store page follows the same flag precedence.
	 */
	public static void startReview(Context c){
    	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getReviewURL()));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        c.startActivity(intent);
    }
	
	public static void downloadFreeApps(Activity c){
		Intent intent = null;
		// Google and OTHERS share the Play developer page and are checked before Samsung or
		// Amazon.
		if(StoreType.GOOGLE || StoreType.OTHERS)
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
		else if(StoreType.SAMSUNG)
			intent= new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/com.game.smiley.connector"));
		else if(StoreType.AMAZON)
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://tinyurl.com/m4sbvke"));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        c.startActivity(intent);
	}
	
	/**
	 * Same precedence as getReviewURL, but the Google fallback is an https Play web link instead
	 * of the market: URI.
	 */
	public static String playStoreLink() {
		if (StoreType.SAMSUNG) {
			return samsungReviewUrl;
		} else if (StoreType.AMAZON) {
			return amazonReviewURL;
		} else {
			return "https://play.google.com/store/apps/details?id=com.game.smiley.connector";
		}
	}
	
	public static String getReviewURL(){
    	// Samsung is checked first, so it wins if the Amazon flag is also set.
    	if(StoreType.SAMSUNG)
    		return samsungReviewUrl;
    	else if(StoreType.AMAZON)
    		return amazonReviewURL;
    	else
    		return googleReviewURL;
    }
	
}
