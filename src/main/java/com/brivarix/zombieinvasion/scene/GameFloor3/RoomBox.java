/*
 * Shows a close-up of the room's box, which opens only when the rucksack's selected item is
 * "dwang". Opening it swaps the box image, puts a lamp in it, plays a smash and sets
 * "g3rbox_opened", which both this scene and Room read on later visits. A green fuse is offered in
 * every state of the box.
 */
package com.brivarix.zombieinvasion.scene.GameFloor3;

import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.managers.SoundManager;
import com.brivarix.zombieinvasion.scene.AbstractScene;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class RoomBox extends AbstractScene {
	
	private Image box_closed_zoom = new Image(loadTexture("data/scenes/game_floor3/things/room_box_closed_zoom.png"));
	private Image box_opened_zoom = new Image(loadTexture("data/scenes/game_floor3/things/room_box_opened_zoom.png"));

	@Override
	public void create() {
		setParentScene(Room.class);
		setBackground("game_floor3/room_2.jpg");
		SoundManager.getInstance().putSound("smash");		
		box_closed_zoom.setPosition(420, 135);
		box_opened_zoom.setPosition(408, 27);
		
		box_closed_zoom.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Any other selection, or none, leaves the box closed with no feedback.
				if (rucksack.getSelected() != null && rucksack.getSelectedName().equals("dwang")) {
					box_closed_zoom.remove();
					addActor(box_opened_zoom);
					addThing("lamp", "game_floor3/things/lamp.png", 449, 182);
					SoundManager.getInstance().play("smash");
					LogicHelper.getInstance().setEvent("g3rbox_opened", true);
				}
				
			}
		});
		
		// A box already opened comes back open with its lamp.
		if (LogicHelper.getInstance().isEvent("g3rbox_opened")) {
			addActor(box_opened_zoom);	
			addThing("lamp", "game_floor3/things/lamp.png", 449, 182);
		} else {
			addActor(box_closed_zoom);
		}
		
		addThing("fuse_green", "game_floor3/things/fuse_green_room.png", 287, 157);
		
	}

}
