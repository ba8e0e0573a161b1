/*
 * Builds the locked door scene with two panels, a card slot and a finger slot, each shown only
 * until its own event flag is set. Clicking a panel with the matching rucksack item, card or
 * zombi_finger, removes the panel, sets its flag, beeps, consumes the item and then calls check.
 * check opens the door only when both flags are set, in either order. It then reloads F5Stairway,
 * which rebuilds with the open-door gate to Lab.
 */
package com.brivarix.zombieinvasion.scene.GameFloor5;

import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.managers.SoundManager;
import com.brivarix.zombieinvasion.scene.AbstractScene;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Door extends AbstractScene {

    @Override
    public void create() {
        setBackground("game_floor5/door.jpg");

        setParentScene(F5Stairway.class);

        SoundManager.getInstance().putSound("beep");

        //flag if door card slot opened
        if (!LogicHelper.getInstance().isEvent("g5_card_check")) {
            //create card slot panel
            Image card_panel = new Image(loadTexture("data/scenes/game_floor5/things/card_panel.png"));
            card_panel.setPosition(265, 328);
            card_panel.addListener(new ClickListener() {

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    //check if card is selected
                    String currentItem = rucksack.getSelectedName();
                    // When nothing is selected the name is null, so the null check guards equals;
                    // any other item leaves the slot closed.
                    if (currentItem != null && currentItem.equals("card")) {
                        // The listener actor is the panel itself, so removing it hides the slot
                        // for the rest of this visit; the flag keeps it from being recreated on
                        // later visits.
                        event.getListenerActor().remove();
                        //set flag
                        LogicHelper.getInstance().setEvent("g5_card_check");
                        SoundManager.getInstance().play("beep");

                        rucksack.removeThing("card");

                        check();
                    }
                }
            });
            addActor(card_panel);
        }

        //flag if finger slot opened
        if (!LogicHelper.getInstance().isEvent("g5_finger_check")) {
            //create finger slot panel
            Image finger_panel = new Image(loadTexture("data/scenes/game_floor5/things/finger_panel.png"));
            finger_panel.setPosition(379, 59);
            finger_panel.addListener(new ClickListener() {

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    //check if finger is selected
                    String currentItem = rucksack.getSelectedName();
                    if (currentItem != null && currentItem.equals("zombi_finger")) {
                        event.getListenerActor().remove();
                        //set flag
                        LogicHelper.getInstance().setEvent("g5_finger_check");
                        SoundManager.getInstance().play("beep");

                        rucksack.removeThing("zombi_finger");

                        check();
                    }
                }
            });
            addActor(finger_panel);
        }
    }

    /**
     * Reads both slot flags fresh from LogicHelper, so it works whichever slot is filled last;
     * with only one flag set it does nothing and the player stays in this scene.
     */
    private void check() {
        boolean isFinger = LogicHelper.getInstance().isEvent("g5_finger_check");
        boolean isCard = LogicHelper.getInstance().isEvent("g5_card_check");

        if (isFinger && isCard) {
            LogicHelper.getInstance().setEvent("g5_door_open");

            gameScreen.load(F5Stairway.class);
        }
    }
}
