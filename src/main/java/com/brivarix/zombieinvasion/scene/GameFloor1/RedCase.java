/*
 * Runs a combination lock with four digit wheels (0 to 9) and four figure wheels (0 to 6). Each
 * click moves one wheel forward, wrapping around, and checks the code again. When every wheel
 * matches, the lock is taken down, "open redcase" is recorded, and the open case shows the card
 * and the t-virus. If that event is already set, create() goes straight to the open view.
 */
package com.brivarix.zombieinvasion.scene.GameFloor1;

import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.managers.SoundManager;
import com.brivarix.zombieinvasion.scene.AbstractScene;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class RedCase extends AbstractScene {
	/**
	 * Current position of each wheel, one entry per column, starting at 0.
	 */
	int[] numberValues = new int[4];
	int[] figureValues = new int[4];
	Image[] numbers = new Image[4];
	Image[] figures = new Image[4];
	Texture[] numberTextures = new Texture[10];
	Texture[] figureTextures = new Texture[7];
	TextureRegionDrawable[] numberDrawables = new TextureRegionDrawable[10];
	TextureRegionDrawable[] figureDrawables = new TextureRegionDrawable[7];
	
	/**
	 * One code shared by both rows; the constructor leaves index 1 at zero.
	 */
	private int[] answer;
	
	public RedCase(){
		answer = new int[4];
		answer[0] = 3;
		answer[2] = 6;
		answer[3] = 4;
	}
	
	@Override
	public void create() {
		setParentScene(Room2.class);
		SoundManager.getInstance().putSound("boxdigits1");
		
		if(!LogicHelper.getInstance().isEvent("open redcase")){
			setBackground("game_floor1/redcase.jpg");
			for(int i = 0; i < 10; i++){
				//loading number textures
		    	numberTextures[i] = loadTexture("data/scenes/game_floor1/things/numbers/" + i + ".png");
		    	numberDrawables[i] = new TextureRegionDrawable(new TextureRegion(numberTextures[i]));
		    }
			for(int i = 0; i < 7; i++){
				//loading figure textures
		    	figureTextures[i] = loadTexture("data/scenes/game_floor1/things/figures/" + i + ".png");
		    	figureDrawables[i] = new TextureRegionDrawable(new TextureRegion(figureTextures[i]));
		    }
			ClickListener numberListener = new ClickListener(){
				public void clicked(InputEvent event, float x, float y) {
					// Each actor's name is its column index, set when the wheels are built, so one
					// listener serves all four wheels in a row.
					int index = Integer.valueOf(event.getListenerActor().getName());
					// Pre-increment then wrap: a digit at 9 becomes 10 and is reset to 0. Figures
					// wrap the same way at 7.
					if(++numberValues[index] == 10)
						numberValues[index] = 0;
					SoundManager.getInstance().play("boxdigits1");
					numbers[index].setDrawable(numberDrawables[numberValues[index]]);
					check();
				};
			};
			ClickListener figureListener = new ClickListener(){
				public void clicked(InputEvent event, float x, float y) {
					int index = Integer.valueOf(event.getListenerActor().getName());
					if(++figureValues[index] == 7)
						figureValues[index] = 0;
					SoundManager.getInstance().play("boxdigits1");
					figures[index].setDrawable(figureDrawables[figureValues[index]]);
					check();
				};
			};
			// Digit wheels sit 55 px apart starting at x 319, figure wheels 58 px apart starting
			// at x 304. Column 2, for example, is at x 429 and x 420.
			for(int i = 0; i < 4; i++){
				numbers[i] = new Image(numberDrawables[0]);
				numbers[i].setPosition(319+i*55, 40);
				numbers[i].setName(String.valueOf(i));
				numbers[i].addListener(numberListener);
				addActor(numbers[i]);
				figures[i] = new Image(figureDrawables[0]);
				figures[i].setPosition(304+i*58, 132);
				figures[i].addListener(figureListener);
				figures[i].setName(String.valueOf(i));
				addActor(figures[i]);
			}
		} else {
			openRedCase();
		}
		
	}
	
	private void openRedCase(){
		setBackground("game_floor1/redcase2.jpg");
		addThing("card", "game_floor1/things/card.png", 406, 108);
		addThing("t-virus", "game_floor1/things/t-virus.png", 296, 120);
	}

	/**
	 * Runs after every click. Both digit i and figure i must equal answer[i], so columns reading
	 * digits 3,0,6,4 and figures 3,0,6,4 open the case. Any single mismatch stops the loop.
	 */
	private void check(){
		boolean correct = true;
		for(int i = 0; i < 4; i++){
			if(numberValues[i] != answer[i] || figureValues[i] != answer[i]){
				correct = false;
				break;
			}
		}
		if(correct){
			// On success the digit wheels stay visible but no longer respond. The figure wheels
			// are removed, and figure textures 0 to 3 are disposed.
			for(int i = 0; i < 4; i++){
				numbers[i].clearListeners();
				figures[i].remove();
				figureTextures[i].dispose();
			}
			LogicHelper.getInstance().setEvent("open redcase");
			openRedCase();
		}
	}
}
