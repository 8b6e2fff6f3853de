/*
 * Drives ChatPopup directly, with no server or host. setUp fixes a 400 by 240 canvas and a fresh
 * menu, and clears the static effect list and both current-bubble fields, so each test starts with
 * no bubble. The first test checks that an empty NPC text with type 1 becomes a waiting bubble
 * that its own update removes once endTime has passed. It then checks that a long NPC text wraps
 * within NPC_W and keeps the input until a tap. The second test checks that an open menu keeps the
 * input, that a newer NPC bubble replaces the older one, and that a player's bubble shows only
 * until its endTime.
 */
package b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.blue.dragonball.GameTestRunner;

import e.Npc;

import g.Char;
import g.Menu;

import main.GameCanvas;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Which bubble takes the input, what closes it, and what it uses up. */
@RunWith(GameTestRunner.class)
public class ChatPopupTest {
	/**
	 * The speaker for every NPC bubble in both tests.
	 */
	Npc npc = new Npc(-1, 1, 100, 100, 0, 0);

	@Before
	public void setUp() {
		GameCanvas.w = 400;
		GameCanvas.h = 240;
		GameCanvas.menu = new Menu();
		Effect2.vEffect2.removeAllElements();
		ChatPopup.currChatPopup = null;
		Char.chatPopup = null;
	}

	@Test
	public void npcWordsTakeTheInputUntilATapWhichTheyUseUp() {
		ChatPopup wait = ChatPopup.addChatPopup("", 1, npc);
		assertEquals("...", wait.says[0]);
		// Setting endTime one millisecond in the past makes the next update treat the wait as
		// timed out without sleeping.
		wait.endTime = System.currentTimeMillis() - 1;
		wait.update();
		assertNull(ChatPopup.currChatPopup); // the answer did not come in time

		ChatPopup cp = ChatPopup.addChatPopup("a long answer that takes more than one line in the bubble", 0, npc);
		assertSame(cp, ChatPopup.currChatPopup);
		assertTrue(cp.says.length > 1 && cp.w <= ChatPopup.NPC_W);
		cp.update();
		// An update and a key pass with no tap must leave the bubble holding the input.
		cp.updateKey();
		assertSame(cp, ChatPopup.currChatPopup);
		// A released pointer is the tap that closes the bubble; updateKey must also clear the
		// flag.
		GameCanvas.isPointerJustRelease = true;
		cp.updateKey();
		assertNull(ChatPopup.currChatPopup);
		assertFalse(GameCanvas.isPointerJustRelease); // the screen does not get the tap
		// Closing the bubble leaves nothing behind in Effect2.vEffect2.
		assertEquals(0, Effect2.vEffect2.size());
	}

	@Test
	public void withAMenuTheWordsGoWithItAndNewWordsReplaceOld() {
		GameCanvas.menu.showMenu = true;
		ChatPopup first = ChatPopup.addChatPopup("first", 0, npc);
		ChatPopup second = ChatPopup.addChatPopup("second", 0, npc);
		assertNull(ChatPopup.currChatPopup); // the menu keeps the input
		assertSame(second, Char.chatPopup);
		assertFalse(first.isShown());
		// Two bubbles leave one effect, because the second replaced the first.
		assertEquals(1, Effect2.vEffect2.size());

		ChatPopup mine = ChatPopup.addChatPopup("hello", 4, new Char()); // a player's: no input
		assertNull(ChatPopup.currChatPopup);
		assertTrue(mine.isShown());
		mine.endTime = System.currentTimeMillis() - 1;
		assertFalse(mine.isShown());
	}
}
