/*
 * Runs the fire shield cabinet. The key opens it and is used up, any other click plays the
 * "lockclosed" sound, and the open cabinet shows a hatchet and an aid kit to take. The
 * "fireshieldOpen" event decides which state create() builds.
 */
package com.brivarix.zombieinvasion.scene.GameFloor1;

import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.managers.SoundManager;
import com.brivarix.zombieinvasion.scene.AbstractScene;
import com.brivarix.zombieinvasion.utils.ICallbackListener;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class FireShield extends AbstractScene {

	@Override
	public void create() {
		setParentScene(GameFloor1.class);
		// The sound is registered here so that play() in the click handler can find it.
		SoundManager.getInstance().putSound("lockclosed");
		LogicHelper lh = LogicHelper.getInstance();
		if(!lh.isEvent("fireshieldOpen")){
			setBackground("game_floor1/fire_shield.jpg");
			Actor actor = new Actor();
			actor.setPosition(158, 45);
			actor.setSize(546, 398);
			actor.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					Actor sel = rucksack.getSelected();
					// A match removes the key from the rucksack and the click area from the scene,
					// then records the event before the open view is built.
					if(sel != null && sel.getName().equals("key")){
						rucksack.removeThing("key");
						event.getListenerActor().remove();
						LogicHelper.getInstance().setEvent("fireshieldOpen");
						afterOpen();
					} else {
						SoundManager.getInstance().play("lockclosed");
					}
				}
			});
			addActor(actor);
		} else 
			afterOpen();
	}
	
	/**
	 * Replaces the closed background. Taking the aid kit also records "g2man" through the callback
	 * that runs after pickup.
	 */
	private void afterOpen(){
		setBackground("game_floor1/fire_shield1.jpg");
		addThing("hatchet", "game_floor1/things/hatchet.png", 196, 70);
		addThing("aid kit", "game_floor1/things/medicine chest.png", 516, 72, new ICallbackListener(){
			@Override
			public void doAfter(){
				LogicHelper.getInstance().setEvent("g2man");
			}
		});
	}

}
