/*
 * Shows the floor-three room reached through the stairway door. The box image reflects whether
 * "g3rbox_opened" has been set in the zoomed RoomBox scene, and a gate over the box leads there.
 * The inner door always starts closed on entry; a click opens it and only then adds the gate to
 * the WC.
 */
package com.brivarix.zombieinvasion.scene.GameFloor3;

import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.managers.SoundManager;
import com.brivarix.zombieinvasion.scene.AbstractScene;
import com.brivarix.zombieinvasion.ui.Nav;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Room extends AbstractScene {
	
	private Image box_closed = new Image(loadTexture("data/scenes/game_floor3/things/room_box_closed.png"));
	private Image box_opened = new Image(loadTexture("data/scenes/game_floor3/things/room_box_opened.png"));
	private Image door_closed = new Image(loadTexture("data/scenes/game_floor3/things/room_door_closed.png"));
	private Image door_opened = new Image(loadTexture("data/scenes/game_floor3/things/room_door_opened.png"));

	@Override
	public void create() {
		setParentScene(F3Stairway.class);
		setBackground("game_floor3/room.jpg");
		SoundManager.getInstance().putSound("creakydoor2");
		box_closed.setPosition(293, 128);
		box_opened.setPosition(275, 105);
		door_closed.setPosition(468, 36);
		door_opened.setPosition(556, 34);
		
		// Only the box's picture depends on the event; opening it happens in RoomBox.
		if (LogicHelper.getInstance().isEvent("g3rbox_opened")) {
			addActor(box_opened);
		} else {
			addActor(box_closed);
		}
		
		door_closed.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				SoundManager.getInstance().play("creakydoor2");
				// Removing the closed door means its listener can fire only once per visit, so
				// only one WC gate is added.
				door_closed.remove();
				addActor(door_opened);				
				// The gate reaches 70 pixels left of the opened door and is as tall as it.
				addActor(Nav.createGate(gameScreen, door_opened.getX()-70, door_opened.getY(), 
						door_opened.getWidth()+70, door_opened.getHeight(), WC.class));
			}
		});
		
		addActor(door_closed);					
		
		addActor(Nav.createGate(gameScreen, 185, 100, 210, 245, RoomBox.class));
	}

}
