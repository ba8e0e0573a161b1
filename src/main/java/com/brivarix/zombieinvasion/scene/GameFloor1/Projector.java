/*
 * Runs the projector with two independent steps, each kept as its own event. Clicking the loose
 * cord, with no item needed, plugs it in ("cord insert"). Using "paper" on the screen area uses up
 * the paper and shows it on the projector ("put projector paper"). On a later create(), each
 * completed step is drawn in its finished state.
 */
package com.brivarix.zombieinvasion.scene.GameFloor1;

import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.scene.AbstractScene;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Projector extends AbstractScene {

	private Image cord;
	
	@Override
	public void create() {
		setParentScene(Room2.class);
		setBackground("game_floor1/projector.jpg");
		// The loose cord is removed on click, and cordInsert then puts the plugged-in cord at a
		// different position.
		if(!LogicHelper.getInstance().isEvent("cord insert")){
			cord = new Image(loadTexture("data/scenes/game_floor1/things/cord1.png"));
			cord.setPosition(210, 106);
			cord.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					event.getListenerActor().remove();
					LogicHelper.getInstance().setEvent("cord insert");
					cordInsert();
				}
			});
			addActor(cord);
		} else {
			cordInsert();
		}
		
		// The screen area is checked separately, so the paper can go in before or after the cord.
		if(!LogicHelper.getInstance().isEvent("put projector paper")){
			Actor area = new Actor();
			area.setPosition(296, 118);
			area.setSize(207, 142);
			area.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					Actor sel = rucksack.getSelected();
					if(sel != null && sel.getName().equals("paper")){
						event.getListenerActor().remove();
						rucksack.removeThing("paper");
						putPaper();
						LogicHelper.getInstance().setEvent("put projector paper");
					}
				}
			});
			addActor(area);
		} else {
			putPaper();
		}
	}

	/**
	 * Named "paper" so the placed sheet can be looked up among the scene's actors.
	 */
	private void putPaper(){
		Image img = new Image(loadTexture("data/scenes/game_floor1/things/paper1.png"));
		img.setPosition(314, 134);
		img.setName("paper");
		addActor(img);
	}
	/**
	 * Reassigns the cord field to the plugged-in image.
	 */
	private void cordInsert(){
		cord = new Image(loadTexture("data/scenes/game_floor1/things/cord2.png"));
		cord.setPosition(143, 194);
		addActor(cord);
		
	}
	
}
