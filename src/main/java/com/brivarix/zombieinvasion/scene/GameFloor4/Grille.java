/*
 * Shows the grille view with a nav button back to DeadZombies and two click puzzles, and each
 * puzzle is skipped once its event is set. The flashlight can be taken only with the ubrella item
 * selected, which is swapped for it. The grille is removed with the cutter selected.
 */
package com.brivarix.zombieinvasion.scene.GameFloor4;

import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.scene.AbstractScene;
import com.brivarix.zombieinvasion.ui.Nav;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Grille extends AbstractScene {

	@Override
	public void create() {
		
		setParentScene(Room.class);
		addActor(Nav.createNavButton(gameScreen, navAtlas, 0, DeadZombies.class));
		setBackground("game_floor4/grille.jpg");
		
		if (!LogicHelper.getInstance().isEvent("taken_flashlight")) {
			Image flashlight = new Image(loadTexture("data/scenes/game_floor4/things/flashlight.png"));
			flashlight.setPosition(353, 130);
			flashlight.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					
					String sel = rucksack.getSelectedName();
					if (sel != null && sel.equals("ubrella")) {
						event.getListenerActor().remove();
						rucksack.removeThing("ubrella");
						rucksack.addThing("flashlight", true);
						LogicHelper.getInstance().setEvent("taken_flashlight");
					}
				}
			});
			// The flashlight is added before the grille, so where the two overlap the grille is on
			// top and takes the click.
			addActor(flashlight);
		}
		
		if (!LogicHelper.getInstance().isEvent("g4rgrille_opened")) {
			Image grille = new Image(loadTexture("data/scenes/game_floor4/things/grille.png"));
			grille.setPosition(310, 96);
			grille.addListener(new ClickListener() {

				@Override
				public void clicked(InputEvent event, float x, float y) {
					
					String sel = rucksack.getSelectedName();
					// The cutter stays in the rucksack; only the grille image and the event
					// change.
					if (sel != null && sel.equals("cutter")) {
						event.getListenerActor().remove();
						LogicHelper.getInstance().setEvent("g4rgrille_opened");
					}
				}
			});
			addActor(grille);
		}
	}

}
