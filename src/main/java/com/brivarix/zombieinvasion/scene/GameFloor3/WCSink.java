/*
 * Shows a close-up of the sink, with only a background and a way back to the WC.
 */
package com.brivarix.zombieinvasion.scene.GameFloor3;

import com.brivarix.zombieinvasion.scene.AbstractScene;

public class WCSink extends AbstractScene {

	@Override
	public void create() {
		setParentScene(WC.class);
		setBackground("game_floor3/room2_3.jpg");
	}
	
}
