package com.brivarix.zombieinvasion.ui;

import com.brivarix.zombieinvasion.screen.GameScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Ways between scenes: invisible gates over an area, gates made from an actor, and arrow buttons.
 */
public class Nav {

	private static final String[] NAV_BUTTONS = {"nav_left", "nav_right", "nav_back"};
	private static final float MARGIN = 10;

	private static Texture[] floorTextures = new Texture[5];

	/**
	 * An invisible actor over the area; a click on it loads the scene.
	 */
	public static Actor createGate(GameScreen gameScreen, float x, float y, float width, float height, Class<?> scene){
		Actor gate = new Actor();
		gate.setBounds(x, y, width, height);
		return createGateFromActor(gameScreen, gate, scene);
	}

	/**
	 * Adds to the actor a click that loads the scene, and returns the actor.
	 */
	public static Actor createGateFromActor(final GameScreen gameScreen, Actor actor, final Class<?> scene){
		actor.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				gameScreen.load(scene);
			}
		});
		return actor;
	}

	/**
	 * @param type - 0 left edge, 1 right edge, 2 back to the parent scene (top left, clear of the
	 *            hand slot, the toolbar and the menu button)
	 */
	public static Actor createNavButton(GameScreen gameScreen, TextureAtlas atlas, int type, Class<?> scene){
		ImageButton button = new ImageButton(new TextureRegionDrawable(atlas.findRegion(NAV_BUTTONS[type])));
		if(type == 2){
			button.setPosition(MARGIN, GameScreen.STAGE_HEIGHT - MARGIN - button.getHeight());
		} else {
			float x = type == 0 ? MARGIN : GameScreen.STAGE_WIDTH - MARGIN - button.getWidth();
			button.setPosition(x, (GameScreen.STAGE_HEIGHT - button.getHeight()) / 2);
		}
		return createGateFromActor(gameScreen, button, scene);
	}

	/**
	 * The floor number shown on the stairways, at the top centre. It takes no clicks.
	 */
	public static Actor createFloorImg(int floor){
		if(floorTextures[floor - 1] == null){
			floorTextures[floor - 1] = new Texture(Gdx.files.internal("data/floors/" + floor + ".png"));
		}
		Image img = new Image(floorTextures[floor - 1]);
		img.setPosition((GameScreen.STAGE_WIDTH - img.getWidth()) / 2, GameScreen.STAGE_HEIGHT - MARGIN - img.getHeight());
		img.setTouchable(Touchable.disabled);
		return img;
	}

}
