/*
 * These tests drive the dialogs through inherited helpers. Each test taps stage points or sends
 * BACK, then checks the actor on top of the stage, the current screen, the saved progress and what
 * reached the request handler.
 */
package com.brivarix.zombieinvasion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.scene.GameFloor1.GameFloor1;
import com.brivarix.zombieinvasion.screen.GameScreen;
import com.brivarix.zombieinvasion.screen.MenuScreen;
import com.brivarix.zombieinvasion.ui.ConfirmDialog;
import com.brivarix.zombieinvasion.ui.ExitDialog;
import com.brivarix.zombieinvasion.ui.PrintTextDialog;
import com.brivarix.zombieinvasion.ui.RateDialog;
import com.brivarix.zombieinvasion.ui.ResetDialog;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** The exit test quits the game, so it runs last. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DialogTest extends GameTest {

	/**
	 * These are points inside the yes and no buttons, which ConfirmDialog puts at the dialog's
	 * left and right edges, so they depend on the dialog and button sizes in the atlas.
	 */
	private static final float YES_X = 300, NO_X = 500, BUTTON_Y = 180;

	private static Actor top(){
		// Each dialog is added last, so it is the final entry in the stage's actor list.
		return on(() -> stage().getActors().peek());
	}

	private static void back(){
		// BACK is sent straight to the stage's keyDown, without the desktop Escape mapping.
		run(() -> stage().keyDown(Input.Keys.BACK));
	}

	@Test
	public void backInTheGameAsksToLeaveNoPlaysOnYesGoesToTheMenu(){
		play(GameFloor1.class);
		tap(758, 438);
		assertTrue(top() instanceof ConfirmDialog);
		tap(NO_X, BUTTON_Y);
		assertFalse(top() instanceof ConfirmDialog);
		assertTrue(on(() -> game.getScreen()) instanceof GameScreen);

		back();
		assertTrue(top() instanceof ConfirmDialog);
		tap(YES_X, BUTTON_Y);
		assertTrue(on(() -> game.getScreen()) instanceof MenuScreen);
		// Going to the menu must leave the banner hidden.
		assertFalse(requestHandler.isAdsShown());
	}

	@Test
	public void backOnTheMenuAsksForARatingThenOffersToExit(){
		back();
		assertTrue(top() instanceof RateDialog);
		tap(YES_X, BUTTON_Y);
		assertEquals(RateDialog.STORE_URL, requestHandler.getOpenedURLs().get(0));
		// Rate opens the URL and then runs the callback, which must bring up the exit dialog.
		assertTrue(top() instanceof ExitDialog);
		tap(NO_X, BUTTON_Y);
		assertFalse(top() instanceof ExitDialog);

		back();
		// Later runs the same callback without opening the URL, so the list keeps one entry and
		// the exit dialog still follows.
		tap(NO_X, BUTTON_Y);
		assertEquals(1, requestHandler.getOpenedURLs().size());
		assertTrue(top() instanceof ExitDialog);
	}

	@Test
	public void resetAsksFirstAndYesWipesTheSavedProgress(){
		give("cutter");
		events("fireshieldOpen", "menu_history_showed");
		play(GameFloor1.class);
		run(() -> game.setScreen(new MenuScreen()));
		tap(475, 130);
		assertTrue(top() instanceof ResetDialog);
		tap(NO_X, BUTTON_Y);
		assertTrue(event("fireshieldOpen"));

		tap(475, 130);
		tap(YES_X, BUTTON_Y);
		assertFalse(event("fireshieldOpen"));
		// After the reset the preference is gone, so the default null comes back.
		assertNull(on(() -> LogicHelper.getInstance().getLastLocationClassName()));
		tap(685, 210);
		assertTrue("a new game starts with the story", top() instanceof PrintTextDialog);
		act(30);
		tap(400, 240);
		// The rucksack is stored in the same Preferences, so the reset wipes the cutter as well.
		assertNull(thing("cutter"));
	}

	@Test
	public void theStoryTypesOutWithItsSoundAndATapOnTheWholeTextStartsTheGame(){
		tap(685, 210);
		assertEquals("the typing loop alone", 1, playingSounds());
		// At 0.03 s a character, one second shows about 33 characters, so this tap must be ignored
		// while the story is longer than that.
		act(1);
		tap(400, 240);
		assertTrue("the text is not complete yet", top() instanceof PrintTextDialog);
		act(30);
		// PrintTextDialog stops the last sound on the frame the text completes.
		assertEquals(0, playingSounds());
		tap(400, 240);
		assertScene(GameFloor1.class);
		assertNotNull(on(() -> game.getScreen()));
	}

	@Test
	public void yesOnTheExitDialogQuits() throws Exception {
		assertNotNull(gameLoop());
		back();
		tap(NO_X, BUTTON_Y);
		tap(YES_X, BUTTON_Y);
		// This polls every 100 ms, up to 100 times, which gives the loop about 10 s to end.
		for(int i = 0; i < 100 && gameLoop() != null; i++){
			Thread.sleep(100);
		}
		assertNull(gameLoop());
	}

}
