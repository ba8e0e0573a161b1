/*
 * Floor-two stairway hub with gates down to GameFloor1 and up to F3Stairway, plus the baseball bat
 * item. Door3 opens only while the red key is selected, and opening it uses up the key. Door2
 * opens on any click. Each opened door stores a flag, so later visits skip the closed image and
 * call the matching afterDoor method, which adds the gate behind it.
 */
package com.brivarix.zombieinvasion.scene.GameFloor2;

import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.managers.SoundManager;
import com.brivarix.zombieinvasion.scene.AbstractScene;
import com.brivarix.zombieinvasion.scene.GameFloor1.GameFloor1;
import com.brivarix.zombieinvasion.scene.GameFloor3.F3Stairway;
import com.brivarix.zombieinvasion.ui.Nav;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class F2Stairway extends AbstractScene {
	@Override
	public void create() {
		addActor(Nav.createFloorImg(2));
		setBackground("game_floor2/stairway.jpg");
		SoundManager sm = SoundManager.getInstance();
		sm.putSound("creakydoor2");
		sm.putSound("lock_open_key");
		sm.putSound("lockclosed");
		addThing("basebatt", "game_floor2/things/basebatt.png", 613, 78);
		addActor(Nav.createGate(gameScreen, 0, 0, 358, 213, GameFloor1.class));
		addActor(Nav.createGate(gameScreen, 0, 227, 367, 253, F3Stairway.class));

		LogicHelper lh = LogicHelper.getInstance();
		if (!lh.isEvent("g2door3_open")) {
			Image door3 = new Image(loadTexture("data/scenes/game_floor2/things/door3.png"));
			door3.setPosition(408, 92);
			door3.addListener(new ClickListener() {
				public void clicked(InputEvent event, float x, float y) {
					String sel = rucksack.getSelectedName();
					// The null check comes first because nothing may be selected; any other item,
					// or none, plays the locked sound and leaves the door shut.
					if (sel!=null && sel.equals("redkey")) {
						SoundManager.getInstance().play("lock_open_key");
						event.getListenerActor().remove();
						LogicHelper.getInstance().setEvent("g2door3_open");
						// The key leaves the rucksack once used; from then on the stored flag
						// alone keeps the door open.
						rucksack.removeThing("redkey");
						afterDoor3Open();
					} else {
						SoundManager.getInstance().play("lockclosed");
					}
				}
			});
			addActor(door3);
		} else {
			afterDoor3Open();
		}
		
		if (!lh.isEvent("g2door2_open")) {
			Image door2 = new Image(loadTexture("data/scenes/game_floor2/things/door2.png"));
			door2.setPosition(673, 9);
			door2.addListener(new ClickListener() {
				public void clicked(InputEvent event, float x, float y) {
					SoundManager.getInstance().play("creakydoor2");
					event.getListenerActor().remove();
					LogicHelper.getInstance().setEvent("g2door2_open");
					// Any click opens this door; no item is needed.
					afterDoor2Open();
				}
			});
			addActor(door2);
		} else {
			afterDoor2Open();
		}

	}

	private void afterDoor2Open() {
		addActor(Nav.createGate(gameScreen, 660, 50, 121, 450, Room2.class));
	}

	private void afterDoor3Open() {
		// The man image is shown only while "g2man" is unset; the Room3 gate is added after it in
		// either case.
		if (!LogicHelper.getInstance().isEvent("g2man")) {
			Image man = new Image(loadTexture("data/scenes/game_floor2/things/man.png"));
			man.setPosition(426, 139);
			addActor(man);
		}
		addActor(Nav.createGate(gameScreen, 416, 93, 141, 308, Room3.class));
	}
	
}
