/*
 * Runs the main menu: an 800x480 stage over a full-window background image, with sound, social,
 * play and reset buttons plus exit, rate, reset and story dialogs from a menu atlas. The back key
 * opens the rate dialog, whose callback opens the exit dialog. Play starts the game at once when
 * the "menu_history_showed" event is already set; otherwise it shows the story dialog with a
 * looping print sound, and that dialog's callback sets the event and starts the game. loadGame
 * builds a GameScreen at the saved location and makes it the current screen.
 */
package com.brivarix.zombieinvasion.screen;

import com.brivarix.zombieinvasion.ZombieInvasionGame;
import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.managers.SoundManager;
import com.brivarix.zombieinvasion.scene.GameFloor1.GameFloor1;
import com.brivarix.zombieinvasion.ui.ExitDialog;
import com.brivarix.zombieinvasion.ui.PrintTextDialog;
import com.brivarix.zombieinvasion.ui.RateDialog;
import com.brivarix.zombieinvasion.ui.ResetDialog;
import com.brivarix.zombieinvasion.ui.UIItem;
import com.brivarix.zombieinvasion.utils.BlindEffect;
import com.brivarix.zombieinvasion.utils.ICallbackListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class MenuScreen implements Screen {

    /**
     * The batch draws only the background, outside the stage.
     */
    private SpriteBatch sb = new SpriteBatch();
    private Texture background;
    private Texture historyTexture;
    private BitmapFont font;
    private Stage stage;
    private TextureAtlas atlas;
    private UIItem exitDialog;
    private UIItem rateDialog;
    private UIItem historyDialog;
    private UIItem resetDialog;

    public static final float STAGE_WIDTH = 800;
    public static final float STAGE_HEIGHT = 480;

    public MenuScreen() {
        // The stage subclass catches BACK before dispatch, and super is still called so listeners
        // get the key.
        stage = new Stage(STAGE_WIDTH, STAGE_HEIGHT, false) {
            @Override
            public boolean keyDown(int keycode) {
                if (keycode == Input.Keys.BACK) {
                    // addActor here is the stage's own method, so the rate dialog appears on this
                    // stage.
                    addActor(rateDialog);
                }
                return super.keyDown(keycode);
            }
        };

        atlas = new TextureAtlas(Gdx.files.internal("data/menu.atlas"));

        background = new Texture(Gdx.files.internal("data/menu_background.jpg"));
        historyTexture = new Texture(Gdx.files.internal("data/history.png"));
        font = new BitmapFont(Gdx.files.internal("data/font/history.fnt"), false);

        exitDialog = new ExitDialog(atlas);
        // The callback chains the two dialogs, so closing through the rate dialog leads on to the
        // exit dialog.
        rateDialog = new RateDialog(atlas, new ICallbackListener() {
            @Override
            public void doAfter() {
                stage.addActor(exitDialog);
            }
        });
        resetDialog = new ResetDialog(atlas);
        // The story text is drawn with the history font over historyTexture, and the callback runs
        // when the dialog calls doAfter.
        historyDialog = new PrintTextDialog(historyTexture, font,
                "In a house, located in Atlanta, was underground laboratory, where \nvarious experimentations were conducted. In secret laboratory, \nProfessor Morgan has created a new type of mutation, which returns \nlife to the dead. Subsequently, Dr. Morgan thought his idea was genius, \na biological weapon to turn the tides of war, but the virus escaped the \nlab. Police announced the building was to be put under quarantine. \nA group of special forces soldiers were sent in to eliminate the carriers \nof the virus. Communication has been lost with special forces team \nas of 3 hours ago. We have evidence to believe the laboratory also \ncreated an antivirus. Your task is to find this anti-virus and bring it \nback to us. Remember, any that carry the virus are agressive to the \nliving. And above all do not let them bite you. \nGood Luck!",
                new ICallbackListener() {
            @Override
            public void doAfter() {
                // The event is recorded first, so any later press of play skips the story.
                LogicHelper.getInstance().setEvent("menu_history_showed");
                loadGame();
            }
        });

        ImageButton fb = new ImageButton(new TextureRegionDrawable(atlas.findRegion("fb")),
                new TextureRegionDrawable(atlas.findRegion("fb_on")));
        ImageButton play = new ImageButton(new TextureRegionDrawable(atlas.findRegion("play")),
                new TextureRegionDrawable(atlas.findRegion("play_on")));
        ImageButton resetgame = new ImageButton(new TextureRegionDrawable(atlas.findRegion("resetgame")),
                new TextureRegionDrawable(atlas.findRegion("resetgame_on")));
        // This is the three-drawable ImageButton form (up, down, checked): there is no pressed
        // image, and sounds_on shows while the button is checked.
        ImageButton sounds = new ImageButton(new TextureRegionDrawable(atlas.findRegion("sounds")),
                null,
                new TextureRegionDrawable(atlas.findRegion("sounds_on")));

        sounds.setPosition(10, 10);
        // This places the button at the bottom-right with a 10 px side margin and 1 px from the
        // bottom.
        fb.setPosition(STAGE_WIDTH - fb.getWidth() - 10, 1);
        play.setPosition(610, 170);
        resetgame.setPosition(400, 100);


        SoundManager sm = SoundManager.getInstance();

        // The checked state matches the saved sound setting when the menu is built.
        sounds.setChecked(sm.isSoundEnabled());

        // Both sounds are registered before any button can play them.
        sm.putSound("print1");
        sm.putSound("buttonclick");

        sounds.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                SoundManager sm = SoundManager.getInstance();
                // This flips the flag and then starts or stops the zombie loop to match the new
                // value.
                sm.setSoundEnabled(!sm.isSoundEnabled());
                if (!sm.isSoundEnabled()) {
                    sm.stopZombieSound();
                } else {
                    sm.playZombieSound();
                }
            }
        });
        resetgame.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                stage.addActor(resetDialog);
                SoundManager.getInstance().play("buttonclick");
            }
        });
        play.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The zombie loop stops in both branches, whether the game starts now or after the
                // story.
                SoundManager.getInstance().stopZombieSound();
                if (LogicHelper.getInstance().isEvent("menu_history_showed")) {
                    loadGame();
                    SoundManager.getInstance().play("buttonclick");
                } else {
                    // The print sound loops while the story dialog is shown.
                    SoundManager.getInstance().playLoop("print1");
                    stage.addActor(historyDialog);
                }

            }
        });

        fb.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                SoundManager.getInstance().play("buttonclick");
                ZombieInvasionGame.getInstance().getRequestHandler().openURL("http://social.example/gamepage");
            }
        });

        stage.addActor(sounds);
        stage.addActor(fb);
        stage.addActor(play);
        stage.addActor(resetgame);

        // The ambient zombie loop starts as soon as the menu is built.
        sm.playZombieSound();
    }

    /**
     * Builds a GameScreen at the saved location, or at GameFloor1 when none is saved (null or
     * empty). An unknown saved class is logged and the game starts at GameFloor1.
     */
    public void loadGame() {
        // The GameScreen constructor takes input at once; the scene is loaded before setScreen, so
        // the first render already has a scene.
        GameScreen gs = new GameScreen();
        String lastLocationClassName = LogicHelper.getInstance().getLastLocationClassName();
        if (lastLocationClassName != null && lastLocationClassName.length() != 0) {
            try {
                // This resolves the full class name saved by GameScreen.load; errors raised while
                // building the scene are caught inside load itself.
                gs.load(Class.forName(lastLocationClassName));
            } catch (ClassNotFoundException e) {
                Gdx.app.log("MenuScreen", "last location not found", e);
                gs.load(GameFloor1.class);
            }
        } else {
            gs.load(GameFloor1.class);
        }
        ZombieInvasionGame.getInstance().setScreen(gs);
        SoundManager.getInstance().play("sound_door-heartbeat");
        // The fade runs on the game screen's stage, not on this menu's stage, with no callback.
        BlindEffect.fadeOut(gs.getStage(), null);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        sb.begin();
        // Blending is off for the opaque background and turned back on before end, so the batch is
        // left in its usual state.
        sb.disableBlending();
        // The background is sized to the window in pixels, not in the stage's 800x480 units.
        sb.draw(background, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        sb.enableBlending();
        sb.end();

        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // This keeps the same fixed virtual size and centred camera as the game screen.
        stage.setViewport(STAGE_WIDTH, STAGE_HEIGHT, false);
        stage.getCamera().position.set(STAGE_WIDTH / 2, STAGE_HEIGHT / 2, 0);
    }

    @Override
    public void show() {
        // Input is taken in show, so the menu gets the keys and touches each time it becomes the
        // current screen.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        // Frees the atlas, textures and font loaded in the constructor, the batch and the stage.
        atlas.dispose();
        sb.dispose();
        stage.dispose();

        background.dispose();
        font.dispose();
        historyTexture.dispose();
    }
}
