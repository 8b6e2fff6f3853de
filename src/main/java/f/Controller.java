package f;

import a.ClanImage;

import b.EffInfo;
import b.EffectData;

import e.Npc;
import e.NpcTemplate;
import e.Part;
import e.PartImage;

import g.Char;
import g.CreateCharScr;
import g.GameScr;
import g.InfoDlg;
import g.ServerListScreen;
import g.SplashScr;
import g.TileMap;

import java.io.DataInputStream;
import java.io.IOException;

import main.GameCanvas;

import not1.mSystem;

import not2.BgItem;
import not2.LoginScr;
import not2.MyVT;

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
	 * What the server told of the game that has no place in the first commit's classes yet: the
	 * background type of my map (for GameCanvas.loadBG) and my character's name and parts.
	 */
	public static int typeBg;
	public static String myName;
	public static int myHead, myBody, myLeg;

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
		if (GameCanvas.currentScreen == SplashScr.instance || ServerListScreen.isWait) {
			ServerListScreen.isWait = false;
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
			isLoadingData = true;
			try {
				readGameData(msg);
			} finally {
				isLoadingData = false;
			}
			break;
		case Service.LOGIN_FAIL:
			LoginScr.isContinueToLogin = false;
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
			GameScr.gI().switchToMe();
			break;
		case Service.BG_TEMPLATE:
			int n = msg.readByte();
			for (int i = 0; i < n; i++) {
				BgItem bi = readBgItem(msg);
				if (TileMap.getBIById(bi.id) == null) {
					TileMap.vItemBg.addElement(bi);
				}
			}
			break;
		}
	}

	/**
	 * Each table is an array indexed by id (as long as the largest id sent, and GameScr.efs at
	 * least 99 long, for the markers 57, 62 and 98 that Npc reads) or a list.
	 */
	static void readGameData(DataInputStream msg) throws IOException {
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
			t.menu = new String[msg.readByte()][];
			for (int r = 0; r < t.menu.length; r++) {
				t.menu[r] = new String[msg.readByte()];
				for (int k = 0; k < t.menu[r].length; k++) {
					t.menu[r][k] = msg.readUTF();
				}
			}
			Npc.arrNpcTemplate[t.npcTemplateId] = t;
		}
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
		TileMap.vItemBg.removeAllElements();
		n = msg.readShort();
		for (int i = 0; i < n; i++) {
			TileMap.vItemBg.addElement(readBgItem(msg));
		}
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
}
