/*
 * Runs the gene mixer. The player puts three rucksack items, t-virus, t-virus_2 and t-virus_3,
 * onto a click area; each draws its vial and sets the red, green or blue placed flag. Once all
 * three flags are set, a gate to MixerZoom appears, and the code puzzle there sets g5lTVirus_full.
 * With that flag set, this scene shows the answers image and a full vial whose click fades the
 * stage and loads End; until then it shows the empty vial and the click area.
 */
package com.brivarix.zombieinvasion.scene.GameFloor5;

import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.scene.AbstractScene;
import com.brivarix.zombieinvasion.ui.Nav;
import com.brivarix.zombieinvasion.utils.BlindEffect;
import com.brivarix.zombieinvasion.utils.ICallbackListener;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Mixer extends AbstractScene {

    @Override
    public void create() {
        setBackground("game_floor5/mixer.jpg");

        setParentScene(Lab.class);

        // Final because the click handler adds these images when an item is placed.
        final Image blue_placed = new Image(loadTexture("data/scenes/game_floor5/things/blue_placed_zoom.png"));
        final Image red_placed = new Image(loadTexture("data/scenes/game_floor5/things/red_placed_zoom.png"));
        final Image green_placed = new Image(loadTexture("data/scenes/game_floor5/things/green_placed_zoom.png"));
        Image TVirus_empty = new Image(loadTexture("data/scenes/game_floor5/things/t-virus_empty_zoom.png"));
        final Image TVirus_full = new Image(loadTexture("data/scenes/game_floor5/things/t-virus_full_zoom.png"));
        Image answers = new Image(loadTexture("data/scenes/game_floor5/things/answers.png"));
        // Invisible hit area over the three vial spots, added only while the T-virus is not yet
        // full.
        final Actor tviruses_click = new Actor();

        blue_placed.setPosition(298, 270);
        red_placed.setPosition(357, 271);
        green_placed.setPosition(414, 270);
        TVirus_empty.setPosition(383, 34);
        TVirus_full.setPosition(383, 34);
        tviruses_click.setSize(220, 122);
        tviruses_click.setPosition(291, 268);
        answers.setPosition(288, 162);

        //flag if all genes are placed
        if (LogicHelper.getInstance().isEvent("g5lblue_placed") && LogicHelper.getInstance().isEvent("g5lred_placed") && LogicHelper.getInstance().isEvent("g5lgreen_placed")) {
            //Nav to MixerZoom
            addActor(Nav.createGate(gameScreen, 286, 30, 233, 204, MixerZoom.class));
        } else {

            // Attached only while some gene is missing; if all three were placed on an earlier
            // visit, the gate is added directly instead.
            tviruses_click.addListener(new ClickListener() {

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    String currentItem = rucksack.getSelectedName();

                    if (currentItem != null) {
                        // Each item maps to one colour: t-virus to red, t-virus_2 to green,
                        // t-virus_3 to blue. Unrecognised items do nothing.
                        if (currentItem.equals("t-virus")) {
                            addActor(red_placed);
                            rucksack.removeThing(currentItem);

                            LogicHelper.getInstance().setEvent("g5lred_placed", true);
                        } else if (currentItem.equals("t-virus_2")) {
                            addActor(green_placed);
                            rucksack.removeThing(currentItem);

                            LogicHelper.getInstance().setEvent("g5lgreen_placed", true);
                        } else if (currentItem.equals("t-virus_3")) {
                            addActor(blue_placed);
                            rucksack.removeThing(currentItem);

                            LogicHelper.getInstance().setEvent("g5lblue_placed", true);
                        }
                    }

                    //flag if all genes are placed
                    if (LogicHelper.getInstance().isEvent("g5lblue_placed") && LogicHelper.getInstance().isEvent("g5lred_placed") && LogicHelper.getInstance().isEvent("g5lgreen_placed")) {
                        //Nav to MixerZoom
                        addActor(Nav.createGate(gameScreen, 286, 30, 233, 204, MixerZoom.class));
                        // After adding the gate the listener detaches itself, so further clicks
                        // cannot add a second gate.
                        tviruses_click.removeListener(this);
                    }
                }
            });
        }

        TVirus_full.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                BlindEffect.fadeIn(gameScreen.getStage(), new ICallbackListener() {
                    @Override
                    public void doAfter() {
                        // End is loaded from the fade's completion callback rather than straight
                        // away.
                        gameScreen.load(End.class);
                    }
                });
            }
        });

        //put all genes if they are placed
        if (LogicHelper.getInstance().isEvent("g5lblue_placed")) {
            // Placed vials are restored from their flags on every visit, whichever branch above
            // ran.
            addActor(blue_placed);
        }
        if (LogicHelper.getInstance().isEvent("g5lred_placed")) {
            addActor(red_placed);
        }
        if (LogicHelper.getInstance().isEvent("g5lgreen_placed")) {
            addActor(green_placed);
        }

        //Flag if T-Virus mixed or not
        if (!LogicHelper.getInstance().isEvent("g5lTVirus_full")) {
            addActor(TVirus_empty);
            addActor(tviruses_click);
        } else {
            addActor(answers);
            addActor(TVirus_full);
        }
    }
}
