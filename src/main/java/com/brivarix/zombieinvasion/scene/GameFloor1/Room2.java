/*
 * Builds the floor-one room view from stored event flags. The "cord insert" and "put projector
 * paper" flags choose the background and which props appear, and "open redcase" chooses the red
 * case image. When "g2r1_zombi_up"-style flag "g2r2_zombi_up" is not set, the view offers gates to
 * ZombiDesk, Projector and RedCase. When it is set, the view shows either a live zombie that the
 * loaded crossbow can kill or the dead body. Flags are read once per create, so a click changes
 * the layout only through what its own handler adds.
 */
package com.brivarix.zombieinvasion.scene.GameFloor1;

import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.managers.SoundManager;
import com.brivarix.zombieinvasion.scene.AbstractScene;
import com.brivarix.zombieinvasion.ui.Nav;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Room2 extends AbstractScene {
	/**
	 * Set only in the two branches that build a zombie image; the crossbow sequence later removes
	 * it from the scene.
	 */
	Image zombi;
	@Override
	public void create() {
		setParentScene(GameFloor1.class);
		// Registered by name here so the crossbow sequence can play both sounds later.
		SoundManager.getInstance().putSound("Bow_Fire_");
		SoundManager.getInstance().putSound("bow_hit");
		LogicHelper lh = LogicHelper.getInstance();
		if (!lh.isEvent("cord insert")) {
			setBackground("game_floor1/room.jpg");
		} else {
			setBackground("game_floor1/room2.jpg");
		}
		if (!lh.isEvent("cord insert")) {
			Image cord = new Image(loadTexture("data/scenes/game_floor1/things/cord3.png"));
			cord.setPosition(0, 115);
			addActor(cord);
		}

		if (lh.isEvent("put projector paper")) {
			Image paper = new Image(loadTexture("data/scenes/game_floor1/things/paper2.png"));
			paper.setPosition(71, 166);
			addActorAt(0, paper);
		}
		
		// The code overlay needs both flags; either one alone shows no code.
		if (lh.isEvent("cord insert") && lh.isEvent("put projector paper")) {
			Image code = new Image(loadTexture("data/scenes/game_floor1/things/code.png"));
			code.setPosition(601, 303);
			addActorAt(0, code);
		}
		
		Image redCase;
		if (!lh.isEvent("open redcase")) {
			redCase = new Image(loadTexture("data/scenes/game_floor1/things/redcase1.png"));
			redCase.setPosition(416, 267);
		} else {
			redCase = new Image(loadTexture("data/scenes/game_floor1/things/redcase2.png"));
			redCase.setPosition(424, 276);
		}
		// The red case, like the paper and code, goes in at child index 0 instead of being
		// appended.
		addActorAt(0, redCase);

		if (LogicHelper.getInstance().isEvent("g1r2_zombi_up")) {
			if (!LogicHelper.getInstance().isEvent("g1r2_zombi_dead")) {
				SoundManager.getInstance().playZombieSound();
				zombi = new Image(loadTexture("data/scenes/game_floor1/things/zombi.png"));
				zombi.setX(381);
				// One loop lasts 2 seconds: the 1-unit shift right and the 0.005 growth are each
				// undone by a later step, so the zombie sways and breathes in place without
				// drifting.
				zombi.addAction(Actions.forever(Actions.sequence(Actions.moveBy(1, 0, .5f), Actions.scaleBy(.005f, .005f, .5f),
						Actions.moveBy(-1, 0, .5f), Actions.scaleBy(-.005f, -.005f, .5f))));
				zombi.addListener(new ClickListener() {
					public void clicked(InputEvent event, float x, float y) {
						String sel = rucksack.getSelectedName();
						if (sel!=null && sel.equals("arbalet loaded")) {
							// Removing the listener first means a second click during the
							// animation cannot start another shot; the dead flag is stored before
							// any animation runs.
							event.getListenerActor().removeListener(this);
							LogicHelper.getInstance().setEvent("g1r2_zombi_dead");
							final Image arbalet = new Image(loadTexture("data/scenes/game_floor1/things/arbalet.png"));
							// Starts fully below the bottom edge; with a height of 100 it starts
							// at y = -100, and the first action raises it 2 units per frame,
							// reaching y = 0 after 50 frames.
							arbalet.setPosition(224, -arbalet.getHeight());
							arbalet.addAction(Actions.sequence(new Action() {
								@Override
								public boolean act(float delta) {
									if (arbalet.getY() < 0) {
										arbalet.setY(arbalet.getY() + 2);
										// Returning false keeps this action running on the next
										// frame; the sequence moves on only once an action returns
										// true.
										return false;
									}
									return true;
								}
							}, new Action() {
								@Override
								public boolean act(float delta) {
									// Runs in a single frame: plays the shot, swaps in the fired
									// crossbow image, and replaces the live zombie with the
									// clickable dead one.
									SoundManager.getInstance().play("Bow_Fire_");
									SoundManager.getInstance().play("bow_hit");								
									SoundManager.getInstance().stopZombieSound();
									arbalet.setDrawable(new TextureRegionDrawable(new TextureRegion(loadTexture("data/scenes/game_floor1/things/arbalet1.png"))));
									zombi.remove();
									zombiDead();
									return true;
								}
							}, new Action() {
								@Override
								public boolean act(float delta) {
									// Lowers the crossbow 2 units per frame until it is out of
									// view, then removes the "arbalet loaded" item from the rucksack.
									if (arbalet.getY() > -arbalet.getHeight()) {
										arbalet.setY(arbalet.getY() - 2);
										return false;
									} else {
										rucksack.removeThing("arbalet loaded");
										return true;
									}

								}
							}));
							addActor(arbalet);
						}
					}
				});
				addActor(zombi);
			} else {
				// Zombie already killed on an earlier visit: show the body at once, with no sound
				// or animation.
				zombiDead();
			}

			

		} else {
			// Before the zombie rises, this image is a gate to ZombiDesk and two rectangles lead
			// to Projector and RedCase; none of these gates are added once the zombie-up flag is
			// set.
			zombi = new Image(loadTexture("data/scenes/game_floor1/things/zr0.png"));
			zombi.setPosition(123, 153);
			addActor(Nav.createGateFromActor(gameScreen, zombi, ZombiDesk.class));
			addActor(Nav.createGate(gameScreen, 0, 58, 175, 262, Projector.class));
			addActor(Nav.createGate(gameScreen, 402, 262, 114, 96, RedCase.class));
		}
	}

	/**
	 * Shared by the kill sequence and the revisit path; the body is inserted at child index 0 and
	 * is itself a gate to DeadZombi.
	 */
	private void zombiDead() {
		Image zombi_dead = new Image(loadTexture("data/scenes/game_floor1/things/zombi_dead.png"));
		zombi_dead.setX(411);
		addActorAt(0, Nav.createGateFromActor(gameScreen, zombi_dead, DeadZombi.class));
	}

	@Override
	public void dispose() {
		// Stops the looping zombie sound started in create, in case the scene is left before the
		// zombie is shot.
		SoundManager.getInstance().stopZombieSound();
		super.dispose();
	}
}
