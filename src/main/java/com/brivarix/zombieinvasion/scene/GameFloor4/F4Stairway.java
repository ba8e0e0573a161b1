/*
 * Shows the fourth-floor landing, where a gate down to floor 3 is always present. Until the
 * g3ebox_right event is set, the landing is blocked. After that, a gate leads up to floor 5, and
 * the door leads to CombinationLock while closed or to Room once g4door_open is set.
 */
package com.brivarix.zombieinvasion.scene.GameFloor4;

import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.scene.AbstractScene;
import com.brivarix.zombieinvasion.scene.GameFloor3.F3Stairway;
import com.brivarix.zombieinvasion.scene.GameFloor5.F5Stairway;
import com.brivarix.zombieinvasion.ui.Nav;

public class F4Stairway extends AbstractScene {

    @Override
	public void create() {
		addActor(Nav.createFloorImg(4));
		
		addActor(Nav.createGate(gameScreen, 0, 0, 291, 211, F3Stairway.class));
		
		if (LogicHelper.getInstance().isEvent("g3ebox_right")) {
			
			addActor(Nav.createGate(gameScreen, 0, 226, 342, 254, F5Stairway.class));
			
			if (!LogicHelper.getInstance().isEvent("g4door_open")) {
				setBackground("game_floor4/floor4.jpg");
				addActor(Nav.createGate(gameScreen, 450, 139, 211, 198, CombinationLock.class));
			} else {
				setBackground("game_floor4/floor4_2.jpg");
				addActor(Nav.createGate(gameScreen, 386, 60, 360, 391, Room.class));
			}
		} else {
			setBackground("game_floor4/floor4_block.jpg");
		}
	}

}
