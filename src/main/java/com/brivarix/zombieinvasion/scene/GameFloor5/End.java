/*
 * Plays the ending. When the scene is created, BlindEffect.fadeOut runs on the stage, and its
 * callback adds a PrintTextDialog that shows the closing story text with the history font and
 * texture. When that dialog finishes, the game returns to the menu. The font and texture are
 * loaded in the constructor, so they exist before create runs.
 */
package com.brivarix.zombieinvasion.scene.GameFloor5;

import com.brivarix.zombieinvasion.scene.AbstractScene;
import com.brivarix.zombieinvasion.ui.PrintTextDialog;
import com.brivarix.zombieinvasion.utils.BlindEffect;
import com.brivarix.zombieinvasion.utils.ICallbackListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class End extends AbstractScene {

    private BitmapFont font;
    private Texture historyTexture;

    public End() {
        // The font is built straight from the internal font file rather than through the scene's
        // loaders, and dispose releases it before calling the superclass dispose.
        font = new BitmapFont(Gdx.files.internal("data/font/history.fnt"), false);
        historyTexture = loadTexture("data/history.png");
    }

    @Override
    public void create() {
        setBackground("game_floor5/end.jpg");

        BlindEffect.fadeOut(gameScreen.getStage(), new ICallbackListener() {
            @Override
            public void doAfter() {
                gameScreen.getStage().addActor(new PrintTextDialog(historyTexture, font, "Great job! You got it. Now get back to the safe zone. \n" +
                        "I'll be waiting for you there...\n" +
                        "...Oooh shit, no! They got out, they're everywhere! \n" +
                        "There is no way out, I need to escape!\n" +
                        "Now you're alone, sorry I can't help you anymore. \n" +
                        "You have to find a way out by yourself.\n" +
                        "Just escape from that building...\n" +
                        "\n" +
                        "Good luck!\n" +
                        "\n" +
                        "To be continued...\n" +
                        "\"Zombie Invasion : Escape\" Coming soon.\n" +
                        "Watch for updates!", new ICallbackListener() {
                                @Override
                                public void doAfter() {
                                    // Runs only when the dialog calls its completion callback,
                                    // leaving the ending for the menu.
                                    gameScreen.goToMenu();
                                }
                            }));
            }
        });
    }

    @Override
    public void dispose() {
        font.dispose();
        super.dispose();
    }
}
