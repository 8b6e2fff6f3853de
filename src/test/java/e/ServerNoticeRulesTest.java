/*
 * Checks three client rules without a server: InfoMe's notice queue, ChatTextField's send and
 * delete actions as reported through an IChatable, and an ItemTime's countdown and its removal
 * from Char.vItemTime.
 */
package e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blue.dragonball.GameTestRunner;

import g.Char;
import g.IChatable;
import g.InfoItem;
import g.InfoMe;

import java.util.ArrayList;
import java.util.List;

import not2.ChatTextField;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The rules behind the server's notices, the chat field and the item timers.
 */
@RunWith(GameTestRunner.class)
public class ServerNoticeRulesTest {

	@Test
	public void noticeQueueDropsRepeatsAndTrimsTheOldest() {
		InfoMe me = new InfoMe();
		me.addInfo("n0", 0);
		me.addInfo("n0", 0);
		// A repeat of the text already queued is dropped.
		assertEquals(1, me.info.infoWaitToShow.size());
		for (int i = 1; i <= 10; i++) {
			me.addInfo("n" + i, 0);
		}
		assertEquals(11, me.info.infoWaitToShow.size());
		me.addInfo("n11", 0);
		// The twelfth notice drops the oldest five, keeping n5 to n11.
		assertEquals(7, me.info.infoWaitToShow.size());
		assertEquals("n5", ((InfoItem) me.info.infoWaitToShow.firstElement()).s);
		// the first one stays shown until its time is up
		assertEquals("n0", me.info.info.s);
	}

	@Test
	public void chatSendsAtMostOnceASecondAndDeleteClosesWhenEmpty() {
		final List<String> sent = new ArrayList<String>();
		final int[] cancels = new int[1];
		ChatTextField chat = new ChatTextField();
		chat.initChatTextField();
		chat.parentScreen = new IChatable() {
			public void onChatFromMe(String text, String to) {
				sent.add(text);
			}

			public void onCancelChat() {
				cancels[0]++;
			}
		};
		chat.isShow = true;
		chat.tfChat.setText("hi");
		chat.perform(8000, null);
		chat.tfChat.setText("again");
		// A second send within the same second is not passed on, and the text stays in the field.
		chat.perform(8000, null);
		assertEquals(List.of("hi"), sent);
		assertEquals("again", chat.tfChat.getText());

		chat.tfChat.setText("ab");
		chat.perform(8001, null);
		assertTrue(chat.isShow);
		// With text in the field the first 8001 keeps the chat open; the second closes it and
		// reports exactly one cancel.
		chat.perform(8001, null);
		assertFalse(chat.isShow);
		assertEquals(1, cancels[0]);
	}

	@Test
	public void itemTimerCountsDownAndRemovesItself() {
		Char.vItemTime.removeAllElements();
		ItemTime it = new ItemTime((short) 4000, 61);
		Char.vItemTime.addElement(it);
		// Moving last back a second lets update count one second down: 61 seconds becomes 0
		// minutes and 60 seconds.
		it.last -= 1000;
		it.update();
		assertEquals(0, it.minute);
		assertEquals(60, it.second);
		it.minute = 0;
		it.second = 1;
		it.last -= 1000;
		it.update();
		// When the time runs out, the timer takes itself out of Char.vItemTime.
		assertFalse(ItemTime.isExistItem(4000));
	}
}
