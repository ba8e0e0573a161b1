/*
 * Shows the dead zombie, where the syringe is used once: a click on the body with "syringe"
 * selected swaps it for "syringe_blood" in the rucksack and records "g1r2_take_syringe".
 */
package com.brivarix.zombieinvasion.scene.GameFloor1;

import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.scene.AbstractScene;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class DeadZombi extends AbstractScene {

	@Override
	public void create() {
		setParentScene(Room2.class);
		setBackground("game_floor1/dead_zombi.jpg");
		LogicHelper lh = LogicHelper.getInstance();
		// Once the event is set, no click area is added, so the swap cannot happen a second time.
		if(!lh.isEvent("g1r2_take_syringe")){
			Actor actor = new Actor();
			actor.setPosition(189, 0);
			actor.setSize(527, 480);
			actor.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					String sel = rucksack.getSelectedName();
					// Any other selection, or none, leaves the area in place and does nothing.
					if(sel != null && sel.equals("syringe")){
						event.getListenerActor().remove();
						LogicHelper.getInstance().setEvent("g1r2_take_syringe");
						rucksack.removeThing("syringe");
						rucksack.addThing("syringe_blood", true);
					}
				};
			});
			addActor(actor);
		}
	}

}
