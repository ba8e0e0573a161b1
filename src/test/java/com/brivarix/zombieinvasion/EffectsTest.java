/*
 * Scripted playthroughs that set up things and events, tap in a scene and advance time. They then
 * check what the scene's effects leave behind.
 */
package com.brivarix.zombieinvasion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.brivarix.zombieinvasion.scene.GameFloor2.Room;
import com.brivarix.zombieinvasion.scene.GameFloor5.End;
import com.brivarix.zombieinvasion.scene.GameFloor5.Mixer;
import com.brivarix.zombieinvasion.ui.PrintTextDialog;

public class EffectsTest extends GameTest {

	@Test
	public void theShotSequenceFinishesAndKillsTheZombie(){
		give("flashlight", "gun loaded");
		play(Room.class);
		select("flashlight");
		tap(353, 160);
		select("gun loaded");
		tap(353, 160);
		actUntil("g2rkilled");
		// The loaded gun must be used up by the shot.
		assertNull(thing("gun loaded"));
	}

	@Test
	public void theFadeToBlackRunsItsCallbackAndLeavesNoCover(){
		events("g5lblue_placed", "g5lred_placed", "g5lgreen_placed", "g5lTVirus_full");
		play(Mixer.class);
		tap(413, 109);
		// Each BlindEffect fade lasts 1 s, so 1.1 s covers the fade and its run action.
		act(1.1f);
		assertScene(End.class);
		act(1.1f);
		// Only three actors may remain, which shows the fade's cover was removed from the stage.
		assertEquals("the scene, the ui and the story", 3, (int) on(() -> stage().getActors().size));
		assertTrue(on(() -> stage().getActors().peek()) instanceof PrintTextDialog);
	}

}
