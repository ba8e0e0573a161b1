/*
 * Runs the hiding place behind the planking. Using the "dwang" smashes the planking and records
 * "game_floor1_planking". Using the flashlight on the opening then switches to a lit background
 * and adds the "gun notloaded" item.
 */
package com.brivarix.zombieinvasion.scene.GameFloor1;

import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.managers.SoundManager;
import com.brivarix.zombieinvasion.scene.AbstractScene;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class HidingPlace extends AbstractScene {

	@Override
	public void create() {
		setParentScene(GameFloor1.class);
		SoundManager.getInstance().putSound("flashlight");
		SoundManager.getInstance().putSound("smash");
		setBackground("game_floor1/hiding_place.jpg");
		// The flag is shared with GameFloor1, which draws its planking image from the same event.
		if(!LogicHelper.getInstance().isEvent("game_floor1_planking")){
			Image planking = new Image(loadTexture("data/scenes/game_floor1/things/planking.png"));
			planking.setPosition(180, 37);
			planking.addListener(new ClickListener(){
				public void clicked(InputEvent event, float x, float y) {
					Actor sel = rucksack.getSelected();
					// Selecting any other item, or nothing, does nothing, and the planking stays
					// clickable.
					if(sel != null && sel.getName().equals("dwang")){
						event.getListenerActor().remove();
						LogicHelper.getInstance().setEvent("game_floor1_planking");
						SoundManager.getInstance().play("smash");
						afterPlanking();
					}
				};
			});
			addActor(planking);
		} else {
			afterPlanking();
		}
	}
		
	/**
	 * Covers the opening behind the planking. A flashlight click plays its sound and removes the
	 * area, so the reveal happens once per build of the scene.
	 */
	private void afterPlanking(){	
		Actor actor = new Actor();
		actor.setPosition(179, 63);
		actor.setSize(274, 418);
		actor.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				String sel = rucksack.getSelectedName();
				if(sel != null && sel.equals("flashlight")){
					SoundManager.getInstance().play("flashlight");
					event.getListenerActor().remove();
					// setBackground disposes the dark background before the lit one replaces it.
					setBackground("game_floor1/hiding_place1.jpg");
					addThing("gun notloaded", "game_floor1/things/gun.png", 187, 257);
					
				}
			};
		});
		addActor(actor);
	}

}
