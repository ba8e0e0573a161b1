/*
 * Checks that progress outlives a new screen. A flag set in one scene changes another after play
 * builds a fresh game screen. The menu's play button shows the story only on the first play, then
 * resumes at the saved last scene, falling back to GameFloor1 when that class name no longer
 * loads.
 */
package com.brivarix.zombieinvasion;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.scene.GameFloor1.Door;
import com.brivarix.zombieinvasion.scene.GameFloor1.FireShield;
import com.brivarix.zombieinvasion.scene.GameFloor1.GameFloor1;
import com.brivarix.zombieinvasion.scene.GameFloor1.Room2;
import com.brivarix.zombieinvasion.screen.MenuScreen;
import com.brivarix.zombieinvasion.ui.PrintTextDialog;

public class ProgressTest extends GameTest {

	@Test
	public void aFlagSetInOneSceneChangesAnotherInANewGame(){
		give("cutter");
		play(Door.class);
		select("cutter");
		tap(291, 155);
		// The cutter used on the door sets this flag, which the new game screen below must keep.
		assertTrue(event("game_floor_door_half_open"));
		tap(400, 300);
		assertScene(GameFloor1.class);

		play(GameFloor1.class);
		tap(289, 245);
		assertScene(Room2.class);
	}

	@Test
	public void theStoryShowsOnTheFirstPlayOnlyAndPlayResumesAtTheLastSceneOrTheFirstOneWhenItIsGone(){
		// Menu play button; the first time, a PrintTextDialog is added on top of the stage.
		tap(685, 210);
		assertTrue(on(() -> stage().getActors().peek()) instanceof PrintTextDialog);
		// The story runs 30 seconds of stage time before the tap that starts the game.
		act(30);
		tap(400, 240);
		assertScene(GameFloor1.class);
		act(1.1f);
		tap(106, 290);
		assertScene(FireShield.class);

		// A new menu with the same progress skips the story and resumes where play left off.
		run(() -> game.setScreen(new MenuScreen()));
		tap(685, 210);
		assertScene(FireShield.class);

		// A class name that does not load, to force the fall back.
		run(() -> LogicHelper.getInstance().setLastLocationClassName("com.brivarix.zombieinvasion.scene.Gone"));
		run(() -> game.setScreen(new MenuScreen()));
		tap(685, 210);
		assertScene(GameFloor1.class);
	}

}
