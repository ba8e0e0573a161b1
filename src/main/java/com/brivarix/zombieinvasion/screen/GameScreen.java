/*
 * Runs the in-game screen on a fixed 800x480 stage: gameGroup holds the current scene and uiGroup
 * sits on top with the toolbar, hand slot, menu button and popup, all built from one UI atlas.
 * load swaps scenes by reflection, giving each new scene this screen, the atlas and the shared
 * rucksack before its create call, and it saves the location's class name. The back key or the
 * menu button opens a confirm dialog whose callback calls goToMenu, which switches to the menu
 * screen and then disposes this one. A stage action loop plays a random sound, first after five
 * seconds and then after a random pause.
 */
package com.brivarix.zombieinvasion.screen;

import com.brivarix.zombieinvasion.ZombieInvasionGame;
import com.brivarix.zombieinvasion.helpers.AdHelper;
import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.helpers.RucksackHelper;
import com.brivarix.zombieinvasion.managers.SoundManager;
import com.brivarix.zombieinvasion.scene.AbstractScene;
import com.brivarix.zombieinvasion.ui.ConfirmDialog;
import com.brivarix.zombieinvasion.ui.HandSlot;
import com.brivarix.zombieinvasion.ui.Popup;
import com.brivarix.zombieinvasion.ui.Rucksack;
import com.brivarix.zombieinvasion.ui.UIItem;
import com.brivarix.zombieinvasion.utils.ICallbackListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.Random;

public class GameScreen implements Screen {

    private AbstractScene scene;

    public static final float STAGE_WIDTH = 800;
    public static final float STAGE_HEIGHT = 480;

    /**
     * This anonymous Stage subclass sees raw input before scene2d dispatches it, and every
     * override still calls super so that actors receive the event.
     */
    private Stage stage =  new Stage(STAGE_WIDTH, STAGE_HEIGHT, false){
        @Override
        public boolean keyDown(int keycode) {
            if (keycode == Input.Keys.BACK) {
                showConfirm();
            }
            return super.keyDown(keycode);
        }

        @Override
        public boolean touchDown(int screenX, int screenY, int pointer, int button) {
            return super.touchDown(screenX, screenY, pointer, button);
        }

        @Override
        public boolean touchUp(int screenX, int screenY, int pointer, int button) {
            // hide the shown toolbar when tapping outside the UI
            Vector2 stageCoords = screenToStageCoordinates(new Vector2(screenX, screenY));
            // A toolbar Y of 0 means fully shown, since its hidden position is -height (set in the
            // constructor and in load). It slides away only when the release point hits no
            // touchable actor in uiGroup.
            if (toolbar.getY() == 0 && uiGroup.hit(stageCoords.x, stageCoords.y, true) == null) {
                toolbar.addAction(Actions.sequence(
                        Actions.moveTo(toolbar.getX(), -toolbar.getHeight(), 0.5f, Interpolation.fade),
                        new Action() {
                            @Override
                            public boolean act(float delta) {
                                AdHelper.showAds(true);
                                return true;
                            }
                        })
                );
            }
            return super.touchUp(screenX, screenY, pointer, button);
        }
    };

    /**
     * Field initializers run in textual order, so the atlas exists before confirmDialog is built
     * from it.
     */
    private TextureAtlas uiAtlas = new TextureAtlas(Gdx.files.internal("data/ui.atlas"));
    private Group uiGroup = new Group();
    private Group gameGroup = new Group();

    private ConfirmDialog confirmDialog = new ConfirmDialog(uiAtlas, new ICallbackListener() {
        @Override
        public void doAfter() {
            goToMenu();
        }
    });

    private UIItem toolbar;
    private Rucksack rucksack;

    public static final String TAG = "ZombieInvasion";


    public GameScreen() {


        // Input is taken in the constructor rather than in show, so the stage receives events as
        // soon as the screen is built.
        Gdx.input.setInputProcessor(stage);

        toolbar = new UIItem(uiAtlas.findRegion("toolbar"));

        HandSlot hand_slot = new HandSlot(uiAtlas.findRegion("hand_slot"));

        Popup popup = new Popup(uiAtlas.findRegion("panel"));

        // The rucksack keeps the hand slot, toolbar and popup it is given, so it must be built
        // after them and before RucksackHelper uses it.
        rucksack = new Rucksack(hand_slot, toolbar, popup);

        hand_slot.setPosition(10, 10);

        // The toolbar starts below the bottom edge, hidden, 30 px to the right of the hand slot.
        toolbar.setPosition(hand_slot.getRight() + 30, -toolbar.getHeight());

        // This centres the popup in the band above the toolbar height; for a toolbar 80 high and a
        // popup 200 high, y = 80 + (480 - 80) / 2 - 100 = 180.
        popup.setPosition(STAGE_WIDTH / 2 - popup.getWidth() / 2, toolbar.getHeight() + (STAGE_HEIGHT - toolbar.getHeight()) / 2 - popup.getHeight() / 2);

        ImageButton menuButton = new ImageButton(new TextureRegionDrawable(uiAtlas.findRegion("settings")),
                new TextureRegionDrawable(uiAtlas.findRegion("settings_down")));

        // This places the button at the top-right with a 10 px margin.
        menuButton.setPosition(STAGE_WIDTH - 10 - menuButton.getWidth(),STAGE_HEIGHT - 10 - menuButton.getHeight());

        menuButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                showConfirm();
            }
        });

        uiGroup.setName("uiGroup");
        uiGroup.addActor(toolbar);
        uiGroup.addActor(hand_slot);
        uiGroup.addActor(menuButton);
        uiGroup.addActor(popup);

        // gameGroup is added before uiGroup, so the UI draws over the scene and is hit-tested
        // first.
        stage.addActor(gameGroup);
        stage.addActor(uiGroup);

        stage.addListener(new InputListener() {
            @Override
            public boolean keyUp(InputEvent event, int keycode) {
                if (keycode == Input.Keys.BACK) {
                    showConfirm();
                }
                return super.keyUp(event, keycode);
            }
        });

        Runnable playRandomSoundsRunnable = new Runnable() {
            @Override
            public void run() {
                SoundManager.getInstance().playRandomSound();
            }
        };

        // waits a random 3 to 22 seconds between random sounds
        final DelayAction action = new DelayAction() {
            Random random = new Random();
            @Override
            protected boolean delegate(float delta) {
                boolean finished = super.delegate(delta);
                if (finished) {
                    setDuration(random.nextInt(20) + 3);
                }
                return finished;
            }
        };

        stage.addAction(Actions.sequence(
                Actions.delay(5),
                Actions.forever(
                        Actions.sequence(
                                Actions.run(playRandomSoundsRunnable),
                                action)
                )
        ));

        // This runs last because the rucksack needs its UI parts in place.
        RucksackHelper.load(rucksack);

        RucksackHelper.getInstance().initAssociations(rucksack);
    }

    /**
     * The old scene is detached before the new one is made, but it is disposed only after the new
     * one has been created and added. Any exception is logged and the steps after the try still
     * run.
     */
    public void load(Class<?> newScene) {
        Gdx.app.log(TAG, "Loading scene: " + newScene.getSimpleName());

        try {
            if (scene != null) {
                SoundManager.getInstance().play("footsteps");
                SoundManager.getInstance().clearSounds();
                gameGroup.removeActor(scene);
            }
            AbstractScene prevScene = scene;
            // newInstance needs an accessible no-arg constructor, and the cast fails for classes
            // that are not AbstractScene; both failures land in the catch below.
            scene = (AbstractScene) newScene.newInstance();

            // The three setters run before create, so the scene has its screen, atlas and rucksack
            // when it builds itself.
            scene.setGameScreen(this);
            scene.setNavAtlas(uiAtlas);
            scene.setRucksack(rucksack);
            scene.create();
            gameGroup.addActor(scene);
            if (prevScene != null) {
                prevScene.dispose();
            }
        } catch (Exception e) {
            Gdx.app.log(TAG, "scene loading error", e);
        }
        // This hides the toolbar on every scene change, even when loading failed.
        toolbar.setY(-toolbar.getHeight());
        // This stores the fully qualified name, which MenuScreen.loadGame later resolves with
        // Class.forName.
        LogicHelper.getInstance().setLastLocationClassName(newScene.getName());
        AdHelper.setAds(newScene);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // The stage acts before drawing, and the scene background is drawn before stage.draw so
        // actors appear on top of it.
        stage.act(delta);
        if (scene != null) {
            scene.drawBackground();
        }
        stage.draw();

    }

    @Override
    public void resize(int width, int height) {
        // The stage keeps the fixed 800x480 virtual size whatever the window size, and the camera
        // is centred so stage coordinates fill the view.
        stage.setViewport(STAGE_WIDTH, STAGE_HEIGHT, false);
        stage.getCamera().position.set(STAGE_WIDTH / 2, STAGE_HEIGHT / 2, 0);
    }

    @Override
    public void show() {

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
        // The scene is disposed before the atlas it was given, and the stage is disposed last.
        SoundManager.getInstance().stopZombieSound();
        if (scene != null) {
            scene.dispose();
        }
        uiAtlas.dispose();
        rucksack.clear();
        stage.dispose();
    }

    /**
     * The menu screen becomes current before this screen disposes itself, so nothing renders a
     * disposed stage.
     */
    public void goToMenu() {
        ZombieInvasionGame.getInstance().getRequestHandler().showAds(false);
        ZombieInvasionGame.getInstance().setScreen(new MenuScreen());
        dispose();
    }

    private void showConfirm() {
        // Adding the dialog to the stage is what shows it.
        stage.addActor(confirmDialog);
    }

    public Stage getStage() {
        return stage;
    }


}
