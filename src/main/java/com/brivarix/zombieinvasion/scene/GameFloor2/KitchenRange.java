/*
 * Stove close-up under Kitchen that offers a blue fuse. A bottle keeps the fuse scheme item hidden
 * until it is clicked. The click breaks the bottle, plays a glass sound and stores
 * "g2r2broken_bottle", after which afterBrokenBottle adds the scheme. Later visits skip the bottle
 * and add the scheme directly.
 */
package com.brivarix.zombieinvasion.scene.GameFloor2;

import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.managers.SoundManager;
import com.brivarix.zombieinvasion.scene.AbstractScene;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class KitchenRange extends AbstractScene {
	@Override
	public void create() {
		setParentScene(Kitchen.class);
		setBackground("game_floor2/kitchen_range.jpg");
		SoundManager.getInstance().putSound("glass_hit");
		addThing("fuse_blue", "game_floor2/things/fuse_blue.png", 396, 155);

		if (!LogicHelper.getInstance().isEvent("g2r2broken_bottle")) {
			Image bottle = new Image(loadTexture("data/scenes/game_floor2/things/bottle.png"));
			bottle.setPosition(561, 183);
			bottle.addListener(new ClickListener() {
				public void clicked(InputEvent event, float x, float y) {
					SoundManager.getInstance().play("glass_hit");
					// Removes the bottle so it can be broken only once per visit.
					event.getListenerActor().remove();
					LogicHelper.getInstance().setEvent("g2r2broken_bottle");
					afterBrokenBottle();
				}
			});
			addActor(bottle);
		} else {
			afterBrokenBottle();
		}
	}

	private void afterBrokenBottle() {
		addThing("fuse_scheme", "game_floor2/things/fuse_scheme.png", 601, 248);
	}
}
