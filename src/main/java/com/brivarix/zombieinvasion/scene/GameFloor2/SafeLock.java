/*
 * Runs a three-dial combination lock in which each dial is a handle dragged up and down, with a
 * label showing the value taken from its height. One DragListener serves all three handles, so its
 * rightComb flag is shared. After each move it checks all three labels. On a match it locks the
 * handles, records "g2rsafe_opened", lights the green lamp and returns to Safe after two seconds.
 */
package com.brivarix.zombieinvasion.scene.GameFloor2;

import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.scene.AbstractScene;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

public class SafeLock extends AbstractScene {

	@Override
	public void create() {
		setParentScene(Safe.class);
		setBackground("game_floor2/safe_lock.jpg");
		
		BitmapFont font = new BitmapFont(Gdx.files.internal("data/font/font.fnt"), false);
		// The font's texture is freed with the scene's other textures.
		textures.add(font.getRegion().getTexture());
		Label.LabelStyle textStyle = new Label.LabelStyle(font, Color.BLACK);
		// Every dial starts at "50", which is none of the three target values, so the check can
		// only pass after each handle has been moved.
		final Label num_left = new Label("50",textStyle);
		final Label num_center = new Label("50",textStyle);
		final Label num_right = new Label("50",textStyle);
		
		final Image handle_left = new Image(loadTexture("data/scenes/game_floor2/things/safe_handle_left.png"));
		final Image handle_center = new Image(loadTexture("data/scenes/game_floor2/things/safe_handle_center.png"));
		final Image handle_right = new Image(loadTexture("data/scenes/game_floor2/things/safe_handle_right.png"));
		final Image green_on = new Image(loadTexture("data/scenes/game_floor2/things/safe_lock_green_on.png"));
		
		num_left.setPosition(118, 336);
		num_center.setPosition(344, 336);
		num_right.setPosition(569, 336);
		green_on.setPosition(712, 232);
		
		num_left.setWidth(103);
		num_center.setWidth(103);
		num_right.setWidth(103);
		
		num_left.setAlignment(Align.center);
		num_center.setAlignment(Align.center);
		num_right.setAlignment(Align.center);
		
		handle_left.setPosition(73, 170);
		handle_center.setPosition(312, 170);
		handle_right.setPosition(542, 170);
			
		DragListener dragListener = new DragListener() {
			
			private boolean rightComb = false;
			
			@Override
			public void dragStart(InputEvent event, float x, float y, int pointer) {
			// Bringing the dragged handle to the front keeps it drawn above the other actors while
			// it moves.
			event.getListenerActor().toFront();
			}
			
			@Override
			public void drag(InputEvent event, float x, float y, int pointer) {
				// Subtracting the touch-down offset inside the handle keeps the grabbed point
				// under the finger, instead of snapping the handle's bottom edge to it.
				float ycoord = event.getStageY() - getTouchDownY();
				// Heights are held strictly between 37 and 282, and once the combination is right,
				// rightComb makes any further drag do nothing.
				if (ycoord < 282 && ycoord > 37 && !rightComb) {
					event.getListenerActor().setPosition(event.getListenerActor().getX(), ycoord);
					// maps the handle height to a dial value
					String newText = String.valueOf((int) ((ycoord-37)/2.45));
						if (event.getListenerActor() == handle_left) {
							num_left.setText(newText);
			            } else if (event.getListenerActor() == handle_center) {
			            	num_center.setText(newText);
			            } else {
			            	num_right.setText(newText);
			            }
						// Every drag of any handle rechecks all three labels, because the last
						// dial moved may be the one that completes the code.
						if (Integer.valueOf(num_left.getText().toString()) == 77 && Integer.valueOf(num_center.getText().toString()) == 9 && Integer.valueOf(num_right.getText().toString()) == 63) {
							rightComb = true;
							handle_left.setTouchable(Touchable.disabled);
							handle_center.setTouchable(Touchable.disabled);
							handle_right.setTouchable(Touchable.disabled);
							LogicHelper.getInstance().setEvent("g2rsafe_opened",true);
							// The lamp appears first, then delay(2) keeps it on screen for two
							// seconds before Safe is loaded, which now shows the opened safe.
							addAction(Actions.sequence(new Action(){
			
								@Override
								public boolean act(float delta) {
									addActor(green_on);
									return true;
								}
								
							}, Actions.delay(2), new Action(){
					
								@Override
								public boolean act(float delta) {
									gameScreen.load(Safe.class);
									return true;
								}
								
							}));
						}
				}				
			}
			
			@Override
			public void dragStop(InputEvent event, float x, float y, int pointer) {
	
			}
		};
		
		// A one-pixel tap square lets a drag begin on almost the first movement of the finger.
		dragListener.setTapSquareSize(1);
		
		handle_left.addListener(dragListener);
		handle_center.addListener(dragListener);
		handle_right.addListener(dragListener);
		
		addActor(handle_left);
		addActor(handle_center);
		addActor(handle_right);
		addActor(num_left);
		addActor(num_center);
		addActor(num_right);
		
	}

}
