/*
 * Builds the close-up of the box that is reached from F5Stairway, offering a dart and a cutter as
 * things. While the g5_box_open event is unset, a cover image sits over the box. Clicking the
 * cover with "dwang" selected in the rucksack removes it, sets that event and plays the smash
 * sound, so later visits never create the cover.
 */
package com.brivarix.zombieinvasion.scene.GameFloor5;

import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.managers.SoundManager;
import com.brivarix.zombieinvasion.scene.AbstractScene;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Box extends AbstractScene {

    @Override
    public void create() {
        setParentScene(F5Stairway.class);
        setBackground("game_floor5/box.jpg");

        // The smash sound is put into the SoundManager here, before the cover's click handler
        // plays it.
        SoundManager.getInstance().putSound("smash");

        addThing("dart", "game_floor5/things/dart.png", 405, 177);

        //flag - is box open?
        if (!LogicHelper.getInstance().isEvent("g5_box_open")) {

            Image box_cover = new Image(loadTexture("data/scenes/game_floor5/things/box_cover.png"));
            box_cover.setPosition(231, 109);

            box_cover.addListener(new ClickListener() {

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    String selectedName = rucksack.getSelectedName();
                    // The null check comes first because nothing may be selected; any other
                    // selected item leaves the cover in place.
                    if (selectedName != null && selectedName.equals("dwang")) {
                        event.getListenerActor().remove();
                        LogicHelper.getInstance().setEvent("g5_box_open");
                        SoundManager.getInstance().play("smash");
                    }
                }
            });
            addActor(box_cover);
        }

        // The cutter is offered whether the box is open or closed, until it is taken.
        addThing("cutter", "game_floor5/things/cutter.png", 228, 234);
    }
}
