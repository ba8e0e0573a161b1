/*
 * Shows the desk close-up, returning to Lab, with a syringe offered as a thing; the callback
 * passed to addThing sets the g1r2_zombi_up event when addThing invokes doAfter.
 */
package com.brivarix.zombieinvasion.scene.GameFloor5;

import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.scene.AbstractScene;
import com.brivarix.zombieinvasion.utils.ICallbackListener;

public class Desk extends AbstractScene {

    @Override
    public void create() {
        setBackground("game_floor5/desk.jpg");

        setParentScene(Lab.class);

        addThing("syringe", "game_floor5/things/syringe_zoom.png", 334, 174, new ICallbackListener() {
            @Override
            public void doAfter() {
                LogicHelper.getInstance().setEvent("g1r2_zombi_up");
            }
        });
    }
}
