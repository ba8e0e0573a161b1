/*
 * Close-up of the dead zombie under Room3 that offers the revolver; its index-1 nav button leads
 * to Box, and the index-0 button there leads back here.
 */
package com.brivarix.zombieinvasion.scene.GameFloor2;

import com.brivarix.zombieinvasion.scene.AbstractScene;
import com.brivarix.zombieinvasion.ui.Nav;

public class DeadZombi extends AbstractScene {

	@Override
	public void create() {
		setParentScene(Room3.class);
		addActor(Nav.createNavButton(gameScreen, navAtlas, 1, Box.class));
		setBackground("game_floor2/deadzombi.jpg");
		addThing("revolver", "game_floor2/things/revolver.png", 517, 132);
	}

}
