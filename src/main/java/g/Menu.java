/*
 * Shows a horizontal row of 60-pixel command buttons that slide up from the bottom of the screen,
 * take key and pointer input, then slide back down before closing or running the chosen command.
 * startAt resets state and lays out the row. Each frame the caller runs updateMenuKey for input,
 * updateMenu for the slide animation and any pending action, and paintMenu to draw. Horizontal
 * scrolling moves the static cmx toward the target cmtoX, kept within 0..cmxLim, and cmRun carries
 * fling momentum. A choice is deferred through waitToPerform, which fires only once the row has
 * stopped sliding.
 */
package g;

import b.ChatPopup;

import e.Command;
import e.Paint;
import e.mResources;

import javax.microedition.lcdui.Image;

import main.GameCanvas;

import not1.mGraphics;
import not1.mSystem;

import not2.MyVT;
import not2.SoundMn;
import not2.mFont;
import not2.mScreen;

public class Menu {
	/**
	 * One flag per item, all reset to false by startAt; a true flag makes that item run through
	 * performSelect with the menu left open.
	 */
	public boolean[] isNotClose;
	public MyVT menuItems;
	public int menuX;
	public int menuY;
	public int menuW;
	public int menuH;
	public int w;
	public int menuSelectedItem;
	/**
	 * Current y of each button during the slide; startAt puts every button at GameCanvas.h (off
	 * the bottom) and updateMenu moves them toward menuY.
	 */
	public static int[] menuTemY;
	public boolean showMenu;
	public static Image imgMenu1 = mSystem.loadImage("/mainImage/myTexture2dbtMenu1.png");
	public static Image imgMenu2 = mSystem.loadImage("/mainImage/myTexture2dbtMenu2.png");
	public int tDelay;
	Command left = new Command(mResources.SELECT, 0);
	Command right = new Command(mResources.CLOSE, 0, GameCanvas.w - 71, GameCanvas.h - mScreen.cmdH + 1);
	Command center = null;
	int pendingAction = 0;
	boolean trans = false;
	public static int cmtoX;
	public static int cmx;
	public static int cmdy;
	public static int cmvy;
	public static int cmxLim;
	public static int xc;
	private boolean close;
	private boolean touch;
	boolean disableClose;
	boolean isClose;
	
	public void startWithoutCloseButton(MyVT menuItems, int pos) {
		startAt(menuItems, pos);
		// Set after startAt because startAt resets it to false; while true, the close key, the
		// right command and a tap outside the row do not close the menu.
		disableClose = true;
	}
	
	public void startAt(MyVT menuItems, int x, int y) {
		startAt(menuItems, 0);
		menuX = x;
		menuY = y;
		// Steps the row up 2 px at a time until its bottom edge fits on screen.
		while (menuY + menuH > GameCanvas.h) {
			menuY -= 2;
		}

	}
	
	public void startAt(MyVT menuItems, int pos) {
		// A menu that is already open is left untouched.
		if (showMenu) {
			return;
		}
		isClose = false;
		touch = false;
		close = false;
		tDelay = 0;
		
		// A lone command whose caption equals mResources.saying runs at once and shows the wait
		// dialog instead of opening a menu.
		if (menuItems.size() == 1) {
			menuSelectedItem = 0;
			Command c = (Command) menuItems.elementAt(0);
			if (c != null && c.caption.equals(mResources.saying)) {
				c.performAction();
				showMenu = false;
				InfoDlg.showWait();
				return;
			}
		}
		SoundMn.gI().openMenu();
		isNotClose = new boolean[menuItems.size()];
		for (int i = 0; i < isNotClose.length; i++) {
			isNotClose[i] = false;
		}
		disableClose = false;
		ChatPopup.currChatPopup = null;
		ChatPopup.vEffect2.removeAllElements();
		ChatPopup.vEffect2Outside.removeAllElements();
		InfoDlg.hide();
		// An empty list returns after the resets without setting showMenu, so nothing opens and
		// the previous menuItems is kept.
		if (menuItems.size() == 0)
			return;
		this.menuItems = menuItems;
		
		menuW = 60;
		menuH = 60;

		for (int i = 0; i < menuItems.size(); i++) {
			Command c = (Command) menuItems.elementAt(i);
			c.isPlaySoundButton = false;
			mFont.tahoma_7_yellow.getWidth(c.caption);
			// Captions are wrapped to the button width minus 10 px, and paintMenu centres these
			// lines.
			c.subCaption = mFont.tahoma_7_yellow.splitFontArray(c.caption, menuW - 10);
		}
		menuTemY = new int[menuItems.size()];
		// Centres the row, e.g. 3 items on a 240 px screen give (240 - 180) / 2 = 30; a row wider
		// than the screen clamps to 1 and relies on scrolling.
		menuX = (GameCanvas.w - menuItems.size() * menuW) / 2;
		if (menuX < 1)
			menuX = 1;
		menuY = GameCanvas.h - menuH - (Paint.hTab + 1) - 1;
		if (GameCanvas.isTouch) {
			menuY -= 3;
		}
		menuY += 27;
		for (int i = 0; i < menuTemY.length; i++) {
			menuTemY[i] = GameCanvas.h;
		}
		showMenu = true;
		menuSelectedItem = 0;
		// Maximum scroll offset, e.g. 6 items on a 240 px screen give 360 - 240 = 120; a row that
		// fits gives 0, which stops all scrolling.
		cmxLim = this.menuItems.size() * menuW - GameCanvas.w;
		if (cmxLim < 0)
			cmxLim = 0;
		cmtoX = 0;
		cmx = 0;
		xc = 50;
		// Hit-test width used by the pointer checks, capped at screen width minus 2.
		w = menuItems.size() * menuW - 1;
		if(w > GameCanvas.w - 2)
			w = GameCanvas.w - 2;
		if(GameCanvas.isTouch){
			// On touch screens nothing is highlighted at first, and -1 also means no item can be
			// performed.
			menuSelectedItem = -1;
		}
	}

	public boolean isScrolling() {
		// Checks only the last button, which finishes last because updateMenu starts button i only
		// once tDelay exceeds i.
		return (!isClose && menuTemY[menuTemY.length - 1] > menuY) || (isClose && menuTemY[menuTemY.length - 1] < GameCanvas.h);
	}

	public void updateMenuKey() {
		if (GameScr.gI().activeRongThan) {
			if (GameScr.gI().isUseFreez) return;
		}
		if (!showMenu) return;
		// Input is ignored while sliding, so nothing can be chosen mid-animation.
		if (isScrolling()) {
			return;
		}
		boolean changeFocus = false;
		if (GameCanvas.keyPressed[2] || GameCanvas.keyPressed[4]) {
			changeFocus = true;
			menuSelectedItem--;
			if (menuSelectedItem < 0)
				menuSelectedItem = menuItems.size() - 1;
		} else if (GameCanvas.keyPressed[8] || GameCanvas.keyPressed[6]) {
			changeFocus = true;
			menuSelectedItem++;
			if (menuSelectedItem > menuItems.size() - 1)
				menuSelectedItem = 0;
		} else if (GameCanvas.keyPressed[5]) {
			// With no center command, the fire key runs the selected item two frames after the
			// slide ends, through waitToPerform.
			if (center != null) {
				if (center.idAction > 0) {
					if (center.actionListener == GameScr.gI())
						GameScr.gI().actionPerform(center.idAction, center.p);
					else
						perform(center.idAction, center.p);
				}
			} else
				waitToPerform = 2;
		} else if (GameCanvas.keyPressed[12] && !GameScr.gI().isRongThanMenu()) {
			if (isScrolling()) {
				return;
			}
			if (left.idAction > 0)
				perform(left.idAction, left.p);
			else
				waitToPerform = 2;
			SoundMn.gI().buttonClose();
		} else if (!GameScr.gI().isRongThanMenu() && !disableClose && (GameCanvas.keyPressed[13] || mScreen.getCmdPointerLast(right))) {
			if (isScrolling()) {
				return;
			}
			if (!close) {
				close = true;
			}
			// Starts the slide-out; close being set makes doCloseMenu clear the chat popups
			// instead of running a command.
			isClose = true;
			SoundMn.gI().buttonClose();
		}
		if (changeFocus) {
			// Keeps the focused button near screen centre, e.g. item 3 on a 240 px screen gives
			// 3*60 + 60 - 120 = 120 before clamping. At the first or last item the camera jumps
			// instead of gliding, so wrapping around skips a long glide.
			cmtoX = menuSelectedItem * menuW + menuW - GameCanvas.w / 2;
			if (cmtoX > cmxLim)
				cmtoX = cmxLim;
			if (cmtoX < 0)
				cmtoX = 0;
			if (menuSelectedItem == menuItems.size() - 1 || menuSelectedItem == 0)
				cmx = cmtoX;
		}
		
		// A release outside the row, with no drag in progress, closes the menu just as the close
		// key does.
		if (!disableClose && GameCanvas.isPointerJustRelease && !GameCanvas.isPointer(menuX, menuY,
				 w, menuH) &&
				 !pointerIsDowning && !GameScr.gI().isRongThanMenu()) {
			if (isScrolling()) {
				return;
			}
			pointerDownFirstX = 0;
			pointerDownTime = 0;
			pointerIsDowning = false;
			GameCanvas.clearAllPointerEvent();
			isClose = true;
			close = true;
			SoundMn.gI().buttonClose();
			return;
		} 
		else 
		{
			if (GameCanvas.isPointerDown) 
			{
				if (!pointerIsDowning && GameCanvas.isPointer(menuX, menuY,
						w, menuH)) 
				{
					// Seeds the history with the start x so the first frame deltas are zero.
					for ( int i = 0; i < pointerDownLastX.length; i++)
						pointerDownLastX[i] = GameCanvas.px;
					pointerDownFirstX = GameCanvas.px;
					pointerIsDowning = true;
					// A press that stops a running fling never selects an item.
					isDownWhenRunning = (cmRun != 0);
					cmRun = 0;
				} 
				else if(pointerIsDowning)
				{
					
					pointerDownTime++;
					// Holding still for more than 5 frames selects the button under the finger,
					// e.g. cmtoX 0, menuX 30, px 100 give (0 + 100 - 30) / 60 = 1; -1000 marks the
					// start point used.
					if(pointerDownTime > 5 && pointerDownFirstX == GameCanvas.px && !isDownWhenRunning)
					{
						pointerDownFirstX = -1000;
						menuSelectedItem = (cmtoX + GameCanvas.px - menuX) / menuW ;
					}
					int dx = (GameCanvas.px - pointerDownLastX[0]);
					// Any movement clears the highlight, turning the press into a drag.
					if(dx != 0 && menuSelectedItem != -1)
					{
						menuSelectedItem = -1;
					}
					for ( int i = pointerDownLastX.length - 1; i > 0; i--)
						pointerDownLastX[i] = pointerDownLastX[i - 1];
					pointerDownLastX[0] = GameCanvas.px;
					
					cmtoX -= dx; 
					if(cmtoX < 0) cmtoX = 0;
					if(cmtoX > cmxLim) cmtoX = cmxLim;
					// cmtoX is clamped but cmx is not, so past either edge the row follows at half
					// speed and moveCamera later eases it back.
					if (cmx < 0 || cmx > cmxLim)
						dx /= 2;
					cmx -= dx;
					if(cmx < - GameCanvas.h/3)
						wantUpdateList = true;
					else
						wantUpdateList = false;
				}
			}
			
			if(GameCanvas.isPointerJustRelease && pointerIsDowning)
			{
				int dx = (GameCanvas.px - pointerDownLastX[0]);
				
				GameCanvas.isPointerJustRelease = false;				
				// A tap moved under 20 px overall and in the last frame; the camera stops and the
				// item under the finger acts 10 frames later.
				if((Res.abs(dx) < 20 && Res.abs(GameCanvas.px - pointerDownFirstX) < 20 ) && !isDownWhenRunning){
					cmRun = 0;	
					cmtoX = cmx;
					pointerDownFirstX = -1000;	
					menuSelectedItem = (cmtoX + GameCanvas.px - menuX) / menuW ;
					pointerDownTime= 0;
					waitToPerform = 10;
				}
				else if(menuSelectedItem != -1 && pointerDownTime > 5)
				{
					pointerDownTime = 0;
					waitToPerform = 1;
				}
				else if (menuSelectedItem == -1 && !isDownWhenRunning) {					
					if (cmx < 0)
						cmtoX = 0;
					else if (cmx > cmxLim)
						cmtoX = cmxLim ;
					else {
						// Sums the last three frame deltas; a swipe beyond ±10 px gives a fixed
						// fling of 10 px per frame against the finger's motion, and smaller swipes
						// give none.
						int s = (GameCanvas.px - pointerDownLastX[0]) + (pointerDownLastX[0] - pointerDownLastX[1]) + (pointerDownLastX[1] - pointerDownLastX[2]);
						if (s > 10)
							s = 10;
						else if (s < -10)
							s = -10;
						else
							s = 0;
						cmRun = -s * 100;
					}
				}
				
				pointerIsDowning = false;
				pointerDownTime = 0;
				GameCanvas.isPointerJustRelease = false;				
			}
			
			// Clears keys and holds on this path so they do not reach the screen underneath.
			GameCanvas.clearKeyPressed();
			GameCanvas.clearKeyHold();
		}
	}

	/**
	 * Last three pointer x values, newest at index 0.
	 */
	private int[] pointerDownLastX = new int[3];
	private int pointerDownFirstX;
	private int pointerDownTime;
	private boolean pointerIsDowning;
	private int cmRun;
	int cameraDeltaX, cameraVelocityX; 
	private boolean isDownWhenRunning;
	private boolean wantUpdateList;

	public void moveCamera() {
		if (cmRun != 0 && !pointerIsDowning) {
			// A fling moves the target by cmRun / 100 and pins cmx to it unless clamped. It then
			// decays by a tenth each frame, 1000 → 900 → 810, and stops below 100.
			cmtoX += cmRun / 100;	

				if (cmtoX < 0)
					cmtoX = 0;
				else if (cmtoX > cmxLim)
					cmtoX = cmxLim;
				else
					cmx = cmtoX;
			
			cmRun = cmRun * 9 / 10;
			if (cmRun < 100 && cmRun > -100)
				cmRun = 0;
		}
		if(cmx != cmtoX && !pointerIsDowning){
			// Velocity is four times the remaining distance in 1/16 px units. Whole pixels go to
			// cmx and the remainder stays in cameraDeltaX, so each frame covers about a quarter of
			// the gap, e.g. 40 px gives 160 / 16 = 10 px.
			cameraVelocityX = (cmtoX - cmx) << 2;
			cameraDeltaX += cameraVelocityX;
			cmx += cameraDeltaX >> 4;
			cameraDeltaX &= 0xf;
		}
	}

	public void paintMenu(mGraphics g1) {
		if (GameScr.gI().activeRongThan) {
			if (GameScr.gI().isUseFreez) return;
		}
		// Clears any translation, then shifts by -cmx to scroll the row; the reset at the end
		// keeps later painting unshifted.
		g1.translate(-g1.getTranslateX(), -g1.getTranslateY());
		g1.translate(-cmx, 0);
		for (int i = 0; i < menuItems.size(); i++) {
			if (i == menuSelectedItem) {
				g1.drawImage(imgMenu2, menuX + menuW * i + 1, menuTemY[i] + 1, 0);
			} else {
				g1.drawImage(imgMenu1, menuX + menuW * i + 1, menuTemY[i] + 1, 0);
			}
			String[] sc = ((Command) menuItems.elementAt(i)).subCaption;
			if (sc == null)
				sc = new String[] { ((Command) menuItems.elementAt(i)).caption };
			// Centres 14 px caption lines in the button, e.g. 2 lines start (60 - 28) / 2 + 1 = 17
			// px below its top.
			int yCaptionStart = menuTemY[i] + (menuH - (sc.length * 14)) / 2 + 1;
			for (int k = 0; k < sc.length; k++) {
				if (i == menuSelectedItem)
					mFont.tahoma_7b_green2.drawString(g1, sc[k], menuX + menuW * i + menuW / 2, yCaptionStart + k * 14, 2);
				else
					mFont.tahoma_7b_dark.drawString(g1, sc[k], menuX + menuW * i + menuW / 2, yCaptionStart + k * 14, 2);
			}
		}
		g1.translate(-g1.getTranslateX(), -g1.getTranslateY());
	}

	/**
	 * Runs once updateMenu has slid the last button off screen. The close path only clears popups,
	 * the touch path also runs the selected command, and with neither set the menu just hides.
	 */
	public void doCloseMenu() {
		isClose = false;
		showMenu = false;
		InfoDlg.hide();
		if (close) {
			GameCanvas.panel.cp = null;
			Char.chatPopup = null;
			if (GameCanvas.panel2 != null)
				if (GameCanvas.panel2.cp != null)
					GameCanvas.panel2.cp = null;
		} else if (touch) {
			GameCanvas.panel.cp = null;
			if (GameCanvas.panel2 != null)
				if (GameCanvas.panel2.cp != null)
					GameCanvas.panel2.cp = null;
			if (menuSelectedItem >= 0) {
				Command c = (Command) menuItems.elementAt(menuSelectedItem);
				if (c != null) {
					SoundMn.gI().buttonClose();
					c.performAction();
				}
			}
		}
	}

	/**
	 * Runs the selected command while the menu stays open.
	 */
	public void performSelect() {
		InfoDlg.hide();
		if (menuSelectedItem >= 0) {
			Command c = (Command) menuItems.elementAt(menuSelectedItem);
			if (c != null) {
				c.performAction();
			}
		}
	}

	public void updateMenu() {
		moveCamera();
		if (!isClose) {
			tDelay++;
			for (int i = 0; i < menuTemY.length; i++) {
				if (menuTemY[i] > menuY) {
					// Each button closes half its gap per frame, at least 1 px, e.g. 100 → 50 →
					// 25, but button i waits until tDelay exceeds i, giving a staggered rise.
					int delta = (menuTemY[i] - menuY) >> 1;
					if (delta < 1)
						delta = 1;
					if (tDelay > i)
						menuTemY[i] -= delta;
				}
			}
			if (menuTemY[menuTemY.length - 1] <= menuY) {
				tDelay = 0;
			}
		} else {
			tDelay++;
			for (int i = 0; i < menuTemY.length; i++) {
				if (menuTemY[i] < GameCanvas.h) {
					// The extra 2 px makes each button reach or pass the bottom instead of halving
					// toward it forever.
					int delta = ((GameCanvas.h - menuTemY[i]) >> 1) + 2;
					if (delta < 1)
						delta = 1;
					if (tDelay > i)
						menuTemY[i] += delta;
				}
			}
			if (menuTemY[menuTemY.length - 1] >= GameCanvas.h) {
				tDelay = 0;
				doCloseMenu();
			}
		}
		if (xc != 0) {
			xc >>= 1;
			if (xc < 0)
				xc = 0;
		}
		// A pending choice counts down only after the slide ends. For a closing item it starts the
		// slide-out with touch set, so doCloseMenu runs the command afterwards.
		if(!isScrolling() && waitToPerform > 0)
		{
			waitToPerform--;
			if(waitToPerform == 0 && menuSelectedItem >= 0){
				if(!isNotClose[menuSelectedItem]){
					isClose = true;
					touch = true;
					GameCanvas.panel.cp = null;
				}else{
					performSelect();
				}
			}			
		}
	}

	/**
	 * Frames left before the chosen item acts; 0 means nothing is pending.
	 */
	private int waitToPerform;

	public void perform(int idAction, Object p) {
		
	}
}
