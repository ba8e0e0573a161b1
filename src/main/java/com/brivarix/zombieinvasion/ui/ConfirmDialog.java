package com.brivarix.zombieinvasion.ui;

import com.brivarix.zombieinvasion.screen.GameScreen;
import com.brivarix.zombieinvasion.utils.ICallbackListener;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Asks whether to leave the game. Both buttons close the dialog; yes then runs the callback.
 */
public class ConfirmDialog extends UIItem {

	private static final float MARGIN = 40;

	public ConfirmDialog(TextureAtlas atlas, ICallbackListener callback){
		this(atlas, "confirm_dialog", "yes", "no", callback, null);
	}

	/**
	 * A dialog centred on the stage, from the atlas regions named, with a button at each side.
	 */
	protected ConfirmDialog(TextureAtlas atlas, String dialog, String yes, String no, ICallbackListener yesCallback, ICallbackListener noCallback){
		super(atlas.findRegion(dialog));
		setPosition((GameScreen.STAGE_WIDTH - getWidth()) / 2, (GameScreen.STAGE_HEIGHT - getHeight()) / 2);
		ImageButton yesButton = addButton(atlas, yes, yesCallback);
		yesButton.setX(MARGIN);
		ImageButton noButton = addButton(atlas, no, noCallback);
		noButton.setX(getWidth() - MARGIN - noButton.getWidth());
	}

	private ImageButton addButton(TextureAtlas atlas, String name, final ICallbackListener callback){
		ImageButton button = new ImageButton(new TextureRegionDrawable(atlas.findRegion(name)));
		button.setY(MARGIN / 2);
		button.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				remove();
				if(callback != null){
					callback.doAfter();
				}
			}
		});
		addActor(button);
		return button;
	}

}
