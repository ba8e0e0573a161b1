/*
 * Shows three digit strips that work like those of CombinationLock. One shared listener serves
 * them and reads the strip index from the actor name. A vertical swipe steps a value and slides
 * the strip 162 units. When the values read 5 7 6, the case event is set and Desk loads again.
 */
package com.brivarix.zombieinvasion.scene.GameFloor4;

import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.managers.SoundManager;
import com.brivarix.zombieinvasion.scene.AbstractScene;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Three-digit safe on the desk. Matching the answer opens the case and returns to Desk.
 */
public class Safe extends AbstractScene {

	Image[] nums = new Image[3];
	/**
	 * Holds the current digit of each strip, starting at 0 and kept in 0..9.
	 */
	int[] values = new int[3];
	
	@Override
	public void create() {
				
		setBackground("game_floor4/safe.jpg");
		SoundManager.getInstance().putSound("boxdigits2");
		
		TextureRegionDrawable digitDrawable = new TextureRegionDrawable(new TextureRegion(
				loadTexture("data/scenes/game_floor4/things/numbers/nums.png")));
		
		
		InputListener digitListener = new InputListener() {
			
			private int[] answer = new int[] {5, 7, 6};
			private float stageY;

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {		
				stageY = event.getStageY();				
				// Only pointer 0 is accepted, so only that touch reaches touchUp.
				return pointer == 0;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			
				int i = Integer.valueOf(event.getListenerActor().getName());
				// A swipe is ignored while its strip is still sliding, so the value never runs
				// ahead of the image.
				if (nums[i].getActions().size > 0) return;
				float dy = event.getStageY()-stageY;
				
				// Value v sits at Y = -1467 + 162v, and both -1467 and 153 stand for 0. Up from 0
				// jumps to -1467 and slides to -1305 for 1. Up from 9 slides to 153 and wraps the
				// value to 0. Down from 0 jumps to 153, sets 9 and slides to -9. A touch with no
				// vertical movement does nothing.
				if (dy > 0) {
					if (values[i]++ == 0) {
						nums[i].setY(-1467);
					} else
					if (values[i] > 9) {
						values[i] = 0;
					}
						
				} else if (dy < 0) {
					if (values[i]-- == 0) {
						nums[i].setY(153);
						values[i] = 9;
					}
				} else return;		
				
				SoundManager.getInstance().play("boxdigits2");
				
				nums[i].addAction(Actions.moveBy(0, dy > 0? 162 : -162, 0.5f));
				
				for (int k = 0; k < values.length; k++) {
					if (answer[k] != values[k]) return;
				}
				
				LogicHelper.getInstance().setEvent("g4r_case_opened");			
				gameScreen.load(Desk.class);
			}
		};

		for (int i = 0; i < nums.length; i++) {
			nums[i] = new Image(digitDrawable);
			// The strips start at 153, the upper of their two zero positions, while the four-digit
			// lock starts at its lower one.
			nums[i].setY(153);
			nums[i].addListener(digitListener);
			nums[i].setName(String.valueOf(i));
			addActor(nums[i]);
		}
		
		nums[0].setX(185);
		nums[1].setX(355);
		nums[2].setX(511);
		
		Image lockOverlay = new Image(loadTexture("data/scenes/game_floor4/things/lock_overlay2.png"));
		lockOverlay.setTouchable(Touchable.disabled);
		addActor(lockOverlay);
		
		setParentScene(Desk.class);
	}

}
