/*
 * Builds the first-floor hall from event flags set in other scenes. The door gate leads to Door
 * until "game_floor_door_open" is set, and to Room2 afterwards, which also shows a zombie in one
 * of three poses. "game_floor1_planking", set in HidingPlace, picks which planking image is drawn
 * and where.
 */
package com.brivarix.zombieinvasion.scene.GameFloor1;

import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.scene.AbstractScene;
import com.brivarix.zombieinvasion.scene.GameFloor2.F2Stairway;
import com.brivarix.zombieinvasion.ui.Nav;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class GameFloor1 extends AbstractScene {

	private Image planking;
	
	@Override
	public void create() {
		addActor(Nav.createFloorImg(1));
		LogicHelper lh = LogicHelper.getInstance();
		if(lh.isEvent("game_floor_door_open")){
			setBackground("game_floor1/main2.jpg");
			int x = 221,y = 213;
			String filename = "zz2.png";
			
			// "g1r2_zombi_dead" is checked first, so it wins over "g1r2_zombi_up". With neither
			// set, zz2.png is drawn at (221, 213).
			if(lh.isEvent("g1r2_zombi_dead")){
				filename = "zz3.png";
				x = 266; y = 183;
			} else if(lh.isEvent("g1r2_zombi_up")){
				filename = "zz1.png";
				x = 221; y = 187;
			}
			
			Texture zombi = loadTexture("data/scenes/game_floor1/things/" + filename);
			Image img = new Image(zombi);
			img.setPosition(x, y);
			addActor(img);
			
			// Both branches use the same gate rectangle; only the target scene changes.
			addActor(Nav.createGate(gameScreen, 183, 143, 212, 205, Room2.class));
		} else {
			setBackground("game_floor1/main1.jpg");
			addActor(Nav.createGate(gameScreen, 183, 143, 212, 205, Door.class));
		}
		
		
		addActor(Nav.createGate(gameScreen, 46, 190, 120, 200, FireShield.class));
		addActor(Nav.createGate(gameScreen, 436, 122, 110, 194, HidingPlace.class));
		addActor(Nav.createGate(gameScreen, 527, 100, 273, 380, F2Stairway.class));
		
		// Unlike in HidingPlace, the planking here has no listener. It only shows whether the
		// boards were smashed.
		if(!lh.isEvent("game_floor1_planking")){
			planking = new Image(loadTexture("data/scenes/game_floor1/things/planking1.png"));
			planking.setPosition(453, 140);

		} else {
			planking = new Image(loadTexture("data/scenes/game_floor1/things/planking2.png"));
			
			planking.setPosition(370, 109);
		}
		addActor(planking);
	}

}
