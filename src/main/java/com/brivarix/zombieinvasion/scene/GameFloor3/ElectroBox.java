/*
 * Runs the fuse-box puzzle on floor three, where the player drops fuses from the rucksack into
 * four slots. Each slot is a 42×42 Group named "0" to "3", and each fuse image carries the number
 * of the slot it belongs to. One shared listener checks all slots after every placement. When all
 * four match, it swaps the wrong indicator for the right one, records "g3ebox_right" and takes the
 * fuses and scheme out of the rucksack. On later visits that event rebuilds the solved box
 * directly, and the slots get no listeners.
 */
package com.brivarix.zombieinvasion.scene.GameFloor3;

import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.managers.SoundManager;
import com.brivarix.zombieinvasion.scene.AbstractScene;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Each fuse image is a single instance held by the scene, so placing the same fuse in a second
 * slot moves it there, because scene2d's addActor detaches an actor from its old parent.
 */
public class ElectroBox extends AbstractScene {
	
	private Image fuse_green = new Image(loadTexture("data/scenes/game_floor3/things/fuse_green_placed.png"));
	private Image fuse_blue = new Image(loadTexture("data/scenes/game_floor3/things/fuse_blue_placed.png"));
	private Image fuse_red = new Image(loadTexture("data/scenes/game_floor3/things/fuse_red_placed.png"));
	private Image fuse_yellow = new Image(loadTexture("data/scenes/game_floor3/things/fuse_yellow_placed.png"));
	private Image right_placed = new Image(loadTexture("data/scenes/game_floor3/things/electrobox_right.png"));
	private Image wrong_placed = new Image(loadTexture("data/scenes/game_floor3/things/electrobox_wrong.png"));
	
	@Override
	public void create() {
		setParentScene(F3Stairway.class);
		setBackground("game_floor3/electrobox.jpg");
		SoundManager.getInstance().putSound("electricities");
		// Declared final and filled below so the listener can reach every slot when it compares
		// them.
		final Group[] slots = new Group[4];
		
		ClickListener slots_listener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Any selected fuse is accepted, but not the fuse scheme. getPlaced shows names
				// other than green, blue and yellow as the red fuse.
				if (rucksack.getSelected() != null && rucksack.getSelectedName().startsWith("fuse") && !rucksack.getSelectedName().equals("fuse_scheme")) {
					Group slot = (Group) event.getListenerActor();
					// Empties the slot first so it never holds more than one fuse, which lets the
					// match check read only first().
					slot.clearChildren();											
					slot.addActor(getPlaced(rucksack.getSelectedName()));
					// each slot must hold the fuse whose name equals the slot's name
					int i=0;
					// The loop stops at the first empty or mismatched slot, so i reaches
					// slots.length only when all four match.
					for (; i<slots.length; i++) {
						if (slots[i].getChildren().size > 0 && 
								slots[i].getChildren().first().getName().equals(slots[i].getName())) continue;
						else break;
					}
					// Solved when slot 0 holds red ("0"), slot 1 yellow ("1"), slot 2 blue ("2")
					// and slot 3 green ("3").
					if (i==slots.length) {
						// The wrong indicator is removed and the right one added at nearly the
						// same spot, offset by 2 and 1 pixels.
						wrong_placed.remove();
						addActor(right_placed);
						LogicHelper.getInstance().setEvent("g3ebox_right", true);
						rucksack.removeThing("fuse_green");
						rucksack.removeThing("fuse_blue");
						rucksack.removeThing("fuse_yellow");
						rucksack.removeThing("fuse");
						rucksack.removeThing("fuse_scheme");
						SoundManager.getInstance().play("electricities");
					}	
				}
			}
			
		};
		
		for (int i=0; i<slots.length; i++) {
			slots[i] = new Group();
			slots[i].setName(String.valueOf(i));
			slots[i].setSize(42, 42);
			// Once solved, the slots take no clicks, so the finished box can't be taken apart.
			if (!LogicHelper.getInstance().isEvent("g3ebox_right")) {
				slots[i].addListener(slots_listener);
			}
		}
		
		// These names are the slot indices that the match check compares against each slot's own
		// name.
		fuse_green.setName("3");
		fuse_blue.setName("2");
		fuse_red.setName("0");
		fuse_yellow.setName("1");
		
		right_placed.setPosition(523, 259);
		wrong_placed.setPosition(525, 260);
		
		slots[0].setPosition(260, 230);
		slots[1].setPosition(180, 145);
		slots[2].setPosition(263, 150);
		slots[3].setPosition(350, 149);
		
		for (int i=0; i<slots.length; i++) {
			addActor(slots[i]);
		}
		
		// Solved state is rebuilt from the saved event with the same fuse-to-slot mapping the
		// check requires.
		if (!LogicHelper.getInstance().isEvent("g3ebox_right")) {
			addActor(wrong_placed);
		} else {
			addActor(right_placed);
			slots[0].addActor(fuse_red);
			slots[1].addActor(fuse_yellow);
			slots[2].addActor(fuse_blue);
			slots[3].addActor(fuse_green);
		}
		
	}

	/**
	 * Maps a rucksack item name to its placed image by exact name, with red as the fallback for
	 * any other name.
	 */
	private Image getPlaced(String name) {
		if (name.equals("fuse_green")) return fuse_green;
		else if (name.equals("fuse_blue")) return fuse_blue;
		else if (name.equals("fuse_yellow")) return fuse_yellow;
		else return fuse_red;
	}
}
