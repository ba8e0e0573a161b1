/*
 * Checks the rucksack and its toolbar. A taken thing is saved and shown again on a new game
 * screen, and the toolbar stays up while things are tapped. A selected thing used in a scene is
 * removed, the toolbar slides down and the ad banner is shown. Registered pairs combine into a new
 * thing, and tapping any other thing switches the selection.
 */
package com.brivarix.zombieinvasion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.brivarix.zombieinvasion.scene.GameFloor1.FireShield;
import com.brivarix.zombieinvasion.scene.GameFloor1.GameFloor1;
import com.brivarix.zombieinvasion.scene.GameFloor1.ZombiDesk;
import com.brivarix.zombieinvasion.scene.GameFloor2.Room3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class RucksackTest extends GameTest {

	/**
	 * Children of uiGroup by position, so an index depends on the order the game adds them.
	 */
	private static Actor ui(int index){
		return on(() -> ((Group) stage().getRoot().findActor("uiGroup")).getChildren().get(index));
	}

	@Test
	public void aTakenThingIsKeptAcrossANewGame(){
		play(ZombiDesk.class);
		tap(518, 152);
		assertTrue(event("taken_ammo"));
		assertNotNull(thing("ammo"));

		play(GameFloor1.class);
		assertNotNull(thing("ammo"));
	}

	@Test
	public void theToolbarStaysUpWhileThingsAreTappedAndASceneUsesTheSelectedThing(){
		give("key");
		play(FireShield.class);
		select("key");
		// While a thing is selected the toolbar sits at y 0 and the ad banner is hidden.
		assertEquals(0, ui(0).getY(), 0);
		assertFalse(requestHandler.isAdsShown());
		tap(400, 240);
		assertTrue(event("fireshieldOpen"));
		assertNull(thing("key"));
		act(0.6f);
		// After use and 0.6 more seconds, the toolbar is one full height below the stage and the
		// ad banner is shown.
		assertEquals(-ui(0).getHeight(), ui(0).getY(), 0);
		assertTrue(requestHandler.isAdsShown());
	}

	@Test
	public void registeredPairsCombineOthersSwitchTheSelection(){
		give("gun notloaded", "ammo", "cutter");
		play(GameFloor1.class);
		select("ammo");
		tap(thing("gun notloaded"));
		assertNull(thing("ammo"));
		assertNull(thing("gun notloaded"));
		assertNotNull(thing("gun loaded"));

		// Tapping another thing with the cutter selected switches the selection and keeps both;
		// tapping the selected thing again shows the popup.
		tap(thing("cutter"));
		tap(thing("gun loaded"));
		assertNotNull(thing("cutter"));
		tap(thing("gun loaded"));
		assertTrue("the selected thing shows in the popup", ui(3).isVisible());
		tap(ui(3));
		assertFalse(ui(3).isVisible());

		// A new game screen keeps the combined gun, and the used ammo stays gone.
		play(GameFloor1.class);
		assertNotNull(thing("gun loaded"));
		assertNull(thing("ammo"));
	}

	@Test
	public void removingAThingThatIsNotHeldIsIgnored(){
		give("hatchet");
		events("g2man");
		play(Room3.class);
		select("hatchet");
		tap(296, 250);
		assertTrue(event("g2zombi"));
		assertNull(thing("hatchet"));
		// The scene also removes an aid kit that was never held; the hatchet is still removed and
		// no error follows.
		assertNull(thing("aid kit"));
	}

}
