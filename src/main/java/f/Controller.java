/*
 * Turns server messages into game state and screens. onMessage switches on the command byte and
 * hands the stream to a reader, either directly or through serverPush and panelAnswer. Each reader
 * takes its fields in the exact order the server wrote them, so one field read out of place
 * misaligns everything after it. The readers fill shared static state in GameScr, TileMap, Npc,
 * ClanImage and Char.myCharz(). They also open menus and dialogs whose choices come back as
 * command ids to GameCanvas.instance or to inline listeners. gI hands out the one instance.
 */
package f;

import android.graphics.Bitmap;

import a.ClanImage;

import b.ChatPopup;
import b.EffInfo;
import b.EffectData;

import e.Command;
import e.MagicTree;
import e.MobCapcha;
import e.Npc;
import e.NpcTemplate;
import e.Part;
import e.PartImage;
import e.PopUp;
import e.mResources;

import g.Char;
import g.CreateCharScr;
import g.GameScr;
import g.InfoDlg;
import g.ServerListScreen;
import g.SplashScr;
import g.TileMap;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

import main.GameCanvas;

import not1.mGraphics;
import not1.mSystem;

import not2.BgItem;
import not2.LoginScr;
import not2.MyVT;
import not2.TField;
import clan.ClanMessage;
import e.IActionListener;
import e.Item;
import e.ItemTime;
import g.Panel;
import not3.AndroidInappBilling;
import e.NClass;
import e.Task;

/**
 * The session's handler. Its callbacks run on the network threads.
 */
public class Controller {

	/**
	 * While set, the session holds each received message until it is cleared.
	 */
	public static boolean isStopReadMessage;
	/**
	 * Set while the game data is loading; a connection lost then asks for a restart.
	 */
	public static boolean isLoadingData;
	/**
	 * What the server told of the game that no other class keeps: the
	 * background type of my map (for GameCanvas.loadBG) and my character's name and parts.
	 */
	public static int typeBg;
	public static String myName;
	/**
	 * Set by readGame from the GAME_START message.
	 */
	public static int myHead, myBody, myLeg;

	/**
	 * Made on the first gI call and kept after that.
	 */
	static Controller instance;

	public static Controller gI() {
		if (instance == null) {
			instance = new Controller();
		}
		return instance;
	}

	/**
	 * A connection made from the splash or from the server list goes on to the login screen. A
	 * reconnect from anywhere else keeps the screen it is on.
	 */
	public void onConnectOK() {
		// Each new session tells the server which client it serves before anything else.
		Service.gI().setClientType();
		// ServerListScreen.isWait marks a connect started from the server list; it is cleared so
		// that a later reconnect keeps its screen.
		if (GameCanvas.currentScreen == SplashScr.instance || ServerListScreen.isWait) {
			ServerListScreen.isWait = false;
			// The login screen is made once and reused on later connects.
			if (GameCanvas.loginScr == null) {
				GameCanvas.loginScr = new LoginScr();
			}
			GameCanvas.loginScr.switchToMe();
		}
	}

	public void onConnectionFail() {
		mSystem.onConnectionFail();
	}

	public void onDisconnected() {
		mSystem.onDisconnected();
	}

	/**
	 * One message from the server: its command (Service's numbers) and a stream over its payload.
	 * Commands this client does not know are read past.
	 */
	public void onMessage(byte cmd, DataInputStream msg) throws IOException {
		switch (cmd) {
		case Service.GAME_DATA:
			// The flag is cleared in finally, so a stream that ends early with an IOException
			// still leaves it false.
			isLoadingData = true;
			try {
				readGameData(msg);
			} finally {
				isLoadingData = false;
			}
			break;
		case Service.LOGIN_FAIL:
			LoginScr.isContinueToLogin = false;
			// The dialog shows the reason text the server sent, with 8884 as its command id.
			GameCanvas.startOK(msg.readUTF(), 8884, null);
			break;
		case Service.NO_CHAR:
			LoginScr.isContinueToLogin = false;
			CreateCharScr.gI().switchToMe();
			break;
		case Service.CREATE_CHAR_FAIL:
			InfoDlg.hide();
			GameCanvas.startOKDlg(msg.readUTF());
			break;
		case Service.GAME_START:
			// Like character creation, the game opens with no dialog of the login left over.
			LoginScr.isContinueToLogin = false;
			GameCanvas.endDlg();
			readGame(msg);
			// loadGame runs on the map and character that readGame has just set, before the screen
			// switches.
			GameScr.gI().loadGame();
			GameScr.gI().switchToMe();
			break;
		case Service.BG_TEMPLATE:
			// Only templates whose id TileMap.getBIById does not find are added, so a template
			// sent again leaves the first copy in place.
			int n = msg.readByte();
			for (int i = 0; i < n; i++) {
				BgItem bi = readBgItem(msg);
				if (TileMap.getBIById(bi.id) == null) {
					TileMap.vItemBg.addElement(bi);
				}
			}
			break;
		case Service.MAGIC_TREE_DATA:
			readMagicTree(msg);
			break;
		case Service.MAGIC_TREE_HARVEST:
			magicTreeHarvest(msg);
			break;
		case Service.MAGIC_TREE_MENU:
			magicTreeMenu(msg);
			break;
		case Service.CAPCHA:
			readCapcha(msg);
			break;
		case Service.CAPCHA_RIGHT:
			// MobCapcha.paint lets it explode where it is and clears GameScr.mobCapcha.
			if (GameScr.gI().mobCapcha != null) {
				MobCapcha.explode = true;
			}
			// The typed answer starts empty whether or not a captcha mob is shown.
			GameScr.gI().keyInput = "";
			break;
		case Service.NPC_SAY:
			npcSay(msg);
			break;
		case Service.NPC_MENU_BY_ID:
			npcMenuById(msg);
			break;
		case Service.NPC_TEXT_BOX:
			npcTextBox(msg);
			break;
		case Service.FRIEND_ASK:
		case Service.PARTY_INVITE:
		case Service.PARTY_PLEASE:
		case Service.TRADE_INVITE:
		case Service.CHANGE_NAME_ASK:
		case Service.ITEM_LOCK_ASK:
		case Service.OPEN_WEB:
		case Service.DIALOG:
		case Service.INFO_DLG:
		case Service.DRAGON:
		case Service.FIREWORKS:
		case Service.DRAGON_WISHES:
		case Service.CHAT:
		case Service.NOTICE:
		case Service.ITEM_TIME:
		case Service.TASK:
			serverPush(cmd, msg);
			break;
		case Service.CLAN_INFO:
		case Service.CHAT_PRIVATE_MSG:
		case Service.CLAN_MSG:
		case Service.PURCHASE_DONE:
			panelAnswer(cmd, msg);
			break;
		}
	}

	/**
	 * Each table is an array indexed by id (as long as the largest id sent, and GameScr.efs at
	 * least 99 long, for the markers 57, 62 and 98 that Npc reads) or a list.
	 */
	static void readGameData(DataInputStream msg) throws IOException {
		// The array length comes first, then the count of entries sent, each with its own index;
		// ids that are not sent stay null, and an index past the length throws.
		GameScr.parts = new Part[msg.readShort()];
		int n = msg.readShort();
		for (int i = 0; i < n; i++) {
			Part p = new Part();
			GameScr.parts[msg.readShort()] = p;
			p.pi = new PartImage[msg.readByte()];
			for (int k = 0; k < p.pi.length; k++) {
				p.pi[k] = new PartImage();
				p.pi[k].id = msg.readShort();
				p.pi[k].dx = msg.readByte();
				p.pi[k].dy = msg.readByte();
			}
		}
		Npc.arrNpcTemplate = new NpcTemplate[msg.readShort()];
		n = msg.readShort();
		for (int i = 0; i < n; i++) {
			NpcTemplate t = new NpcTemplate();
			t.npcTemplateId = msg.readShort();
			t.headId = msg.readShort();
			t.bodyId = msg.readShort();
			t.legId = msg.readShort();
			t.name = msg.readUTF();
			// Each menu row is its own String array, so rows may differ in length.
			t.menu = new String[msg.readByte()][];
			for (int r = 0; r < t.menu.length; r++) {
				t.menu[r] = new String[msg.readByte()];
				for (int k = 0; k < t.menu[r].length; k++) {
					t.menu[r][k] = msg.readUTF();
				}
			}
			Npc.arrNpcTemplate[t.npcTemplateId] = t;
		}
		// A smaller length still gives 99 slots: 40 gives 99, while 120 gives 120.
		GameScr.efs = new EffectData[Math.max(99, msg.readShort())];
		n = msg.readShort();
		for (int i = 0; i < n; i++) {
			EffectData ed = new EffectData();
			GameScr.efs[msg.readShort()] = ed;
			ed.arrEfInfo = new EffInfo[msg.readByte()];
			for (int k = 0; k < ed.arrEfInfo.length; k++) {
				ed.arrEfInfo[k] = new EffInfo();
				ed.arrEfInfo[k].idImg = msg.readShort();
				ed.arrEfInfo[k].dx = msg.readShort();
				ed.arrEfInfo[k].dy = msg.readShort();
			}
		}
		// Unlike BG_TEMPLATE, this replaces the whole list.
		TileMap.vItemBg.removeAllElements();
		n = msg.readShort();
		for (int i = 0; i < n; i++) {
			TileMap.vItemBg.addElement(readBgItem(msg));
		}
		// A new list replaces the old one rather than emptying it.
		ClanImage.vClanImage = new MyVT("vClanImage");
		n = msg.readShort();
		for (int i = 0; i < n; i++) {
			ClanImage ci = new ClanImage();
			ci.ID = msg.readShort();
			ci.name = msg.readUTF();
			ci.idImage = new short[msg.readByte()];
			for (int k = 0; k < ci.idImage.length; k++) {
				ci.idImage[k] = msg.readShort();
			}
			ci.xu = msg.readInt();
			ci.luong = msg.readInt();
			ClanImage.vClanImage.addElement(ci);
		}
	}

	static BgItem readBgItem(DataInputStream msg) throws IOException {
		BgItem bi = new BgItem();
		bi.id = msg.readShort();
		bi.idImage = msg.readShort();
		bi.layer = msg.readByte();
		bi.dx = msg.readShort();
		bi.dy = msg.readShort();
		return bi;
	}

	/**
	 * The map I am on, my character, and the NPCs of that map (into GameScr.vNpc).
	 */
	static void readGame(DataInputStream msg) throws IOException {
		TileMap.mapID = msg.readShort();
		typeBg = msg.readByte();
		TileMap.bgType = msg.readByte();
		Char me = Char.myCharz();
		me.charID = msg.readInt();
		myName = msg.readUTF();
		me.cgender = msg.readByte();
		myHead = msg.readShort();
		myBody = msg.readShort();
		myLeg = msg.readShort();
		me.cx = msg.readShort();
		me.cy = msg.readShort();
		// The previous map's NPCs are removed before this map's are added.
		GameScr.vNpc.removeAllElements();
		int n = msg.readByte();
		for (int i = 0; i < n; i++) {
			int npcId = msg.readShort();
			int templateId = msg.readShort();
			int x = msg.readShort();
			int y = msg.readShort();
			GameScr.vNpc.addElement(new Npc(npcId, 1, x, y, templateId, 0));
		}
	}

	/**
	 * The NPC of that template on my map (the one I talk to first); null if none is there.
	 */
	static Npc findNpc(int templateId) {
		// The NPC in focus is checked first, so when two NPCs share a template, the one being
		// talked to answers.
		Npc focus = Char.myCharz().npcFocus;
		if (focus != null && focus.template != null && focus.template.npcTemplateId == templateId) {
			return focus;
		}
		for (int i = 0; i < GameScr.vNpc.size(); i++) {
			Npc npc = (Npc) GameScr.vNpc.elementAt(i);
			if (npc.template != null && npc.template.npcTemplateId == templateId) {
				return npc;
			}
		}
		return null;
	}

	/**
	 * An NPC's words, and its menu if rows come: an option alone is sent back as chosen (88822),
	 * an option with sub-options opens them first (88820). A menu needs its NPC on my map; words
	 * of no NPC there are the server's popup.
	 */
	static void npcSay(DataInputStream msg) throws IOException {
		Npc npc = findNpc(msg.readShort());
		String words = msg.readUTF();
		// Each row becomes a Command with GameCanvas.instance as its listener.
		MyVT menu = new MyVT("vNpcMenu");
		int n = msg.readByte();
		for (int i = 0; i < n; i++) {
			String[] row = new String[msg.readByte()];
			for (int k = 0; k < row.length; k++) {
				row[k] = msg.readUTF();
			}
			// A row of several strings keeps them all as the command's parameter; a single string
			// sends none.
			if (row.length > 1) {
				menu.addElement(new Command(row[0], GameCanvas.instance, 88820, row));
			} else {
				menu.addElement(new Command(row[0], GameCanvas.instance, 88822, null));
			}
		}
		// The rows above are read even without an NPC, so the stream is fully consumed; only the
		// focus and the menu depend on it.
		if (npc != null) {
			Char.myCharz().npcFocus = npc;
			if (menu.size() > 0) {
				GameCanvas.menu.startAt(menu, 0);
			}
		}
		// The words are bubbled even when npc is null.
		ChatPopup.addChatPopup(words, 0, npc);
	}

	/**
	 * A menu given by ids: each choice sends its id back (88819).
	 */
	static void npcMenuById(DataInputStream msg) throws IOException {
		Npc npc = findNpc(msg.readShort());
		String words = msg.readUTF();
		MyVT menu = new MyVT("vNpcMenuId");
		int n = msg.readByte();
		for (int i = 0; i < n; i++) {
			// The id travels boxed as the command's parameter.
			Short id = Short.valueOf(msg.readShort());
			menu.addElement(new Command(msg.readUTF(), GameCanvas.instance, 88819, id));
		}
		// Unlike npcSay, this opens the menu even when no matching NPC is on my map.
		GameCanvas.menu.startAt(menu, 0);
		ChatPopup.addChatPopup(words, 0, npc);
	}

	/**
	 * A text box; its OK sends the text with the box's id (88818). It takes over from the bubble
	 * that waited for the answer, which would hold the dialog's keys.
	 */
	static void npcTextBox(DataInputStream msg) throws IOException {
		Short id = Short.valueOf(msg.readShort());
		String title = msg.readUTF();
		int type = msg.readByte();
		ChatPopup.currChatPopup = null;
		GameCanvas.inputDlg.show(title, new Command(mResources.OK, GameCanvas.instance, 88818, id), type);
	}

	/**
	 * The NPC template my task's step is with (GameScr.getTaskNpcId gives it to Npc); -1 none.
	 */
	public static int taskNpcId = -1;

	/**
	 * What the server starts by itself: prompts (their answers go through GameCanvas.perform to
	 * Service), notices, the dragon and fireworks over the sky, chat, item timers and my task.
	 */
	static void serverPush(byte cmd, DataInputStream msg) throws IOException {
		switch (cmd) {
		case Service.FRIEND_ASK:
			// The name comes before the question, and only the yes answer (8886) carries it.
			String name = msg.readUTF();
			GameCanvas.startYesNoDlg(msg.readUTF(), 8886, name, 8882, null);
			break;
		case Service.PARTY_INVITE:
			Integer inviter = Integer.valueOf(msg.readInt());
			// Both answers carry the inviter's id.
			GameCanvas.startYesNoDlg(msg.readUTF(), 8887, inviter, 8888, inviter);
			break;
		case Service.PARTY_PLEASE:
			name = msg.readUTF();
			GameCanvas.startYesNoDlg(msg.readUTF(), 8889, name, 8882, null);
			break;
		case Service.TRADE_INVITE:
			inviter = Integer.valueOf(msg.readInt());
			// Only the yes answer carries the inviter's id here.
			GameCanvas.startYesNoDlg(msg.readUTF(), 88810, inviter, 88811, null);
			break;
		case Service.CHANGE_NAME_ASK:
			Integer type = Integer.valueOf(msg.readInt());
			GameCanvas.inputDlg.show(msg.readUTF(), new Command(mResources.OK, GameCanvas.instance, 88829, type), TField.INPUT_TYPE_ANY);
			break;
		case Service.ITEM_LOCK_ASK:
			String question = msg.readUTF();
			// The count byte sets how many item ids follow, and the whole array goes with the yes
			// answer.
			Item[] items = new Item[msg.readByte()];
			for (int i = 0; i < items.length; i++) {
				items[i] = new Item();
				items[i].id = msg.readInt();
			}
			GameCanvas.startYesNoDlg(question, 88814, items, 8882, null);
			break;
		case Service.OPEN_WEB:
			String left = msg.readUTF();
			String right = msg.readUTF();
			String url = msg.readUTF();
			GameCanvas.instance.openWeb(left, right, url, msg.readUTF());
			break;
		case Service.DIALOG:
			// The answer to a reply ends the wait that the reply may have shown (88829).
			InfoDlg.hide();
			GameCanvas.startOKDlg(msg.readUTF());
			break;
		case Service.INFO_DLG:
			// All four fields are read before the branch, so the stream stays aligned for any
			// kind: kind 0 passes null for an empty sub, kind 1 shows a wait, and any other kind
			// hides.
			int kind = msg.readByte();
			String title = msg.readUTF();
			String sub = msg.readUTF();
			int delay = msg.readShort();
			if (kind == 0) {
				InfoDlg.show(title, sub.length() == 0 ? null : sub, delay);
			} else if (kind == 1) {
				InfoDlg.showWait(title);
			} else {
				InfoDlg.hide();
			}
			break;
		case Service.DRAGON:
			// Dragon and fireworks both set mautroi, so whichever message comes later decides it.
			GameScr.gI().isRongThanXuatHien = msg.readBoolean();
			GameScr.gI().mautroi = msg.readInt();
			break;
		case Service.FIREWORKS:
			GameScr.gI().isFireWorks = msg.readBoolean();
			GameScr.gI().mautroi = msg.readInt();
			break;
		case Service.DRAGON_WISHES:
			dragonWishes(msg);
			break;
		case Service.CHAT:
			// Java evaluates the arguments left to right, which matches the stream's order of id,
			// name and text.
			chat(msg.readInt(), msg.readUTF(), msg.readUTF());
			break;
		case Service.NOTICE:
			GameScr.info1.addInfo(msg.readUTF(), 0);
			break;
		case Service.ITEM_TIME:
			short icon = msg.readShort();
			int seconds = msg.readInt();
			ItemTime it = ItemTime.getItemById(icon);
			// When ItemTime.getItemById finds the icon, initTime resets that timer; otherwise a
			// new ItemTime is added.
			if (it != null) {
				it.initTime(seconds);
			} else {
				Char.vItemTime.addElement(new ItemTime(icon, seconds));
			}
			break;
		case Service.TASK:
			readTask(msg);
			break;
		}
	}

	/**
	 * The dragon's wishes in a menu that stays until one is chosen (GameScr.activeRongThan, which
	 * GameScr.isRongThanMenu reports to Menu); the chosen index goes to the server. No wishes end
	 * it, and its menu with it.
	 */
	static void dragonWishes(DataInputStream msg) throws IOException {
		int n = msg.readByte();
		// The wish menu shown goes; the wishes come before any other menu that was open.
		if (GameScr.gI().activeRongThan || n > 0) {
			// Three wishes, or an open wish menu with 0 wishes, close the open menu; 0 wishes with
			// no wish menu leave another menu alone.
			GameCanvas.menu.showMenu = false;
		}
		GameScr.gI().activeRongThan = n > 0;
		if (n == 0) {
			return;
		}
		IActionListener wish = new IActionListener() {
			public void perform(int idAction, Object p) {
				// The flag is cleared before sending, so the menu is no longer held once a wish is
				// chosen.
				GameScr.gI().activeRongThan = false;
				Service.gI().dragonWish(idAction);
			}
		};
		MyVT wishes = new MyVT("vWish");
		for (int i = 0; i < n; i++) {
			// Each wish's command id is its position, so the third wish sends 2.
			wishes.addElement(new Command(msg.readUTF(), wish, i, null));
		}
		GameCanvas.menu.startAt(wishes, 0);
	}

	/**
	 * Chat the server says again: mine over my character for 4 seconds; another player's in my
	 * chat bubble (GameScr.info2), whose button opens the message panel (InfoMe.doClick) with it.
	 */
	static void chat(int charId, String name, String text) {
		Char me = Char.myCharz();
		if (charId == me.charID) {
			// My own line is only bubbled over me and never added to the chat panel.
			ChatPopup.addChatPopup(text, 4, me);
			return;
		}
		Panel.addChat(name, "", text);
		// A bare Char holding only the sender's id goes with the text.
		Char c = new Char();
		c.charID = charId;
		GameScr.info2.addInfoWithChar(name + ": " + text, c, false);
		// The chat button is replaced with each message from another player.
		GameScr.info2.cmdChat = new Command(mResources.CHAT, new IActionListener() {
			public void perform(int idAction, Object p) {
				GameScr.info2.doClick(10);
			}
		}, 0, null);
	}

	/**
	 * My task, and the NPCs choose their markers again (Npc.update) for it.
	 */
	static void readTask(DataInputStream msg) throws IOException {
		short taskId = msg.readShort();
		byte index = msg.readByte();
		String name = msg.readUTF();
		String detail = msg.readUTF();
		int npc = msg.readShort();
		// The task's count comes before the sub-step list, whose names and counts are read in
		// pairs.
		short count = msg.readShort();
		String[] subNames = new String[msg.readByte()];
		short[] counts = new short[subNames.length];
		for (int i = 0; i < subNames.length; i++) {
			subNames[i] = msg.readUTF();
			counts[i] = msg.readShort();
		}
		Char me = Char.myCharz();
		// Npc reads my class for the tasks 9 and 10; a character given none has class 0.
		if (me.nClass == null) {
			me.nClass = new NClass();
		}
		me.ctaskId = taskId;
		me.taskMaint = new Task(taskId, index, name, detail, subNames, counts, count, null);
		// The new step's NPC is stored before the markers are cleared.
		taskNpcId = npc;
		Npc.clearEffTask();
	}

	/** My pea tree among the map's NPCs, or null. */
	static MagicTree magicTree() {
		for (int i = 0; i < GameScr.vNpc.size(); i++) {
			// The first MagicTree found in the list is taken.
			if (GameScr.vNpc.elementAt(i) instanceof MagicTree) {
				return (MagicTree) GameScr.vNpc.elementAt(i);
			}
		}
		return null;
	}

	/**
	 * My pea tree: made (an Npc of template 4 in GameScr.vNpc, with its popup) when the map has
	 * none yet, else brought up to date; the countdown starts again from now and the popup is rebuilt.
	 */
	@SuppressWarnings("unchecked")
	static void readMagicTree(DataInputStream msg) throws IOException {
		// The id and position are read before the lookup, so a new tree can be placed with them.
		int npcId = msg.readShort();
		int x = msg.readShort();
		int y = msg.readShort();
		MagicTree t = magicTree();
		if (t == null) {
			// The popup of a tree on a map left behind goes with it.
			for (int i = PopUp.vPopups.size() - 1; i >= 0; i--) {
				PopUp p = (PopUp) PopUp.vPopups.elementAt(i);
				if (p.command != null && p.command.actionListener instanceof MagicTree) {
					PopUp.vPopups.removeElementAt(i);
				}
			}
			t = new MagicTree(npcId, 1, x, y, 4, 0);
			GameScr.vNpc.addElement(t);
		}
		t.cx = t.x = x;
		t.cy = t.y = y;
		t.id = msg.readShort();
		t.name = msg.readUTF();
		t.level = msg.readByte();
		int peas = msg.readByte();
		t.maxPeas = msg.readByte();
		t.seconds = msg.readInt();
		t.isUpdate = msg.readBoolean();
		int[] px = new int[msg.readByte()];
		int[] py = new int[px.length];
		for (int i = 0; i < px.length; i++) {
			px[i] = msg.readByte();
			py[i] = msg.readByte();
		}
		t.peaPostionX = px;
		t.peaPostionY = py;
		// Any harvest still running is stopped, and the tree shows the server's count at once.
		t.isPeasEffect = false;
		t.currPeas = t.remainPeas = peas;
		t.last = System.currentTimeMillis();
		t.isUpdateTree = true;
	}

	/**
	 * A harvest: the peas picked go one a frame (MagicTree.update) down to what remains; with none
	 * to take the count is just set. The next pea's countdown starts from now.
	 */
	static void magicTreeHarvest(DataInputStream msg) throws IOException {
		// Both fields are read before the null check, so the stream is consumed even when there is
		// no tree.
		int remain = msg.readByte();
		int seconds = msg.readInt();
		MagicTree t = magicTree();
		if (t == null) {
			return;
		}
		t.seconds = seconds;
		t.last = System.currentTimeMillis();
		// With 5 peas shown, 6 positions and 2 remaining, the peas animate down to 2; 7 remaining,
		// or more peas than positions, are set at once.
		if (remain < t.currPeas && t.peaPostionX != null && t.currPeas <= t.peaPostionX.length) {
			t.remainPeas = remain;
			t.isPeasEffect = true;
		} else {
			t.currPeas = t.remainPeas = remain;
			t.isUpdateTree = true;
		}
	}

	/**
	 * The pea tree's menu: a choice runs GameCanvas.perform 888392, which sends it as menu(4, choice, 0).
	 */
	@SuppressWarnings("unchecked")
	static void magicTreeMenu(DataInputStream msg) throws IOException {
		MyVT menu = new MyVT("vTreeMenu");
		int n = msg.readByte();
		for (int i = 0; i < n; i++) {
			menu.addElement(new Command(msg.readUTF(), GameCanvas.instance, 888392, null));
		}
		GameCanvas.menu.startAt(menu, 0);
	}

	/**
	 * A captcha (a new one after a wrong answer): its image, sent at logical size and scaled here
	 * to the zoom like the shipped art, and the answer's length; what was typed is cleared. A new
	 * MobCapcha comes with effect 18 (isCreateMob).
	 */
	static void readCapcha(DataInputStream msg) throws IOException {
		// The answer's length comes first, then the image's byte count and the bytes; readFully
		// waits for all of them.
		int length = msg.readByte();
		byte[] png = new byte[msg.readShort()];
		msg.readFully(png);
		Image img = Image.createImage(png, 0, png.length);
		// At zoom 2, a 60 by 20 image becomes 120 by 40; false asks Android for no filtering.
		img.image = Bitmap.createScaledBitmap(img.image, img.getWidth() * mGraphics.zoomLevel,
				img.getHeight() * mGraphics.zoomLevel, false);
		GameScr.imgCapcha = img;
		GameScr.gI().capchaLength = length;
		GameScr.gI().keyInput = "";
		// A captcha mob already shown is kept; only a fresh one is reset and made.
		if (GameScr.gI().mobCapcha == null) {
			MobCapcha.explode = false;
			MobCapcha.isCreateMob = true;
			GameScr.gI().mobCapcha = new MobCapcha();
		}
	}

	/**
	 * The server's answers for the panel, clan and purchase: my clan (Char.myCharz().clan is its
	 * name), a private chat line for the panel, a clan message, and a purchase the game server has
	 * had (the store may consume it then). The card's and the PIN's answers come as DIALOG.
	 */
	@SuppressWarnings("unchecked")
	static void panelAnswer(byte cmd, DataInputStream msg) throws IOException {
		switch (cmd) {
		case Service.CLAN_INFO:
			Char.myCharz().clan = msg.readUTF();
			Panel.clanIcon = msg.readShort();
			break;
		case Service.CHAT_PRIVATE_MSG:
			Panel.addChat(msg.readUTF(), msg.readUTF(), msg.readUTF());
			break;
		case Service.CLAN_MSG:
			ClanMessage.vMessage.addElement(new ClanMessage(msg.readUTF(), msg.readUTF()));
			break;
		case Service.PURCHASE_DONE:
			// The first string goes to consumePurchase, and the second is shown as a dialog.
			AndroidInappBilling.instance().consumePurchase(msg.readUTF());
			GameCanvas.startOKDlg(msg.readUTF());
			break;
		}
	}
}
