/*
 * Checks that the game started by GameTest shows the menu screen with exactly four actors on its
 * stage.
 */
package com.brivarix.zombieinvasion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.brivarix.zombieinvasion.screen.MenuScreen;

public class StartTest extends GameTest {

	@Test
	public void theStartShowsTheMenuWithItsFourButtons(){
		assertTrue(on(() -> game.getScreen()) instanceof MenuScreen);
		assertEquals(4, (int) on(() -> stage().getActors().size));
	}

}
