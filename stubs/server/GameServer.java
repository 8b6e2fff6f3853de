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
	static final byte GAME_DATA = 20;
	static final byte LOGIN_FAIL = 21;
	static final byte NO_CHAR = 22;
	static final byte GAME_START = 23;
	static final byte CREATE_CHAR_FAIL = 24;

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
		System.out.println("stand-in game server on 127.0.0.1:" + s.port() + "; commands: disconnect");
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
		default:
			return "unknown command: " + w[0] + " (commands: disconnect)";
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
		default:
			log("client sent unknown command " + cmd);
		}
	}

	void login(Client c, String user, String pass) throws IOException {
		if (user.isEmpty() || pass.isEmpty()) {
			c.sendText(LOGIN_FAIL, "A user name and a password are needed.");
			return;
		}
		Account a = accounts.get(user);
		if (a == null) {
			a = new Account(user, pass);
			accounts.put(user, a);
			log("new account " + user);
		} else if (!a.pass.equals(pass)) {
			log("wrong password for " + user);
			c.sendText(LOGIN_FAIL, "Wrong password for " + user + ".");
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
			c.sendText(CREATE_CHAR_FAIL, reason);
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
	}

	void gone(Client c) {
		synchronized (clients) {
			clients.remove(c);
		}
	}

	static void log(String s) {
		System.out.println("[server] " + s);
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

	void sendText(byte cmd, String text) throws IOException {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		new DataOutputStream(bo).writeUTF(text);
		send(cmd, bo);
	}

	void close() {
		try {
			socket.close();
		} catch (IOException e) {
		}
		server.gone(this);
	}
}
