/*
 * A STAND-IN for the game server, which is not rebuilt. It plays the server's part for the client
 * on this machine only: it listens on 127.0.0.1, keeps its state in memory (accounts with their
 * password and character, positions) and answers each request from what the request carries.
 * Its game data comes from a plain file (stubs/server/gamedata.txt).
 *
 * Start (from the project root):  java stubs/server/GameServer.java PORT [DATA-FILE]
 * Typed commands (one a line on standard input) push what in the real game comes from other
 * players or the server itself:
 *   disconnect    closes the client's session
 *   friend, party, partyask, trade, textbox, rename, lock, web, dialog, info, wait, dragon,
 *   fireworks, wish, chat, notice, itemtime, task   prompts, notices, events, chat from another
 *                 player, item timers and my task (README.md lists their values)
 *   tree PEAS [SECONDS]  sets the pea tree of every character in the game to PEAS peas, the next
 *                 pea in SECONDS (or its usual time), and sends it
 *   capcha [DIGITS]  shows a captcha (its answer DIGITS, or 4 random digits) in every game
 */
package server;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameServer {

	// The command numbers: a copy of those in the client's f.Service, which is their source.
	static final byte LOGIN = 1;
	static final byte CLIENT_TYPE = 2;
	static final byte CREATE_CHAR = 3;
	static final byte BG_TEMPLATE = 4;
	static final byte MOVE = 5;
	static final byte NPC_OPEN = 10;
	static final byte NPC_MENU = 11;
	static final byte NPC_MENU_ID = 12;
	static final byte NPC_TEXT_BOX_ID = 13;
	static final byte GAME_DATA = 20;
	static final byte LOGIN_FAIL = 21;
	static final byte NO_CHAR = 22;
	static final byte GAME_START = 23;
	static final byte CREATE_CHAR_FAIL = 24;
	static final byte NPC_SAY = 30;
	static final byte NPC_MENU_BY_ID = 31;
	static final byte NPC_TEXT_BOX = 32;

	static final byte MAGIC_TREE_GET = 80;
	static final byte MAGIC_TREE = 81;
	static final byte MOB_CAPCHA = 82;
	static final byte MAGIC_TREE_DATA = 85;
	static final byte MAGIC_TREE_HARVEST = 86;
	static final byte MAGIC_TREE_MENU = 87;
	static final byte CAPCHA = 88;
	static final byte CAPCHA_RIGHT = 89;
	/** The npc id of each pea tree (the maps' own npc ids are smaller). */
	static final int TREE_NPC_ID = 100;
	/** The pea tree's template: opening it and its menu choices are answered by the tree. */
	static final int TREE_TEMPLATE = 4;

	/** Each character's pea tree, and each session's captcha answer while its captcha shows. */
	final Map<Player, Tree> trees = new HashMap<>();
	final Map<Client, String> capchas = new HashMap<>();
	final java.util.Random random = new java.util.Random();
	final int wantedPort;
	final String dataFile;
	GameData data;
	ServerSocket server;
	final Map<String, Account> accounts = new HashMap<>();
	final List<Client> clients = new ArrayList<>();
	int nextCharId = 1;

	public static void main(String[] args) throws IOException {
		GameServer s = new GameServer(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "stubs/server/gamedata.txt");
		s.start();
		System.out.println("stand-in game server on 127.0.0.1:" + s.port() + "; type a command (see the README), e.g. disconnect");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			if (!line.isBlank()) {
				System.out.println(s.command(line.trim()));
			}
		}
	}

	public GameServer(int port) {
		this(port, "stubs/server/gamedata.txt");
	}

	public GameServer(int port, String dataFile) {
		this.wantedPort = port;
		this.dataFile = dataFile;
	}

	/** Reads the data file and listens; port 0 takes a free port. */
	public void start() throws IOException {
		data = GameData.load(dataFile);
		server = new ServerSocket(wantedPort, 10, InetAddress.getByName("127.0.0.1"));
		Thread t = new Thread(this::acceptLoop, "GameServer accept");
		t.setDaemon(true);
		t.start();
	}

	public int port() {
		return server.getLocalPort();
	}

	public void stop() throws IOException {
		server.close();
		command("disconnect");
	}

	/** Runs one typed command, as a line on standard input does; returns what it did. */
	public String command(String line) {
		String[] w = line.split("\\s+");
		switch (w[0]) {
		case "disconnect":
			List<Client> all;
			synchronized (clients) {
				all = new ArrayList<>(clients);
			}
			for (Client c : all) {
				c.close();
			}
			return "closed " + all.size() + " session(s)";
		case "tree":
			if (w.length < 2 || !line.matches("tree\\s+\\d+(\\s+\\d+)?")) {
				return "usage: tree PEAS [SECONDS]";
			}
			return setTrees(Integer.parseInt(w[1]), w.length > 2 ? Integer.parseInt(w[2]) : -1);
		case "capcha":
			if (w.length > 1 && !w[1].matches("\\d{1,8}")) {
				return "usage: capcha [DIGITS]";
			}
			return pushCapcha(w.length > 1 ? w[1] : null);
		case "friend":
		case "party":
		case "partyask":
		case "trade":
		case "textbox":
		case "rename":
		case "lock":
		case "web":
		case "dialog":
		case "info":
		case "wait":
		case "dragon":
		case "fireworks":
		case "wish":
		case "chat":
		case "notice":
		case "itemtime":
		case "task":
			try {
				return pushCommand(w, line);
			} catch (IOException | RuntimeException e) {
				return "cannot do " + line + ": " + e;
			}
		default:
			return "unknown command: " + w[0] + " (see the README)";
		}
	}

	/** Makes an account, with a character when name is not null (the state a past game left). */
	public synchronized void addAccount(String user, String pass, String name, int gender, int hair) {
		Account a = new Account(user, pass);
		if (name != null) {
			a.player = newPlayer(name, gender, hair);
		}
		accounts.put(user, a);
	}

	void acceptLoop() {
		try {
			while (true) {
				Client c = new Client(this, server.accept());
				synchronized (clients) {
					clients.add(c);
				}
				Thread t = new Thread(c, "GameServer client");
				t.setDaemon(true);
				t.start();
			}
		} catch (IOException e) {
			// the server socket was closed
		}
	}

	Player newPlayer(String name, int gender, int hair) {
		Home h = data.homes.get(gender);
		Player p = new Player();
		p.id = nextCharId++;
		p.name = name;
		p.gender = gender;
		p.head = hair;
		p.body = h.body;
		p.leg = h.leg;
		p.map = h.map;
		p.x = h.x;
		p.y = h.y;
		return p;
	}

	/** One request of a client; every answer is computed from it and the state. */
	synchronized void handle(Client c, byte cmd, DataInputStream in) throws IOException {
		switch (cmd) {
		case CLIENT_TYPE:
			c.clientType = in.readByte();
			c.version = in.readUTF();
			break;
		case LOGIN:
			login(c, in.readUTF(), in.readUTF());
			break;
		case CREATE_CHAR:
			createChar(c, in.readUTF(), in.readByte(), in.readShort());
			break;
		case BG_TEMPLATE:
			int idImage = in.readShort();
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			DataOutputStream o = new DataOutputStream(bo);
			List<int[]> found = new ArrayList<>();
			for (int[] bg : data.bgs) {
				if (bg[1] == idImage) {
					found.add(bg);
				}
			}
			o.writeByte(found.size());
			for (int[] bg : found) {
				GameData.writeBg(o, bg);
			}
			c.send(BG_TEMPLATE, bo);
			break;
		case NPC_OPEN:
			openNpc(c, in.readShort());
			break;
		case NPC_MENU:
			npcMenu(c, in.readShort(), in.readByte(), in.readByte());
			break;
		case NPC_MENU_ID:
			npcMenuId(c, in.readShort());
			break;
		case NPC_TEXT_BOX_ID:
			npcTextBoxId(c, in.readShort(), in.readUTF());
			break;
		case MAGIC_TREE_GET:
			int reason = in.readByte();
			if (c.account != null && c.account.player != null) {
				log(c.account.player.name + " asks for the pea tree (reason " + reason + ")");
				sendTree(c, c.account.player);
			}
			break;
		case MAGIC_TREE:
			int action = in.readByte();
			if (action == 1) {
				harvest(c);
			} else {
				log("unknown pea tree action " + action);
			}
			break;
		case MOB_CAPCHA:
			answerCapcha(c, in.readUTF());
			break;
		case CHAT_SEND:
		case FRIEND_ACCEPT:
		case PARTY_ACCEPT:
		case PARTY_CANCEL:
		case PARTY_PLEASE_ACCEPT:
		case TRADE_ACCEPT:
		case TRADE_CANCEL:
		case ITEM_LOCK:
		case CHANGE_NAME:
		case DRAGON_WISH:
			reply(c, cmd, in);
			break;
		case CLAN:
		case CARD:
		case ACC_PROTECT_ON:
		case ACC_PROTECT_OFF:
		case ACC_PROTECT_UNLOCK:
		case CHAT_PRIVATE:
		case PURCHASE:
			panelRequest(c, cmd, in);
			break;
		case MOVE:
			move(c, in.readShort(), in.readShort());
			break;
		default:
			log("client sent unknown command " + cmd);
		}
	}

	/** My character's new position on its map: kept (a next login starts there) and logged. */
	void move(Client c, int x, int y) {
		if (c.account == null || c.account.player == null) {
			log("a position from a client not in the game");
			return;
		}
		Player p = c.account.player;
		p.x = x;
		p.y = y;
		System.out.println("pos " + p.name + " " + x + " " + y);
	}

	/** Where the character of user is: map, x, y; null for a user without one. */
	public synchronized int[] position(String user) {
		Account a = accounts.get(user);
		return a == null || a.player == null ? null : new int[] { a.player.map, a.player.x, a.player.y };
	}

	void login(Client c, String user, String pass) throws IOException {
		if (user.isEmpty() || pass.isEmpty()) {
			c.send(LOGIN_FAIL, fields("A user name and a password are needed."));
			return;
		}
		Account a = accounts.get(user);
		if (a == null) {
			a = new Account(user, pass);
			accounts.put(user, a);
			log("new account " + user);
		} else if (!a.pass.equals(pass)) {
			log("wrong password for " + user);
			c.send(LOGIN_FAIL, fields("Wrong password for " + user + "."));
			return;
		}
		c.account = a;
		log(user + " logged in (client type " + c.clientType + ", version " + c.version + ")");
		c.send(GAME_DATA, data.message());
		if (a.player == null) {
			c.send(NO_CHAR, new ByteArrayOutputStream());
		} else {
			sendGame(c, a.player);
		}
	}

	void createChar(Client c, String name, int gender, int hair) throws IOException {
		String reason = null;
		if (c.account == null) {
			reason = "Log in first.";
		} else if (c.account.player != null) {
			reason = "This account has a character already.";
		} else if (name.length() < 5 || name.length() > 15) {
			reason = "A name has 5 to 15 characters.";
		} else if (gender < 0 || gender >= data.homes.size() || !data.homes.get(gender).hasHair(hair)) {
			reason = "No such gender or hair.";
		} else {
			for (Account a : accounts.values()) {
				if (a.player != null && a.player.name.equalsIgnoreCase(name)) {
					reason = "The name " + name + " is taken.";
				}
			}
		}
		if (reason != null) {
			c.send(CREATE_CHAR_FAIL, fields(reason));
			return;
		}
		c.account.player = newPlayer(name, gender, hair);
		log(c.account.user + " made the character " + name);
		sendGame(c, c.account.player);
	}

	/** The map the player is on, the player, and the map's NPCs. */
	void sendGame(Client c, Player p) throws IOException {
		Home h = data.home(p.map);
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		DataOutputStream o = new DataOutputStream(bo);
		o.writeShort(p.map);
		o.writeByte(h.typeBg);
		o.writeByte(h.bgType);
		o.writeInt(p.id);
		o.writeUTF(p.name);
		o.writeByte(p.gender);
		o.writeShort(p.head);
		o.writeShort(p.body);
		o.writeShort(p.leg);
		o.writeShort(p.x);
		o.writeShort(p.y);
		List<int[]> npcs = new ArrayList<>();
		for (int[] n : data.mapNpcs) {
			if (n[0] == p.map) {
				npcs.add(n);
			}
		}
		o.writeByte(npcs.size());
		for (int[] n : npcs) {
			o.writeShort(n[1]);
			o.writeShort(n[2]);
			o.writeShort(n[3]);
			o.writeShort(n[4]);
		}
		c.send(GAME_START, bo);
		sendTree(c, p);
		String clan = clanOf.get(p);
		for (String[] x : data.clans) {
			if (clan != null && Integer.parseInt(x[0]) == clanIcons.get(clan)) {
				c.send(CLAN_INFO, fields(clan, (short) GameData.ints(x[3])[0]));
			}
		}
	}

	/** The sessions with a character in the game. */
	List<Client> playing() {
		List<Client> r = new ArrayList<>();
		synchronized (clients) {
			for (Client c : clients) {
				if (c.account != null && c.account.player != null) {
					r.add(c);
				}
			}
		}
		return r;
	}

	/** The player's pea tree (made at level 1 with no peas), if the map it is on has one. */
	Tree tree(Player p) {
		String[] d = data.trees.get(p.map);
		if (d == null) {
			return null;
		}
		Tree t = trees.get(p);
		if (t == null) {
			t = new Tree(Integer.parseInt(d[3]) * 1000, System.currentTimeMillis());
			trees.put(p, t);
		}
		t.grow(System.currentTimeMillis());
		return t;
	}

	/** The pea tree of the map the player is on (its home): where, what it has, its countdown. */
	void sendTree(Client c, Player p) throws IOException {
		Tree t = tree(p);
		if (t == null) {
			return;
		}
		String[] d = data.trees.get(p.map);
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		DataOutputStream o = new DataOutputStream(bo);
		o.writeShort(TREE_NPC_ID);
		o.writeShort(Integer.parseInt(d[0]));
		o.writeShort(Integer.parseInt(d[1]));
		o.writeShort(Integer.parseInt(d[2]));
		o.writeUTF(d[4]);
		o.writeByte(t.level);
		o.writeByte(t.peas);
		o.writeByte(t.max());
		o.writeInt(t.seconds(System.currentTimeMillis()));
		o.writeBoolean(t.upgradeEnd > 0);
		// rows of 4 peas, 9 px apart, on the tree's image
		o.writeByte(t.max());
		for (int i = 0; i < t.max(); i++) {
			o.writeByte(4 + i % 4 * 9);
			o.writeByte(6 + i / 4 * 9);
		}
		c.send(MAGIC_TREE_DATA, bo);
	}

	/** All the peas go to the player; the answer tells what remains and the next pea's countdown. */
	void harvest(Client c) throws IOException {
		Player p = c.account == null ? null : c.account.player;
		Tree t = p == null ? null : tree(p);
		if (t == null) {
			return;
		}
		long now = System.currentTimeMillis();
		log(p.name + " harvests " + t.harvest(now) + " pea(s)");
		c.send(MAGIC_TREE_HARVEST, fields((byte) t.peas, t.seconds(now)));
	}

	/** Opening the pea tree: its menu (harvest, and an upgrade while there is none and it can grow). */
	void treeMenu(Client c) throws IOException {
		Tree t = c.account == null || c.account.player == null ? null : tree(c.account.player);
		if (t == null) {
			return;
		}
		String[] items = t.upgradeEnd > 0 || t.level >= Tree.MAX_LEVEL ? new String[] { "Harvest" }
				: new String[] { "Harvest", "Upgrade to level " + (t.level + 1) };
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		DataOutputStream o = new DataOutputStream(bo);
		o.writeByte(items.length);
		for (String item : items) {
			o.writeUTF(item);
		}
		c.send(MAGIC_TREE_MENU, bo);
	}

	/** A choice of the pea tree's menu: 0 harvests, 1 starts an upgrade (level x 10 s) if it may. */
	void treeChoice(Client c, int choice) throws IOException {
		Tree t = c.account == null || c.account.player == null ? null : tree(c.account.player);
		if (t == null) {
			return;
		}
		if (choice == 0) {
			harvest(c);
			return;
		}
		if (choice == 1 && t.upgradeEnd == 0 && t.level < Tree.MAX_LEVEL) {
			t.upgradeEnd = System.currentTimeMillis() + t.level * 10000L;
			log(c.account.player.name + " upgrades the pea tree to level " + (t.level + 1));
		}
		sendTree(c, c.account.player);
	}

	/** The typed command tree: every tree of a character in the game gets the peas and countdown. */
	synchronized String setTrees(int peas, int seconds) {
		int n = 0;
		for (Client c : playing()) {
			Tree t = tree(c.account.player);
			if (t != null) {
				t.upgradeEnd = 0;
				t.peas = Math.min(peas, t.max());
				t.nextPea = System.currentTimeMillis() + (seconds < 0 ? t.growMs : seconds * 1000L);
				try {
					sendTree(c, c.account.player);
					n++;
				} catch (IOException e) {
					c.close();
				}
			}
		}
		return "set " + n + " pea tree(s)";
	}

	/** The typed command capcha: a captcha in every game, with the answer given or random digits. */
	synchronized String pushCapcha(String answer) {
		int n = 0;
		for (Client c : playing()) {
			try {
				sendCapcha(c, answer != null ? answer : digits(4));
				n++;
			} catch (IOException e) {
				c.close();
			}
		}
		return "captcha sent to " + n + " session(s)";
	}

	String digits(int n) {
		String s = "";
		for (int i = 0; i < n; i++) {
			s += random.nextInt(10);
		}
		return s;
	}

	void sendCapcha(Client c, String answer) throws IOException {
		capchas.put(c, answer);
		byte[] png = Tree.capchaImage(answer);
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		DataOutputStream o = new DataOutputStream(bo);
		o.writeByte(answer.length());
		o.writeShort(png.length);
		o.write(png);
		c.send(CAPCHA, bo);
		log("captcha " + answer + " for " + c.account.user);
	}

	/** The right answer ends the captcha (CAPCHA_RIGHT); a wrong one gets a new captcha to try. */
	void answerCapcha(Client c, String answer) throws IOException {
		String right = capchas.get(c);
		if (right == null) {
			log("a captcha answer with no captcha: " + answer);
		} else if (right.equals(answer)) {
			capchas.remove(c);
			log("captcha answered right");
			c.send(CAPCHA_RIGHT, new ByteArrayOutputStream());
		} else {
			log("captcha answer " + answer + " is wrong");
			sendCapcha(c, digits(right.length()));
		}
	}

	void gone(Client c) {
		synchronized (clients) {
			clients.remove(c);
		}
	}

	static void log(String s) {
		System.out.println("[server] " + s);
	}

	// Prompts, chat, notices, item timers and tasks (client to server, then server to client).
	static final byte CHAT_SEND = 40;
	static final byte FRIEND_ACCEPT = 41;
	static final byte PARTY_ACCEPT = 42;
	static final byte PARTY_CANCEL = 43;
	static final byte PARTY_PLEASE_ACCEPT = 44;
	static final byte TRADE_ACCEPT = 45;
	static final byte TRADE_CANCEL = 46;
	static final byte ITEM_LOCK = 47;
	static final byte CHANGE_NAME = 48;
	static final byte DRAGON_WISH = 49;
	static final byte FRIEND_ASK = 60;
	static final byte PARTY_INVITE = 61;
	static final byte PARTY_PLEASE = 62;
	static final byte TRADE_INVITE = 63;
	static final byte CHANGE_NAME_ASK = 64;
	static final byte ITEM_LOCK_ASK = 65;
	static final byte OPEN_WEB = 66;
	static final byte DIALOG = 67;
	static final byte INFO_DLG = 68;
	static final byte DRAGON = 69;
	static final byte FIREWORKS = 70;
	static final byte DRAGON_WISHES = 71;
	static final byte CHAT = 72;
	static final byte NOTICE = 73;
	static final byte ITEM_TIME = 74;
	static final byte TASK = 75;

	/** The other players that typed commands named (char id -> name; ids from 1000). */
	final Map<Integer, String> others = new HashMap<>();
	/** The items a lock question named (item id -> name), and the dragon's wishes now offered. */
	final Map<Integer, String> lockItems = new HashMap<>();
	final List<String> wishes = new ArrayList<>();

	/** The typed commands that push a prompt, a notice, an event, chat, a timer or a task. */
	synchronized String pushCommand(String[] w, String line) throws IOException {
		String rest = w.length > 1 ? line.substring(line.indexOf(w[1], w[0].length())) : "";
		switch (w[0]) {
		case "friend":
			return pushToPlayers(FRIEND_ASK, fields(w[1], w[1] + " wants to be your friend. Accept?"));
		case "party":
			others.put(Integer.parseInt(w[1]), w[2]);
			return pushToPlayers(PARTY_INVITE, fields(Integer.parseInt(w[1]), w[2] + " invites you to a party. Join?"));
		case "partyask":
			return pushToPlayers(PARTY_PLEASE, fields(w[1], w[1] + " asks to join your party. Accept?"));
		case "trade":
			others.put(Integer.parseInt(w[1]), w[2]);
			return pushToPlayers(TRADE_INVITE, fields(Integer.parseInt(w[1]), w[2] + " wants to trade with you. Trade?"));
		case "textbox":
			String title = rest.substring(w[1].length()).trim();
			return pushToPlayers(NPC_TEXT_BOX, fields(Short.valueOf(w[1]), title, Byte.valueOf((byte) 0)));
		case "rename":
			return pushToPlayers(CHANGE_NAME_ASK, fields(Integer.parseInt(w[1]), rest.substring(w[1].length()).trim()));
		case "lock":
			lockItems.clear();
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			DataOutputStream o = new DataOutputStream(bo);
			o.writeUTF("Lock " + String.join(", ", List.of(w).subList(1, w.length)) + "?");
			o.writeByte(w.length - 1);
			for (int i = 1; i < w.length; i++) {
				lockItems.put(i, w[i]);
				o.writeInt(i);
			}
			return pushToPlayers(ITEM_LOCK_ASK, bo);
		case "web":
			return pushToPlayers(OPEN_WEB, fields(w[1], w[2], w[3], line.substring(line.indexOf(w[3]) + w[3].length()).trim()));
		case "dialog":
			return pushToPlayers(DIALOG, fields(rest));
		case "info":
			String[] ts = (rest + "|").split("\\|");
			return pushToPlayers(INFO_DLG, fields(Byte.valueOf((byte) 0), ts[0].trim(), ts.length > 1 ? ts[1].trim() : "", Short.valueOf((short) 100)));
		case "wait":
			return pushToPlayers(INFO_DLG, fields(Byte.valueOf((byte) (rest.isEmpty() ? 2 : 1)), rest, "", Short.valueOf((short) 0)));
		case "dragon":
		case "fireworks":
			boolean on = !w[1].equals("off");
			return pushToPlayers(w[0].equals("dragon") ? DRAGON : FIREWORKS, fields(on, on ? Integer.parseInt(w[1], 16) : 0));
		case "wish":
			wishes.clear();
			if (!rest.equals("off")) {
				for (String s : rest.split(";")) {
					wishes.add(s.trim());
				}
			}
			bo = new ByteArrayOutputStream();
			o = new DataOutputStream(bo);
			o.writeByte(wishes.size());
			for (String s : wishes) {
				o.writeUTF(s);
			}
			return pushToPlayers(DRAGON_WISHES, bo);
		case "chat":
			int id = 1000;
			while (others.containsKey(id) && !others.get(id).equals(w[1])) {
				id++;
			}
			others.put(id, w[1]);
			return pushToPlayers(CHAT, fields(id, w[1], rest.substring(w[1].length()).trim()));
		case "notice":
			return pushToPlayers(NOTICE, fields(rest));
		case "itemtime":
			return pushToPlayers(ITEM_TIME, fields(Short.valueOf(w[1]), Integer.parseInt(w[2])));
		case "task":
			// task ID STEP NPC NAME | DETAIL | STEP-NAME; STEP-NAME ...
			String[] t = line.split("\\|");
			String[] steps = t[2].split(";");
			bo = new ByteArrayOutputStream();
			o = new DataOutputStream(bo);
			o.writeShort(Integer.parseInt(w[1]));
			o.writeByte(Integer.parseInt(w[2]));
			o.writeUTF(t[0].trim().split("\\s+", 5)[4]);
			o.writeUTF(t[1].trim());
			o.writeShort(Integer.parseInt(w[3]));
			o.writeShort(0);
			o.writeByte(steps.length);
			for (String s : steps) {
				o.writeUTF(s.trim());
				o.writeShort(1);
			}
			return pushToPlayers(TASK, bo);
		}
		return null;
	}

	/** The fields of a message: String as UTF, Integer int, Short short, Byte byte, Boolean boolean. */
	static ByteArrayOutputStream fields(Object... f) throws IOException {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		DataOutputStream o = new DataOutputStream(bo);
		for (Object x : f) {
			if (x instanceof String) {
				o.writeUTF((String) x);
			} else if (x instanceof Integer) {
				o.writeInt((Integer) x);
			} else if (x instanceof Short) {
				o.writeShort((Short) x);
			} else if (x instanceof Byte) {
				o.writeByte((Byte) x);
			} else {
				o.writeBoolean((Boolean) x);
			}
		}
		return bo;
	}

	/** Sends to every client in the game; says to how many. */
	String pushToPlayers(byte cmd, ByteArrayOutputStream bo) throws IOException {
		List<Client> all = playing();
		for (Client c : all) {
			c.send(cmd, bo);
		}
		return "sent to " + all.size() + " player(s)";
	}

	/**
	 * A reply to a prompt, or my chat: the answer says what came and from whom (chat goes to
	 * everyone in the game); false if cmd is none of these.
	 */
	boolean reply(Client c, byte cmd, DataInputStream in) throws IOException {
		String me = c.account == null || c.account.player == null ? "nobody" : c.account.player.name;
		String answer;
		switch (cmd) {
		case CHAT_SEND:
			String text = in.readUTF().trim();
			log(me + " says: " + text);
			if (!text.isEmpty() && c.account != null && c.account.player != null) {
				pushToPlayers(CHAT, fields(c.account.player.id, me, text));
			}
			return true;
		case FRIEND_ACCEPT:
			answer = me + " and " + in.readUTF() + " are friends now.";
			break;
		case PARTY_ACCEPT:
			answer = me + " joined the party of " + other(in.readInt()) + ".";
			break;
		case PARTY_CANCEL:
			answer = me + " said no to the party of " + other(in.readInt()) + ".";
			break;
		case PARTY_PLEASE_ACCEPT:
			answer = in.readUTF() + " joined the party of " + me + ".";
			break;
		case TRADE_ACCEPT:
			answer = me + " trades with " + other(in.readInt()) + ".";
			break;
		case TRADE_CANCEL:
			answer = me + " said no to the trade.";
			break;
		case ITEM_LOCK:
			List<String> names = new ArrayList<>();
			for (int i = in.readByte(); i > 0; i--) {
				int id = in.readInt();
				names.add(lockItems.getOrDefault(id, "no item " + id));
			}
			answer = me + " locked " + String.join(", ", names) + ".";
			break;
		case CHANGE_NAME:
			answer = rename(c, in.readUTF(), in.readInt());
			break;
		case DRAGON_WISH:
			int i = in.readByte();
			answer = i >= 0 && i < wishes.size() ? "The dragon grants the wish of " + me + ": " + wishes.get(i) + "." : "No wish " + i + ".";
			wishes.clear();
			break;
		default:
			return false;
		}
		log(answer);
		c.send(DIALOG, fields(answer));
		return true;
	}

	String other(int id) {
		return others.getOrDefault(id, "player " + id);
	}

	/** Type 0 renames my character (5 to 15 characters, a name no one has). */
	String rename(Client c, String name, int type) {
		if (c.account == null || c.account.player == null) {
			return "Log in first.";
		}
		if (type != 0) {
			return "Nothing of type " + type + " to rename.";
		}
		if (name.length() < 5 || name.length() > 15) {
			return "A name has 5 to 15 characters.";
		}
		for (Account a : accounts.values()) {
			if (a.player != null && a.player.name.equalsIgnoreCase(name)) {
				return "The name " + name + " is taken.";
			}
		}
		String old = c.account.player.name;
		c.account.player.name = name;
		return old + " is now called " + name + ".";
	}

	/** The NPC's words (its npcsay line, or a greeting by name) and its template's menu. */
	void openNpc(Client c, int t) throws IOException {
		// the pea tree answers with its own menu
		if (t == TREE_TEMPLATE) {
			treeMenu(c);
			return;
		}
		String[] npc = data.npc(t);
		if (npc == null) {
			npcSay(c, -1, "No NPC has the template " + t + ".", new String[0][]);
			return;
		}
		c.npcTalk = t;
		log("opened NPC " + npc[4]);
		npcSay(c, t, data.npcSays.getOrDefault(t, npc[4] + ": what can I do for you?"), GameData.menu(npc));
	}

	/**
	 * A choice of the NPC's menu: an option with a menuid line is answered with that menu by ids,
	 * one with a textbox line with that text box, any other with words that name the choice.
	 */
	void npcMenu(Client c, int t, int row, int sub) throws IOException {
		if (t == TREE_TEMPLATE) {
			treeChoice(c, row);
			return;
		}
		String[] npc = data.npc(t);
		String[][] menu = npc == null ? new String[0][] : GameData.menu(npc);
		String name = npc == null ? "Nobody" : npc[4];
		log(name + ": choice " + row + ", sub-choice " + sub);
		if (row < 0 || row >= menu.length) {
			npcSay(c, npc == null ? -1 : t, name + ": I have no choice " + row + ".", new String[0][]);
			return;
		}
		String[] r = menu[row];
		String[] ids = data.menuIds.get(t + " " + row);
		if (ids != null) {
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			DataOutputStream o = new DataOutputStream(bo);
			o.writeShort(t);
			o.writeUTF(name + ": which " + r[0] + "?");
			o.writeByte(ids.length);
			for (String pair : ids) {
				String[] p = pair.split("=");
				o.writeShort(Integer.parseInt(p[1].trim()));
				o.writeUTF(p[0].trim());
			}
			c.send(NPC_MENU_BY_ID, bo);
			return;
		}
		String[] box = data.textBoxes.get(t + " " + row);
		if (box != null) {
			c.send(NPC_TEXT_BOX, fields(Short.valueOf(box[0]), box[2], Byte.valueOf(box[1])));
			return;
		}
		String chose = r[0];
		if (r.length > 1) {
			chose += " / " + (sub >= 0 && sub + 1 < r.length ? r[sub + 1] : "no sub-choice " + sub);
		}
		npcSay(c, t, name + ": you chose " + chose + ".", new String[0][]);
	}

	/** A choice of a menu by ids, answered by the NPC last opened. */
	void npcMenuId(Client c, int id) throws IOException {
		String caption = null;
		for (String[] ids : data.menuIds.values()) {
			for (String pair : ids) {
				String[] p = pair.split("=");
				if (Integer.parseInt(p[1].trim()) == id) {
					caption = p[0].trim();
				}
			}
		}
		log("menu id " + id);
		npcSay(c, c.npcTalk, caption == null ? "No choice has the id " + id + "." : "You chose " + caption + " (id " + id + ").", new String[0][]);
	}

	/** The text of a text box, answered by the server itself. */
	void npcTextBoxId(Client c, int id, String text) throws IOException {
		log("text box " + id + ": " + text);
		npcSay(c, -1, "Text box " + id + " got: " + text, new String[0][]);
	}

	void npcSay(Client c, int t, String words, String[][] menu) throws IOException {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		DataOutputStream o = new DataOutputStream(bo);
		o.writeShort(t);
		o.writeUTF(words);
		o.writeByte(menu.length);
		for (String[] row : menu) {
			o.writeByte(row.length);
			for (String word : row) {
				o.writeUTF(word);
			}
		}
		c.send(NPC_SAY, bo);
	}

	// Panel, clan, card, PIN and purchase (client to server, then server to client).
	static final byte CLAN = 90;
	static final byte CARD = 91;
	static final byte ACC_PROTECT_ON = 92;
	static final byte ACC_PROTECT_OFF = 93;
	static final byte ACC_PROTECT_UNLOCK = 94;
	static final byte CHAT_PRIVATE = 95;
	static final byte PURCHASE = 96;
	static final byte CLAN_INFO = 100;
	static final byte CHAT_PRIVATE_MSG = 102;
	static final byte CLAN_MSG = 103;
	static final byte PURCHASE_DONE = 104;

	/** Each clan's icon id (by clan name), the clan of each character, and each account's PIN. */
	final Map<String, Integer> clanIcons = new HashMap<>();
	final Map<Player, String> clanOf = new HashMap<>();
	final Map<Account, Integer> pins = new HashMap<>();
	/** The in-app orders credited: "user product order". */
	public final List<String> credited = new ArrayList<>();

	/** Makes a clan (the state a past game left). */
	public synchronized void addClan(String name, int iconId) {
		clanIcons.put(name, iconId);
	}

	/** A clan, a top-up card, the PIN, a private chat or a paid purchase; each is answered. */
	void panelRequest(Client c, byte cmd, DataInputStream in) throws IOException {
		Player p = c.account == null ? null : c.account.player;
		String answer;
		switch (cmd) {
		case CLAN:
			int type = in.readByte(), icon = in.readByte();
			String name = in.readUTF().trim();
			answer = p == null ? "Log in first." : clan(c, p, type, icon, name);
			break;
		case CARD:
			String serial = in.readUTF();
			in.readUTF();
			answer = p == null ? "Log in first." : "The card " + serial + " is not accepted: this stand-in reaches no card network.";
			break;
		case ACC_PROTECT_ON:
		case ACC_PROTECT_OFF:
		case ACC_PROTECT_UNLOCK:
			answer = p == null ? "Log in first." : pin(c.account, cmd, in.readInt());
			break;
		case CHAT_PRIVATE:
			String to = in.readUTF(), text = in.readUTF();
			answer = p == null ? "Log in first." : chatPrivate(c, p, to, text);
			break;
		case PURCHASE:
			String product = in.readUTF(), order = in.readUTF();
			if (p == null) {
				answer = "Log in first.";
				break;
			}
			boolean before = false;
			for (String o : credited) {
				before |= o.endsWith(" " + order);
			}
			if (before) {
				answer = "The order " + order + " was credited before.";
			} else {
				credited.add(c.account.user + " " + product + " " + order);
				answer = product + " (order " + order + ") is credited to " + p.name + ".";
			}
			log(answer);
			c.send(PURCHASE_DONE, fields(product, answer));
			return;
		default:
			return;
		}
		if (answer != null) {
			log(answer);
			c.send(DIALOG, fields(answer));
		}
	}

	/** Type 2 makes a clan named name with the icon, type 4 changes my clan's icon; null when done. */
	String clan(Client c, Player p, int type, int icon, String name) throws IOException {
		String[] ci = null;
		for (String[] x : data.clans) {
			if (Integer.parseInt(x[0]) == icon) {
				ci = x;
			}
		}
		if (ci == null) {
			return "No clan icon " + icon + ".";
		}
		String mine = clanOf.get(p);
		if (type == 2) {
			if (mine != null) {
				return p.name + " is in the clan " + mine + " already.";
			}
			if (name.isEmpty()) {
				return "A clan needs a name.";
			}
			for (String n : clanIcons.keySet()) {
				if (n.equalsIgnoreCase(name)) {
					return "The clan name " + name + " is taken.";
				}
			}
			mine = name;
			clanOf.put(p, mine);
		} else if (type != 4) {
			return "No clan request of type " + type + ".";
		} else if (mine == null) {
			return p.name + " is in no clan.";
		}
		clanIcons.put(mine, icon);
		c.send(CLAN_INFO, fields(mine, (short) GameData.ints(ci[3])[0]));
		String what = (type == 2 ? "made the clan " + mine + " with" : "changed the clan's icon to") + " the icon " + ci[4] + ".";
		log(p.name + " " + what);
		c.send(CLAN_MSG, fields(p.name, what));
		return null;
	}

	/** On keeps the PIN (once); unlock and off need the same PIN, off forgets it. */
	String pin(Account a, byte cmd, int pin) {
		Integer kept = pins.get(a);
		if (cmd == ACC_PROTECT_ON) {
			if (kept != null) {
				return "Account protection is on already.";
			}
			pins.put(a, pin);
			return "Account protection is on for " + a.user + ": keep your PIN.";
		}
		if (kept == null) {
			return "The account " + a.user + " is not protected.";
		}
		if (kept != pin) {
			return "Wrong PIN.";
		}
		if (cmd == ACC_PROTECT_UNLOCK) {
			return "The account " + a.user + " is unlocked.";
		}
		pins.remove(a);
		return "Account protection is off for " + a.user + ".";
	}

	/** To the player of that name in the game, and back to me; null when sent. */
	String chatPrivate(Client c, Player p, String to, String text) throws IOException {
		for (Client t : playing()) {
			if (t.account.player.name.equalsIgnoreCase(to)) {
				ByteArrayOutputStream bo = fields(p.name, t.account.player.name, text);
				log(p.name + " to " + to + ": " + text);
				t.send(CHAT_PRIVATE_MSG, bo);
				if (t != c) {
					c.send(CHAT_PRIVATE_MSG, bo);
				}
				return null;
			}
		}
		return to + " is not in the game.";
	}

}

class Account {
	final String user, pass;
	Player player;

	Account(String user, String pass) {
		this.user = user;
		this.pass = pass;
	}
}

class Player {
	int id, gender, head, body, leg, map, x, y;
	String name;
}

/** The map a gender starts on, with its background, start point, body, leg and hair choices. */
class Home {
	int map, typeBg, bgType, x, y, body, leg;
	int[] hair;

	boolean hasHair(int h) {
		for (int x : hair) {
			if (x == h) {
				return true;
			}
		}
		return false;
	}
}

/** The game data file, and the one message made from it. */
class GameData {
	final Map<Integer, int[]> parts = new HashMap<>();
	final List<String[]> npcs = new ArrayList<>();
	final Map<Integer, int[]> effs = new HashMap<>();
	final List<int[]> bgs = new ArrayList<>();
	final List<String[]> clans = new ArrayList<>();
	final List<Home> homes = new ArrayList<>();
	final List<int[]> mapNpcs = new ArrayList<>();
	/** MAP -> {x, y, small image id, seconds a pea takes, name} of the pea tree on that map. */
	final Map<Integer, String[]> trees = new HashMap<>();
	final Map<Integer, String> npcSays = new HashMap<>();
	/** "TEMPLATE ROW" -> CAPTION=ID pairs; "TEMPLATE ROW" -> {box id, input type, title}. */
	final Map<String, String[]> menuIds = new HashMap<>();
	final Map<String, String[]> textBoxes = new HashMap<>();

	static GameData load(String file) throws IOException {
		GameData d = new GameData();
		for (String line : Files.readAllLines(Paths.get(file))) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			String[] f = line.split("\\s*\\|\\s*");
			String[] w = f[0].split("\\s+");
			int[] n = new int[w.length - 1];
			for (int i = 1; i < w.length; i++) {
				// a list (a,b,c) is read where it is used
				n[i - 1] = w[i].contains(",") ? 0 : Integer.parseInt(w[i]);
			}
			switch (w[0]) {
			case "part":
				d.parts.put(n[0], n);
				break;
			case "eff":
				d.effs.put(n[0], n);
				break;
			case "npc":
				d.npcs.add(new String[] { w[1], w[2], w[3], w[4], f[1], f.length > 2 ? f[2] : "" });
				break;
			case "bg":
				d.bgs.add(n);
				break;
			case "clan":
				d.clans.add(new String[] { w[1], w[2], w[3], w[4], f[1] });
				break;
			case "home":
				Home h = new Home();
				h.map = n[0];
				h.typeBg = n[1];
				h.bgType = n[2];
				h.x = n[3];
				h.y = n[4];
				h.body = n[5];
				h.leg = n[6];
				h.hair = ints(w[8]);
				d.homes.add(h);
				break;
			case "mapnpc":
				d.mapNpcs.add(n);
				break;
			case "npcsay":
				d.npcSays.put(n[0], f[1]);
				break;
			case "menuid":
				d.menuIds.put(n[0] + " " + n[1], f[1].split(","));
				break;
			case "textbox":
				d.textBoxes.put(n[0] + " " + n[1], new String[] { w[3], w[4], f[1] });
				break;
			case "tree":
				d.trees.put(n[0], new String[] { w[2], w[3], w[4], w[5], f[1] });
				break;
			default:
				throw new IOException("unknown line in " + file + ": " + line);
			}
		}
		return d;
	}

	static int[] ints(String csv) {
		String[] s = csv.split(",");
		int[] r = new int[s.length];
		for (int i = 0; i < s.length; i++) {
			r[i] = Integer.parseInt(s[i]);
		}
		return r;
	}

	Home home(int map) {
		for (Home h : homes) {
			if (h.map == map) {
				return h;
			}
		}
		return homes.get(0);
	}

	/** Parts, NPC templates, effects (task markers), background item templates, clan icons. */
	ByteArrayOutputStream message() throws IOException {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		DataOutputStream o = new DataOutputStream(bo);
		o.writeShort(maxId(parts) + 1);
		o.writeShort(parts.size());
		for (int[] p : parts.values()) {
			o.writeShort(p[0]);
			o.writeByte((p.length - 1) / 3);
			for (int i = 1; i + 2 < p.length; i += 3) {
				o.writeShort(p[i]);
				o.writeByte(p[i + 1]);
				o.writeByte(p[i + 2]);
			}
		}
		int max = -1;
		for (String[] t : npcs) {
			max = Math.max(max, Integer.parseInt(t[0]));
		}
		o.writeShort(max + 1);
		o.writeShort(npcs.size());
		for (String[] t : npcs) {
			for (int i = 0; i < 4; i++) {
				o.writeShort(Integer.parseInt(t[i]));
			}
			o.writeUTF(t[4]);
			String[] rows = t[5].isEmpty() ? new String[0] : t[5].split(";");
			o.writeByte(rows.length);
			for (String row : rows) {
				String[] words = row.split(",");
				o.writeByte(words.length);
				for (String word : words) {
					o.writeUTF(word.trim());
				}
			}
		}
		o.writeShort(maxId(effs) + 1);
		o.writeShort(effs.size());
		for (int[] e : effs.values()) {
			o.writeShort(e[0]);
			o.writeByte((e.length - 1) / 3);
			for (int i = 1; i + 2 < e.length; i += 3) {
				o.writeShort(e[i]);
				o.writeShort(e[i + 1]);
				o.writeShort(e[i + 2]);
			}
		}
		o.writeShort(bgs.size());
		for (int[] bg : bgs) {
			writeBg(o, bg);
		}
		o.writeShort(clans.size());
		for (String[] c : clans) {
			o.writeShort(Integer.parseInt(c[0]));
			o.writeUTF(c[4]);
			int[] images = ints(c[3]);
			o.writeByte(images.length);
			for (int img : images) {
				o.writeShort(img);
			}
			o.writeInt(Integer.parseInt(c[1]));
			o.writeInt(Integer.parseInt(c[2]));
		}
		return bo;
	}

	/** The npc line of template t, or null. */
	String[] npc(int t) {
		for (String[] n : npcs) {
			if (Integer.parseInt(n[0]) == t) {
				return n;
			}
		}
		return null;
	}

	/** An npc line's menu: its rows, each an option then its sub-options. */
	static String[][] menu(String[] npc) {
		String[] rows = npc[5].isEmpty() ? new String[0] : npc[5].split(";");
		String[][] menu = new String[rows.length][];
		for (int i = 0; i < rows.length; i++) {
			menu[i] = rows[i].split(",");
			for (int k = 0; k < menu[i].length; k++) {
				menu[i][k] = menu[i][k].trim();
			}
		}
		return menu;
	}

	static int maxId(Map<Integer, int[]> t) {
		int max = -1;
		for (int id : t.keySet()) {
			max = Math.max(max, id);
		}
		return max;
	}

	static void writeBg(DataOutputStream o, int[] bg) throws IOException {
		o.writeShort(bg[0]);
		o.writeShort(bg[1]);
		o.writeByte(bg[2]);
		o.writeShort(bg[3]);
		o.writeShort(bg[4]);
	}
}

/** One client's session: frames are a command byte, an int length, then the payload. */
class Client implements Runnable {
	final GameServer server;
	final Socket socket;
	final DataOutputStream out;
	Account account;
	int clientType = -1;
	String version = "?";
	/** The template of the NPC this client last opened (-1: none). */
	int npcTalk = -1;

	Client(GameServer server, Socket socket) throws IOException {
		this.server = server;
		this.socket = socket;
		this.out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
	}

	public void run() {
		try {
			DataInputStream in = new DataInputStream(socket.getInputStream());
			while (true) {
				byte cmd = in.readByte();
				byte[] payload = new byte[in.readInt()];
				in.readFully(payload);
				server.handle(this, cmd, new DataInputStream(new ByteArrayInputStream(payload)));
			}
		} catch (IOException e) {
			// the client left or the session was closed
		}
		close();
	}

	synchronized void send(byte cmd, ByteArrayOutputStream payload) throws IOException {
		out.writeByte(cmd);
		out.writeInt(payload.size());
		payload.writeTo(out);
		out.flush();
	}

	void close() {
		try {
			socket.close();
		} catch (IOException e) {
		}
		server.gone(this);
	}
}

/**
 * A character's pea tree: a pea grows every growMs up to max(); an upgrade (nothing grows
 * meanwhile) adds room for 2 more.
 */
class Tree {
	static final int MAX_LEVEL = 5;
	/** The digits of a captcha's picture, 3 x 5 cells each. */
	static final String[] DIGITS = { "111101101101111", "010110010010111", "111001111100111", "111001111001111",
			"101101111001001", "111100111001111", "111100111101111", "111001001001001", "111101111101111",
			"111101111001111" };

	final int growMs;
	int level = 1;
	int peas;
	/** When the next pea grows; when the upgrade ends (0: none). */
	long nextPea, upgradeEnd;

	Tree(int growMs, long now) {
		this.growMs = growMs;
		nextPea = now + growMs;
	}

	int max() {
		return 3 + level * 2;
	}

	/** What has grown until now; an upgrade that has ended raises the level. */
	void grow(long now) {
		if (upgradeEnd > 0 && now >= upgradeEnd) {
			level++;
			nextPea = upgradeEnd + growMs;
			upgradeEnd = 0;
		}
		if (upgradeEnd > 0) {
			return;
		}
		while (peas < max() && now >= nextPea) {
			peas++;
			nextPea += growMs;
		}
	}

	/** Takes every pea; a full tree starts growing again from now. */
	int harvest(long now) {
		grow(now);
		if (peas == max()) {
			nextPea = now + growMs;
		}
		int n = peas;
		peas = 0;
		return n;
	}

	/** Seconds to the end of the upgrade, or to the next pea; 0 when full. */
	int seconds(long now) {
		long end = upgradeEnd > 0 ? upgradeEnd : peas < max() ? nextPea : now;
		return (int) ((end - now + 999) / 1000);
	}

	/** A captcha's picture at logical size: the digits in 2 px cells, dark on a light box. */
	static byte[] capchaImage(String answer) throws IOException {
		java.awt.image.BufferedImage im = new java.awt.image.BufferedImage(6 + answer.length() * 8, 14,
				java.awt.image.BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < im.getWidth(); x++) {
			for (int y = 0; y < im.getHeight(); y++) {
				im.setRGB(x, y, 0xf0e0a0);
			}
		}
		for (int i = 0; i < answer.length(); i++) {
			String cells = DIGITS[answer.charAt(i) - '0'];
			for (int k = 0; k < 15; k++) {
				if (cells.charAt(k) == '1') {
					for (int d = 0; d < 4; d++) {
						im.setRGB(4 + i * 8 + k % 3 * 2 + d % 2, 2 + k / 3 * 2 + d / 2, 0x302010);
					}
				}
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		javax.imageio.ImageIO.write(im, "png", out);
		return out.toByteArray();
	}
}
