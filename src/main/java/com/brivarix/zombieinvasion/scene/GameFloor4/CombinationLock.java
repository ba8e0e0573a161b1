/*
 * Shows four digit strips whose values start at zero. One shared listener serves all the strips
 * and finds the strip from its actor name, which is its index in nums and values. A vertical swipe
 * steps the value and slides the strip 162 units. When the values read 4 4 2 8, the door event is
 * set and the stairway scene loads.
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
 * Four rolling digit strips. Dragging a strip up or down steps its digit, and matching the answer
 * opens the floor door.
 */
public class CombinationLock extends AbstractScene {
	
	Image[] nums = new Image[4];
	/**
	 * Holds the current digit of each strip, kept in 0..9. It changes before the slide animation
	 * starts.
	 */
	int[] values = new int[4];

	@Override
	public void create() {
		setBackground("game_floor4/lock.jpg");
		SoundManager.getInstance().putSound("boxdigits2");
		
		TextureRegionDrawable digitDrawable = new TextureRegionDrawable(new TextureRegion(
				loadTexture("data/scenes/game_floor4/things/numbers/nums.png")));
		
		
		InputListener digitListener = new InputListener() {
			
			private int[] answer = new int[] {4, 4, 2, 8};
			private float stageY;

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {		
				stageY = event.getStageY();				
				// Only the first pointer is accepted, so touchUp runs only for touches that began
				// with pointer 0.
				return pointer == 0;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			
				int i = Integer.valueOf(event.getListenerActor().getName());
				// A swipe is ignored while its strip is still sliding, which keeps the value and
				// the position in step.
				if (nums[i].getActions().size > 0) return;
				float dy = event.getStageY()-stageY;
				
				// Value v sits at Y = -1443 + 162v, and both -1443 and 177 stand for 0. Stepping
				// up from 0 jumps to -1443 and then slides to -1281. Stepping up from 9 slides to
				// 177 and wraps the value to 0. Stepping down from 0 jumps to 177, sets 9 and
				// slides to 15. A touch with no vertical movement returns before the sound plays.
				if (dy > 0) {
					if (values[i]++ == 0) {
						nums[i].setY(-1443);
					} else
					if (values[i] > 9) {
						values[i] = 0;
					}
						
				} else if (dy < 0) {
					if (values[i]-- == 0) {
						nums[i].setY(177);
						values[i] = 9;
					}
				} else return;		
				
				SoundManager.getInstance().play("boxdigits2");
				
				nums[i].addAction(Actions.moveBy(0, dy > 0? 162 : -162, 0.5f));
				
				// The answer is checked right after each step, so the scene switch starts while
				// the last strip is still sliding.
				for (int k = 0; k < 4; k++) {
					if (answer[k] != values[k]) return;
				}
				
				LogicHelper.getInstance().setEvent("g4door_open");
				gameScreen.load(F4Stairway.class);
			}
		};

		for (int i = 0; i < nums.length; i++) {
			nums[i] = new Image(digitDrawable);
			nums[i].setY(-1443);
			nums[i].addListener(digitListener);
			nums[i].setName(String.valueOf(i));
			addActor(nums[i]);
		}
		
		nums[0].setX(76);
		nums[1].setX(272);
		nums[2].setX(454);
		nums[3].setX(613);
		
		Image lockOverlay = new Image(loadTexture("data/scenes/game_floor4/things/lock_overlay.png"));
		lockOverlay.setTouchable(Touchable.disabled);
		addActor(lockOverlay);
		
		setParentScene(F4Stairway.class);		
	}

}
