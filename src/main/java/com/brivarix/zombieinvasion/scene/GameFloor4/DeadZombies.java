/*
 * Builds the dead-zombies view with navigation to Desk and Grille, a dwang item and a gate into
 * ArmZombi. The arm image is picked from the arm and finger events: a closed arm, an open arm with
 * the finger, or an open arm without it.
 */
package com.brivarix.zombieinvasion.scene.GameFloor4;

import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.scene.AbstractScene;
import com.brivarix.zombieinvasion.ui.Nav;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class DeadZombies extends AbstractScene {

	@Override
	public void create() {

		setParentScene(Room.class);
		addActor(Nav.createNavButton(gameScreen, navAtlas, 0, Desk.class));		
		addActor(Nav.createNavButton(gameScreen, navAtlas, 1, Grille.class));
		setBackground("game_floor4/dead_zombies.jpg");
		
		addThing("dwang", "game_floor4/things/dwang.png", 68, 295);
		
		addActor(Nav.createGate(gameScreen, 210, 126, 210, 164, ArmZombi.class));
		
		Image arm;
		
		if (!LogicHelper.getInstance().isEvent("g4r_arm_open")) {
			arm = new Image(loadTexture("data/scenes/game_floor4/things/z_arm.png"));
			arm.setPosition(267, 175);
		} else {
			if (!LogicHelper.getInstance().isEvent("taken_zombi_finger")){
				arm = new Image(loadTexture("data/scenes/game_floor4/things/z_arm2.png"));
				arm.setPosition(254, 171);
			} else {
				arm = new Image(loadTexture("data/scenes/game_floor4/things/z_arm3.png"));
				arm.setPosition(258, 171);
			}
			
			// The vial shows only once the arm is open, and only until t-virus_3 is taken.
			if (!LogicHelper.getInstance().isEvent("taken_t-virus_3")) {
				Image tvirus = new Image(loadTexture("data/scenes/game_floor4/things/tvirus.png"));
				tvirus.setPosition(284, 182);
				addActorAt(1, tvirus);
			}
		}
		
		// The arm is inserted at index 0, beneath the actors already added, so the gate over it
		// still takes the clicks.
		addActorAt(0, arm);
	
	}

}
