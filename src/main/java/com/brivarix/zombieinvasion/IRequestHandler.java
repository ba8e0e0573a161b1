package com.brivarix.zombieinvasion;

/**
 * What the game asks of the platform it runs on: the ad banner and opening links.
 */
public interface IRequestHandler {

	public void showAds(boolean show);

	public void openURL(String url);

}
