/*
 * Builds a second-floor room with gates to Mirror and Kitchen, a door and a zombie, and picks what
 * to show from events stored in LogicHelper. The door stays a click target until "g2r2door_open"
 * is set. Clicking it records that event and then adds the gate to Room. When the scene is rebuilt
 * with the door already open, afterDoorOpen adds the same gate directly.
 */
package com.brivarix.zombieinvasion.scene.GameFloor2;

import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.managers.SoundManager;
import com.brivarix.zombieinvasion.scene.AbstractScene;
import com.brivarix.zombieinvasion.ui.Nav;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Room2 extends AbstractScene {

	@Override
	public void create() {   	
		setParentScene(F2Stairway.class);
		SoundManager.getInstance().putSound("door-opening");
		setBackground("game_floor2/room2.jpg");
		addThing("ubrella", "game_floor2/things/ubrella.png",132,81);
		addActor(Nav.createGate(gameScreen ,580, 120, 82, 337, Mirror.class));
		addActor(Nav.createGate(gameScreen ,316, 76, 245, 365, Kitchen.class));
		LogicHelper lh = LogicHelper.getInstance(); 
		// The event persists, so after the door has been opened it is never drawn again on later
		// visits.
		if (!lh.isEvent("g2r2door_open")) {
			Image door = new Image(loadTexture("data/scenes/game_floor2/things/doorR2.png"));
			door.setX(209);
			door.addListener(new ClickListener() {
	           public void clicked(InputEvent event, float x, float y) {
	        	   SoundManager.getInstance().play("door-opening");
	        	   LogicHelper.getInstance().setEvent("g2r2door_open");
	        	   event.getListenerActor().remove();   
	        	   afterDoorOpen();
	           }
			});
			addActor(door);
		} else {
			afterDoorOpen();
		}
		Image zombi; 
		if (!lh.isEvent("g2r2kill_zombi")) {
			zombi = new Image(loadTexture("data/scenes/game_floor2/things/zombi2_1.png"));
			zombi.setPosition(319,121);
			// The live zombie sways by half a degree each way every half second, for as long as it
			// exists.
			zombi.addAction(Actions.forever(Actions.sequence(Actions.rotateBy(0.5f, 0.5f),Actions.rotateBy(-0.5f, 0.5f))));  
		} else {
			zombi = new Image(loadTexture("data/scenes/game_floor2/things/zombi2_3.png"));
			zombi.setPosition(336,142);
		} 
		addActorAt(0,zombi);
	}
	
	/**
	 * Both the click handler and the already-open branch call this, so the gate to Room is the
	 * same either way.
	 */
	private void afterDoorOpen() {
		addActor(Nav.createGate(gameScreen ,206, 0, 95, 480, Room.class));
	}

}
