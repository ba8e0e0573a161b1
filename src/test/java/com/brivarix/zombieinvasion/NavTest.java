/*
 * Checks moving between scenes. A gate tap loads its scene and records its class name as the last
 * location, the back button returns to the parent, the side buttons switch between two views, and
 * a gate on an actor added after using the flashlight still leads on.
 */
package com.brivarix.zombieinvasion;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.brivarix.zombieinvasion.helpers.LogicHelper;
import com.brivarix.zombieinvasion.scene.GameFloor1.FireShield;
import com.brivarix.zombieinvasion.scene.GameFloor1.GameFloor1;
import com.brivarix.zombieinvasion.scene.GameFloor2.Kitchen;
import com.brivarix.zombieinvasion.scene.GameFloor2.Mirror;
import com.brivarix.zombieinvasion.scene.GameFloor2.Room;
import com.brivarix.zombieinvasion.scene.GameFloor2.Safe;

public class NavTest extends GameTest {

	@Test
	public void aGateLoadsItsSceneAndTheBackButtonItsParent(){
		play(GameFloor1.class);
		tap(106, 290);
		assertScene(FireShield.class);
		// ProgressTest resumes play from this stored class name.
		assertEquals(FireShield.class.getName(), on(() -> LogicHelper.getInstance().getLastLocationClassName()));
		tap(42, 438);
		assertScene(GameFloor1.class);
	}

	@Test
	public void theSideButtonsSwitchBetweenViews(){
		play(Kitchen.class);
		// Side buttons at the right and left edges, x 758 and x 42.
		tap(758, 240);
		assertScene(Mirror.class);
		tap(42, 240);
		assertScene(Kitchen.class);
	}

	@Test
	public void aGateFromAnActorAddedLaterLeadsOn(){
		give("flashlight");
		// With g2rkilled set, using the flashlight on the room adds the actor whose tap leads to
		// Safe.
		events("g2rkilled");
		play(Room.class);
		select("flashlight");
		tap(400, 240);
		tap(325, 360);
		assertScene(Safe.class);
	}

}
