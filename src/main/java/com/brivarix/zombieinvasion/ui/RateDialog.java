package com.brivarix.zombieinvasion.ui;

import com.brivarix.zombieinvasion.ZombieInvasionGame;
import com.brivarix.zombieinvasion.utils.ICallbackListener;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Asks for a rating: rate opens the game's store page, later only closes. Either way the callback
 * runs then.
 */
public class RateDialog extends ConfirmDialog {

	public static final String STORE_URL = "market://details?id=com.brivarix.zombieinvasion";

	public RateDialog(TextureAtlas atlas, final ICallbackListener callback){
		super(atlas, "rate_dialog", "rate", "later", new ICallbackListener(){
			@Override
			public void doAfter() {
				ZombieInvasionGame.getInstance().getRequestHandler().openURL(STORE_URL);
				callback.doAfter();
			}
		}, callback);
	}

}
