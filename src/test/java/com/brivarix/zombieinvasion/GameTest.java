package com.brivarix.zombieinvasion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.lwjgl.openal.AL10;

import com.brivarix.zombieinvasion.desktop.DesktopLauncher;
import com.brivarix.zombieinvasion.desktop.DesktopRequestHandler;
import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.helpers.RucksackHelper;
import com.brivarix.zombieinvasion.managers.SoundManager;
import com.brivarix.zombieinvasion.scene.AbstractScene;
import com.brivarix.zombieinvasion.screen.GameScreen;
import com.brivarix.zombieinvasion.screen.MenuScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.backends.openal.OpenALAudio;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.IntArray;

/**
 * Starts the game the way the desktop start does, once per test JVM, and plays it from the test
 * thread: all work on the game runs on its render thread, taps go through the current stage's
 * input handling at stage coordinates, and time is moved on by acting the stage.
 */
public abstract class GameTest {

	protected static ZombieInvasionGame game;
	protected static DesktopRequestHandler requestHandler;

	@BeforeClass
	public static void startGame() throws Exception {
		DesktopLauncher.main(new String[0]);
		for(int i = 0; i < 300 && (game == null || game.getScreen() == null); i++){
			Thread.sleep(100);
			game = ZombieInvasionGame.getInstance();
		}
		assertNotNull("the menu is shown", game.getScreen());
		requestHandler = (DesktopRequestHandler) game.getRequestHandler();
	}

	/**
	 * Ends the game as the exit dialog does and waits for its loop to stop, so the audio device is
	 * closed before the test JVM ends.
	 */
	@AfterClass
	public static void endGame() throws InterruptedException {
		Gdx.app.exit();
		Thread loop = gameLoop();
		if(loop != null) loop.join(60000);
	}

	/** The game's loop thread, or null once the game has ended. */
	protected static Thread gameLoop(){
		for(Thread thread : Thread.getAllStackTraces().keySet()){
			if(thread.getName().equals("LWJGL Application")) return thread;
		}
		return null;
	}

	/** Each test starts on a new menu from clean saved progress and settings. */
	@Before
	public void cleanStart(){
		playingSounds(true);
		run(() -> {
			LogicHelper.getInstance().reset();
			Gdx.app.getPreferences("ZombieInvasion.settings").clear();
			SoundManager.getInstance().stopZombieSound();
			game.setScreen(new MenuScreen());
		});
	}

	protected static <T> T on(Callable<T> work){
		Object[] result = new Object[2];
		CountDownLatch done = new CountDownLatch(1);
		Gdx.app.postRunnable(() -> {
			try {
				result[0] = work.call();
			} catch(Throwable t){
				result[1] = t;
			}
			done.countDown();
		});
		try {
			assertTrue("the game answers", done.await(60, TimeUnit.SECONDS));
		} catch(InterruptedException e){
			throw new AssertionError(e);
		}
		if(result[1] instanceof Error) throw (Error) result[1];
		if(result[1] != null) throw new AssertionError(result[1]);
		@SuppressWarnings("unchecked") T value = (T) result[0];
		return value;
	}

	protected static void run(Runnable work){
		on(() -> { work.run(); return null; });
	}

	/** The current screen's stage, behind the desktop start's Escape key. */
	protected static Stage stage(){
		return (Stage) ((InputMultiplexer) Gdx.input.getInputProcessor()).getProcessors().peek();
	}

	/**
	 * A tap at stage coordinates, as the window would send it, and the player's short pause after
	 * it, in which a toolbar that the tap sends down is gone.
	 */
	protected static void tap(float x, float y){
		run(() -> {
			int screenX = Math.round(x), screenY = 479 - Math.round(y);
			stage().touchDown(screenX, screenY, 0, 0);
			stage().touchUp(screenX, screenY, 0, 0);
		});
		act(0.6f);
	}

	/** Taps the spot the given number of times. */
	protected static void tap(float x, float y, int times){
		for(int i = 0; i < times; i++){
			tap(x, y);
		}
	}

	/** A finger put down, moved up or down and lifted, at stage coordinates. */
	protected static void swipe(float x, float fromY, float toY){
		run(() -> {
			int screenX = Math.round(x);
			stage().touchDown(screenX, 479 - Math.round(fromY), 0, 0);
			stage().touchDragged(screenX, 479 - Math.round(toY), 0);
			stage().touchUp(screenX, 479 - Math.round(toY), 0, 0);
		});
	}

	/** Rolls a digit strip of a lock up (steps > 0) or down, waiting for each roll to end. */
	protected static void roll(float x, int steps){
		for(int i = 0; i < Math.abs(steps); i++){
			swipe(x, 200, steps > 0 ? 250 : 150);
			act(0.6f);
		}
	}

	/** Taps each of the red case's four numbers, then its three figures, the given number of times. */
	protected static void redCaseCode(int... taps){
		float[] dials = {344, 399, 454, 509, 331, 447, 505};
		for(int i = 0; i < dials.length; i++){
			tap(dials[i], i < 4 ? 80 : 172, taps[i]);
		}
	}

	/** The mixer code: the right letters, and the colours given. */
	protected static void mixerCode(int... colourCode){
		float[] letters = {91, 297, 496, 691}, colours = {98, 299, 497, 692};
		int[] letterCode = {6, 4, 3, 2};
		for(int i = 0; i < 4; i++){
			tap(letters[i], 316, letterCode[i]);
			tap(colours[i], 184, colourCode[i]);
		}
	}

	protected static void tap(Actor actor){
		Vector2 centre = on(() -> actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
		tap(centre.x, centre.y);
	}

	protected static void act(float seconds){
		run(() -> {
			for(float t = 0; t < seconds; t += 0.05f){
				stage().act(0.05f);
			}
		});
	}

	/** Acts the stage until the event is set, as a player waits for an animation. */
	protected static void actUntil(String event){
		assertTrue("waited for " + event, on(() -> {
			for(int i = 0; i < 2000 && !LogicHelper.getInstance().isEvent(event); i++){
				stage().act(0.05f);
			}
			return LogicHelper.getInstance().isEvent(event);
		}));
	}

	/** Things the player holds, restored as after a restart. */
	protected static void give(String... things){
		run(() -> RucksackHelper.save(Arrays.asList(things)));
	}

	protected static void events(String... names){
		run(() -> {
			for(String name : names){
				LogicHelper.getInstance().setEvent(name);
			}
		});
	}

	protected static boolean event(String name){
		return on(() -> LogicHelper.getInstance().isEvent(name));
	}

	/** A new game screen, as the menu builds it, showing the scene. */
	protected static GameScreen play(Class<?> scene){
		return on(() -> {
			GameScreen gameScreen = new GameScreen();
			gameScreen.load(scene);
			game.setScreen(gameScreen);
			return gameScreen;
		});
	}

	protected static AbstractScene scene(){
		return on(() -> (AbstractScene) ((Group) stage().getRoot().getChildren().first()).getChildren().first());
	}

	protected static void assertScene(Class<?> scene){
		assertEquals(scene, scene().getClass());
	}

	protected static Actor thing(String name){
		return on(() -> ((Group) stage().getRoot().findActor("uiGroup")).findActor(name));
	}

	/** Opens the toolbar with the hand slot and taps the thing, as the player takes it in hand. */
	protected static void select(String name){
		tap(50, 50);
		tap(thing(name));
	}

	/** Counts the OpenAL sources that play; with stop, first stops them all. */
	protected static int playingSounds(boolean stop){
		return on(() -> {
			Field field = OpenALAudio.class.getDeclaredField("allSources");
			field.setAccessible(true);
			IntArray sources = (IntArray) field.get(Gdx.audio);
			int playing = 0;
			for(int i = 0; i < sources.size; i++){
				if(stop) AL10.alSourceStop(sources.get(i));
				if(AL10.alGetSourcei(sources.get(i), AL10.AL_SOURCE_STATE) == AL10.AL_PLAYING) playing++;
			}
			return playing;
		});
	}

	protected static int playingSounds(){
		return playingSounds(false);
	}

}
