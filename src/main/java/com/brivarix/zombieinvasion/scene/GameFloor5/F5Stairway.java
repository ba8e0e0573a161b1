package com.brivarix.zombieinvasion.scene.GameFloor5;

import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.scene.AbstractScene;
import com.brivarix.zombieinvasion.scene.GameFloor4.F4Stairway;
import com.brivarix.zombieinvasion.ui.Nav;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class F5Stairway extends AbstractScene {

    @Override
    public void create() {

        addActor(Nav.createFloorImg(5));

        //navigators
        setParentScene(F4Stairway.class);

        //scene background image
        setBackground("game_floor5/stairway.jpg");

        //nav to door
        //if door is ajar then nav to Lab else create closed door image
        if (!LogicHelper.getInstance().isEvent("g5_door_open")) {
            // Until g5_door_open is set, the door image leads to Door. Afterwards a plain gate
            // over roughly the same area leads to Lab.
            Image door = new Image(loadTexture("data/scenes/game_floor5/things/door.png"));
            door.setPosition(532, 87);

            addActor(Nav.createGateFromActor(gameScreen, door, Door.class));
        } else {
            addActor(Nav.createGate(gameScreen, 531, 92, 188, 334, Lab.class));
        }

        //nav to box
        addActor(Nav.createGate(gameScreen, 218, 131, 257, 262, Box.class));
    }
}
