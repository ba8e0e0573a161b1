/*
 * Shows the magnified view under the microscope, using the bacteria background until
 * g5lblood_placed is set and bacteria_on after it, with Microscope as the parent scene.
 */
package com.brivarix.zombieinvasion.scene.GameFloor5;

import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.scene.AbstractScene;

public class MicroscopeZoom extends AbstractScene{

    @Override
    public void create() {
        setParentScene(Microscope.class);

        //flag if blood is placed in test tube
        if (!LogicHelper.getInstance().isEvent("g5lblood_placed")) {
            setBackground("game_floor5/bacteria.jpg");
        } else {
            setBackground("game_floor5/bacteria_on.jpg");
        }
    }
}
