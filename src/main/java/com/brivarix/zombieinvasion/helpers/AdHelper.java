package com.brivarix.zombieinvasion.helpers;

import com.brivarix.zombieinvasion.ZombieInvasionGame;

/**
 * The ad banner, shown through the platform's request handler.
 */
public class AdHelper {

	public static void showAds(boolean show){
		ZombieInvasionGame.getInstance().getRequestHandler().showAds(show);
	}

	/**
	 * Called after each scene load, when the toolbar has just been put down, so the banner shows.
	 */
	public static void setAds(Class<?> scene){
		showAds(true);
	}

}
