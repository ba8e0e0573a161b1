/*
 * Builds a room that moves through three states read from LogicHelper. First a man hands over a
 * key through a dialog, then a zombie appears that dies only to the selected hatchet, and last the
 * room is cleared. Each change is saved as an event. afterKillZombi rebuilds the cleared room both
 * right after the kill and on later visits, adding gates to DeadZombi and Box. It also adds the
 * revolver and the box lid, according to their own events.
 */
package com.brivarix.zombieinvasion.scene.GameFloor2;

import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.managers.SoundManager;
import com.brivarix.zombieinvasion.scene.AbstractScene;
import com.brivarix.zombieinvasion.screen.GameScreen;
import com.brivarix.zombieinvasion.ui.Nav;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Room3 extends AbstractScene {
	
	@Override
	public void create() {
		setParentScene(F2Stairway.class);
		setBackground("game_floor2/room3.jpg");
		SoundManager.getInstance().putSound("axe_hit");
		// The dialog is built up front so the man's click handler can add it. Clicking the dialog
		// closes it, puts the key in the rucksack and records "g2man_key_got".
		final Image man_dialog = new Image(loadTexture("data/dialog.png"));
		final LogicHelper lh = LogicHelper.getInstance();
		man_dialog.setPosition(0, GameScreen.STAGE_HEIGHT-man_dialog.getHeight());
		man_dialog.addListener(new ClickListener() {
	           public void clicked(InputEvent event, float x, float y) {
	        	   event.getListenerActor().remove();
	        	   rucksack.addThing("key", true);
	        	   lh.setEvent("g2man_key_got", true);
	           }
			});
		if (!lh.isEvent("g2man")) {
			Image man = new Image(loadTexture("data/scenes/game_floor2/things/man1.png"));
			man.setX(404);
			// After the key is taken the man is still shown and still sways, but no longer reacts
			// to clicks.
			if (!lh.isEvent("g2man_key_got")) {
				man.addListener(new ClickListener() {           
					public void clicked(InputEvent event, float x, float y) {		        	  
						addActor(man_dialog);
						// Removing this listener after the first click stops repeated clicks from
						// adding the dialog again.
						event.getListenerActor().removeListener(this);
	           	}
			});
			}
			man.addAction(Actions.forever(Actions.sequence(Actions.moveBy(2f, 0, 0.5f), Actions.moveBy(-2f, 0, 0.5f))));
			addActor(man);
		} else if (!lh.isEvent("g2zombi")) {
			Image zombi = new Image(loadTexture("data/scenes/game_floor2/things/zombi.png"));
			zombi.addAction(Actions.forever(Actions.sequence(Actions.moveBy(2f, 0, 0.5f), Actions.moveBy(-2f, 0, 0.5f))));
			zombi.setX(146);
			zombi.addListener(new ClickListener() {
		           public void clicked(InputEvent event, float x, float y) {
		                String sel = rucksack.getSelectedName();
		                // Any other selection, or none, leaves the zombie in place. A kill also
		                // takes both the hatchet and the aid kit out of the rucksack.
		                if (sel != null && sel.equals("hatchet")) {
		                	SoundManager.getInstance().play("axe_hit");
		                	SoundManager.getInstance().stopZombieSound();
		                	rucksack.removeThing("hatchet");
		                	rucksack.removeThing("aid kit");
		                	event.getListenerActor().remove();
		                	LogicHelper.getInstance().setEvent("g2zombi");
		                	afterKillZombi();
		                } 
		           }
				});
			addActor(zombi);
			// This looping sound is stopped either by the kill or by dispose.
			SoundManager.getInstance().playZombieSound();
		} else {
			afterKillZombi();
		}
	}
	
	private void afterKillZombi() {
		setBackground("game_floor2/room3_2.jpg");
		addActor(Nav.createGate(gameScreen ,105, 50, 315, 245, DeadZombi.class));
		addActor(Nav.createGate(gameScreen ,442, 96, 330, 207, Box.class));
		if (!LogicHelper.getInstance().isEvent("taken_revolver")) {
			Image revolver = new Image(loadTexture("data/scenes/game_floor2/things/revolver2.png"));
			revolver.setPosition(414,102);
			addActor(revolver);
		}
		Image coverBox; 
		// The closed and open lids use different images and different positions.
		if (!LogicHelper.getInstance().isEvent("g2box_open")) {
			coverBox = new Image(loadTexture("data/scenes/game_floor2/things/cover_box2.png"));
			coverBox.setPosition(562,165);
		} else {
			coverBox = new Image(loadTexture("data/scenes/game_floor2/things/cover_box_open2.png"));
			coverBox.setPosition(532,102);
		}
		addActorAt(0,coverBox);
	}
	
	public void dispose() {
		// Stops the zombie sound in case the scene is left while the zombie is still alive.
		SoundManager.getInstance().stopZombieSound();
		super.dispose();
	}

}
