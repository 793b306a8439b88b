/*
 * Non-final static flags, so tests can switch the store at run time.
 */
package com.game.smiley.connector;

/**
 * The store this build is for. This is the Google build.
 */
public class StoreType {

	public static boolean GOOGLE = true;
	public static boolean AMAZON = false;
	public static boolean SAMSUNG = false;
	public static boolean OTHERS = false;
}
