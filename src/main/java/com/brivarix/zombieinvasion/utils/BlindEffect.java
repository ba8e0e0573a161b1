package com.brivarix.zombieinvasion.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * A black cover over the whole stage that fades. While it is there it takes the clicks.
 */
public class BlindEffect {

	private static final float DURATION = 1f;

	/**
	 * Black fading to clear; then the cover goes and the callback, if any, runs.
	 */
	public static void fadeOut(Stage stage, final ICallbackListener callback){
		final Image cover = createCover(stage, 1);
		cover.addAction(Actions.sequence(Actions.fadeOut(DURATION), Actions.run(new Runnable(){
			@Override
			public void run() {
				removeCover(cover);
				if(callback != null){
					callback.doAfter();
				}
			}
		})));
	}

	/**
	 * Clear fading to black; then the callback runs and the cover goes.
	 */
	public static void fadeIn(Stage stage, final ICallbackListener callback){
		final Image cover = createCover(stage, 0);
		cover.addAction(Actions.sequence(Actions.fadeIn(DURATION), Actions.run(new Runnable(){
			@Override
			public void run() {
				callback.doAfter();
				removeCover(cover);
			}
		})));
	}

	private static Image createCover(Stage stage, float alpha){
		Pixmap pixmap = new Pixmap(1, 1, Format.RGBA8888);
		pixmap.setColor(Color.BLACK);
		pixmap.fill();
		Image cover = new Image(new Texture(pixmap));
		pixmap.dispose();
		cover.setSize(stage.getWidth(), stage.getHeight());
		cover.getColor().a = alpha;
		stage.addActor(cover);
		return cover;
	}

	private static void removeCover(Image cover){
		cover.remove();
		((TextureRegionDrawable) cover.getDrawable()).getRegion().getTexture().dispose();
	}

}
