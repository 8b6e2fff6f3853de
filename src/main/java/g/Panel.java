/*
 * Slides in a three-tab panel (task, clan, messages) opened from the game menu that menuCommands
 * builds, with every Command returning to perform. show and hide only set the target cmtoX; update
 * moves X towards it a tick at a time and clears isShow once the panel is fully out, so update
 * must keep running while it slides. updateKey and paint both call placeCmds, so the commands
 * follow X as it moves. paintMessages records where each line was drawn, and updateKey's taps use
 * those rows, so a tap hits what the last paint showed. vChat is static and shared: addChat feeds
 * it and init empties it.
 */
package g;

import b.ChatPopup;

import clan.ClanMessage;

import e.Command;
import e.IActionListener;
import e.Task;
import e.mResources;

import f.Controller;
import f.Service;

import main.GameCanvas;

import not1.mGraphics;

import not2.ChatTextField;
import not2.MyVT;
import not2.SmallImage;
import not2.TField;
import not2.mFont;
import not2.mScreen;

import not3.AndroidInappBilling;

/**
 * The panel that slides in from the left over the game: tabs for my task, my clan and the chat
 * messages. X, Y, W, H is where it is now (X runs from -W to 0 while it slides in). Its
 * commands (and those of the game menu, menuCommands) come back to perform.
 */
public class Panel implements IActionListener, IChatable {
	/**
	 * Read into W by init and by every show, so a change takes effect at the next show.
	 */
	public static int WIDTH_PANEL;
	/** 1 for low graphics (Rms "lowGraphic"): the panel then appears and goes without sliding. */
	public static int graphics;
	/** The chat lines received, oldest first: {from, to, text}; to is "" for a line to all. */
	public static MyVT vChat = new MyVT("vChat");
	/** The small image of my clan's icon, while Char.myCharz().clan (my clan's name) is set. */
	public static int clanIcon;
	/**
	 * Made on the first private chat (startChat) and reused after that.
	 */
	public ChatTextField chatTField;
	public boolean isShow;
	public int X;
	public int Y;
	public int W;
	public int H;
	/** No step (such as combining items) is under way on the panel: a tap beside it may close it. */
	public boolean isDoneCombine = true;
	/**
	 * One of TAB_TASK, TAB_CLAN and TAB_MESSAGE; the key and tap changes keep it within 0..2.
	 */
	public int currentTabIndex;
	/** The highlighted line of the message tab, -1 for none. */
	public int selected;
	public MyVT vItemCombine = new MyVT("vItemCombine");
	public TabClanIcon tabIcon;
	public ChatPopup cp;

	public static final int TAB_TASK = 0, TAB_CLAN = 1, TAB_MESSAGE = 2;
	/**
	 * The action ids of the panel's commands, all handled in perform.
	 */
	static final int A_OPEN = 1, A_CARD = 2, A_UNLOCK = 3, A_CANCEL_PROTECT = 4, A_INAPP = 5, A_PRODUCT = 6,
			A_CREATE_CLAN = 7, A_CLAN_NAME = 8, A_CLAN_ICON = 9, A_CHAT = 10, A_CHAT_TO = 11, A_CLOSE = 12;

	/**
	 * Where X heads: 0 while shown, -W while hidden.
	 */
	int cmtoX;
	/**
	 * The height of the tab strip at the top; a tap in it picks a tab.
	 */
	int tabH = 24;
	/**
	 * Rebuilt by placeCmds on every updateKey and paint; left is null on the task tab.
	 */
	Command left, right;
	/** The message lines drawn last: the first one and where each drawn one starts and ends. */
	int firstRow;
	int[] rowTop = new int[0], rowBottom = new int[0];

	public Panel() {
		init();
	}

	/**
	 * The game menu's commands for what opens from it: the panel, the top-up card, account
	 * protection (activate, unlock, cancel) and the in-app purchase.
	 */
	public static MyVT menuCommands() {
		// The commands act on the canvas's panel, not on a new one.
		Panel p = GameCanvas.panel;
		MyVT v = new MyVT("vGameMenu");
		v.addElement(new Command(mResources.mainTab2[0][0], p, A_OPEN, null));
		v.addElement(new Command(mResources.pay_card2, p, A_CARD, null));
		v.addElement(new Command(mResources.REGISTOPROTECT, GameCanvas.instance, 88836, null));
		v.addElement(new Command("Unlock account", p, A_UNLOCK, null));
		v.addElement(new Command("Cancel protection", p, A_CANCEL_PROTECT, null));
		v.addElement(new Command(mResources.charger, p, A_INAPP, null));
		return v;
	}

	/** Adds a chat line received (to is "" for a line to all). */
	@SuppressWarnings("unchecked")
	public static void addChat(String from, String to, String text) {
		// A null to is stored as "", so paintMessages can compare it without a null check.
		vChat.addElement(new String[] { from, to == null ? "" : to, text });
	}

	/** Closed, with no chat lines (GameCanvas calls it when the game goes back to the login). */
	public void init() {
		vChat.removeAllElements();
		W = WIDTH_PANEL;
		H = GameCanvas.h;
		Y = 0;
		// Fully off the left edge, with X already at its target, so update moves nothing.
		X = cmtoX = -W;
		isShow = false;
		isDoneCombine = true;
		if (chatTField != null) {
			chatTField.isShow = false;
		}
	}

	public void show() {
		W = WIDTH_PANEL;
		H = GameCanvas.h;
		if (!isShow) {
			// Only a closed panel restarts off screen; one still sliding out turns back from where
			// it is.
			X = -W;
		}
		cmtoX = 0;
		isShow = true;
		isDoneCombine = true;
		// With low graphics the panel jumps straight to its target.
		if (graphics == 1) {
			X = cmtoX;
		}
	}

	/** Slides out; update ends isShow once it is out. The chat field and icon list go with it. */
	public void hide() {
		// isShow stays true until update sees X reach -W.
		cmtoX = -W;
		if (graphics == 1) {
			X = cmtoX;
		}
		if (chatTField != null) {
			chatTField.isShow = false;
		}
		if (tabIcon != null) {
			tabIcon.isShow = false;
		}
	}

	/** The message tab, with the newest line in view. */
	public void setTypeMessage() {
		currentTabIndex = TAB_MESSAGE;
		selected = -1;
	}

	/** Moves a third of the way to cmtoX each tick (at least 1 px). */
	public void update() {
		if (X != cmtoX) {
			// Example: from X -150 towards 0, the steps are 50, 33, 22, 15, 10 (to -100, -67, -45,
			// -30, -20); once the gap is under 3 the third is 0, and a 1 px step is taken instead.
			int d = (cmtoX - X) / 3;
			if (d == 0) {
				d = cmtoX > X ? 1 : -1;
			}
			X += d;
		}
		// A negative target means hiding; once X reaches it, the panel counts as closed.
		if (cmtoX < 0 && X <= cmtoX) {
			isShow = false;
		}
		if (tabIcon != null && tabIcon.isShow) {
			tabIcon.update();
		}
	}

	/** The tab's own command (left) and close (right), at the bottom of the panel. */
	void placeCmds() {
		left = null;
		if (currentTabIndex == TAB_CLAN) {
			// Without a clan the left command creates one; with a clan it opens the icon list.
			if (Char.myCharz().clan == null) {
				left = new Command(mResources.createClan[0] + " " + mResources.createClan[1], this, A_CREATE_CLAN, null);
			} else {
				left = new Command(mResources.bieu_tuongg[0], this, A_CLAN_ICON, null);
			}
		} else if (currentTabIndex == TAB_MESSAGE) {
			left = new Command(mResources.CHAT, this, A_CHAT, null);
		}
		right = new Command(mResources.CLOSE, this, A_CLOSE, null);
		// The commands sit cmdH plus 4 px above the panel's bottom, the right one cmdW plus 4 px
		// in from its right edge.
		int y = Y + H - mScreen.cmdH - 4;
		if (left != null) {
			left.x = X + 4;
			left.y = y;
		}
		right.x = X + W - mScreen.cmdW - 4;
		right.y = y;
	}

	/**
	 * Keys: left/right change the tab, up/down the message line, fire or the left soft key runs
	 * the tab's command, the right soft key closes. Taps: a tab, a message line or a command. The
	 * icon list, while shown, takes every key.
	 */
	public void updateKey() {
		if (tabIcon != null && tabIcon.isShow) {
			// Used once, also when the list returns early (after Select, while it slides out).
			tabIcon.updateKey();
			GameCanvas.clearKeyPressed();
			return;
		}
		// Placed first, so the key and tap tests use the commands at this tick's X.
		placeCmds();
		boolean[] k = GameCanvas.keyPressed;
		if (k[4] || k[6]) {
			// Left adds 2, which is minus 1 modulo 3: from the task tab (0), left gives 2, the
			// messages, and right gives 1.
			currentTabIndex = (currentTabIndex + (k[4] ? 2 : 1)) % 3;
			selected = -1;
		} else if ((k[2] || k[8]) && currentTabIndex == TAB_MESSAGE && vChat.size() > 0) {
			// Clamped to 0..n-1: from -1, up gives -2 and down gives 0, and both end at 0.
			selected += k[2] ? -1 : 1;
			if (selected < 0) {
				selected = 0;
			}
			if (selected > vChat.size() - 1) {
				selected = vChat.size() - 1;
			}
		} else if (left != null && (k[5] || k[12] || mScreen.getCmdPointerLast(left))) {
			left.performAction();
		} else if (k[13] || mScreen.getCmdPointerLast(right)) {
			right.performAction();
		} else if (GameCanvas.isPointerJustRelease && GameCanvas.isPointer(X, Y, W - 1, tabH)) {
			// Example: with W 180, a tap 130 px right of X gives 130 * 3 / 180 = 2, the message
			// tab; the test width W - 1 keeps the index below 3.
			currentTabIndex = (GameCanvas.px - X) * 3 / W;
			selected = -1;
		} else if (GameCanvas.isPointerJustRelease && currentTabIndex == TAB_MESSAGE) {
			// The rows are those of the last paint; firstRow + i maps a row back to its vChat
			// index.
			for (int i = 0; i < rowTop.length; i++) {
				if (GameCanvas.isPointer(X, rowTop[i], W - 1, rowBottom[i] - rowTop[i] - 1)) {
					selected = firstRow + i;
				}
			}
		}
		// The keys are used; so is a release on the panel (one beside it may still close it).
		for (int i = 0; i < k.length; i++) {
			k[i] = false;
		}
		// A release inside the panel is consumed, so the game below does not take it as a tap.
		if (GameCanvas.isPointerJustRelease && GameCanvas.isPointer(X, Y, W - 1, H - 1)) {
			GameCanvas.isPointerJustRelease = false;
		}
	}

	/** The chat field takes the keys while it is shown: OK (left) sends, the right key deletes. */
	public void chatTFUpdateKey() {
		chatTField.update();
		// The typed character is passed on once and zeroed, so it is not typed again on the next
		// tick.
		if (GameCanvas.keyAsciiPress != 0) {
			chatTField.keyPressed(GameCanvas.keyAsciiPress);
			GameCanvas.keyAsciiPress = 0;
		}
		// The same soft-key handling as the game's own chat field.
		GameScr.updateKeyChat(chatTField);
		GameCanvas.clearKeyPressed();
	}

	/** Opens the chat field for a private message to. */
	void startChat(String to) {
		if (chatTField == null) {
			chatTField = new ChatTextField();
			chatTField.tfChat.y = GameCanvas.h - mScreen.ITEM_HEIGHT - 40;
			chatTField.initChatTextField();
		}
		// The field's label names the recipient afresh for every chat.
		chatTField.tfChat.name = mResources.chat_with + " " + to;
		// to comes back to onChatFromMe as the recipient.
		chatTField.startChat(this, to);
	}

	@Override
	public void onChatFromMe(String text, String to) {
		// A blank message is not sent; the field closes anyway.
		if (text != null && !text.trim().equals("")) {
			Service.gI().chatPrivate(to, text);
		}
		chatTField.isShow = false;
	}

	@Override
	public void onCancelChat() {
	}

	public void paint(mGraphics g) {
		// Resets the translation to 0 and the clip to the whole screen, so the panel draws in
		// screen coordinates.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(0, 0, GameCanvas.w, GameCanvas.h);
		GameCanvas.paintz.paintFrame(X, Y, W, H, g);
		String[] tabs = { mResources.mainTab2[0][0], mResources.mainTab2[3][0], mResources.msg };
		for (int i = 0; i < 3; i++) {
			// Each tab gets a third of the width: with W 180 the tabs start at X, X + 60 and X +
			// 120, and each label sits at tx + W / 6, the tab's middle.
			int tx = X + i * W / 3;
			g.setColor(i == currentTabIndex ? 0xf4d080 : 0xb08040);
			g.fillRect(tx + 1, Y + 1, W / 3 - 2, tabH - 2);
			mFont.tahoma_7b_dark.drawString(g, tabs[i], tx + W / 6, Y + 7, 2);
		}
		// The content lies between the tab strip (plus 4 px) and the command bar (plus 8 px); the
		// clip cuts off whatever runs past.
		int top = Y + tabH + 4;
		int bottom = Y + H - mScreen.cmdH - 8;
		g.setClip(X, top, W, bottom - top);
		if (currentTabIndex == TAB_TASK) {
			paintTask(g, top);
		} else if (currentTabIndex == TAB_CLAN) {
			paintClan(g, top);
		} else {
			paintMessages(g, top, bottom);
		}
		g.setClip(0, 0, GameCanvas.w, GameCanvas.h);
		// Placed again, since X may have moved since updateKey.
		placeCmds();
		GameCanvas.paintz.paintCmdBar(g, left, null, right);
		if (tabIcon != null && tabIcon.isShow) {
			tabIcon.paint(g);
			// The translation and clip are reset after the icon list draws, whatever it left
			// behind.
			g.translate(-g.getTranslateX(), -g.getTranslateY());
			g.setClip(0, 0, GameCanvas.w, GameCanvas.h);
		}
	}

	/** Name and detail, then the steps: done ones grey, the current one with its count. */
	void paintTask(mGraphics g, int y) {
		Task t = Char.myCharz().taskMaint;
		int lh = mFont.tahoma_7.getHeight() + 2;
		if (t == null) {
			mFont.tahoma_7b_dark.drawString(g, mResources.no_mission, X + W / 2, y + 10, 2);
			return;
		}
		for (int i = 0; i < t.names.length; i++, y += lh) {
			mFont.tahoma_7b_green2.drawString(g, t.names[i], X + 10, y, 0);
		}
		y += 4;
		for (int i = 0; i < t.details.length; i++, y += lh) {
			mFont.tahoma_7.drawString(g, t.details[i], X + 10, y, 0);
		}
		y += 4;
		// subNames may be null, which draws no steps; done steps are grey, the current one bold
		// and later ones plain.
		for (int i = 0; t.subNames != null && i < t.subNames.length; i++, y += lh) {
			String s = "- " + t.subNames[i];
			// Example: at step 1, with count 3 and counts[1] 5, the line reads "- name 3/5"; a
			// step without a positive count shows no figure.
			if (i == t.index && t.counts != null && i < t.counts.length && t.counts[i] > 0) {
				s += " " + t.count + "/" + t.counts[i];
			}
			(i < t.index ? mFont.tahoma_7_grey : i == t.index ? mFont.tahoma_7b_dark : mFont.tahoma_7).drawString(g, s,
					X + 10, y, 0);
		}
	}

	/** Without a clan: not in a clan. With one: its icon and name, then its messages. */
	void paintClan(mGraphics g, int y) {
		Object clan = Char.myCharz().clan;
		if (clan == null) {
			mFont.tahoma_7b_dark.drawString(g, mResources.not_join_clan, X + W / 2, y + 10, 2);
			return;
		}
		SmallImage.drawSmallImage(g, clanIcon, X + 10, y, 0, 0);
		mFont.tahoma_7b_green2.drawString(g, mResources.clan_name + ": " + clan, X + 32, y + 4, 0);
		y += 24;
		int lh = mFont.tahoma_7.getHeight() + 2;
		for (int i = 0; i < ClanMessage.vMessage.size(); i++) {
			ClanMessage m = (ClanMessage) ClanMessage.vMessage.elementAt(i);
			// Wrapped to W - 20 px, leaving 10 px on each side; y can run past the content area,
			// where the clip hides the rest.
			String[] lines = mFont.tahoma_7.splitFontArray(m.playerName + ": " + m.chat, W - 20);
			for (int j = 0; j < lines.length; j++, y += lh) {
				mFont.tahoma_7.drawString(g, lines[j], X + 10, y, 0);
			}
		}
	}

	/**
	 * The lines that fit, ending with the highlighted one (the newest when none is), then those
	 * after it while there is room. Where each drawn line is goes to rowTop/rowBottom for taps.
	 */
	void paintMessages(mGraphics g, int top, int bottom) {
		int n = vChat.size();
		if (n == 0) {
			mFont.tahoma_7b_dark.drawString(g, mResources.no_msg, X + W / 2, top + 10, 2);
			rowTop = rowBottom = new int[0];
			return;
		}
		int lh = mFont.tahoma_7.getHeight() + 2;
		String[][] lines = new String[n][];
		for (int i = 0; i < n; i++) {
			String[] c = (String[]) vChat.elementAt(i);
			// A line to all reads "from: text", a private one "from > to: text".
			String s = c[1].equals("") ? c[0] + ": " + c[2] : c[0] + " > " + c[1] + ": " + c[2];
			lines[i] = mFont.tahoma_7.splitFontArray(s, W - 20);
		}
		// A selected value out of range falls back to the newest line.
		int last = selected >= 0 && selected < n ? selected : n - 1;
		int first = last, used = lines[last].length * lh;
		// Example: with 100 px of room and lh 12, a last line of 2 rows takes 24 px and the 3-row
		// one before it brings 60; a 4-row line before that would make 108, so it stays out and
		// first is the 3-row line.
		while (first > 0 && used + lines[first - 1].length * lh <= bottom - top) {
			first--;
			used += lines[first].length * lh;
		}
		firstRow = first;
		int count = 0;
		// Counts lines from first while they start above bottom; the last one counted may be cut
		// by the clip.
		for (int i = first, y = top; i < n && y < bottom; y += lines[i].length * lh, i++) {
			count++;
		}
		rowTop = new int[count];
		rowBottom = new int[count];
		int y = top;
		for (int i = 0; i < count; i++) {
			String[] l = lines[first + i];
			rowTop[i] = y;
			rowBottom[i] = y + l.length * lh;
			// The highlight behind the selected line is as tall as its wrapped rows.
			if (first + i == selected) {
				g.setColor(0xf4d080);
				g.fillRect(X + 4, y - 1, W - 8, l.length * lh);
			}
			String[] c = (String[]) vChat.elementAt(first + i);
			// My own lines use tahoma_7_blue, the others tahoma_7.
			mFont f = c[0].equals(Controller.myName) ? mFont.tahoma_7_blue : mFont.tahoma_7;
			for (int j = 0; j < l.length; j++, y += lh) {
				f.drawString(g, l[j], X + 10, y, 0);
			}
		}
	}

	@Override
	public void perform(int idAction, Object p) {
		switch (idAction) {
		case A_OPEN:
			currentTabIndex = TAB_TASK;
			selected = GameCanvas.isTouch ? -1 : 0;
			show();
			break;
		case A_CARD:
			MoneyCharge.gI().switchToMe();
			break;
		case A_UNLOCK:
		case A_CANCEL_PROTECT:
			// A PIN has 6 characters; endDlg restores the limit.
			GameCanvas.inputDlg.tfInput.setMaxTextLenght(6);
			GameCanvas.inputDlg.show(mResources.INPUT_PRIVATE_PASS,
					new Command(mResources.ACCEPT, GameCanvas.instance, idAction == A_UNLOCK ? 88837 : 88839, null), TField.INPUT_TYPE_NUMERIC);
			break;
		case A_INAPP:
			// Paid purchases the game server has not had yet go first.
			AndroidInappBilling.instance().handleAllPurchases();
			MyVT v = new MyVT("vProducts");
			// Each product id becomes a command carrying that id as p, which A_PRODUCT hands back.
			String[] ids = AndroidInappBilling.instance().loadProductIDs();
			for (int i = 0; i < ids.length; i++) {
				v.addElement(new Command(ids[i], this, A_PRODUCT, ids[i]));
			}
			GameCanvas.menu.startAt(v, 3);
			break;
		case A_PRODUCT:
			AndroidInappBilling.instance().getProductDetail((String) p);
			break;
		case A_CREATE_CLAN:
			GameCanvas.inputDlg.show(mResources.input_clan_name_to_create,
					new Command(mResources.create, this, A_CLAN_NAME, null), TField.INPUT_TYPE_ANY);
			break;
		case A_CLAN_NAME:
			// The text is read before endDlg.
			String name = GameCanvas.inputDlg.tfInput.getText().trim();
			GameCanvas.endDlg();
			// A blank name shows a notice instead; otherwise the clan icon list opens with the
			// name as its text.
			if (name.equals("")) {
				GameCanvas.startOKDlg(mResources.clan_name_blank);
			} else {
				tabIcon = new TabClanIcon();
				tabIcon.text = name;
				tabIcon.show(false);
			}
			break;
		case A_CLAN_ICON:
			tabIcon = new TabClanIcon();
			tabIcon.show(false);
			break;
		case A_CHAT:
			// To the sender of the highlighted line, else to the name asked for.
			String[] c = selected >= 0 && selected < vChat.size() ? (String[]) vChat.elementAt(selected) : null;
			// My own line would start a chat with myself, so the name is asked for instead.
			if (c != null && !c[0].equals(Controller.myName)) {
				startChat(c[0]);
			} else {
				GameCanvas.inputDlg.show(mResources.chat_with, new Command(mResources.OK, this, A_CHAT_TO, null), TField.INPUT_TYPE_ANY);
			}
			break;
		case A_CHAT_TO:
			String to = GameCanvas.inputDlg.tfInput.getText().trim();
			GameCanvas.endDlg();
			// An empty name opens nothing.
			if (!to.equals("")) {
				startChat(to);
			}
			break;
		case A_CLOSE:
			hide();
			break;
		}
	}
}
