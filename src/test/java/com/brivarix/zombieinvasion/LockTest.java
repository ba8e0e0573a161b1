/*
 * Checks each lock puzzle on its own by loading its scene directly with play. Five of the six
 * tests enter a code one step off, check that the lock stays shut, then make the missing step and
 * check that it opens, seen as an event or a scene change. The electro box test instead walks
 * wrong and moved fuses and checks that nothing opens until every fuse sits in its own slot. The
 * off-by-one codes also show how the dials come round.
 */
package com.brivarix.zombieinvasion;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.brivarix.zombieinvasion.scene.GameFloor1.RedCase;
import com.brivarix.zombieinvasion.scene.GameFloor2.Safe;
import com.brivarix.zombieinvasion.scene.GameFloor2.SafeLock;
import com.brivarix.zombieinvasion.scene.GameFloor3.ElectroBox;
import com.brivarix.zombieinvasion.scene.GameFloor4.CombinationLock;
import com.brivarix.zombieinvasion.scene.GameFloor4.Desk;
import com.brivarix.zombieinvasion.scene.GameFloor4.F4Stairway;
import com.brivarix.zombieinvasion.scene.GameFloor5.MixerZoom;

/** A wrong code keeps each lock shut; the right one opens it. */
public class LockTest extends GameTest {

	@Test
	public void redCaseWantsEachNumberAndFigure(){
		play(RedCase.class);
		// Ten taps on the second number act like none, as floor1's code shows; the last figure is
		// one tap short and is tapped once more below.
		redCaseCode(3, 10, 6, 4, 3, 6, 3);
		assertFalse(event("open redcase"));
		tap(505, 172);
		assertTrue(event("open redcase"));
	}

	@Test
	public void safeLockWantsAllThreeDials(){
		play(SafeLock.class);
		swipe(148, 200, 256);
		swipe(387, 200, 90);
		// The third dial is swiped to 221, then on to 330, and neither opens the safe; only the
		// small swipe that follows does.
		swipe(617, 200, 221);
		swipe(617, 221, 330);
		act(2.1f);
		assertScene(SafeLock.class);
		swipe(617, 221, 223);
		act(2.1f);
		assertScene(Safe.class);
	}

	@Test
	public void electroBoxWantsEachFuseInItsSlotAndMovesAPlacedFuseButNotTheScheme(){
		give("fuse", "fuse_yellow", "fuse_blue", "fuse_green", "fuse_scheme");
		play(ElectroBox.class);
		// Yellow goes into the fuse slot and the fuse into the yellow slot, then blue and green go
		// in right. Yellow then moves into its own slot, the scheme is tried on the fuse slot, and
		// the fuse goes in last. The event must stay unset before every step.
		String[] fuses = {"fuse_yellow", "fuse", "fuse_blue", "fuse_green", "fuse_yellow", "fuse_scheme", "fuse"};
		float[][] slots = {{281, 251}, {201, 166}, {284, 171}, {371, 170}, {201, 166}, {281, 251}, {281, 251}};
		for(int i = 0; i < fuses.length; i++){
			assertFalse(event("g3ebox_right"));
			select(fuses[i]);
			tap(slots[i][0], slots[i][1]);
		}
		assertTrue(event("g3ebox_right"));
		assertNull(thing("fuse"));
	}

	@Test
	public void combinationLockRollsBothWays(){
		events("g3ebox_right");
		play(CombinationLock.class);
		roll(131, 4);
		roll(327, 4);
		// The third strip is rolled one past the code and then one back down.
		roll(509, 3);
		roll(668, -2);
		assertScene(CombinationLock.class);
		roll(509, -1);
		assertScene(F4Stairway.class);
		assertTrue(event("g4door_open"));
	}

	@Test
	public void deskSafeWantsAllThreeWheels(){
		play(com.brivarix.zombieinvasion.scene.GameFloor4.Safe.class);
		roll(566, 7);
		roll(240, 5);
		// Three down on this wheel stands for the 7 up that floor4 uses; the first wheel, one step
		// past, is rolled back last.
		roll(410, -3);
		assertFalse(event("g4r_case_opened"));
		roll(566, -1);
		assertScene(Desk.class);
	}

	@Test
	public void mixerZoomWantsLettersAndColours(){
		play(MixerZoom.class);
		mixerCode(1, 7, 1, 6);
		assertTrue(event("g5lletters_right"));
		assertFalse(event("g5lTVirus_full"));
		// The first colour had 1 tap, and 7 more bring it round to floor5's 0.
		tap(98, 184, 7);
		assertTrue(event("g5lTVirus_full"));
	}

}
