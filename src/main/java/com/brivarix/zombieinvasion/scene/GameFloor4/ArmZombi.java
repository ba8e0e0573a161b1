/*
 * Drives a three-stage close-up of a zombie arm, and each stage is stored as a LogicHelper event
 * so that coming back to the scene resumes where the player left off. create, afterArmOpen and
 * afterTakenTVirus form a chain: each one checks its event and either wires a click that sets the
 * event and calls the next method, or calls the next method at once. The first two stages share
 * one hotspot actor and swap listeners on it.
 */
package com.brivarix.zombieinvasion.scene.GameFloor4;

import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.scene.AbstractScene;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class ArmZombi extends AbstractScene {
	
	/**
	 * Covers the arm area. Stage one and stage two both listen on it, and stage two removes it
	 * from the scene.
	 */
	Actor hotspot = new Actor();

	@Override
	public void create() {
		setParentScene(DeadZombies.class);
		hotspot.setPosition(195, 122);
		hotspot.setSize(473, 279);
		addActor(hotspot);
				
		if (!LogicHelper.getInstance().isEvent("g4r_arm_open")) {
			setBackground("game_floor4/arm_zombi_1.jpg");
			
			hotspot.addListener(new ClickListener() {

				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Removing this listener leaves only the stage-two listener that afterArmOpen
					// adds to the same hotspot, so later clicks run stage two alone.
					event.getListenerActor().removeListener(this);
					LogicHelper.getInstance().setEvent("g4r_arm_open");
					afterArmOpen();
				}
				
			});	
		} else {
			afterArmOpen();
		}		
	}
	
	private void afterArmOpen() {
		if (!LogicHelper.getInstance().isEvent("taken_t-virus_3")) {
			setBackground("game_floor4/arm_zombi_2.jpg");
			
			hotspot.addListener(new ClickListener() {

				@Override
				public void clicked(InputEvent event, float x, float y) {
					LogicHelper.getInstance().setEvent("taken_t-virus_3");
					rucksack.addThing("t-virus_3", true);
					event.getListenerActor().remove();
					afterTakenTVirus();
				}
				
			});
		} else {
			afterTakenTVirus();			
		}
	}
	
	private void afterTakenTVirus() {
		setBackground("game_floor4/arm_zombi_3.jpg");
		
		if (!LogicHelper.getInstance().isEvent("taken_zombi_finger")) {
			Image finger = new Image(loadTexture("data/scenes/game_floor4/things/finger.png"));
			addActor(finger);
			finger.setPosition(160, 210);
			finger.addListener(new ClickListener() {

				@Override
				public void clicked(InputEvent event, float x, float y) {
					String sel = rucksack.getSelectedName();
					// The finger is taken only with the knife selected, and the knife is used up.
					if (sel != null && sel.equals("knife")) {
						event.getListenerActor().remove();
						rucksack.addThing("zombi_finger", true);
						rucksack.removeThing("knife");
						LogicHelper.getInstance().setEvent("taken_zombi_finger");
					}
				}
				
			});
		}
	}
}
