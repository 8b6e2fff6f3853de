/*
 * Shows the servers, the languages and the two graphics settings as one column of rows, and
 * applies whichever row is picked. A row index is split the same way in caption, isCurrent and
 * doSelect: servers first, then address.length is subtracted for the languages, then
 * language.length for the graphics rows, so the three methods must keep that order. layout
 * recomputes the row geometry before every paint and key update, and both of those use it. A
 * server pick saves its index under "svselect", sets isWait and starts GameCanvas.connect; while
 * isWait holds, key and tap input is dropped.
 */
package g;

import e.Command;
import e.IActionListener;
import e.mResources;

import main.GameCanvas;
import main.GameMidlet;

import not1.Rms;
import not1.mGraphics;

import not2.LoginScr;
import not2.mFont;
import not2.mScreen;

/**
 * Picks the server to connect to, and holds the two choices nothing else reaches: the language
 * and the graphics quality. Rows: the servers, then the three languages, then low and high
 * graphics. Up/down keys move the selection and fire picks it; a tap picks a row at once.
 */
public class ServerListScreen extends mScreen implements IActionListener {

	/**
	 * The default list; mSystem.onConnectionFail tries entries 0 and 1 from the splash.
	 */
	public static String[] address = { GameMidlet.IP, GameCanvas.IPTam };
	public static String[] nameServer = { "Alpha", "Beta" };
	/**
	 * One flag per entry of address, sized once when the class loads.
	 */
	public static boolean[] hasConnected = new boolean[address.length];
	/**
	 * Index into address and nameServer; it is 0 unless a saved pick or a server row sets it.
	 */
	public static int ipSelect;
	/**
	 * True from a pick until the connection is made or has failed.
	 */
	public static boolean isWait;

	/**
	 * Each language is listed under its own name.
	 */
	static final String[] nameLanguage = { "Tiếng Việt", "English", "Bahasa Indonesia" };
	static final byte[] language = { mResources.VIETNAM, mResources.ENGLISH, mResources.INDO };

	/**
	 * The highlighted row, kept in 0..nRow()-1 by the wrap-around in updateKey; the four ints
	 * after it are pixel geometry rewritten by layout.
	 */
	int selected;
	int rowX, rowY, rowW, rowH;

	/**
	 * Runs at start (GameCanvas.initGame): a server saved under "svselect" becomes the one used.
	 */
	public ServerListScreen() {
		// loadRMSInt gives -1 when nothing is saved, which fails the range check, so ipSelect
		// keeps its value; a saved index past the end of the list is ignored the same way.
		int sv = Rms.loadRMSInt("svselect");
		if (sv >= 0 && sv < address.length) {
			ipSelect = sv;
			GameMidlet.IP = address[sv];
		}
		// Set even when nothing was saved, so the login screen always has a name for the server in
		// use.
		LoginScr.serverName = nameServer[ipSelect];
	}

	/**
	 * With two servers and three languages this gives 7 rows: 0-1 servers, 2-4 languages, 5 low
	 * and 6 high graphics.
	 */
	int nRow() {
		return address.length + language.length + 2;
	}

	@Override
	public void switchToMe() {
		isWait = false;
		// The highlight starts on the server in use, not on the row picked last.
		selected = ipSelect;
		// The caption follows the language, which can change while this screen is shown.
		center = new Command(mResources.SELECT, this, 1, null);
		super.switchToMe();
	}

	String caption(int i) {
		if (i < address.length) {
			return mResources.server + " " + nameServer[i];
		}
		i -= address.length;
		if (i < language.length) {
			return nameLanguage[i];
		}
		// After both subtractions the low row is i == language.length and the high row is the one
		// after; with 2 servers and 3 languages, row 5 gives i = 3 (low) and row 6 gives i = 4
		// (high). Newlines are turned into spaces so the caption fits on one line.
		String s = (i == language.length) ? mResources.cauhinhthap : mResources.cauhinhcao;
		return s.replace('\n', ' ');
	}

	/**
	 * The server in use, the language and the graphics setting are marked.
	 */
	boolean isCurrent(int i) {
		if (i < address.length) {
			return i == ipSelect;
		}
		i -= address.length;
		if (i < language.length) {
			return language[i] == mResources.language;
		}
		// Exactly one graphics row is marked: the low row when lowGraphic is true, the high row
		// when it is false.
		return (i == language.length) == GameCanvas.lowGraphic;
	}

	void layout() {
		// Rows are at most 180 px wide with at least 10 px on each side; on a 240 px screen rowW =
		// 180 and rowX = 30.
		rowW = GameCanvas.w - 20;
		if (rowW > 180) {
			rowW = 180;
		}
		rowX = (GameCanvas.w - rowW) / 2;
		rowY = 10;
		if (LoginScr.imgTitle != null) {
			rowY += mGraphics.getImageHeight(LoginScr.imgTitle) + 5;
		}
		rowH = ITEM_HEIGHT + 4;
		// The space above the command bar (cmdH) with a 5 px margin is all the rows may use.
		int bottom = GameCanvas.h - cmdH - 5;
		if (rowY + nRow() * rowH > bottom) {
			// Rows shrink so that all of them fit: with bottom = 175, rowY = 10 and rowH = 30, 10
			// + 7 * 30 > 175, so rowH becomes 165 / 7 = 23.
			rowH = (bottom - rowY) / nRow();
		}
	}

	void doSelect(int i) {
		if (i < address.length) {
			ipSelect = i;
			GameMidlet.IP = address[i];
			LoginScr.serverName = nameServer[i];
			// Saved before connecting so that the constructor picks this server on the next start.
			Rms.saveRMSInt("svselect", i);
			// Set before connect so that updateKey ignores input straight away; switchToMe clears
			// it.
			isWait = true;
			GameCanvas.connect();
			return;
		}
		i -= address.length;
		if (i < language.length) {
			mResources.loadLanguague(language[i]);
			// Rebuilt after the reload so the centre command shows SELECT in the new language.
			center = new Command(mResources.SELECT, this, 1, null);
			return;
		}
		// Stored for the next start (GameCanvas.initGame), and used from now on.
		boolean low = i == language.length;
		Rms.saveRMSInt("lowGraphic", low ? 1 : 0);
		GameCanvas.lowGraphic = low;
		// Panel.graphics is kept in step: 1 for low, 0 for high.
		Panel.graphics = low ? 1 : 0;
	}

	@Override
	public void perform(int idAction, Object p) {
		// Action 1 is the centre command built in switchToMe and doSelect; it picks the
		// highlighted row.
		if (idAction == 1) {
			doSelect(selected);
		}
	}

	@Override
	public void paint(mGraphics g) {
		// Layout is redone every frame, so a change in screen size or title image takes effect at
		// once.
		layout();
		g.setColor(0x10304F);
		g.fillRect(0, 0, GameCanvas.w, GameCanvas.h);
		if (LoginScr.imgTitle != null) {
			g.drawImage(LoginScr.imgTitle, GameCanvas.hw, 5, mGraphics.HCENTER | mGraphics.TOP);
		}
		for (int i = 0; i < nRow(); i++) {
			int y = rowY + i * rowH;
			// The fill starts at y + 1 and is rowH - 2 tall, leaving a 2 px gap between
			// neighbouring rows.
			g.setColor(i == selected ? 0xFFE080 : 0xC8D8E8);
			g.fillRect(rowX, y + 1, rowW, rowH - 2);
			if (isCurrent(i)) {
				g.setColor(0x208020);
				g.fillRect(rowX + 4, y + rowH / 2 - 3, 6, 6);
			}
			// The text is centred vertically in the row by splitting the spare height (rowH minus
			// the font height) evenly above and below.
			mFont.tahoma_7b_dark.drawString(g, caption(i), GameCanvas.hw, y + (rowH - mFont.tahoma_7b_dark.getHeight()) / 2, 2);
		}
		// The base screen paints last, so anything it draws lies on top of the rows.
		super.paint(g);
	}

	@Override
	public void updateKey() {
		// Layout runs here too, so tap hit-tests use the current geometry even before the first
		// paint.
		layout();
		// Nothing is picked while a connection is being made.
		if (isWait) {
			// Keys are cleared, not just skipped, so presses made during the wait do not act once
			// it ends.
			GameCanvas.clearKeyPressed();
			return;
		}
		if (GameCanvas.keyPressed[2]) {
			// Adding nRow() - 1 instead of subtracting 1 keeps the remainder non-negative: from
			// row 0 with 7 rows, (0 + 6) % 7 = 6 wraps to the last row.
			selected = (selected + nRow() - 1) % nRow();
		} else if (GameCanvas.keyPressed[8]) {
			selected = (selected + 1) % nRow();
		}
		if (GameCanvas.isPointerJustRelease && GameCanvas.isPointerClick) {
			for (int i = 0; i < nRow(); i++) {
				// The hit box is one pixel shorter than the row, so neighbouring rows never share
				// a line.
				if (GameCanvas.isPointer(rowX, rowY + i * rowH, rowW, rowH - 1)) {
					selected = i;
					// Keys are cleared and the return skips the base update, so a tap never also
					// triggers a command.
					GameCanvas.clearKeyPressed();
					doSelect(i);
					return;
				}
			}
		}
		// All other key handling goes to the base screen; clearing afterwards makes each press act
		// in one update only.
		super.updateKey();
		GameCanvas.clearKeyPressed();
	}
}
