/*
 * Builds the lab scene from event flags. It shows the T-virus vial empty or full depending on
 * g5lTVirus_full, and adds the blood sample once g5lblood_placed is set. It also shows each placed
 * gene vial for its blue, red or green flag, offers the syringe as a thing and places gates to
 * Desk, Microscope and Mixer. Every image is loaded up front and only those whose flags match are
 * added, so the scene reflects progress from those sub-scenes each time it is rebuilt.
 */
package com.brivarix.zombieinvasion.scene.GameFloor5;

import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.scene.AbstractScene;
import com.brivarix.zombieinvasion.ui.Nav;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Lab extends AbstractScene {

    @Override
    public void create() {
        //scene background
        setBackground("game_floor5/lab.jpg");
        //setup
        setParentScene(F5Stairway.class);

        // Both vial images share one position, and exactly one of them is added below, so they
        // never overlap.
        Image TVirus_empty = new Image(loadTexture("data/scenes/game_floor5/things/t-virus_empty.png"));
        Image TVirus_full = new Image(loadTexture("data/scenes/game_floor5/things/t-virus_full.png"));
        Image blood = new Image(loadTexture("data/scenes/game_floor5/things/blood.png"));
        Image blue_placed = new Image(loadTexture("data/scenes/game_floor5/things/blue_placed.png"));
        Image red_placed = new Image(loadTexture("data/scenes/game_floor5/things/red_placed.png"));
        Image green_placed = new Image(loadTexture("data/scenes/game_floor5/things/green_placed.png"));

        TVirus_empty.setPosition(470, 195);
        TVirus_full.setPosition(470, 195);
        blood.setPosition(226, 192);
        // The three placed-vial images sit at almost the same spot, offset by a few pixels
        // vertically, one per gene.
        blue_placed.setPosition(408, 258);
        red_placed.setPosition(408, 261);
        green_placed.setPosition(408, 262);


        //flag if T-Virus is not mixed
        if (!LogicHelper.getInstance().isEvent("g5lTVirus_full")) {
            addActor(TVirus_empty);
        } else {
            addActor(TVirus_full);
        }

        //flag if blood is placed in test tube
        if (LogicHelper.getInstance().isEvent("g5lblood_placed")) {
            addActor(blood);
        }

        //append syringe
        addThing("syringe", "game_floor5/things/syringe.png", 356, 170);

        //Nav to desk
        addActor(Nav.createGate(gameScreen, 310, 120, 124, 81, Desk.class));

        //Nav to Microscope
        addActor(Nav.createGate(gameScreen, 172, 107, 116, 221, Microscope.class));

        //если положены гены в автоклав
        if (LogicHelper.getInstance().isEvent("g5lblue_placed")) {
            addActor(blue_placed);
        }
        if (LogicHelper.getInstance().isEvent("g5lred_placed")) {
            addActor(red_placed);
        }
        if (LogicHelper.getInstance().isEvent("g5lgreen_placed")) {
            addActor(green_placed);
        }

        //Nav to mixer
        addActor(Nav.createGate(gameScreen, 397, 215, 116, 109, Mixer.class));
    }
}
