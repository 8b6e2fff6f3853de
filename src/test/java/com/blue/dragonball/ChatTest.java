/*
 * Uses Host.inGame for a logged-in player and tests two paths. In the first, a server chat command
 * puts its text in GameScr.info2's bubble; the test taps the bubble's button to open the message
 * panel, then hides it. In the second, the pound key opens the Android text box, Done sends the
 * text, and the text is read back from the newest ChatPopup effect. Both text inputs must be
 * closed afterwards.
 */
package com.blue.dragonball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import b.ChatPopup;

import g.Char;
import g.GameScr;
import g.InfoMe;

import main.GameCanvas;

import not1.myEditText;
import not2.ChatTextField;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import server.GameServer;

/**
 * Chat through the stand-in: another player's chat shows in my chat bubble, whose button opens
 * the message panel; what I type in the Android text box comes back over my character.
 */
@RunWith(GameTestRunner.class)
@Config(shadows = FrameShadow.class, qualifiers = "w800dp-h480dp-land-mdpi")
public class ChatTest {
	Host host;

	@Test
	public void chatGoesRoundAndOtherPlayersChatOpensTheMessages() throws Exception {
		GameServer server = new GameServer(0);
		host = Host.inGame(server);

		server.command("chat Bulma hi there");
		InfoMe info2 = GameScr.info2;
		// The bubble's lines are joined with spaces, because the text may wrap over several lines.
		host.until(() -> info2.info.says != null && String.join(" ", info2.info.says).equals("Bulma: hi there"), "Bulma's chat");
		// Gives the bubble a second on screen before its button is tapped.
		host.waitMs(1000);
		// The button point is 18 left of and 15 below the bubble's X,Y, offset by info2's cmx and
		// cmy.
		host.tap(info2.cmx + info2.info.X - 18, info2.cmy + info2.info.Y + 15);
		host.until(() -> GameCanvas.panel.isShow, "message panel");
		GameCanvas.panel.hide();
		host.until(() -> !GameCanvas.panel.isShow, "panel gone");

		host.key(KeyEvent.KEYCODE_POUND);
		host.until(() -> myEditText.current != null, "text box");
		myEditText.current.setText("hello all");
		myEditText.current.onEditorAction(EditorInfo.IME_ACTION_DONE);
		host.until(() -> ChatPopup.vEffect2.size() > 0, "my chat back");
		// The newest effect is taken as my own chat coming back; its owner must be my character.
		ChatPopup cp = (ChatPopup) ChatPopup.vEffect2.lastElement();
		assertSame(Char.myCharz(), cp.c);
		assertEquals("hello all", String.join(" ", cp.says));
		assertFalse(myEditText.isVisible);
		assertFalse(ChatTextField.gI().isShow);
		host.stop();
		server.stop();
	}
}
