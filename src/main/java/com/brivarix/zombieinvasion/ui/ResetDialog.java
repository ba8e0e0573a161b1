package com.brivarix.zombieinvasion.ui;

import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.utils.ICallbackListener;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Asks whether to start over; yes wipes all saved progress, no closes the dialog.
 */
public class ResetDialog extends ConfirmDialog {

	public ResetDialog(TextureAtlas atlas){
		super(atlas, "reset_dialog", "yes", "no", new ICallbackListener(){
			@Override
			public void doAfter() {
				LogicHelper.getInstance().reset();
			}
		}, null);
	}

}
