/*
 * Runs the zombie room. Three zombies sway in place until each is shot by using the m16 item on
 * it, and each kill is stored as g4deadzombi plus the zombie's index. A shot is a single action
 * sequence on the m16 image: slide up, play the muzzle animation, wait for it to end, swap in the
 * dead image, then slide down. deadZombi counts kills, and the third kill, whether on entry or
 * after a shot, removes the m16 and opens gates to Grille, Desk and DeadZombies.
 */
package com.brivarix.zombieinvasion.scene.GameFloor4;

import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.managers.SoundManager;
import com.brivarix.zombieinvasion.scene.AbstractScene;
import com.brivarix.zombieinvasion.ui.Nav;
import com.brivarix.zombieinvasion.utils.AnimatedSprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Room extends AbstractScene {
	
	Image m16;
	Image[] zombies = new Image[3];
	/**
	 * Gives the x position of each live zombie by index; posxDead holds the positions of the dead
	 * images.
	 */
	int[] posx = new int[] {267, 386, 172};
	int[] posxDead = new int[] {188, 361, 84};
	int countDeadZombi = 0;
	
	@Override
	public void create() {

		setParentScene(F4Stairway.class);
		
		SoundManager sm = SoundManager.getInstance();
		sm.putSound("M16_set1");
		sm.putSound("M16_set2");
		sm.putSound("M16_set3");
		
		if (!LogicHelper.getInstance().isEvent("g4r_uv_insert")) {
			setBackground("game_floor4/room.jpg");
		} else {
			setBackground("game_floor4/roomUV.jpg");
		}
		
		TextureRegion[] frames = new TextureRegion[7];
		for (int i = 0; i < frames.length; i++) {
			frames[i] = new TextureRegion(loadTexture("data/anims/m" + i + ".png"));
		}
		
		final AnimatedSprite m16_shot = new AnimatedSprite(frames, 0.03f, false);
		
		m16 = new Image(loadTexture("data/scenes/game_floor4/things/m16.png"));
		// The gun starts just below the bottom edge. The shot sequence raises it by its own height
		// and lowers it again.
		m16.setPosition(468, -m16.getHeight());
		addActor(m16);
		
		ClickListener shotListener = new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				
				// A running sequence blocks new shots, so no other zombie can be hit until the m16
				// is back down.
				if (m16.getActions().size != 0) return;
				
				String sel = rucksack.getSelectedName();
				if (sel != null && sel.equals("m16")) {
					
					final Actor zombi = event.getListenerActor();			
					m16.toFront();
					m16.addAction(Actions.sequence(
											Actions.moveBy(0, m16.getHeight(), 1),
											new Action() {

												@Override
												public boolean act(float delta) {
													m16_shot.setPosition(m16.getX()-130, m16.getTop()-70);
													addActor(m16_shot);
													m16_shot.resetAnimation();
													m16_shot.play();
													// Returning true ends this step at once. The next
													// step returns false until the muzzle animation has
													// finished, which holds the sequence there.
													return true;
												}
											},
											new Action() {
												
												@Override
												public boolean act(float delta) {													
													return m16_shot.isAnimationFinished();
												}
											},
											new Action() {

												@Override
												public boolean act(float delta) {													
													m16_shot.remove();
													zombi.remove();
													// The name is the zombie index, so zombie 0 plays
													// M16_set1 and sets g4deadzombi0.
													int i = Integer.valueOf(zombi.getName());
													SoundManager.getInstance().play("M16_set"+(i+1));
													LogicHelper.getInstance().setEvent("g4deadzombi"+i);
													deadZombi(i);
													return true;
												}
											},
											Actions.moveBy(0, -m16.getHeight(), 1)));					
				}
			}
		};
		
		for (int i = 0; i < zombies.length; i++) {
			if (!LogicHelper.getInstance().isEvent("g4deadzombi" + i)) {
				zombies[i] = new Image(loadTexture("data/scenes/game_floor4/things/z" + i + ".png"));
				zombies[i].setX(posx[i]);
				zombies[i].setName(String.valueOf(i));
				// Each cycle moves and scales forward, then back by the same amounts over 2
				// seconds, so the zombie returns to its start pose.
				zombies[i].addAction(Actions.forever(Actions.sequence(Actions.moveBy(1, 0, 0.5f),
		                Actions.scaleBy(0.005f, 0.005f, 0.5f),
		                Actions.moveBy(-1, 0, 0.5f),
		                Actions.scaleBy(-0.005f, -0.005f, 0.5f))));
				zombies[i].addListener(shotListener);
				addActor(zombies[i]);
			} else {
				deadZombi(i);
			}
		}
		
		// The zombie sound starts only if at least one zombie is still alive; it is stopped at the
		// third kill and in dispose.
		if (countDeadZombi < 3) {
			SoundManager.getInstance().playZombieSound();
		}
			
	}
	
	private void deadZombi(int i) {
		zombies[i] = new Image(loadTexture("data/scenes/game_floor4/things/z" + i + "_dead.png"));
		zombies[i].setX(posxDead[i]);
		// The dead image is placed at index i, beneath the actors added later.
		addActorAt(i, zombies[i]);
		countDeadZombi++;
		if (countDeadZombi == 3) {
			rucksack.removeThing("m16");			
			SoundManager.getInstance().stopZombieSound();		
			addActor(Nav.createGate(gameScreen, 477, 0, 241, 142, Grille.class));
			addActor(Nav.createGate(gameScreen, 78, 77, 224, 285, Desk.class));
			addActor(Nav.createGate(gameScreen, 264, 0, 261, 168, DeadZombies.class));
		}
	}
	
	@Override
	public void dispose() {
		SoundManager.getInstance().stopZombieSound();
		super.dispose();
	}
}
