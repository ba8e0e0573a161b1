/*
 * Shows the box close-up under Room3, with a nav button to DeadZombi and the fuse always on offer.
 * A closed cover hides the paper and the revolver bullet until it is clicked. The click stores
 * "g2box_open", so later visits go straight to the open state.
 */
package com.brivarix.zombieinvasion.scene.GameFloor2;

import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.scene.AbstractScene;
import com.brivarix.zombieinvasion.ui.Nav;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Box extends AbstractScene {

	@Override
	public void create() {
		setParentScene(Room3.class);
		addActor(Nav.createNavButton(gameScreen, navAtlas, 0, DeadZombi.class));
		setBackground("game_floor2/box.jpg");
		addThing("fuse", "game_floor2/things/fuse.png", 155, 425);
		if (!LogicHelper.getInstance().isEvent("g2box_open")) {
			Image cover = new Image(loadTexture("data/scenes/game_floor2/things/cover_box.png"));
			cover.setPosition(283,205);
			cover.addListener(new ClickListener() {
				public void clicked(InputEvent event, float x, float y) {
					// Removing the cover itself ensures the listener can fire only once.
					event.getListenerActor().remove();
					LogicHelper.getInstance().setEvent("g2box_open");
					afterOpenBox();
				}
			});
			addActor(cover);
		} else {
			afterOpenBox();
		}
	} 
	
	/**
	 * Reached either from the cover click or from create when the box is already open, so both
	 * routes give the same open cover and two items.
	 */
	private void afterOpenBox() {
		Image coverOpen = new Image(loadTexture("data/scenes/game_floor2/things/cover_box_open.png"));
		coverOpen.setX(236);
		addActor(coverOpen);
		addThing("paper", "game_floor2/things/paper.png", 330, 227);
		addThing("revolver_bullet", "game_floor2/things/revolver_bullet.png", 386, 239);
	}
}
