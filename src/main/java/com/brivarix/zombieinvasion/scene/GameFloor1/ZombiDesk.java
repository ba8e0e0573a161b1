/*
 * Desk close-up under Room2 that offers the ammo item at (478, 122).
 */
package com.brivarix.zombieinvasion.scene.GameFloor1;

import com.brivarix.zombieinvasion.scene.AbstractScene;

public class ZombiDesk extends AbstractScene {

	@Override
	public void create() {
		setParentScene(Room2.class);
		setBackground("game_floor1/zombidesk.jpg");
		addThing("ammo", "game_floor1/things/ammo.png", 478, 122);

	}

}
