/*
 * Shows the WC with an m16 and a knife, plus two gates into close-up views: a large one to WCZoom
 * and a smaller one to WCSink.
 */
package com.brivarix.zombieinvasion.scene.GameFloor3;

import com.brivarix.zombieinvasion.scene.AbstractScene;
import com.brivarix.zombieinvasion.ui.Nav;

public class WC extends AbstractScene {

	@Override
	public void create() {
		setParentScene(Room.class);
		setBackground("game_floor3/room2.jpg");
		addThing("m16", "game_floor3/things/m16.png", 270, 170);
		addThing("knife", "game_floor3/things/knife.png", 468, 190);
		addActor(Nav.createGate(gameScreen, 242, 83, 310, 310, WCZoom.class));
		addActor(Nav.createGate(gameScreen, 400, 247, 168, 118, WCSink.class));
	}
	
}
