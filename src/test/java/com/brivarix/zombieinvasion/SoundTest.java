/*
 * Checks sound through the count of playing OpenAL sources. The menu button turns all sound off,
 * and the choice outlives a new menu. The zombie growl never plays twice at once. An ambient sound
 * starts five seconds into play, and a scene's sounds are freed on a scene change while footsteps
 * keep playing.
 */
package com.brivarix.zombieinvasion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.brivarix.zombieinvasion.managers.SoundManager;
import com.brivarix.zombieinvasion.scene.GameFloor1.FireShield;
import com.brivarix.zombieinvasion.scene.GameFloor1.GameFloor1;
import com.brivarix.zombieinvasion.screen.MenuScreen;

public class SoundTest extends GameTest {

	@Test
	public void theSoundButtonTurnsAllSoundOffAndTheChoiceIsKept(){
		// cleanStart stopped every source and then built a new menu, so this one sound is the
		// menu's growl.
		assertEquals("the menu growl", 1, playingSounds());
		tap(42, 42);
		assertEquals(0, playingSounds());
		tap(475, 130);
		// Asking for the growl with sound off plays nothing.
		run(() -> SoundManager.getInstance().playZombieSound());
		assertEquals(0, playingSounds());

		run(() -> game.setScreen(new MenuScreen()));
		assertEquals(0, playingSounds());
		// The choice is kept on the new menu, and the same button turns the growl back on.
		assertFalse(on(() -> SoundManager.getInstance().isSoundEnabled()));
		tap(42, 42);
		assertEquals(1, playingSounds());
	}

	@Test
	public void theGrowlNeverStacks(){
		// The menu's growl already plays, so asking again must still leave one source playing.
		run(() -> SoundManager.getInstance().playZombieSound());
		assertEquals(1, playingSounds());
		run(() -> SoundManager.getInstance().stopZombieSound());
		assertEquals(0, playingSounds());
	}

	@Test
	public void anAmbientSoundPlaysFiveSecondsIntoTheGame(){
		run(() -> SoundManager.getInstance().stopZombieSound());
		play(GameFloor1.class);
		// Nothing plays after 4 seconds of stage time, and something plays by 5.2 seconds.
		act(4);
		assertEquals(0, playingSounds());
		act(1.2f);
		assertTrue(playingSounds() > 0);
	}

	@Test
	public void aScenesSoundsAreFreedOnASceneChangeWhileFootstepsPlayOn(){
		run(() -> SoundManager.getInstance().stopZombieSound());
		play(FireShield.class);
		tap(400, 240);
		// Tapping the closed shield without the key plays one locked sound, which going back must
		// free.
		assertEquals("the locked sound", 1, playingSounds());
		tap(42, 438);
		assertScene(GameFloor1.class);
		assertEquals("footsteps alone", 1, playingSounds());
	}

}
