/*
 * Builds the floor-three stairway, where two swaying zombies block the way until each is shot with
 * the loaded revolver. A shot runs as one chained action on the revolver image: it slides up from
 * below the screen under the clicked zombie, plays the muzzle-flash animation with a small recoil,
 * waits for the animation to end, and then replaces the zombie with a blood splash and a fallen
 * sprite. Each kill is saved as its own event. When neither zombie is left, the gates to floor
 * four, the fuse box and the room open, and the door becomes clickable. The same gates and door
 * listener are added straight away on entry if both events are already set.
 */
package com.brivarix.zombieinvasion.scene.GameFloor3;

import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.managers.SoundManager;
import com.brivarix.zombieinvasion.scene.AbstractScene;
import com.brivarix.zombieinvasion.scene.GameFloor2.F2Stairway;
import com.brivarix.zombieinvasion.scene.GameFloor4.F4Stairway;
import com.brivarix.zombieinvasion.ui.Nav;
import com.brivarix.zombieinvasion.utils.AnimatedSprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class F3Stairway extends AbstractScene {

	@Override
	public void create() {
		// Re-entering the scene reads the saved kill events, so shot zombies come back as their
		// dead sprites.
		addActor(Nav.createFloorImg(3));
		setBackground("game_floor3/stairway.jpg");
		SoundManager.getInstance().putSound("revolver_shot_set1");
		SoundManager.getInstance().putSound("creakydoor2");
		final Image door_closed = new Image(loadTexture("data/scenes/game_floor3/things/door_closed.png"));
		final Image door_opened = new Image(loadTexture("data/scenes/game_floor3/things/door_opened.png"));
		final Image zombie1 = new Image(loadTexture("data/scenes/game_floor3/things/zombie1.png"));
		final Image zombie2 = new Image(loadTexture("data/scenes/game_floor3/things/zombie2.png"));
		final Image zombie1_2 = new Image(loadTexture("data/scenes/game_floor3/things/zombie1_2.png"));
		final Image zombie2_2 = new Image(loadTexture("data/scenes/game_floor3/things/zombie2_2.png"));
		final Image revolver = new Image(loadTexture("data/scenes/game_floor3/things/revolver.png"));
		final Image zombie1_blood = new Image(loadTexture("data/scenes/game_floor3/things/zombie_blood1.png"));
		final Image zombie2_blood = new Image(loadTexture("data/scenes/game_floor3/things/zombie_blood2.png"));
		final Image stairhandle = new Image(loadTexture("data/scenes/game_floor3/things/stairhandle.png"));
		// clickable area next to the opened door that leads into the room
		final Actor linker = new Actor();
		
		// Seven frames at 0.017 s each, so the flash lasts about 0.12 s.
		TextureRegion[] frames = new TextureRegion[7];
		for (int i=0; i<frames.length; i++) {
			frames[i] = new TextureRegion(loadTexture("data/anims/shotgun_shot_"+i+".png"));
		}		
		final AnimatedSprite revolver_shot = new AnimatedSprite(frames,0.017f,false);
		
		door_closed.setPosition(670, 17);
		door_opened.setPosition(720, 17);
		zombie1.setPosition(195, 125);
		zombie2.setPosition(380, 20);
		zombie1_2.setPosition(155, 65);
		zombie2_2.setPosition(440, 15);
		// Starts the revolver just below the bottom edge, hidden until a shot slides it up by its
		// own height.
		revolver.setPosition(0, -revolver.getHeight());
		zombie1_blood.setPosition(145, 180);
		zombie2_blood.setPosition(350, 0);
		stairhandle.setPosition(0, 0);
		linker.setSize(door_opened.getWidth()+30, door_opened.getHeight());
		// The linker's right edge sits at the opened door's x of 720, so it spans the 30 pixels to
		// the left of where the door image lies plus the door's width.
		linker.setPosition(door_opened.getX()-linker.getWidth(), door_opened.getY());
		
		// Rotates 1 degree over 1 s and back, forever, as a sway; zombie2 does the same twice as
		// fast.
		zombie1.addAction(Actions.forever(Actions.sequence(Actions.rotateBy(1, 1), Actions.rotateBy(-1, 1))));
		zombie2.addAction(Actions.forever(Actions.sequence(Actions.rotateBy(1, 0.5f), Actions.rotateBy(-1, 0.5f))));		
		
		// Only attached once both zombies are dead; opening the door adds the linker, which leads
		// into the room.
		ClickListener doorListener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				SoundManager.getInstance().play("creakydoor2");
				door_closed.remove();
				addActor(door_opened);
				addActor(linker);
			}
		};
		
		final ClickListener shot_listener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {												
				final Actor clickedActor = event.getListenerActor();		
				if (rucksack.getSelected() != null && rucksack.getSelectedName().equals("revolver_loaded") ) {
					// Both zombies stay untouchable until the shot finishes, so a second click
					// can't start an overlapping sequence.
					zombie1.setTouchable(Touchable.disabled);
					zombie2.setTouchable(Touchable.disabled);
					if (clickedActor == zombie1) {
						// Centres the revolver under the zombie: x = 195 + (zombie width −
						// revolver width) / 2 for zombie1.
						revolver.setPosition(zombie1.getX()+(zombie1.getWidth()-revolver.getWidth())/2, -revolver.getHeight());						
					} else {
						revolver.setPosition(zombie2.getX()+(zombie2.getWidth()-revolver.getWidth())/2, -revolver.getHeight());
					}
					// Actions in a scene2d sequence run one after another, and each custom Action
					// ends when act returns true.
					revolver.addAction(Actions.sequence(Actions.moveBy(0, revolver.getHeight(), 1), 
					new Action() {
						@Override
						public boolean act(float delta) {
							revolver_shot.setPosition(revolver.getX()-50, revolver.getTop()-50);						
							addActor(revolver_shot);
							revolver_shot.play();
							// Kicks the gun 25 pixels right and down as recoil; this is undone in
							// the step that removes the zombie.
							revolver.translate(25, -25);
							
							return true;
						}
					}, 
					new Action() {
						@Override
						public boolean act(float delta) {
							// Returns false until the flash finishes, so the sequence holds here
							// for several frames.
							return revolver_shot.isAnimationFinished();
						}
						
					}, 
					new Action() {
						@Override
						public boolean act(float delta) {
							revolver.translate(-25, 25);
							clickedActor.remove();
							SoundManager.getInstance().play("revolver_shot_set1");												
							if (clickedActor == zombie1) {
								// Inserting before the stairhandle keeps the blood and body drawn
								// beneath the handrail.
								addActorBefore(stairhandle, zombie1_blood);
								addActorBefore(stairhandle, zombie1_2);
								LogicHelper.getInstance().setEvent("g3szm1_killed", true);
							} else {
								addActorBefore(stairhandle, zombie2_blood);
								addActorBefore(stairhandle, zombie2_2);
								LogicHelper.getInstance().setEvent("g3szm2_killed", true);
							}
							zombie1.setTouchable(Touchable.enabled);
							zombie2.setTouchable(Touchable.enabled);
							revolver_shot.remove();
							// Both zombies are off the stage, so the floor's exits open and the
							// revolver leaves the rucksack.
							if (!zombie1.hasParent() && !zombie2.hasParent()) {
								SoundManager.getInstance().stopZombieSound();
								addActor(Nav.createGate(gameScreen, 0, 227, 360, 257, F4Stairway.class));					
								addActor(Nav.createGate(gameScreen, 298, 315, 85, 85, ElectroBox.class));
								Nav.createGateFromActor(gameScreen, linker, Room.class);
								rucksack.removeThing("revolver_loaded");
								door_closed.addListener(doorListener);
							}
							return true;
						}
					},
					Actions.moveBy(0, -revolver.getHeight(), 1)
					));	
					
					
				}
				
			}
		};
		
		zombie1.addListener(shot_listener);
		zombie2.addListener(shot_listener);		
		
		addActor(door_closed);
		if (!LogicHelper.getInstance().isEvent("g3szm1_killed")) {
			addActor(zombie1);
		} else {
			addActor(zombie1_blood);
			addActor(zombie1_2);
		}
		if (!LogicHelper.getInstance().isEvent("g3szm2_killed")) {
			addActor(zombie2);
		} else {
			addActor(zombie2_blood);
			addActor(zombie2_2);
		}
		addActor(stairhandle);
		addActor(revolver);		
		
		// The way back down to floor two is open whatever the zombies' state.
		addActor(Nav.createGate(gameScreen, 0, 0, 363, 204, F2Stairway.class));	
		if (LogicHelper.getInstance().isEvent("g3szm1_killed") && LogicHelper.getInstance().isEvent("g3szm2_killed")) {
			addActor(Nav.createGate(gameScreen, 0, 227, 360, 257, F4Stairway.class));					
			addActor(Nav.createGate(gameScreen, 298, 315, 85, 85, ElectroBox.class));
			Nav.createGateFromActor(gameScreen, linker, Room.class);
			door_closed.addListener(doorListener);
		} else {
			// The zombie sound loops only while at least one zombie is alive.
			SoundManager.getInstance().playZombieSound();
		}
		
	}
	
	@Override
	public void dispose() {
		// Stops the looping zombie sound before the base dispose, so it doesn't go on playing
		// after the player leaves the scene.
		SoundManager.getInstance().stopZombieSound();
		super.dispose();
	}

}
