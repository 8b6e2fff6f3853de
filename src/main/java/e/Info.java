/*
 * Keeps a queue of speech texts and shows the first one as a bubble over a point. addInfo wraps
 * each text in an InfoItem, works out how long it stays (ticks in speed, seconds in timeCount) and
 * queues it. When the queue was empty, the new item becomes info at once and getInfo lays out its
 * lines and the bubble's offsets. paint then draws only from says, X, Y, W and H, so getInfo must
 * run before a shown item is painted. hide clears the queue and the shown item together.
 */
package e;

import g.Char;
import g.InfoItem;

import not1.mGraphics;

import not2.MyVT;
import not2.mFont;

/**
 * A speech bubble with its queue of texts (InfoMe's notices and chats, a character's words).
 * infoWaitToShow holds the InfoItems in turn; info is the one shown (the queue's first) and says
 * its lines. The bubble stands centred above the point paint is given: X, Y is its top left
 * corner from that point, W, H its size, sayWidth the width of its widest line. time counts the
 * update ticks InfoMe has shown an item that is timed in ticks.
 */
public class Info {
	/**
	 * Lines wrap at this width.
	 */
	static final int WRAP = 140;

	public InfoItem info;
	public MyVT infoWaitToShow = new MyVT("infoWaitToShow");
	/**
	 * Null while nothing is shown, which is what makes paint draw nothing.
	 */
	public String[] says;
	public int X;
	public int Y;
	public int W;
	public int H;
	public int sayWidth;
	public int time;

	public Info() {
	}

	/**
	 * The bubble over x, y (the tail points down at it), with its lines; nothing while no text is
	 * shown. A character's words get a frame a tap acts on; dir (the way the speaker faces) puts
	 * the tail a little to that side.
	 */
	public void paint(mGraphics g, int x, int y, int dir) {
		if (says == null) {
			return;
		}
		PopUp.paintPopUp(g, x + X, y + Y, W, H, -1, info != null && info.charInfo != null);
		// dir 1 shifts the tail's base 4 px right, any other value 4 px left; the tip stays at x,
		// y + 4.
		int tx = x + (dir == 1 ? 4 : -4);
		g.setColor(Paint.COLOR_POPUP);
		// The base lies on the bubble's bottom edge, which getInfo puts 2 px above y.
		g.fillTriangle(tx - 4, y - 2, tx + 4, y - 2, x, y + 4);
		int lineH = mFont.tahoma_7b_dark.getHeight();
		for (int i = 0; i < says.length; i++) {
			mFont.tahoma_7b_dark.drawString(g, says[i], x, y + Y + 4 + i * lineH, 2);
		}
	}

	/**
	 * Drops every text, queued or shown.
	 */
	public void hide() {
		infoWaitToShow.removeAllElements();
		info = null;
		says = null;
		time = 0;
	}

	/**
	 * Lays out info (the item now shown): its lines and the bubble's size. Its seconds count from
	 * now.
	 */
	public void getInfo() {
		says = mFont.tahoma_7b_dark.splitFontArray(info.s, WRAP);
		sayWidth = 0;
		for (int i = 0; i < says.length; i++) {
			sayWidth = Math.max(sayWidth, mFont.tahoma_7b_dark.getWidth(says[i]));
		}
		W = sayWidth + 12;
		H = says.length * mFont.tahoma_7b_dark.getHeight() + 8;
		// Centres the bubble on the point and lifts it 2 px clear: 100 px of text gives W 112 and
		// X -56, and two lines of 10 px give H 28 and Y -30.
		X = -W / 2;
		Y = -H - 2;
		info.last = System.currentTimeMillis();
		info.curr = info.last;
	}

	/**
	 * Queues the text s, said by c (null for a notice). Type 0 shows it for its reading time in
	 * update ticks (speed: 40 plus 2 a character); any other type for that many seconds plus one for
	 * each 5 characters (timeCount). The server's chat (isChatServer) is counted in seconds too, at
	 * least 3. The first text in the queue shows at once.
	 */
	@SuppressWarnings("unchecked")
	public void addInfo(String s, int type, Char c, boolean isChatServer) {
		InfoItem it = new InfoItem();
		it.s = s;
		it.charInfo = c;
		it.speed = 40 + s.length() * 2;
		// A server chat of type 0 becomes type 3, so a text of 11 characters stays 3 + 11 / 5 = 5
		// seconds rather than 40 + 22 = 62 ticks.
		if (isChatServer && type == 0) {
			type = 3;
		}
		it.timeCount = type == 0 ? 0 : type + s.length() / 5;
		infoWaitToShow.addElement(it);
		// Size 1 means the queue was empty, so the new item shows now; otherwise it waits its turn
		// behind info.
		if (infoWaitToShow.size() == 1) {
			info = it;
			time = 0;
			getInfo();
		}
	}
}
