package com.brivarix.zombieinvasion.desktop;

import java.util.ArrayList;
import java.util.List;

import com.brivarix.zombieinvasion.IRequestHandler;
import com.badlogic.gdx.Gdx;

/**
 * STAND-IN, not the real thing: the phone platform's ad banner and link opening. The desktop has
 * no ad service, so this only records and logs the banner state and each URL asked for.
 */
public class DesktopRequestHandler implements IRequestHandler {

	private boolean adsShown;
	private List<String> openedURLs = new ArrayList<String>();

	@Override
	public void showAds(boolean show) {
		adsShown = show;
		Gdx.app.log("DesktopRequestHandler", "ad banner " + (show ? "shown" : "hidden"));
	}

	@Override
	public void openURL(String url) {
		openedURLs.add(url);
		Gdx.app.log("DesktopRequestHandler", "open URL " + url);
	}

	public boolean isAdsShown(){
		return adsShown;
	}

	public List<String> getOpenedURLs(){
		return openedURLs;
	}

}
