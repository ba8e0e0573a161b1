/*
 * Runs the door in two stages. Using the cutter on the lock records "game_floor_door_half_open"
 * and removes the lock. After that, a large click area records "game_floor_door_open" and loads
 * GameFloor1, which then shows the open door and a gate to Room2.
 */
package com.brivarix.zombieinvasion.scene.GameFloor1;

import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.scene.AbstractScene;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Door extends AbstractScene {

	@Override
	public void create() {
		setParentScene(GameFloor1.class);

		setBackground("game_floor1/door.jpg");
		// On a later visit with the lock already cut, the scene skips straight to the open-door
		// click area.
		if(!LogicHelper.getInstance().isEvent("game_floor_door_half_open")){
			Texture texture = loadTexture("data/scenes/game_floor1/things/lock.png");
			Image lock = new Image(texture);
			lock.setPosition(241, 105);
			lock.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					Actor act = rucksack.getSelected();
					// The cutter stays in the rucksack; only the lock image is removed.
					if(act != null && act.getName().equals("cutter")){
						LogicHelper.getInstance().setEvent("game_floor_door_half_open");
						event.getListenerActor().remove();
						afterDoorHalfOpen();
					}
				}
			});	
			addActor(lock);
		} else {
			afterDoorHalfOpen();
		}
	}
	
	/**
	 * Covers the band from y 190 up across the full 800 width. A click here needs no item.
	 */
	private void afterDoorHalfOpen(){
		Actor actor = new Actor();
		actor.setPosition(0, 190);
		actor.setSize(800, 290);
		actor.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				LogicHelper.getInstance().setEvent("game_floor_door_open");
		        gameScreen.load(GameFloor1.class);
			}
		});
		addActor(actor);
	}

}
