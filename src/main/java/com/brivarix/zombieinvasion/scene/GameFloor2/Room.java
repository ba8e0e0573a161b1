/*
 * Dark floor-two room where a zombie stands in front of the safe_picture images. While "g2rkilled"
 * is unset, clicking the zombie with the flashlight selected lights the room and swaps in a second
 * zombie image beside the closed picture. Clicking that zombie with the loaded gun runs the
 * shotgun sequence, which ends with the opened picture and a fallen zombie, uses up the gun and
 * sets the flag. After the kill, an invisible click area lets the flashlight reveal the opened
 * picture and fallen zombie again. All images are built up front as finals so the listeners and
 * actions can share them.
 */
package com.brivarix.zombieinvasion.scene.GameFloor2;

import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.managers.SoundManager;
import com.brivarix.zombieinvasion.scene.AbstractScene;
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

public class Room extends AbstractScene {

	@Override
	public void create() {
		setParentScene(Room2.class);
		final Image shotgun, safe_picture_closed, safe_picture_opened, zombi, zombi_2, zombi_3;
		SoundManager.getInstance().putSound("flashlight");
		SoundManager.getInstance().putSound("shotgun_set1");
		shotgun = new Image(loadTexture("data/scenes/game_floor2/things/shotgun.png"));
		safe_picture_closed = new Image(
				loadTexture("data/scenes/game_floor2/things/safe_picture_closed.png"));
		safe_picture_opened = new Image(
				loadTexture("data/scenes/game_floor2/things/safe_picture_opened.png"));
		zombi = new Image(loadTexture("data/scenes/game_floor2/things/zombi3_1.png"));
		zombi_2 = new Image(loadTexture("data/scenes/game_floor2/things/zombi3_2.png"));
		zombi_3 = new Image(loadTexture("data/scenes/game_floor2/things/zombi3_3.png"));
		// Seven frames are loaded by index, shotgun_shot_0 to shotgun_shot_6, at 0.017 s each,
		// about 0.12 s in total.
		TextureRegion[] frames = new TextureRegion[7];
		for (int i = 0; i < frames.length; i++) {
			frames[i] = new TextureRegion(loadTexture("data/anims/shotgun_shot_" + i + ".png"));
		}
		final AnimatedSprite shotgun_shot = new AnimatedSprite(frames, 0.017f, false);

		// Starts just below the bottom edge; the sequence raises it by its own height to y = 0,
		// then lowers it back after the shot.
		shotgun.setPosition(400, -shotgun.getHeight());
		safe_picture_closed.setPosition(250, 335);
		safe_picture_opened.setPosition(250, 300);
		zombi.setPosition(228, 10);
		zombi_2.setPosition(228, 10);
		zombi_3.setPosition(300, 85);

		zombi.addAction(Actions.forever(Actions.sequence(Actions.rotateBy(1, .5f), Actions.rotateBy(-1, .5f))));
		zombi_2.addAction(Actions.forever(Actions.sequence(Actions.rotateBy(1, .5f), Actions.rotateBy(-1, .5f))));

		zombi.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				// The getSelected null check guards the name lookup when nothing is selected.
				if (rucksack.getSelected()!=null && rucksack.getSelectedName().equals("flashlight")) {
					SoundManager.getInstance().play("flashlight");
					SoundManager.getInstance().playZombieSound();
					setBackground("game_floor2/room_2.jpg");
					zombi.remove();
					addActor(safe_picture_closed);
					addActor(zombi_2);
				}
			}
		});
		zombi_2.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				if (rucksack.getSelected()!=null && rucksack.getSelectedName().equals("gun loaded")) {
					// Disabling touch stops repeated clicks from queueing more shotgun sequences
					// while the first one runs.
					zombi_2.setTouchable(Touchable.disabled);
					SoundManager.getInstance().play("shotgun_set1");
					shotgun.addAction(Actions.sequence(Actions.moveBy(0, shotgun.getHeight(), 1), new Action() {
						@Override
						public boolean act(float delta) {
							// Puts the flash 50 units left of the shotgun and 50 below its top,
							// then shifts the shotgun 25 right and 25 down as recoil; the third
							// action undoes that shift.
							shotgun_shot.setPosition(shotgun.getX() - 50, shotgun.getTop() - 50);
							addActor(shotgun_shot);
							shotgun_shot.play();
							shotgun.translate(25, -25);
							return true;
						}
					}, new Action() {
						@Override
						public boolean act(float delta) {
							// Holds the sequence until the shot animation reports it has finished.
							if (shotgun_shot.isAnimationFinished()) {
								return true;
							}
							return false;
						}
					}, new Action() {
						@Override
						public boolean act(float delta) {
							// Runs once after the flash: restores the gun position, removes the
							// flash, the live zombie and the closed picture, and adds the opened
							// picture and fallen zombie before the final one-second lowering.
							shotgun.translate(-25, 25);
							setBackground("game_floor2/room_2.jpg");
							shotgun_shot.remove();
							zombi_2.remove();
							safe_picture_closed.remove();
							addActor(safe_picture_opened);
							addActor(zombi_3);
							SoundManager.getInstance().stopZombieSound();
							rucksack.removeThing("gun loaded");
							LogicHelper.getInstance().setEvent("g2rkilled", true);
							return true;
						}
					}, Actions.moveBy(0, -shotgun.getHeight(), 1)));

				}
			}
		});
		
		Nav.createGateFromActor(gameScreen, safe_picture_opened, Safe.class);
		// Set before the branch, so the room starts dark on every visit, including after the kill.
		setBackground("game_floor2/room.jpg");
		if (!LogicHelper.getInstance().isEvent("g2rkilled")) {
			addActor(zombi);
			addActor(shotgun);
		} else {
			// This 300 by 300 area at (250, 90) has no image; it only catches clicks, so the
			// flashlight can light the room again after the zombie is dead.
			Actor empty = new Actor();
			empty.setSize(300, 300);
			empty.setPosition(250, 90);
			empty.addListener(new ClickListener() {
				public void clicked(InputEvent event, float x, float y) {
					if (rucksack.getSelected()!=null && rucksack.getSelectedName().equals("flashlight")) {
						SoundManager.getInstance().play("flashlight");
						setBackground("game_floor2/room_2.jpg");
						addActor(safe_picture_opened);
						addActor(zombi_3);
					}
				}
			});
			addActor(empty);
		}
	}

	@Override
	public void dispose() {
		// Stops the zombie sound started by the flashlight click in case the scene is left
		// mid-fight.
		SoundManager.getInstance().stopZombieSound();
		super.dispose();
	}
	
}
