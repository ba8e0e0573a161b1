/*
 * Shows the microscope close-up. If g5lblood_placed is already set, the zoomed blood sample is
 * drawn; otherwise an invisible click area waits for the player to use syringe_blood on it. That
 * use draws the sample at once, sets the flag and removes the syringe from the rucksack, which
 * also switches the MicroscopeZoom background. A gate to MicroscopeZoom is added in both cases.
 */
package com.brivarix.zombieinvasion.scene.GameFloor5;

import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.scene.AbstractScene;
import com.brivarix.zombieinvasion.ui.Nav;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Microscope extends AbstractScene {

    @Override
    public void create() {
        setBackground("game_floor5/microscope.jpg");

        setParentScene(Lab.class);

        //create zoom blood image
        final Image blood = new Image(loadTexture("data/scenes/game_floor5/things/blood_zoom.png"));
        blood.setPosition(370, 105);

        //flag if blood is placed in test tube - place zoom blood image
        if (LogicHelper.getInstance().isEvent("g5lblood_placed")) {
            addActor(blood);
        } else {
            //create actor for putting syringe
            Actor syringe_click = new Actor();
            syringe_click.setSize(106, 62);
            syringe_click.setPosition(348, 87);

            syringe_click.addListener(new ClickListener() {

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    String currentItem = rucksack.getSelectedName();

                    if (currentItem != null) {
                        if (currentItem.equals("syringe_blood")) {
                            addActor(blood);

                            LogicHelper.getInstance().setEvent("g5lblood_placed", true);

                            rucksack.removeThing("syringe_blood");
                        }
                    }
                }
            });

            addActor(syringe_click);
        }

        //Nav to MicroscopeZoom
        addActor(Nav.createGate(gameScreen, 332, 303, 241, 178, MicroscopeZoom.class));
    }
}
