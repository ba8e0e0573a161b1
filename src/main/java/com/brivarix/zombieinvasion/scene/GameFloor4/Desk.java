/*
 * Builds the desk view from three events: case opened, lamp taken and UV lamp inserted. Until the
 * case is opened, its image is a gate to Safe. After that, the arbalet item lies in its place.
 * Taking the lamp leads to afterTakenLamp, which shows a socket hotspot. Using the lamp item on
 * that hotspot leads to insertUV, which switches the scene to its UV look.
 */
package com.brivarix.zombieinvasion.scene.GameFloor4;

import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.scene.AbstractScene;
import com.brivarix.zombieinvasion.ui.Nav;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Desk extends AbstractScene {
	
	Image _case = null;
	/**
	 * Holds only the lamp2 image from afterTakenLamp. It stays null when the UV lamp was already
	 * in place, and insertUV checks for that.
	 */
	Image lamp = null;
	
    @Override
	public void create() {
		
    	setParentScene(Room.class);
		setBackground("game_floor4/desk.jpg");
		
		if (!LogicHelper.getInstance().isEvent("g4r_case_opened")) {
			if (!LogicHelper.getInstance().isEvent("g4r_uv_insert")) {
				_case = new Image(loadTexture("data/scenes/game_floor4/things/case.png"));
			} else {
				// The UV look of the case is chosen here when the lamp was inserted on an earlier
				// visit.
				_case = new Image(loadTexture("data/scenes/game_floor4/things/caseUV.png"));
			}			
			addActor(_case);
			
			addActor(Nav.createGateFromActor(gameScreen, _case, Safe.class));
		} else {						
			addThing("arbalet", "game_floor4/things/arbalet.png", 23, 84);
		}
		
		if (!LogicHelper.getInstance().isEvent("g4r_lamp_taken")) {
			
			Image lamp = new Image(loadTexture("data/scenes/game_floor4/things/lamp.png"));
			lamp.setPosition(204, 406);
			lamp.addListener(new ClickListener() {

				@Override
				public void clicked(InputEvent event, float x, float y) {
					
					event.getListenerActor().remove();
					LogicHelper.getInstance().setEvent("g4r_lamp_taken");
					afterTakenLamp();					
				}
				
			});
			
			addActor(lamp);
		} else {
			 afterTakenLamp();
		}
	}
	
	private void afterTakenLamp() {		
		if (!LogicHelper.getInstance().isEvent("g4r_uv_insert")) {
			
			lamp = new Image(loadTexture("data/scenes/game_floor4/things/lamp2.png"));
			lamp.setPosition(333, 156);
			addActor(lamp);
			
			Actor hotspot = new Actor();
			hotspot.setPosition(188, 372);
			hotspot.setSize(459, 98);
			hotspot.addListener(new ClickListener() {

				@Override
				public void clicked(InputEvent event, float x, float y) {

					String sel = rucksack.getSelectedName();
					
					// The hotspot reacts only with the lamp item selected, and that item is taken
					// out of the rucksack.
					if (sel != null && sel.equals("lamp")) {
						event.getListenerActor().remove();
						LogicHelper.getInstance().setEvent("g4r_uv_insert");
						rucksack.removeThing("lamp");
						insertUV();
					}
				}
			});
			addActor(hotspot);
		} else {
			insertUV();
		}
	}
	
	private void insertUV() {
		setBackground("game_floor4/deskUV.jpg");
		// _case is null once the case is opened, so only an unopened case is switched to its UV
		// texture.
		if (lamp != null) lamp.remove();
		if (_case != null) _case.setDrawable(new TextureRegionDrawable(new TextureRegion(
				loadTexture("data/scenes/game_floor4/things/caseUV.png"))));
	}
}
