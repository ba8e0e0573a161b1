/*
 * Shows a safe that is either closed, acting as a gate to the SafeLock combination screen, or open
 * with the t-virus and objpass items. Which one depends on the "g2rsafe_opened" event that
 * SafeLock sets.
 */
package com.brivarix.zombieinvasion.scene.GameFloor2;

import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.scene.AbstractScene;
import com.brivarix.zombieinvasion.ui.Nav;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Safe extends AbstractScene {

	@Override
	public void create() {
		setBackground("game_floor2/room_3.jpg");
		
		Image safe_closed = new Image(loadTexture("data/scenes/game_floor2/things/safe_closed.png"));
		Image safe_opened = new Image(loadTexture("data/scenes/game_floor2/things/safe_opened.png"));
		safe_closed.setPosition(235, 35);
		safe_opened.setPosition(35, 35);
		
		// The gate is built on the closed image every time, but that image is only added while the
		// event is unset.
		Nav.createGateFromActor(gameScreen , safe_closed, SafeLock.class);
		
		if (! LogicHelper.getInstance().isEvent("g2rsafe_opened")) {
			addActor(safe_closed);
		} else {
			addActor(safe_opened);
			addThing("t-virus_2","game_floor2/things/t-virus.png",292,198);
			addThing("objpass","game_floor2/things/objpass.png",390,190);
		}		
		setParentScene(Room.class);
	}

}
