/*
 * Kitchen view with a zombie that wobbles and plays an eating sound every 5 seconds until it is
 * hit with the selected baseball bat. The hit stops that loop, uses up the bat and sets
 * "g2r2kill_zombi". afterKillZombi then shows the fallen zombie, which gives the red key once, and
 * adds the gate to KitchenRange. Later visits read the flags and go straight to the post-kill
 * state.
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

public class Kitchen extends AbstractScene {
	@Override
	public void create() {
		SoundManager.getInstance().putSound("bat_hit");
		SoundManager.getInstance().putSound("zombie_eating");
		setParentScene(Room2.class);
		setBackground("game_floor2/kitchen.jpg");
		addActor(Nav.createNavButton(gameScreen, navAtlas, 1, Mirror.class));
		if (!LogicHelper.getInstance().isEvent("g2r2kill_zombi")) {
			Image zombi = new Image(loadTexture("data/scenes/game_floor2/things/zombi2.png"));
			zombi.setPosition(283, 16);
			zombi.addListener(new ClickListener() {
				public void clicked(InputEvent event, float x, float y) {
					String sel = rucksack.getSelectedName();
					if (sel!=null && sel.equals("basebatt")) { 
						// Clears the actions attached to the scene, which ends the endless
						// eating-sound loop added below; stopLastSound then cuts the clip already
						// playing.
						getActions().clear();
						SoundManager.getInstance().stopLastSound();
						SoundManager.getInstance().play("bat_hit");
						event.getListenerActor().remove();
						rucksack.removeThing("basebatt");
						LogicHelper.getInstance().setEvent("g2r2kill_zombi");
						afterKillZombi();
						
					}
				}
			});
			// Rotates 1 degree and back over 0.5 s each way, giving a one-second wobble.
			zombi.addAction(Actions.forever(Actions.sequence(Actions.rotateBy(1, .5f), Actions.rotateBy(-1, .5f))));
			addActor(zombi);
			// Plays at once and then every 5 seconds, because the run-then-delay(5) pair repeats
			// forever.
			addAction(Actions.forever(Actions.sequence(Actions.run(new Runnable(){

				@Override
				public void run() {
					SoundManager.getInstance().play("zombie_eating");
					
				}
				
			}), Actions.delay(5))));
		} else {
			afterKillZombi();
		}
		

	}

	private void afterKillZombi() {
		Image zombi = new Image(loadTexture("data/scenes/game_floor2/things/zombi2_2.png"));
		zombi.setPosition(320, 12);
		// The listener is added only while the key is untaken, and it removes itself after the
		// first click, so the key is granted once; the flag blocks it on later visits.
		if (!LogicHelper.getInstance().isEvent("taken_redkey")) {
			zombi.addListener(new ClickListener() {
				public void clicked(InputEvent event, float x, float y) {
					event.getListenerActor().removeListener(this);
					rucksack.addThing("redkey", true);
					LogicHelper.getInstance().setEvent("taken_redkey");
				}
			});
		}
		addActorAt(0, zombi);
		addActor(Nav.createGate(gameScreen, 0, 90, 236, 323, KitchenRange.class));
	}
}
