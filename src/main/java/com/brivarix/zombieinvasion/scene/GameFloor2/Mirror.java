/*
 * Mirror view under Room2 with only an index-0 nav button back to Kitchen, whose index-1 button
 * leads here.
 */
package com.brivarix.zombieinvasion.scene.GameFloor2;

import com.brivarix.zombieinvasion.scene.AbstractScene;
import com.brivarix.zombieinvasion.ui.Nav;

public class Mirror extends AbstractScene {

	@Override
	public void create() {
		setParentScene(Room2.class);
		setBackground("game_floor2/mirror.jpg");
		addActor(Nav.createNavButton(gameScreen, navAtlas, 0, Kitchen.class));
	}

}
