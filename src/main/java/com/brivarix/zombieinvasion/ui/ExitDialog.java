package com.brivarix.zombieinvasion.ui;

import com.brivarix.zombieinvasion.utils.ICallbackListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Asks whether to quit; yes quits the app, no closes the dialog.
 */
public class ExitDialog extends ConfirmDialog {

	public ExitDialog(TextureAtlas atlas){
		super(atlas, "exit_dialog", "yes", "no", new ICallbackListener(){
			@Override
			public void doAfter() {
				Gdx.app.exit();
			}
		}, null);
	}

}
