/*
 * Implements the mixer's code lock. Four letter slots and four colour slots each cycle through a
 * set of images when clicked, and each slot keeps its current index as its actor name. When the
 * letter slots read 6, 4, 3, 2, the letters flag is set and the left green light appears; when the
 * colour slots read 0, 7, 1, 6, the colours flag and the right light follow. The row solved second
 * also sets g5lTVirus_full, which Mixer reads, and solved rows are redrawn with their answer
 * images on later visits.
 */
package com.brivarix.zombieinvasion.scene.GameFloor5;

import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.scene.AbstractScene;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class MixerZoom extends AbstractScene {

    @Override
    public void create() {
        setBackground("game_floor5/mixerpass.jpg");

        setParentScene(Mixer.class);

        Image red_lights = new Image(loadTexture("data/scenes/game_floor5/things/red_lights.png"));
        final Image green_light_left = new Image(loadTexture("data/scenes/game_floor5/things/green_light.png"));
        final Image green_light_right = new Image(loadTexture("data/scenes/game_floor5/things/green_light.png"));

        // Templates indexed by slot value: 9 letter images l0 to l8 and 8 colour images c0 to c7.
        // Slots copy their drawables; the templates themselves are never added.
        final Image[] letters = new Image[9];
        final Image[] colors = new Image[8];

        final Image[] letterSlots = new Image[4];
        final Image[] colorSlots = new Image[4];

        ClickListener letters_clicks = new ClickListener() {

            // Read from the saved flag when the listener is built; once true, clicks are ignored
            // on every letter slot, since all four share this one listener instance.
            private boolean right = LogicHelper.getInstance().isEvent("g5lletters_right");

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!right) {
                    Image actor = (Image) event.getListenerActor();
                    // The slot name holds its index as text and is advanced and wrapped, so with 9
                    // letters a slot at 8 goes back to 0.
                    int clicked = Integer.valueOf(actor.getName());
                    clicked++;
                    if (clicked >= letters.length)
                        clicked = 0;
                    actor.setName(String.valueOf(clicked));
                    actor.setDrawable(letters[clicked].getDrawable());

                    // Runs after every click on any letter slot, so the row counts as solved on
                    // whichever click completes the sequence.
                    if (letterSlots[0].getName().equals("6") && letterSlots[1].getName().equals("4") && letterSlots[2].getName().equals("3") && letterSlots[3].getName().equals("2")) {
                        LogicHelper.getInstance().setEvent("g5lletters_right", true);
                        right = true;
                        addActor(green_light_left);

                        // Only the row solved second sets the full flag, because each row checks
                        // the other's flag here.
                        if (LogicHelper.getInstance().isEvent("g5lcolors_right"))
                            LogicHelper.getInstance().setEvent("g5lTVirus_full", true);
                    }
                }
            }
        };

        ClickListener colors_clicks = new ClickListener() {

            // Same scheme as the letter listener, with its own flag and the 8 colour images.
            private boolean right = LogicHelper.getInstance().isEvent("g5lcolors_right");

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!right) {
                    Image actor = (Image) event.getListenerActor();
                    int clicked = Integer.valueOf(actor.getName());
                    clicked++;
                    // Wraps at colors.length, so a colour slot at 7 returns to 0.
                    if (clicked >= colors.length)
                        clicked = 0;
                    actor.setName(String.valueOf(clicked));
                    actor.setDrawable(colors[clicked].getDrawable());

                    if (colorSlots[0].getName().equals("0") && colorSlots[1].getName().equals("7") && colorSlots[2].getName().equals("1") && colorSlots[3].getName().equals("6")) {
                        LogicHelper.getInstance().setEvent("g5lcolors_right", true);
                        right = true;
                        addActor(green_light_right);

                        if (LogicHelper.getInstance().isEvent("g5lletters_right"))
                            LogicHelper.getInstance().setEvent("g5lTVirus_full", true);
                    }
                }
            }
        };

        for (int i = 0; i < letters.length; i++) {
            letters[i] = new Image(loadTexture("data/scenes/game_floor5/things/l" + i + ".png"));
        }

        for (int i = 0; i < colors.length; i++) {
            colors[i] = new Image(loadTexture("data/scenes/game_floor5/things/c" + i + ".png"));
        }

        // Each slot starts at index 0 in both its name and its drawable, so the two agree before
        // the first click.
        for (int i = 0; i < letterSlots.length; i++) {
            letterSlots[i] = new Image();
            letterSlots[i].setSize(103, 102);
            letterSlots[i].setName(String.valueOf(0));
            letterSlots[i].setDrawable(letters[0].getDrawable());
            letterSlots[i].addListener(letters_clicks);
        }

        for (int i = 0; i < colorSlots.length; i++) {
            colorSlots[i] = new Image();
            colorSlots[i].setSize(179, 122);
            colorSlots[i].setName(String.valueOf(0));
            colorSlots[i].setDrawable(colors[0].getDrawable());
            colorSlots[i].addListener(colors_clicks);
        }

        letterSlots[0].setPosition(40, 265);
        letterSlots[1].setPosition(246, 265);
        letterSlots[2].setPosition(445, 265);
        letterSlots[3].setPosition(640, 265);
        colorSlots[0].setPosition(9, 123);
        colorSlots[1].setPosition(210, 123);
        colorSlots[2].setPosition(408, 123);
        colorSlots[3].setPosition(603, 123);
        red_lights.setPosition(260, 20);
        green_light_left.setPosition(258, 20);
        green_light_right.setPosition(422, 20);

        addActor(red_lights);

        // A solved row shows its answer images and green light on entry, and the listener's right
        // field, read from the same flag, keeps those slots from changing.
        if (LogicHelper.getInstance().isEvent("g5lletters_right")) {
            letterSlots[0].setDrawable(letters[6].getDrawable());
            letterSlots[1].setDrawable(letters[4].getDrawable());
            letterSlots[2].setDrawable(letters[3].getDrawable());
            letterSlots[3].setDrawable(letters[2].getDrawable());

            addActor(green_light_left);
        }

        if (LogicHelper.getInstance().isEvent("g5lcolors_right")) {
            colorSlots[0].setDrawable(colors[0].getDrawable());
            colorSlots[1].setDrawable(colors[7].getDrawable());
            colorSlots[2].setDrawable(colors[1].getDrawable());
            colorSlots[3].setDrawable(colors[6].getDrawable());

            addActor(green_light_right);
        }

        for (int i = 0; i < letterSlots.length; i++) {
            addActor(letterSlots[i]);
            addActor(colorSlots[i]);
        }
    }
}
