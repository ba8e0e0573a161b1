/*
 * Shows a close-up of the WC holding the m16, the knife and the yellow fuse that the fuse box
 * needs.
 */
package com.brivarix.zombieinvasion.scene.GameFloor3;

import com.brivarix.zombieinvasion.scene.AbstractScene;

public class WCZoom extends AbstractScene {

	@Override
	public void create() {
		setParentScene(WC.class);
		setBackground("game_floor3/room2_2.jpg");
		addThing("m16", "game_floor3/things/m16_zoom.png", 73, 100);
		addThing("knife", "game_floor3/things/knife_zoom.png", 520, 95);
		addThing("fuse_yellow", "game_floor3/things/fuse_yellow.png", 380, 155);
	}

}
