/*
 * Plays each of the five floors' main chain from the test thread. Each test starts from the things
 * and events the earlier floors would leave, so every floor can run alone. Each test seeds the
 * rucksack with give, and where needed sets flags with events, then loads a first scene with play.
 * From there it drives the game with GameTest's tap, select, swipe, roll and act, checking held
 * things, set events and the current scene along the way. Taps are stage coordinates, so moving
 * anything in a scene means changing the numbers here, and a select must always come before the
 * tap that uses the held thing.
 */
package com.brivarix.zombieinvasion;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.brivarix.zombieinvasion.scene.GameFloor1.GameFloor1;
import com.brivarix.zombieinvasion.scene.GameFloor1.RedCase;
import com.brivarix.zombieinvasion.scene.GameFloor1.Room2;
import com.brivarix.zombieinvasion.scene.GameFloor2.F2Stairway;
import com.brivarix.zombieinvasion.scene.GameFloor2.Safe;
import com.brivarix.zombieinvasion.scene.GameFloor3.F3Stairway;
import com.brivarix.zombieinvasion.scene.GameFloor4.F4Stairway;
import com.brivarix.zombieinvasion.scene.GameFloor4.Room;
import com.brivarix.zombieinvasion.scene.GameFloor5.End;
import com.brivarix.zombieinvasion.scene.GameFloor5.F5Stairway;
import com.brivarix.zombieinvasion.scene.GameFloor5.MixerZoom;
import com.brivarix.zombieinvasion.screen.MenuScreen;

/**
 * Each floor's main chain, played by tapping where its scenes put their things, doors and gates.
 */
public class FloorTest extends GameTest {

	/**
	 * Stage position of the back button; tap turns it into screen coordinates (42, 479 - 438 =
	 * 41).
	 */
	private static final float BACK_X = 42, BACK_Y = 438;

	private static void back(){
		tap(BACK_X, BACK_Y);
	}

	@Test
	public void floor1(){
		give("dwang", "flashlight", "cutter", "paper", "arbalet", "dart", "syringe");
		// Sets the events that taking the key and opening the fire shield would set, so floor 1
		// starts past them.
		events("taken_key", "fireshieldOpen");
		play(GameFloor1.class);
		// From GameFloor1 this spot loads FireShield, as NavTest shows; the next two taps act
		// inside it and must end with g2man set.
		tap(106, 290);
		tap(246, 120);
		tap(566, 122);
		assertTrue(event("g2man"));
		back();
		tap(490, 260);
		select("dwang");
		tap(315, 237);
		select("flashlight");
		tap(315, 300);
		tap(237, 287);
		assertNotNull(thing("gun notloaded"));
		back();
		// Without the door's half-open event this spot opens the Door view; the cutter is used
		// there and the next tap leads back, as ProgressTest shows, after which the same spot
		// leads into Room2.
		tap(289, 245);
		select("cutter");
		tap(291, 155);
		tap(400, 300);
		tap(289, 245);
		assertScene(Room2.class);
		tap(60, 200);
		tap(250, 146);
		select("paper");
		tap(399, 189);
		back();
		tap(459, 310);
		assertScene(RedCase.class);
		// Tap counts for the red case's four numbers, then its three figures. LockTest opens the
		// case with 10 taps on the second number where this uses 0, so that number comes round
		// after ten taps.
		redCaseCode(3, 0, 6, 4, 3, 6, 4);
		tap(451, 138);
		tap(326, 170);
		assertNotNull(thing("card"));
		assertNotNull(thing("t-virus"));

		// floor5 shows this event being set on floor 5, so it is set by hand here to go on to the
		// arbalet steps without playing that floor.
		events("g1r2_zombi_up");
		back();
		select("arbalet");
		// Tapping the dart with the arbalet selected combines them into "arbalet loaded", as ammo
		// combines with the gun in RucksackTest.
		tap(thing("dart"));
		select("arbalet loaded");
		tap(481, 200);
		// Ten seconds of stage time for the shot to play out, after which the loaded arbalet must
		// be gone.
		act(10);
		assertNull(thing("arbalet loaded"));
		tap(561, 75);
		select("syringe");
		tap(452, 240);
		assertNotNull(thing("syringe_blood"));
	}

	@Test
	public void floor2(){
		give("gun notloaded", "ammo", "flashlight");
		play(F2Stairway.class);
		tap(633, 128);
		tap(728, 229);
		tap(720, 300);
		tap(162, 181);
		tap(254, 235);
		tap(438, 300);
		// basebatt was never given, so the taps above must have put it in the rucksack; redkey
		// comes the same way.
		select("basebatt");
		tap(383, 166);
		tap(420, 137);
		tap(118, 250);
		tap(591, 243);
		tap(651, 298);
		tap(426, 175);
		assertNotNull(thing("fuse_scheme"));
		back();
		back();
		back();
		select("redkey");
		tap(478, 242);
		tap(486, 300);
		tap(504, 200);
		tap(400, 420);
		assertNotNull(thing("key"));

		back();
		tap(180, 100);
		// From floor 1's corridor this spot loads FireShield, where the key used at (400, 240)
		// opens the shield, as RucksackTest shows; the next taps repeat floor1's route to g2man.
		tap(106, 290);
		select("key");
		tap(400, 240);
		tap(246, 120);
		tap(566, 122);
		back();
		tap(660, 300);
		tap(486, 300);
		select("hatchet");
		// The hatchet used at this spot of Room3 sets g2zombi, as RucksackTest shows.
		tap(296, 250);
		assertTrue(event("g2zombi"));

		back();
		tap(720, 300);
		tap(254, 235);
		select("ammo");
		// Ammo tapped onto the gun gives "gun loaded", which is selected after the flashlight is
		// used on the same spot.
		tap(thing("gun notloaded"));
		select("flashlight");
		tap(353, 160);
		select("gun loaded");
		tap(353, 160);
		// Waits out the shot until g2rkilled is set, then acts 1.1 seconds more before the next
		// taps.
		actUntil("g2rkilled");
		act(1.1f);
		tap(325, 360);
		tap(400, 235);
		// Three swipes set the safe lock's dials; LockTest shows that a wrong third swipe keeps it
		// shut. act(2.1) runs before Safe is expected.
		swipe(148, 200, 256);
		swipe(387, 200, 90);
		swipe(617, 200, 222);
		act(2.1f);
		assertScene(Safe.class);
		tap(322, 248);
		assertNotNull(thing("t-virus_2"));
	}

	@Test
	public void floor3(){
		give("revolver", "revolver_bullet", "fuse", "fuse_blue", "dwang");
		play(F3Stairway.class);
		select("revolver");
		tap(thing("revolver_bullet"));
		// The revolver and its bullet combine into revolver_loaded; each zombie shot is then
		// waited out by its own event.
		select("revolver_loaded");
		tap(270, 250);
		actUntil("g3szm1_killed");
		act(1.1f);
		tap(455, 170);
		actUntil("g3szm2_killed");
		assertNull(thing("revolver_loaded"));
		// Leads up to F4Stairway for a detour that yields the lamp and the m16, the things floor4
		// starts with.
		tap(180, 350);
		assertScene(F4Stairway.class);
		tap(145, 105);
		tap(720, 167);
		tap(675, 167);
		tap(290, 300);
		tap(317, 177);
		select("dwang");
		tap(545, 235);
		tap(499, 212);
		assertNotNull(thing("lamp"));
		back();
		tap(528, 211);
		tap(560, 211);
		tap(300, 150);
		tap(223, 150);
		tap(595, 125);
		tap(410, 175);
		assertNotNull(thing("m16"));
		back();
		back();
		back();
		assertScene(F3Stairway.class);

		tap(340, 357);
		// fuse_yellow and fuse_green were never given, so the detour must have added them.
		// fuses[i] goes into slots[i], the same pairs that LockTest's electro box accepts.
		String[] fuses = {"fuse", "fuse_yellow", "fuse_blue", "fuse_green"};
		float[][] slots = {{281, 251}, {201, 166}, {284, 171}, {371, 170}};
		for(int i = 0; i < fuses.length; i++){
			select(fuses[i]);
			tap(slots[i][0], slots[i][1]);
		}
		assertTrue(event("g3ebox_right"));
		assertNull(thing("fuse_green"));
		back();
		tap(180, 350);
		assertScene(F4Stairway.class);
	}

	@Test
	public void floor4(){
		// floor3 sets this event; LockTest's combination lock test also sets it before playing the
		// lock.
		events("g3ebox_right");
		give("m16", "cutter", "ubrella", "knife", "lamp");
		play(F4Stairway.class);
		// Opens the combination lock. LockTest reaches the third strip's net 2 steps as 3 up and 1
		// down, and the lock then returns to F4Stairway, which the next check relies on.
		tap(555, 238);
		roll(131, 4);
		roll(327, 4);
		roll(509, 2);
		roll(668, -2);
		assertScene(F4Stairway.class);
		tap(566, 255);
		assertScene(Room.class);
		select("m16");
		// One x per zombie. Zombie i's death sets g4deadzombi0, 1 and 2 in turn, and each wait
		// must end before the next shot.
		float[] zombies = {312, 431, 217};
		for(int i = 0; i < zombies.length; i++){
			tap(zombies[i], 175);
			actUntil("g4deadzombi" + i);
			act(1.1f);
		}
		assertNull(thing("m16"));

		tap(597, 71);
		select("cutter");
		tap(410, 171);
		select("ubrella");
		tap(403, 160);
		assertNotNull(thing("flashlight"));
		tap(42, 240);
		tap(128, 315);
		tap(315, 208);
		tap(431, 261);
		tap(431, 261);
		select("knife");
		tap(210, 235);
		assertNotNull(thing("t-virus_3"));
		assertNotNull(thing("zombi_finger"));
		back();
		tap(42, 240);
		tap(234, 436);
		// The lamp used here sets g4r_uv_insert; the three rolls that follow set the desk safe's
		// wheels.
		select("lamp");
		tap(417, 421);
		assertTrue(event("g4r_uv_insert"));
		tap(125, 100);
		roll(240, 5);
		// LockTest opens the same safe with 3 down on this wheel where this rolls 7 up, so a wheel
		// comes round after ten steps.
		roll(410, 7);
		roll(566, 6);
		tap(123, 134);
		assertNotNull(thing("arbalet"));
		assertNotNull(thing("dwang"));
	}

	@Test
	public void floor5(){
		give("dwang", "card", "zombi_finger", "syringe_blood", "t-virus", "t-virus_2", "t-virus_3");
		play(F5Stairway.class);
		tap(346, 262);
		select("dwang");
		tap(450, 150);
		tap(445, 192);
		back();
		tap(346, 262);
		tap(278, 264);
		assertNotNull(thing("cutter"));
		assertNotNull(thing("dart"));
		back();
		tap(627, 252);
		select("card");
		tap(315, 368);
		select("zombi_finger");
		tap(429, 120);
		assertScene(F5Stairway.class);
		tap(625, 259);
		tap(372, 160);
		tap(409, 204);
		// This is the event floor1 sets by hand before its arbalet steps.
		assertTrue(event("g1r2_zombi_up"));
		back();
		tap(230, 217);
		select("syringe_blood");
		tap(401, 118);
		assertTrue(event("g5lblood_placed"));
		back();
		tap(455, 300);
		// All three t-virus samples go onto the same spot, each selected first.
		for(String gene : new String[] {"t-virus", "t-virus_2", "t-virus_3"}){
			select(gene);
			tap(490, 329);
		}
		tap(330, 100);
		assertScene(MixerZoom.class);
		// Colour tap counts; mixerCode taps the letters with fixed counts. LockTest starts the
		// first colour at 1 and needs 7 more taps, so a colour comes round after eight taps.
		mixerCode(0, 7, 1, 6);
		assertTrue(event("g5lTVirus_full"));
		back();
		tap(413, 109);
		act(2.2f);
		assertScene(End.class);
		// After 15 seconds of the end scene, a tap must bring back the menu.
		act(15);
		tap(400, 240);
		assertTrue(on(() -> game.getScreen()) instanceof MenuScreen);
	}

}
