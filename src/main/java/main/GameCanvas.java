/*
 * Runs the game's canvas. It sizes the screen, holds the shared static UI state (current screen,
 * dialog, menu, panels, popups) and drives each frame. update() ticks the effect timers, gives
 * input to at most one overlay in priority order and then to the current screen, and paint() draws
 * the screen and then a fixed stack of panels, dialogs, popups and a loading overlay. Raw key and
 * pointer events become the keyPressed/keyHold/keyReleased slot arrays and pointer flags that
 * screens read during update. loadBG loads parallax background layers and places them through
 * getYBackground, and paintBGGameScr draws them per background type; perform dispatches Command
 * action ids to the server service and to screen switches.
 */
package main;

import clan.ClanMessage;

import android.content.Context;

import b.BackgroudEffect;
import b.ChatPopup;
import b.EffecMn;
import b.Effect;
import b.Effect2;
import b.FireWorkEff;

import e.Command;
import e.Hint;
import e.IActionListener;
import e.Item;
import e.Paint;
import e.PopUp;
import e.Position;
import e.mResources;

import f.Controller;
import f.Service;

import g.Char;
import g.Dialog;
import g.GameScr;
import g.InfoDlg;
import g.InputDlg;
import g.Menu;
import g.MsgDlg;
import g.Panel;
import g.Res;
import g.ServerListScreen;
import g.SplashScr;
import g.StaticObj;
import g.TileMap;
import g.Timer;

import java.io.ByteArrayInputStream;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import not1.Rms;
import not1.Session_ME;
import not1.TCanvas;
import not1.mGraphics;
import not1.mSystem;

import not2.ChatTextField;
import not2.LoginScr;
import not2.MyVT;
import not2.SmallImage;
import not2.SoundMn;
import not2.TField;
import not2.mFont;
import not2.mScreen;

import not3.AndroidInappBilling;

/**
 * Acts as the IActionListener for every Command built by the dialog helpers below, so each button
 * press comes back through perform with its action id and parameter.
 */
public class GameCanvas extends TCanvas implements IActionListener {
	
	public static boolean lowGraphic = false;
	public static boolean isMoveNumberPad = true;
	public static boolean isTouch = false;

	/**
	 * Key slots: 0-9 are the digit keys, 10 is '*', 11 is '#', 12 and 13 are the two soft keys.
	 * The arrow and fire codes share slots 2, 8, 4, 6 and 5 with the keypad. keyHold stays set
	 * until mapKeyRelease clears it, while keyPressed is cleared by clearKeyPressed.
	 */
	public static boolean[] keyPressed = new boolean[14];
	public static boolean[] keyReleased = new boolean[14];
	public static boolean[] keyHold = new boolean[14];
	/**
	 * Ring buffer of the last four drag positions; onPointerDragged advances curPos before
	 * writing, so curPos always points at the newest entry.
	 */
	public static Position[] arrPos = new Position[4];
	public static final Object LOCK = new Object();

	public static int curPos = 0;
	public static int planet = 0;
	
	public static String IPTam = "203.0.113.1";
	static boolean isShowErrorForm = false;
	public static Image[] imgBorder = new Image[3];
	public static int typeBg = -1;
	public static int sunX, sunY, sunX2, sunY2;
	public static Image imgCloud, imgSun, imgSun2;
	public static int[] bgW, bgH;
	public static Image[] imgBG;
	public static int skyColor;

	/**
	 * Top y of each background layer, index 0 being the nearest and lowest on screen.
	 * getYBackground fills it and paintBackgroundtLayer reads it. Five slots match the largest
	 * nBg.
	 */
	public static int[] yb = new int[5];
	public static int yb1, yb2, yb3;
	public static int[] cloudX, cloudY;
	public static int nBg = 0, lastBg = -1;
	public static int[] colorTop, colorBotton;

	public static Image tam, imgCaycot;
	/**
	 * Right-shift applied to the camera x for each layer. With a speed of 3 a layer moves one
	 * pixel per eight camera pixels, and 0 keeps the layer fixed.
	 */
	public static int[] layerSpeed;
	public static int transY;
	/**
	 * moveX is a per-layer drift offset that advances by moveXSpeed only once it is non-zero, so
	 * loadBG seeds it with 1 to start drifting. bgRain lists the background ids that may receive
	 * the rain effect.
	 */
	public static int[] moveX, moveXSpeed, bgRain = { 1, 4, 11 }, bgRainFont = { -1 };
	public static int[] bgSpeed;
	public static int bgLayer0y, bgLayer1y;
	public static int gsskyHeight, gsmountainY, gshouseY, gsgreenField1Y, gsgreenField2Y;

	public static boolean isBoltEff;
	public static boolean boltActive;
	public static int tBolt;

	public static MyVT flyTexts = new MyVT("vFlyText");
	/**
	 * Time of the last key or pointer press, read by isHoldPress and by the idle check in update.
	 */
	static long lastTimePress = 0;
	/**
	 * JustDown and JustRelease are edge flags set by the pointer callbacks. isPointerClick stays
	 * true until a drag moves 10 px or more from the press point.
	 */
	public static boolean isPointerClick, isPointerJustDown = false, isPointerDown, isPointerJustRelease;
	public static int px, py, pxFirst, pyFirst, pxLast, pyLast;
	
	public static ServerListScreen serverScreen;
	public static LoginScr loginScr;
	public static int requestLoseCount;
	public static int w, h, hw, hh, hd3, h2d3, wd3, w2d3, w3d4, h3d4, wd6, hd6, hpBarW, hpBarX, hpBarY, hpBarH, cmdBarW,
	cmdBarY, cmdBarX, moneyPosX, cmdBarCenterW, cmdBarLeftW, cmdBarRightW, cmdBarH;
	public static int borderConnerW, borderConnerH, borderCenterW, borderCenterH;
	public static int girlHPBarY;
	public static MyVT currentPopup;
	public static mScreen currentScreen;
	public static Dialog currentDialog;
	public static Menu menu;
	public static MsgDlg msgdlg;
	public static Paint paintz;
	public static boolean isPlaySound = true;
	public static Panel panel, panel2;
	public static InputDlg inputDlg;
	public static GameCanvas instance;
	public static int[] wsX;
	public static int[] wsY;
	public static int[] wsF;
	public static int[] wsState;
	public static Image[] imgWS;
	/**
	 * Two dust puffs: slot 0 drifts left and slot 1 drifts right. dustState holds the frame 0-4,
	 * or -1 when the slot is idle.
	 */
	public int[] dustX;
	public int[] dustY;
	public boolean resetToLoginScr;
	public int[] dustState;
	public static Image[][] imgDust;
	int count = 1;	
	public int timeOut;
	public static boolean isTouchControl, isTouchControlSmallScreen, isTouchControlLargeScreen, isSony;
	public static boolean paintBG;
	public mGraphics canvasGraphics = new mGraphics();	
	public static MyVT debugSession, debugUpdate, debugPaint;
	/**
	 * isEff1 and isEff2 are one-tick pulses that update raises every 780 ms and 7800 ms;
	 * timeTickEff holds the time of the last pulse.
	 */
	public static long timeTickEff1, timeTickEff2;
	public static boolean isEff1, isEff2;
	public static int gameTick;
	public static int taskTick;

	public static int keyAsciiPress;
	public static Image imgShuriken;
	static Image imgSignal;
	public static boolean csWait;
	public static boolean isResume;
	public static boolean isLoading;
	public static boolean isBlackScreen;
	public static boolean isGetResFromServer;
	public static int expBarW;
	/**
	 * Frame counter for the loading spinner, wrapped at 1000 by paintShukiren.
	 */
	public static int waitTick;
	public static int lvPosX;

	public GameCanvas() {
		this.initGame();
	}

	public GameCanvas(Context context) {
		super(context); 
		this.initGame();
	}

	/**
	 * Sets up screen metrics, the shared menu, panel and dialogs, loads the shared images and
	 * reads the saved graphics setting. Both constructors call it, and it stores this instance for
	 * gI().
	 */
	public void initGame() { 
		w = this.getWidthz();
		h = this.getHeightz();
		mScreen.ITEM_HEIGHT = mFont.tahoma_8b.getHeight() + 8;
		menu = new Menu();
		panel = new Panel();
		currentPopup = new MyVT("vCurrPopup");
		hw = w / 2;
		hh = h / 2;
		// A touch screen at least 240 px wide enables touch controls. Width 320 splits small from
		// large layout, so exactly one of the two size flags is set.
		if (hasPointerEvents()) {
			GameCanvas.isTouch = true;
			if (w >= 240) {
	      	   GameCanvas.isTouchControl = true;
			}
			if (w < 320) {
            	GameCanvas.isTouchControlSmallScreen = true;
            }
            if (w >= 320) {
                GameCanvas.isTouchControlLargeScreen = true;
            }
		}
		msgdlg = new MsgDlg();
		// Very short screens (160 px or less) get smaller tab and command heights.
		if (h <= 160) {
			Paint.hTab = 15;
			mScreen.cmdH = 17;
		}
		// GameScr.d becomes the longer screen side plus 20, e.g. 480x320 gives 500.
		int size = w > h ? w : h;
		size += 20;
		GameScr.d = size;
		instance = this;
		System.gc();
		this.initPaint();
		// loadDust and loadWaterSplash run before lowGraphic is read from Rms below, so they see
		// its initial false and load their images on every start.
		loadDust();
		loadWaterSplash();
		imgShuriken = mSystem.loadImage("/mainImage/myTexture2df.png");
		debugUpdate = new MyVT("vDebugUpdate");
		debugPaint = new MyVT("vDeBugPait");
		debugSession = new MyVT("vDebugSesion");
		// Border images 0 and 1 supply the corner and centre sizes stored just after the loop.
		for (int i = 0; i < imgBorder.length; i++) {
			imgBorder[i] = mSystem.loadImage("/mainImage/myTexture2dbd" + i + ".png");  
		}
		GameCanvas.borderConnerW = mGraphics.getImageWidth(imgBorder[0]);
		GameCanvas.borderConnerH = mGraphics.getImageHeight(imgBorder[0]);
		GameCanvas.borderCenterW = mGraphics.getImageWidth(imgBorder[1]);
		GameCanvas.borderCenterH = mGraphics.getImageHeight(imgBorder[1]);
		// Panel.graphics and lowGraphic come from the same stored "lowGraphic" value; 1 selects
		// low graphics.
		Panel.graphics = Rms.loadRMSInt("lowGraphic");
		lowGraphic = Rms.loadRMSInt("lowGraphic") == 1;
		Res.init();
		SmallImage.loadBigImage();
		PopUp.init();
		
		// The panel is 176 px wide but never wider than the screen.
		Panel.WIDTH_PANEL = 176;
		if (Panel.WIDTH_PANEL > w) {
			Panel.WIDTH_PANEL = w;
		}
		serverScreen = new ServerListScreen();
	}

	public static GameCanvas gI() {
		return GameCanvas.instance;
	}

	public void initPaint() {
		paintz = new Paint();
	}

	/**
	 * True while any blocking wait is active: the info dialog, a message dialog showing the
	 * please-wait text, a map load or a login in progress.
	 */
	public static boolean isWaiting() {
		return InfoDlg.isShow || (msgdlg != null && msgdlg.info.equals(mResources.PLEASEWAIT)) || Char.isLoadingMap
				|| LoginScr.isContinueToLogin;
	}

	public static void debug(String s, int type) {
	}

	/**
	 * Opens the network session to the address and port held by GameMidlet.
	 */
	public static void connect() {
		Session_ME.gI().connect(GameMidlet.IP, GameMidlet.PORT);
	}

	/**
	 * Undoes any accumulated translation and restores a full-screen clip, so later drawing starts
	 * from screen coordinates.
	 */
	public static void resetTrans(mGraphics g) {
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(0, 0, w, h);
	}

	/**
	 * Recomputes screen size and the fractional layout values, e.g. w = 480 gives wd3 = 160, w2d3
	 * = 320, w3d4 = 360 and wd6 = 80, then lets mScreen place its positions and creates the input
	 * dialog.
	 */
	public void initGameCanvas() {
		debug("SP2i1", 0);
		w = this.getWidthz();
		h = this.getHeightz();

		debug("SP2i2", 0);
		hw = w / 2;
		hh = h / 2;
		wd3 = w / 3;
		hd3 = h / 3;
		w2d3 = w * 2 / 3;
		h2d3 = h * 2 / 3;
		w3d4 = w * 3 / 4;
		h3d4 = h * 3 / 4;
		wd6 = w / 6;
		hd6 = h / 6;
		debug("SP2i3", 0);
		mScreen.initPos();
		debug("SP2i4", 0);

		debug("SP2i5", 0);
		GameCanvas.inputDlg = new InputDlg();
		debug("SP2i6", 0);
		debug("SP2i7", 0);

		// The Sony flag is set only when the platform reports that system property.
		isSony = System.getProperty("com.sonyericsson.imei") != null;
 
	}

	public static boolean isGetResourceFromServer() {
		return true;
	}

	/**
	 * Runs once per frame. It advances the timers, updates the top overlay and then the current
	 * screen, and handles a pending reset to the login screen. Any exception is reported through
	 * showErrorForm and followed by a one-second pause.
	 */
	@Override
	public void update() {
		debugUpdate.removeAllElements();
		long start = System.currentTimeMillis();
		try {
			// isEff1 is true for a single tick: set when 780 ms have passed since the last pulse,
			// then forced false on the next tick because !isEff1 fails. For example, a pulse at
			// 1000 ms turns false at the next tick and the next pulse comes at 1780 ms or later.
			if (start - timeTickEff1 >= 780 && !isEff1) {
				timeTickEff1 = start;
				isEff1 = true;
			} else {
				isEff1 = false;
			}
			// Same pulse scheme as isEff1 with a 7800 ms period.
			if (start - timeTickEff2 >= 7800 && !isEff2) {
				timeTickEff2 = start;
				isEff2 = true;
			} else {
				isEff2 = false;
			}
			if (taskTick > 0) {
				taskTick--;
			}
			gameTick++;
			// The counter is checked and reset every 10001 ticks, so the idle test is sampled, not
			// run each frame.
			if (gameTick > 10000) {
				// Exit when idle on the login screen for more than 20 seconds
				if (System.currentTimeMillis() - lastTimePress > 20000) {
					if (currentScreen == loginScr) {
						GameMidlet.instance.exit();
					}
				}
				gameTick = 0;
			}
			debug("A", 0);
			// Only the first present overlay in this chain gets updates, in the order server chat
			// popup, current chat popup, dialog, menu, panel. A dialog therefore blocks the menu,
			// and a popup blocks both.
			if (currentScreen != null) {
				if (ChatPopup.serverChatPopUp != null) {
					ChatPopup.serverChatPopUp.update();
					ChatPopup.serverChatPopUp.updateKey();
				} else if (ChatPopup.currChatPopup != null) {
					ChatPopup.currChatPopup.update();
					ChatPopup.currChatPopup.updateKey();
				} else if (currentDialog != null) {
					debug("B", 0);
					currentDialog.update();
				} else if (menu.showMenu) {
					debug("C", 0);
					menu.updateMenu();
					debug("D", 0);
					menu.updateMenuKey();
				} else if (panel.isShow) {
					panel.update();
					if (panel2 != null && panel2.isShow) {
						panel2.update();
					}
					// Keys go to an open chat field first. Otherwise the first panel gets keys
					// when the pointer is inside it and a second panel exists, or when there is no
					// second panel at all; else the second panel gets keys while it is shown and
					// pointed at.
					if (panel.chatTField != null && panel.chatTField.isShow) {
						panel.chatTFUpdateKey();
					} else if (panel2 != null && panel2.chatTField != null && panel2.chatTField.isShow) {
						panel2.chatTFUpdateKey();
					} else if ((isPointer(panel.X, panel.Y, panel.W, panel.H) && panel2 != null) || panel2 == null) {
						panel.updateKey();
					} else if (panel2 != null && panel2.isShow
							&& isPointer(panel2.X, panel2.Y, panel2.W, panel2.H)) {
						panel2.updateKey();
					}

					// Releasing the pointer in the area to the right of the panel, w - 2 * panel.W
					// wide, closes the panel, but only once its combine step is done.
					if (isPointer(panel.X + panel.W, panel.Y, GameCanvas.w - panel.W * 2, panel.H)) {
						if (isPointerJustRelease) {
							if (panel.isDoneCombine) {
								panel.hide();
							}
						}
					}
				}
				debug("E", 0);
				// The screen logic pauses while isLoading, but key handling below still runs.
				if (!isLoading) {
					currentScreen.update();
				}

				debug("F", 0);
				// The screen receives keys only when no panel is open and no server chat popup is
				// shown, so those overlays hold the keys.
				if (!panel.isShow && ChatPopup.serverChatPopUp == null) {
					currentScreen.updateKey();
				}
				Hint.update();

				SoundMn.gI().update();
			}
			debug("Ix", 0);
			Timer.update();
			debug("Hx", 0);
			InfoDlg.update();
			debug("G", 0);

			// The reset requested by resetToLoginScr() is done here, inside the update pass, and
			// the flag is cleared first so it runs once.
			if (resetToLoginScr) {
				resetToLoginScr = false;
				doResetToLoginScr(serverScreen);
			}
		} catch (Exception e) {
			try {
				showErrorForm(0, e.getMessage() + " " + e.toString());
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e2) {
				e2.printStackTrace();
			}
			e.printStackTrace();
		}
	}

	/**
	 * Clears map, character, chat, effect, friend and clan state and closes every overlay, then
	 * switches to screen t as the last step. update calls it with the server list screen.
	 */
	public void doResetToLoginScr(mScreen t) {
		try {
			Char.isLoadingMap = false;
			Char.ischangingMap = false;
			System.out.println("DO RESET LOGIn");
			SoundMn.gI().stopAll();
			LoginScr.isContinueToLogin = false;
			TileMap.bgType = 0;
			TileMap.lastType = 0;
			Char.clearMyChar();
			GameScr.clearGameScr();
			GameScr.resetAllvector();

			InfoDlg.hide();
			GameScr.info1.hide();
			GameScr.info2.hide();
			GameScr.info2.cmdChat = null;
			Hint.isShow = false;
			ChatPopup.currChatPopup = null;
			Controller.isStopReadMessage = false;
			GameScr.loadCamera(true, -1, -1);
			GameScr.cmx = 100;
			panel.currentTabIndex = 0;
			panel.selected = (isTouch ? -1 : 0);
			panel.init();
			panel2 = null;
			GameScr.isPaint = true;
			ClanMessage.vMessage.removeAllElements();
			GameScr.vClan.removeAllElements();
			GameScr.vFriend.removeAllElements();
			GameScr.vEnemies.removeAllElements();
			TileMap.vCurrItem.removeAllElements();
			BackgroudEffect.vBgEffect.removeAllElements();
			EffecMn.vEff.removeAllElements();
			Effect.newEff.removeAllElements();
			menu.showMenu = false;
			panel.isShow = false;
			panel.vItemCombine.removeAllElements();
			if (panel.tabIcon != null) {
				panel.tabIcon.isShow = false;
			}

			// The small-image cache is cleared only at zoom level 1.
			if (mGraphics.zoomLevel == 1) {
				SmallImage.clearHastable();
			}
			t.switchToMe();
		} catch (Exception e) {

		}

	}

	public static void showErrorForm(int state, String error) {
	}

	public static void paintCloud(mGraphics g) {

	}

	public static void updateBG() {
	}

	/**
	 * Fills a rectangle whose top is raised by the capped camera y shifted right by deltaY, with
	 * its height grown by the same amount, so the bottom edge stays at y + h. Example: cmy = 200,
	 * h = 320, deltaY = 2 gives a shift of 50, so the fill runs from y - 50 with height h + 50.
	 * deltaY = 0 gives no shift.
	 */
	public static void fillRect(mGraphics g, int color, int x, int y, int w, int h, int deltaY) {
		g.setColor(color);
		int yt = GameScr.cmy;
		if (yt > GameCanvas.h) {
			yt = GameCanvas.h;
		}
		g.fillRect(x, y - (deltaY == 0 ? 0 : (yt >> deltaY)), w, h
				+ (deltaY == 0 ? 0 : (yt >> deltaY)));
	}

	/**
	 * Draws background layer number layer (1-based, so sbg is its array index) tiled across the
	 * game width with horizontal parallax and vertical offset, then fills the colour bands above
	 * (color1) and below (color2). A colour of -1 skips that band.
	 */
	public static void paintBackgroundtLayer(mGraphics g, int layer, int deltaY, int color1, int color2) {
		try {
			int sbg = layer - 1;
			// For the farthest layer, while either sky event flag is on, the whole screen is
			// filled with the event sky colour, with suns for some types and fireworks when
			// graphics are not low, and the layer itself is skipped.
			if (sbg == imgBG.length - 1 && (GameScr.gI().isRongThanXuatHien || GameScr.gI().isFireWorks)) {
				g.setColor(GameScr.gI().mautroi);
				g.fillRect(0, 0, w, h);
				if(typeBg==2||typeBg==4||typeBg==7){
					drawSun1(g);
					drawSun2(g);
				}
				if (GameScr.gI().isFireWorks&&!lowGraphic) {
					FireWorkEff.paint(g);
				}
				return;
			}
			if (imgBG != null) {
				if (imgBG[sbg] == null) {
					return;
				}
			} else {
				return;
			}
			// A zero offset never advances, so only layers seeded by loadBG drift.
			if (moveX[sbg] != 0) {
				moveX[sbg] += moveXSpeed[sbg];
			}
			// The camera y is capped at the screen height, so the vertical parallax stops growing
			// past one screen.
			int yt = GameScr.cmy;
			if (yt > h) {
				yt = h;
			}
			int x = 0;
			if (layerSpeed[sbg] != 0) {
				// The start x is the scrolled offset reduced modulo the image width, so the first
				// tile starts at or left of 0. Example: cmx = 500, moveX = 0, speed 2, bgW = 100
				// gives -(125) % 100 = -25, and tiles are drawn at -25, 75, 175 and so on up to
				// the game width.
				x = -((GameScr.cmx + moveX[sbg]) >> layerSpeed[sbg]) % bgW[sbg];
				while (x < GameScr.gW) {
					g.drawImage(imgBG[sbg], x, yb[sbg] - (deltaY > 0 ? (yt >> deltaY) : 0), 0);
					x += bgW[sbg];
				}
			} else {
				while (x < GameScr.gW) {
					g.drawImage(imgBG[sbg], x, yb[sbg] - (deltaY > 0 ? (yt >> deltaY) : 0), 0);
					x += bgW[sbg];
				}
			}
			// For the farthest layer the top band runs from the screen top to the layer; for any
			// other layer it covers the span computed from the bottom of layer sbg - 1 to this
			// layer's top.
			if (color1 != -1) {
				if (sbg == nBg - 1) {
					fillRect(g, color1, 0, -(yt >> deltaY), GameScr.gW, yb[sbg], deltaY);
				} else {
					fillRect(g, color1, 0, yb[sbg - 1] + bgH[sbg - 1], GameScr.gW, yb[sbg]
							- (yb[sbg - 1] + bgH[sbg - 1]), deltaY);
				}
			}
			// The nearest layer's bottom band reaches the game height; a farther layer's band
			// reaches the top of the next nearer layer plus 80 px of overlap.
			if (color2 != -1) {
				if (sbg == 0) {
					fillRect(g, color2, 0, yb[sbg] + bgH[sbg], GameScr.gW, GameScr.gH - (yb[sbg] + bgH[sbg]),
							deltaY);
				} else {
					fillRect(g, color2, 0, yb[sbg] + bgH[sbg], GameScr.gW, yb[sbg - 1] - (yb[sbg] + bgH[sbg])
							+ 80, deltaY);
				}
			}
			// These extras are drawn only on the game screen, keyed by background type or map id.
			if (currentScreen == GameScr.instance) {
				if (layer == 1 && typeBg == 11) {
					g.drawImage(imgSun2, -(GameScr.cmx >> layerSpeed[0]) + 400, yb[0] + 30 - (yt >> 2),
							StaticObj.BOTTOM_HCENTER);
				}
				if (layer == 1 && typeBg == 13) {
					g.drawImage(imgBG[1], -(GameScr.cmx >> layerSpeed[0]) + 200, yb[0] - (yt >> 3) + 30, 0);
					// Transform 2 is the MIDP horizontal mirror, so a flipped copy is placed
					// directly to the right of the first image.
					g.drawRegion(imgBG[1], 0, 0, bgW[1], bgH[1], 2, -(GameScr.cmx >> layerSpeed[0]) + 200
							+ bgW[1], yb[0] - (yt >> 3) + 30, 0);
				}

				if (layer == 3 && TileMap.mapID == 1) {
					// The pillar image is stacked down the map's pixel height; the integer
					// division drops any partial last tile.
					for (int i = 0; i < TileMap.pxh / mGraphics.getImageHeight(imgCaycot); i++) {
						g.drawImage(imgCaycot, -(GameScr.cmx >> layerSpeed[2]) + 300,
								i * mGraphics.getImageHeight(imgCaycot) - (yt >> 3), 0);
					}
				}
			}
			// Background effects for this layer are drawn at the layer's own scroll x and its
			// bottom edge, so they move with the layer.
			int cx = -((GameScr.cmx + moveX[sbg]) >> layerSpeed[sbg]);
			EffecMn.paintBackGroundUnderLayer(g, cx, yb[sbg] + bgH[sbg] - (yt >> deltaY), sbg);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Any zoom level above 1 counts as the HD version.
	 */
	public static boolean isHDVersion() {
		return mGraphics.zoomLevel > 1;
	}

	/**
	 * Draws the whole background for the current typeBg, painting layers from farthest (highest
	 * number) to nearest. Nearer layers get smaller deltaY values and so shift more with the
	 * camera. Nothing is drawn during a map load.
	 */
	public static void paintBGGameScr(mGraphics g) {
		if (Char.isLoadingMap) {
			return;
		}
		int gW = GameScr.gW;
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		// The layered path needs paintBG, which only a full loadBG sets, and normal graphics.
		// Otherwise the plain fallback below is used.
		if (paintBG && !lowGraphic) {
			if (typeBg == 0) {
				paintBackgroundtLayer(g, 4, 6, colorTop[3], colorBotton[3]);
				paintBackgroundtLayer(g, 3, 4, -1, colorBotton[2]);
				paintBackgroundtLayer(g, 2, 3, -1, colorBotton[1]);
				paintBackgroundtLayer(g, 1, 2, -1, colorBotton[0]);
			}
			if (typeBg == 1) {
				paintBackgroundtLayer(g, 4, 6, -1, -1);
				paintBackgroundtLayer(g, 3, 3, -1, -1);
				fillRect(g, colorTop[2], 0, -(GameScr.cmy >> 5), gW, yb[2], 5);
				fillRect(g, colorBotton[2], 0, yb[2] + bgH[2] - (GameScr.cmy >> 3), gW, 70, 3);
				paintBackgroundtLayer(g, 2, 2, -1, -1);
				paintBackgroundtLayer(g, 1, 1, -1, colorBotton[0]);
			}
			if (typeBg == 2) {
				paintBackgroundtLayer(g, 5, 10, colorTop[4], colorBotton[4]);
				paintBackgroundtLayer(g, 4, 8, -1, colorTop[2]);
				paintBackgroundtLayer(g, 3, 5, -1, colorBotton[2]);
				paintBackgroundtLayer(g, 2, 2, -1, colorBotton[1]);
				paintBackgroundtLayer(g, 1, 1, -1, colorBotton[0]);
				paintCloud(g);
			}
			if (typeBg == 3) {
				// Types 3 and 10 shift the whole drawing up by the camera y minus a fixed anchor
				// above gH23, fill the sky band in that space, and afterwards remove only the y
				// translation.
				int cY = GameScr.cmy - (325 - GameScr.gH23);
				g.translate(0, -cY);
				fillRect(g, !GameScr.gI().isRongThanXuatHien && !GameScr.gI().isFireWorks ? colorTop[2]
						: GameScr.gI().mautroi, 0, cY - (GameScr.cmy >> 3), gW,
						yb[2] - cY + (GameScr.cmy >> 3) + 100, 2);
				paintBackgroundtLayer(g, 3, 2, -1, colorBotton[2]);
				paintBackgroundtLayer(g, 2, 0, -1, -1);
				paintBackgroundtLayer(g, 1, 0, -1, colorBotton[0]);
				g.translate(0, -g.getTranslateY());
			}
			if (typeBg == 4) {
				paintBackgroundtLayer(g, 4, 7, colorTop[3], -1);
				paintBackgroundtLayer(g, 3, 3, -1, isHDVersion() ? colorBotton[2] : colorTop[1]);
				paintBackgroundtLayer(g, 2, 2, colorTop[1], colorBotton[1]);
				paintBackgroundtLayer(g, 1, 1, -1, colorBotton[0]);
			}
			if (typeBg == 5) {
				paintBackgroundtLayer(g, 4, 15, colorTop[3], -1);
				drawSun1(g);
				// Translations here place second copies of suns and layers; the last line resets
				// all translation before anything else draws.
				g.translate(100, 10);
				drawSun1(g);
				g.translate(-100, -10);
				drawSun2(g);
				paintBackgroundtLayer(g, 3, 10, -1, -1);
				paintBackgroundtLayer(g, 2, 6, -1, -1);
				paintBackgroundtLayer(g, 1, 4, -1, -1);
				// Layer 1 is drawn three times, at offsets 0, 27 and 47 px, with the last copy
				// adding the bottom colour band.
				g.translate(0, 27);
				paintBackgroundtLayer(g, 1, 2, -1, -1);
				g.translate(0, 20);
				paintBackgroundtLayer(g, 1, 2, -1, colorBotton[0]);
				g.translate(-g.getTranslateX(), -g.getTranslateY());
			}
			if (typeBg == 6) {
				paintBackgroundtLayer(g, 5, 10, colorTop[4], colorBotton[4]);
				drawSun1(g);
				drawSun2(g);
				g.translate(60, 40);
				drawSun2(g);
				g.translate(-60, -40);
				paintBackgroundtLayer(g, 4, 7, -1, colorBotton[3]);
				BackgroudEffect.paintFarAll(g);
				paintBackgroundtLayer(g, 3, 4, -1, -1);
				paintBackgroundtLayer(g, 2, 3, -1, colorBotton[1]);
				paintBackgroundtLayer(g, 1, 2, -1, colorBotton[0]);
			}
			if (typeBg == 7) {
				paintBackgroundtLayer(g, 4, 6, colorTop[3], colorBotton[3]);
				paintBackgroundtLayer(g, 3, 5, -1, -1);
				paintBackgroundtLayer(g, 2, 4, -1, -1);
				paintBackgroundtLayer(g, 1, 3, -1, colorBotton[0]);
			}
			if (typeBg == 8) {
				paintBackgroundtLayer(g, 4, 8, colorTop[3], colorBotton[3]);
				drawSun1(g);
				drawSun2(g);
				paintBackgroundtLayer(g, 3, 4, -1, colorBotton[2]);
				paintBackgroundtLayer(g, 2, 2, -1, colorBotton[1]);
				// The nearest layer is left out for maps 51, 52 and 92-96, unless the login screen
				// is showing.
				if ((TileMap.mapID < 92 || TileMap.mapID > 96) && TileMap.mapID != 51 && TileMap.mapID != 52
						|| currentScreen == loginScr) {
					paintBackgroundtLayer(g, 1, 1, -1, colorBotton[0]);
				}
			}
			if (typeBg == 9) {
				paintBackgroundtLayer(g, 4, 8, colorTop[3], colorBotton[3]);
				drawSun1(g);
				drawSun2(g);
				g.translate(-80, 20);
				drawSun2(g);
				g.translate(80, -20);
				BackgroudEffect.paintFarAll(g);
				paintBackgroundtLayer(g, 3, 5, -1, -1);
				paintBackgroundtLayer(g, 2, 3, -1, -1);
				paintBackgroundtLayer(g, 1, 2, -1, colorBotton[0]);
			}
			if (typeBg == 10) {
				int cY = GameScr.cmy - (380 - GameScr.gH23);
				g.translate(0, -cY);
				fillRect(g, GameScr.gI().isRongThanXuatHien ? GameScr.gI().mautroi : colorTop[1], 0,
						cY - (GameScr.cmy >> 2), gW, yb[1] - cY + (GameScr.cmy >> 2) + 100, 2);
				paintBackgroundtLayer(g, 2, 2, -1, colorBotton[1]);
				drawSun1(g);
				drawSun2(g);
				paintBackgroundtLayer(g, 1, 0, -1, -1);
				g.translate(0, -g.getTranslateY());
			}
			if (typeBg == 11) {
				paintBackgroundtLayer(g, 3, 6, colorTop[2], colorBotton[2]);
				drawSun1(g);
				paintBackgroundtLayer(g, 2, 3, -1, colorBotton[1]);
				paintBackgroundtLayer(g, 1, 2, -1, colorBotton[0]);
			}
			if (typeBg == 12) {
				g.setColor(9161471);
				g.fillRect(0, 0, w, h);
				paintBackgroundtLayer(g, 3, 4, -1, 14417919);
				paintBackgroundtLayer(g, 2, 3, -1, 14417919);
				paintBackgroundtLayer(g, 1, 2, -1, 14417919);
				paintCloud(g);
			}
			if (typeBg == 13) {
				g.setColor(15268088);
				g.fillRect(0, 0, w, h);
				paintBackgroundtLayer(g, 1, 5, -1, 15268088);
			}
			if (typeBg == 15) {
				g.setColor(2631752);
				g.fillRect(0, 0, w, h);
				paintBackgroundtLayer(g, 2, 3, -1, colorBotton[1]);
				paintBackgroundtLayer(g, 1, 2, -1, colorBotton[0]);
			}
		} else {
			// Low-graphics fallback: a solid fill, then the single image tiled at a quarter of the
			// camera speed, with a second colour filling everything below it.
			g.setColor(2315859);
			g.fillRect(0, 0, w, h);
			if (tam != null) {
				for (int i = -((GameScr.cmx >> 2) % mGraphics.getImageWidth(tam)); i < GameScr.gW; i += mGraphics
						.getImageWidth(tam)) {
					g.drawImage(tam, i, (GameScr.cmy >> 3) + h / 2 - 50, 0);
				}
				g.setColor(5084791);
				g.fillRect(0, (GameScr.cmy >> 3) + h / 2 - 50 + mGraphics.getImageHeight(tam), gW, h);
			}
		}
	}

	public static void resetBg() {
	}

	/**
	 * Draws the main sun and, when bolt effects are on, runs a flash. A flash starts when gameTick
	 * is a multiple of 200 and lasts 10 calls; on calls where tBolt ends even (2, 4, 6, 8, then 0)
	 * the screen is filled white, giving five flashes. It counts calls, so a type that calls this
	 * twice per frame (type 5) runs the flash twice as fast.
	 */
	public static void drawSun1(mGraphics g) {
		if (imgSun != null) {
			g.drawImage(imgSun, sunX, sunY, 0);
		}
		if (isBoltEff) {
			if ((gameTick % 200) == 0) {
				boltActive = true;
			}
			if (boltActive) {
				tBolt++;
				if (tBolt == 10) {
					tBolt = 0;
					boltActive = false;
				}
				if (tBolt % 2 == 0) {
					g.setColor(16777215);
					g.fillRect(0, 0, w, h);
				}
			}
		}
	}

	public static void drawSun2(mGraphics g) {
	}

	/**
	 * Stacks the layers upward from the game's two-thirds height gH23: yb[0] puts the nearest
	 * layer's top so that it sits near that line, and each farther layer goes above the previous
	 * one using its height plus a per-type offset. Example for type 0: gH23 = 200, bgH[0] = 100
	 * gives yb[0] = 170; bgH[1] = 80 then gives yb[1] = 110. It reads bgH, so it must run after
	 * loadBG has measured the images; slots a type does not set keep their old values.
	 */
	public static void getYBackground(int typeBg) {
		int hgame = GameScr.gH23;
		 
		switch (typeBg) {
		case 0:
			yb[0] = hgame - bgH[0] + 70;
			yb[1] = yb[0] - bgH[1] + 20;
			yb[2] = yb[1] - bgH[2] + 30;
			yb[3] = yb[2] - bgH[3] + 50;
			break;
		case 1:
			yb[0] = hgame - bgH[0] + 120;
			yb[1] = yb[0] - bgH[1] + 40;
			yb[2] = yb[1] - 90;
			yb[3] = yb[2] - 25;
			break;
		case 2:
			yb[0] = hgame - bgH[0] + 150;
			yb[1] = yb[0] - bgH[1] - 60;
			yb[2] = yb[1] - bgH[2] - 40;
			yb[3] = yb[2] - bgH[3] - 10;
			yb[4] = yb[3] - bgH[4];

			break;
		case 3:
			yb[0] = hgame - bgH[0] + 10;
			yb[1] = yb[0] + 80;
			yb[2] = yb[1] - bgH[2] - 10;
			break;
		case 4:
			yb[0] = hgame - bgH[0] + 130;
			yb[1] = yb[0] - bgH[1];
			yb[2] = yb[1] - bgH[2] - 20;
			yb[3] = yb[1] - bgH[2] - 80;
			break;
		case 5:
			yb[0] = hgame - bgH[0] + 40;
			yb[1] = yb[0] - bgH[1] + 10;
			yb[2] = yb[1] - bgH[2] + 15;
			yb[3] = yb[2] - bgH[3] + 50;
			break;
		case 6:
			yb[0] = hgame - bgH[0] + 100;
			yb[1] = yb[0] - bgH[1] - 30;
			yb[2] = yb[1] - bgH[2] + 10;
			yb[3] = yb[2] - bgH[3] + 15;
			yb[4] = yb[3] - bgH[4] + 15;
			break;
		case 7:
			yb[0] = hgame - bgH[0] + 20;
			yb[1] = yb[0] - bgH[1] + 15;
			yb[2] = yb[1] - bgH[2] + 20;
			yb[3] = yb[1] - bgH[2] - 10;
			break;
		case 8:
			// Type 8 ignores the nearest image height and uses a fixed offset, lifted a further
			// 100 px on map 103.
			yb[0] = hgame - 103 + 150;
			if (TileMap.mapID == 103) {
				yb[0] -= 100;
			}
			yb[1] = yb[0] - bgH[1] - 10;
			yb[2] = yb[1] - bgH[2] + 40;
			yb[3] = yb[2] - bgH[3] + 10;
			break;
		case 9:
			yb[0] = hgame - bgH[0] + 100;
			yb[1] = yb[0] - bgH[1] + 22;
			yb[2] = yb[1] - bgH[2] + 50;
			yb[3] = yb[2] - bgH[3];
			break;
		case 10:
			yb[0] = hgame - bgH[0] - 45;
			yb[1] = yb[0] - bgH[1] - 10;
			break;
		case 11:
			yb[0] = hgame - bgH[0] + 60;
			yb[1] = yb[0] - bgH[1] + 5;
			yb[2] = yb[1] - bgH[2] - 15;
			break;
		case 12:
			yb[0] = hgame + 40;
			yb[1] = yb[0] - 40;
			yb[2] = yb[1] - 40;
			
			break;
		case 13:
			yb[0] = hgame-80;
			yb[1] = yb[0];
			break;
		case 15:
			yb[0] = hgame-20;
			yb[1] = yb[0]-80;
			break;	
		}
	}

	/**
	 * Prepares the background for typeBG: sets the fog line, clears effect images and may add
	 * rain. The layers are reloaded only when the id or the map's bg type differs from the last
	 * load and the id is not -1; otherwise the previous images stay.
	 */
	public static void loadBG(int typeBG) {
		if(typeBg ==12){
			BackgroudEffect.yfog = TileMap.pxh - 100;
		}else{
			BackgroudEffect.yfog = TileMap.pxh - 160;
		}
		Res.out("load bg id= " + typeBG + "map ID= " + TileMap.mapID);
		BackgroudEffect.clearImage();
		randomRaintEff(typeBG);
		if ((TileMap.lastBgID != typeBG || TileMap.lastType != TileMap.bgType) && typeBG != -1) {
	
			transY = 12;
			TileMap.lastBgID = (byte) typeBG;
			TileMap.lastType = TileMap.bgType;
			// Defaults for a new load: five layer speeds and no drift. The cases below change nBg,
			// drift seeds and speeds per type.
			layerSpeed = new int[] { 1, 2, 3, 7, 8 };
			moveX = new int[5];
			moveXSpeed = new int[5];
			typeBg = typeBG;
			isBoltEff = false;
			// firstY is set to -1 before any later use, so the camera value stored first is
			// replaced.
			GameScr.firstY = GameScr.cmy;
			imgBG = null;
			imgCloud = imgSun = imgCaycot = null;
			GameScr.firstY = -1;
			switch (typeBg) {
			case 0:
				imgCaycot =  mSystem.loadImageRMS("/bg/caycot.png");
				layerSpeed = new int[] { 1, 3, 5, 7 };
				nBg = 4;
				if (TileMap.bgType == 2) {
					transY = 8;
				}
				break;
			case 1:
				transY = 7;
				nBg = 4;
				break;
			case 2:
				moveX = new int[5];
				moveXSpeed = new int[5];
				moveX[2] = 1;
				moveXSpeed[2] = 2;
				nBg = 5;
				break;
			case 3:
				nBg = 3;
				break;
			case 4:
				BackgroudEffect.addEffect(3);
				moveX = new int[5];
				moveXSpeed = new int[5];
				moveX[1] = 1;
				moveXSpeed[1] = 1;
				nBg = 4;
				break;
			case 5:
				nBg = 4;
				break;
			case 6:
				moveX = new int[5];
				moveXSpeed = new int[5];
				moveX[0] = 1;
				moveXSpeed[0] = 2;
				nBg = 5;
				break;
			case 7:
				nBg = 4;
				break;
			case 8:
				transY = 8;
				nBg = 4;
				break;
			case 9:
				BackgroudEffect.addEffect(9);
				nBg = 4;
				break;
			case 10:
				nBg = 2;
				break;
			case 11:
				transY = 7;
				// Type 11 pins its farthest layer by setting its speed to 0.
				layerSpeed[2] = 0;
				nBg = 3;
				break;
			case 12:
				moveX = new int[5];
				moveXSpeed = new int[5];
				moveX[0] = 1;
				moveX[1] = 1;
				moveXSpeed[0] = 2;
				moveXSpeed[1] = 1;
				nBg = 3;
				break;
			case 13:
				nBg = 2;
				break;
			case 15:
				Res.out("HELL");
				nBg = 2;
				break;
			}
		 
			
		Res.out("4");
			// Reads StaticObj.SKYCOLOR by typeBg, so each loaded type needs an entry there.
			skyColor = StaticObj.SKYCOLOR[ typeBg];
			if (lowGraphic) {
				tam = mSystem.loadImageRMS("/bg/b63.png");
			} else {
				// The arrays are sized to nBg for this type, so every layer index used by
				// paintBGGameScr for the type must be below nBg.
				imgBG = new Image[nBg];
				bgW = new int[nBg]; 
				bgH = new int[nBg];
				colorBotton = new int[nBg];
				colorTop = new int[nBg];
				if (TileMap.bgType == 100) {
					imgBG[0] = mSystem.loadImageRMS("/bg/b100.png");
					imgBG[1] = mSystem.loadImageRMS("/bg/b100.png");
					imgBG[2] = mSystem.loadImageRMS("/bg/b82-1.png");
					imgBG[3] = mSystem.loadImageRMS("/bg/b93.png");

					for (int i = 0; i < nBg; i++) {
						if (imgBG[i] != null) {
							// Sample the top and bottom pixel colours of the layer's centre column
							int[] argb = new int[1];
							imgBG[i].getRGB(argb, 0, 1, mGraphics.getRealImageWidth(imgBG[i]) / 2, 0, 1, 1);
							colorTop[i] = argb[0];
							argb = new int[1];
							imgBG[i].getRGB(argb, 0, 1, mGraphics.getRealImageWidth(imgBG[i]) / 2,
									mGraphics.getRealImageHeight(imgBG[i]) - 1, 1, 1);
							colorBotton[i] = argb[0];
							bgW[i] = mGraphics.getImageWidth(imgBG[i]);
							bgH[i] = mGraphics.getImageHeight(imgBG[i]);
						} else if (nBg > 1) {
							imgBG[i] = mSystem.loadImageRMS("/bg/b" + typeBg + "0.png");
							bgW[i] = mGraphics.getImageWidth(imgBG[i]);
							bgH[i] = mGraphics.getImageHeight(imgBG[i]);
						}
					}
				} else {
					// Layer files are named "/bg/b" + type + layer, with "-" + bgType added when
					// bgType is not 0; for example type 7, layer 2, bgType 1 loads
					// "/bg/b72-1.png".
					for (int i = 0; i < nBg; i++) {
						if (TileMap.bgType == 0) {
							Res.out("name= " + "/bg/b" + typeBg + i + ".png");
							imgBG[i] = mSystem.loadImageRMS("/bg/b" + typeBg + i + ".png");
							Res.out("done");
						} else {
							Res.out("link type= " + "/bg/b" + typeBg + i + "-" + TileMap.bgType + ".png");
							imgBG[i] = mSystem.loadImageRMS("/bg/b" + typeBg + i + "-" + TileMap.bgType + ".png");
						}
						// For each loaded image, the centre-column top and bottom pixels become
						// the layer's colour bands and its size goes into bgW and bgH. A missing
						// layer falls back to layer 0's file with no colour sampling, so its
						// colours stay 0.
						if (imgBG[i] != null) {
							int[] argb = new int[1];
							imgBG[i].getRGB(argb, 0, 1, mGraphics.getRealImageWidth(imgBG[i]) / 2, 0, 1, 1);
							colorTop[i] = argb[0];
							argb = new int[1];
							imgBG[i].getRGB(argb, 0, 1, mGraphics.getRealImageWidth(imgBG[i]) / 2,
									mGraphics.getRealImageHeight(imgBG[i]) - 1, 1, 1);
							colorBotton[i] = argb[0];
							bgW[i] = mGraphics.getImageWidth(imgBG[i]);
							bgH[i] = mGraphics.getImageHeight(imgBG[i]);
						
						} else if (nBg > 1) {
							imgBG[i] = mSystem.loadImageRMS("/bg/b" + typeBg + "0.png");
							bgW[i] = mGraphics.getImageWidth(imgBG[i]);
							bgH[i] = mGraphics.getImageHeight(imgBG[i]);
						}
					}
				}

				getYBackground(typeBg);
				Res.out("5");
				// Five cloud positions spread around the game centre; type 12 replaces their
				// heights below.
				cloudX = new int[] { GameScr.gW / 2 - 40, GameScr.gW / 2 + 40, GameScr.gW / 2 - 100,
						GameScr.gW / 2 - 80, GameScr.gW / 2 - 120 };
				cloudY = new int[] { 130, 100, 150, 140, 80 };
				if (typeBg == 0) {
				} else if (typeBg == 2) {
					imgSun = mSystem.loadImageRMS("/bg/sun0.png");
					sunX = GameScr.gW / 2 + 50;
					sunY = yb[4] - 40;
				} else if (typeBg == 4) {
					imgSun = mSystem.loadImageRMS("/bg/sun2.png");
					sunX = GameScr.gW / 2 + 30;
					sunY = yb[3];
				} else if (typeBg == 7) {
					imgSun = mSystem.loadImageRMS("/bg/sun3" + (TileMap.bgType == 0 ? "" : "-" + TileMap.bgType) + ".png");
					imgSun2 = mSystem.loadImageRMS("/bg/sun4" + (TileMap.bgType == 0 ? "" : "-" + TileMap.bgType) + ".png");
					// The sun sits one third in from the right edge, e.g. gW = 480 gives sunX =
					// 320 and a second sun at 220, both placed relative to the farther layers' yb
					// values.
					sunX = GameScr.gW - GameScr.gW / 3;
					sunY = yb[3] - 80;
					sunX2 = sunX - 100;
					sunY2 = yb[3] - 30;
				} else if (typeBg == 6) {
					imgSun = mSystem.loadImageRMS("/bg/sun5" + (TileMap.bgType == 0 ? "" : "-" + TileMap.bgType) + ".png");
					imgSun2 = mSystem.loadImageRMS("/bg/sun6" + (TileMap.bgType == 0 ? "" : "-" + TileMap.bgType) + ".png");
					sunX = GameScr.gW - GameScr.gW / 3;
					sunY = yb[4];
					sunX2 = sunX - 100;
					sunY2 = yb[4] + 20;
				} else if (typeBG == 5) {
					imgSun = mSystem.loadImageRMS("/bg/sun8" + (TileMap.bgType == 0 ? "" : "-" + TileMap.bgType) + ".png");
					imgSun2 = mSystem.loadImageRMS("/bg/sun7" + (TileMap.bgType == 0 ? "" : "-" + TileMap.bgType) + ".png");
					sunX = GameScr.gW / 2 - 50;
					sunY = yb[3] + 20;
					sunX2 = GameScr.gW / 2 + 20;
					sunY2 = yb[3] - 30;
				} else if (typeBg == 8 && TileMap.mapID <90) {
					imgSun = mSystem.loadImageRMS("/bg/sun9" + (TileMap.bgType == 0 ? "" : "-" + TileMap.bgType) + ".png");
					imgSun2 = mSystem.loadImageRMS("/bg/sun10" + (TileMap.bgType == 0 ? "" : "-" + TileMap.bgType) + ".png");
					sunX = GameScr.gW / 2 - 30;
					sunY = yb[3] + 60;
					sunX2 = GameScr.gW / 2 + 20;
					sunY2 = yb[3] + 10;
				} else if (typeBG == 9) {
					imgSun = mSystem.loadImageRMS("/bg/sun11" + (TileMap.bgType == 0 ? "" : "-" + TileMap.bgType) + ".png");
					imgSun2 = mSystem.loadImageRMS("/bg/sun12" + (TileMap.bgType == 0 ? "" : "-" + TileMap.bgType) + ".png");
					sunX = GameScr.gW - GameScr.gW / 3;
					sunY = yb[4] + 20;
					sunX2 = sunX - 80;
					sunY2 = yb[4] + 40;
				} else if (typeBG == 10) {
					imgSun = mSystem.loadImageRMS("/bg/sun13" + (TileMap.bgType == 0 ? "" : "-" + TileMap.bgType) + ".png");
					imgSun2 = mSystem.loadImageRMS("/bg/sun14" + (TileMap.bgType == 0 ? "" : "-" + TileMap.bgType) + ".png");
					sunX = GameScr.gW - GameScr.gW / 3;
					sunY = yb[1] - 30;
					sunX2 = sunX - 80;
					sunY2 = yb[1];
				} else if( typeBG ==11){
					imgSun = mSystem.loadImageRMS("/bg/sun15" + (TileMap.bgType == 0 ? "" : "-" + TileMap.bgType) + ".png");
					imgSun2 = mSystem.loadImageRMS("/bg/b113" + (TileMap.bgType == 0 ? "" : "-" + TileMap.bgType) + ".png");
					sunX = GameScr.gW/2-30;
					sunY = yb[2]-30;
				} else if( typeBG ==12){
					cloudY = new int[] { 200, 170, 220, 150, 250 };
				}else {
					imgCloud = null;
					imgSun = null;
					imgSun2 = null;
				}
				// paintBG always ends true after a full non-low-graphics load, which turns on the
				// layered path in paintBGGameScr.
				paintBG = false;
				if (!paintBG) {
					paintBG = true;
				}
			}

		}
	}

	/**
	 * For background ids listed in bgRain, adds effect 0 when Res.random(0, 2) returns 0, at most
	 * once per call.
	 */
	private static void randomRaintEff(int typeBG) {
		for (int i = 0; i < bgRain.length; i++) {
			if (typeBG == bgRain[i]) {
				int random = Res.random(0, 2);
				if (random == 0) {
					BackgroudEffect.addEffect(0);
					break;
				}
			}
		}
	}

	@Override
	public void perform(int idAction, Object p) {
		switch (idAction) {
		case 999:
			mSystem.closeBanner();
			endDlg();
			break;
		// Opens the url passed as p on the platform, then drops the dialog even if the request
		// fails.
		case 8881:
			String url = (String) p;
			try {
				GameMidlet.instance.platformRequest(url);
			} catch (Exception ex1) {
				ex1.printStackTrace();
			}
			GameCanvas.currentDialog = null;
			break;
		// 8882 is the default close action used by the OK, Cancel and No buttons built below.
		case 8882:
			InfoDlg.hide();
			GameCanvas.currentDialog = null;
			break;
		case 8884:
			GameCanvas.endDlg();
			loginScr.switchToMe();
			break;
		case 8885:
			GameMidlet.instance.exit();
			break;
		case 8886:
			GameCanvas.endDlg();
			String nameFR = (String) p;
			Service.gI().addFriend(nameFR);
			break;
		case 8887:
			GameCanvas.endDlg();
			int idPlayer = ((Integer) p).intValue();
			Service.gI().addPartyAccept(idPlayer);
			break;
		case 8888:
			int id = ((Integer) p).intValue();
			GameCanvas.endDlg();
			Service.gI().addPartyCancel(id);
			break;
		case 8889:
			String name = (String) p;
			GameCanvas.endDlg();
			Service.gI().acceptPleaseParty(name);
			break;
		// Reconnects, sends the client type and then logs in, in that order.
		case 9999:
			GameCanvas.endDlg();
			GameCanvas.connect();
			Service.gI().setClientType();
			loginScr.doLogin();
			break;
		case 88810:
			int charID = ((Integer) p).intValue();
			GameCanvas.endDlg();
			Service.gI().acceptInviteTrade(charID);
			break;
		case 88811:
			GameCanvas.endDlg();
			Service.gI().cancelInviteTrade();
			break;
		case 88814:
			Item[] items = (Item[]) p;
			GameCanvas.endDlg();
			Service.gI().crystalCollectLock(items);
			break;
		case 88817:
			ChatPopup.addChatPopup("", 1, Char.myCharz().npcFocus);
			Service.gI().menu(Char.myCharz().npcFocus.template.npcTemplateId, menu.menuSelectedItem, 0);
			break;
		case 88818:
			short txtId = ((Short) p).shortValue();
			Service.gI().textBoxId(txtId, inputDlg.tfInput.getText());
			GameCanvas.endDlg();
			break;
		case 88819:
			short menuId = ((Short) p).shortValue();
			Service.gI().menuId(menuId);
			break;
		// Builds a submenu from p: entries after the first become commands with id 88821 that
		// carry the top menu index. Example: p = {"T", "A", "B"} with top item 2 selected lists A
		// and B; picking B sends menu(npc, 2, 1). With one entry or fewer the top item is sent at
		// once with sub index 0.
		case 88820:
			String[] arrSub = (String[]) p;
			if (Char.myCharz().npcFocus != null) {
				Integer topMenuIndex = new Integer(menu.menuSelectedItem);
				if (arrSub.length > 1) {
					MyVT vsub = new MyVT("vSub");
					for (int i = 0; i < arrSub.length - 1; i++) {
						vsub.addElement(new Command(arrSub[i + 1], GameCanvas.instance, 88821, topMenuIndex));
					}
					menu.startAt(vsub, 3);
				} else {
					ChatPopup.addChatPopup("", 1, Char.myCharz().npcFocus);
					Service.gI().menu(Char.myCharz().npcFocus.template.npcTemplateId, topMenuIndex.intValue(), 0);
				}
			}
			break;
		case 88821:
			int topMenuIndex = ((Integer) p).intValue();
			ChatPopup.addChatPopup("", 1, Char.myCharz().npcFocus);
			Service.gI().menu(Char.myCharz().npcFocus.template.npcTemplateId, topMenuIndex, menu.menuSelectedItem);
			break;
		case 88822:
			ChatPopup.addChatPopup("", 1, Char.myCharz().npcFocus);
			Service.gI().menu(Char.myCharz().npcFocus.template.npcTemplateId, menu.menuSelectedItem, 0);
			break;
		case 88823:
			GameCanvas.startOKDlg(mResources.SENTMSG);
			break;
		case 88824:
			GameCanvas.startOKDlg(mResources.NOSENDMSG);
			break;
		case 88825:
			GameCanvas.startOKDlg(mResources.sendMsgSuccess, false);
			break;
		case 88826:
			GameCanvas.startOKDlg(mResources.cannotSendMsg, false);
			break;
		case 88827:
			GameCanvas.startOKDlg(mResources.sendGuessMsgSuccess);
			break;
		case 88828:
			GameCanvas.startOKDlg(mResources.sendMsgFail);
			break;
		// An empty name is ignored; otherwise the change is sent with the type from p and a wait
		// dialog is shown.
		case 88829:
			String text = inputDlg.tfInput.getText();

			if (!text.equals("")) {
				int type = ((Integer) p).intValue();
				Service.gI().changeName(text, type);
				InfoDlg.showWait();
			}
			break;

		// The typed protection code must be at least 6 characters and parse as an int, otherwise
		// an alert dialog shows.
		case 888361:
			String strPass = inputDlg.tfInput.getText();
			GameCanvas.endDlg();
			if (strPass.length() < 6 || strPass.equals("")) {
				GameCanvas.startOKDlg(mResources.ALERT_PRIVATE_PASS_1);
			} else {
				try {
					Service.gI().activeAccProtect(Integer.parseInt(strPass));
				} catch (Exception e) {
					GameCanvas.startOKDlg(mResources.ALERT_PRIVATE_PASS_2);
				}
			}
			break;
		// Opens a numeric input limited to 6 characters whose Accept runs 888361; endDlg later
		// restores the 500 limit.
		case 88836:
			inputDlg.tfInput.setMaxTextLenght(6);
			inputDlg.show(mResources.INPUT_PRIVATE_PASS,
					new Command(mResources.ACCEPT, instance, 888361, null), TField.INPUT_TYPE_NUMERIC);
			break;
		case 88837:
			String strpassUpdate = inputDlg.tfInput.getText();
			GameCanvas.endDlg();
			try {
				Service.gI().openLockAccProtect(Integer.parseInt(strpassUpdate.trim()));
			} catch (Exception e) {

			}
			break;

		case 888391:
			String strcPass = (String) p;
			GameCanvas.endDlg();
			Service.gI().clearAccProtect(Integer.parseInt(strcPass));
			break;
		// Checks length and that the text parses, then asks for confirmation; Yes passes the same
		// string to 888391, No closes through 8882.
		case 88839:
			String strCancelPass = inputDlg.tfInput.getText();
			GameCanvas.endDlg();
			if (strCancelPass.length() < 6 || strCancelPass.equals("")) {
				GameCanvas.startOKDlg(mResources.ALERT_PRIVATE_PASS_1);
			} else {
				try {
					Integer.parseInt(strCancelPass);
					GameCanvas.startYesNoDlg(mResources.cancelAccountProtection, 888391, strCancelPass, 8882, null);
				} catch (Exception e) {
					GameCanvas.startOKDlg(mResources.ALERT_PRIVATE_PASS_2);
				}

			}
			break;
		case 888392:
			Service.gI().menu(4, menu.menuSelectedItem, 0);
			break;
		case 888393:
			loginScr.doLogin();
			break;
		case 888394:
			GameCanvas.endDlg();
			break;
		// Returns to the server list when on the splash or server screen, and to the login screen
		// otherwise.
		case 888395:
			if (currentScreen.equals(SplashScr.instance) || currentScreen.equals(serverScreen)) {
				serverScreen.switchToMe();
			} else {
				loginScr.switchToMe();
			}
			endDlg();
			
			break;
		case 888396:
			inputDlg.hide();
			break;
		case 888397:
			AndroidInappBilling.instance().purchase((String)p);
			inputDlg.hide();
			break;
		}
	}

	/**
	 * Restores the input field's 500-character limit, clears the current dialog and hides the info
	 * dialog.
	 */
	public static void endDlg() {
		if (inputDlg != null) {
			inputDlg.tfInput.setMaxTextLenght(500);
		}	
		currentDialog = null;
		InfoDlg.hide();
	}

	public static void backToRegister() {

	}

	/**
	 * Shows msgdlg with a single OK button that closes it through action 8882.
	 */
	public static  void startOKDlg(String info) {
		msgdlg.setInfo(info, null, new Command(mResources.OK, GameCanvas.instance, 8882, null), null);
		currentDialog = (msgdlg);
	}
 
	public static void startWaitDlg(String info) {
		msgdlg.setInfo(info, null, new Command(mResources.CANCEL, GameCanvas.instance, 8882, null), null);
		currentDialog = msgdlg;
		msgdlg.isWait = true;
	}

	public static void startOKDlg(String info, boolean dlogON) {
		msgdlg.setInfo(info, null, new Command(mResources.CANCEL, GameCanvas.instance, 8882, null), null);
		currentDialog = msgdlg;
		msgdlg.isWait = true;
	}

	/**
	 * Sets the map-loading flag, which makes paint draw the please-wait overlay and isWaiting
	 * report true.
	 */
	public static void startWaitDlg() {
		Char.isLoadingMap = true;
	}

	/**
	 * The left button opens url through action 8881 and the right one closes the dialog.
	 */
	public void openWeb(String left, String right, String url, String info) {
		msgdlg.setInfo(info, new Command(left, this, 8881, url), null, new Command(right, this, 8882, null));
		currentDialog = (msgdlg);
	}

	/**
	 * Unlike startOKDlg, the OK button runs the caller's action and the dialog is shown through
	 * msgdlg.show().
	 */
	public static void startOK(String info, int actionID, Object p) {
		msgdlg.setInfo(info, null, new Command(mResources.OK, GameCanvas.instance, actionID, p), null);
		msgdlg.show();
	}

	public static void startYesNoDlg(String info, int idYes, Object pYes, int idNo, Object pNo) {
		msgdlg.setInfo(info, new Command(mResources.YES, GameCanvas.instance,
				idYes, pYes), new Command("", GameCanvas.instance, idYes, pYes), new Command(mResources.NO,
						GameCanvas.instance, idNo, pNo));
		msgdlg.show();
	}
	public static void startYesNoDlg(String info, Command left,  Command right) {
		msgdlg.setInfo(info, left, null, right);
		msgdlg.show();
	}
	/**
	 * Formats a non-negative amount with '.' as the thousands separator, taking three digits at a
	 * time from the right and zero-padding each group. Example: 1234567 gives ".567", then
	 * ".234.567", then "1.234.567"; 1005 gives "1.005". The loop bound a / 1000 + 1 is always
	 * enough groups.
	 */
	public static String getMoneys(int a) {
		String mn = "";
		int moneys = Math.abs(a / 1000) + 1;
		for (int i = 0; i < moneys; i++) {
			int current = a % 1000;
			if (a < 1000) {
				mn = a + mn;
				break;
			}
			if (current == 0) {
				mn = ".000" + mn;
			} else if (current < 10) {
				mn = ".00" + current + mn;
			} else if (current < 100) {
				mn = ".0" + current + mn;
			} else {
				mn = "." + current + mn;
			}
			a /= 1000;
		}
		return mn;
	}

	/**
	 * Converts the pointer x into a cell index from startX. Example: px = 130, startX = 10, width
	 * = 40 gives 3. Integer division truncates toward zero, so a pointer up to one cell left of
	 * startX also gives 0.
	 */
	public static int getX(int startX, int width) {
		return (px - startX) / width;
	}

	public static int getY(int startY, int height) {
		return (py - startY) / height;
	}

	public void sizeChanged(int width, int height) {
	}
 
	public static Random r = new Random();

	/**
	 * Returns a value from min inclusive to max exclusive; max must be greater than min, otherwise
	 * Random.nextInt throws IllegalArgumentException.
	 */
	public static int random(int min, int max) {
		return min + r.nextInt(max - min);
	}
 
	/**
	 * Starts a dust puff at x, y: direction 1 uses slot 0 (drifting left), any other value uses
	 * slot 1. It returns false when that slot is still playing or graphics are low.
	 */
	public boolean startDust(int direction, int x, int y) {
		if (lowGraphic) {
			return false;
		}

		int index = -1;
		if (direction == 1) {
			index = 0;
		} else {
			index = 1;
		}
		if (dustState[index] == -1) {
			dustState[index] = 0;
			dustX[index] = x;
			dustY[index] = y;
			return true;
		}

		return false;
	}

	/**
	 * Loads the three splash frames and marks both splash slots idle with -1.
	 */
	public void loadWaterSplash() {
		if (lowGraphic) {
			return;
		}
		imgWS = new Image[3];
		for (int i = 0; i < imgWS.length; i++) {
			imgWS[i] = mSystem.loadImage("/e/w" + i + ".png");
		}
		wsX = new int[2];
		wsY = new int[2];
		wsState = new int[2];
		wsF = new int[2];
		wsState[0] = wsState[1] = -1;
	}

	/**
	 * Uses slot 0 if it is free, else slot 1, and returns false when both are busy.
	 */
	public boolean startWaterSplash(int x, int y) {
		if (lowGraphic) {
			return false;
		}
		int index = -1;
		if (wsState[0] == -1) {
			index = 0;
		} else {
			index = 1;
		}
		if (wsState[index] == -1) {
			wsState[index] = 0;
			wsX[index] = x;
			wsY[index] = y;
			return true;
		}
		return false;
	}

	/**
	 * Each call moves a live splash up 1 px; on even gameTick values its state advances, and after
	 * state 2 the slot returns to idle.
	 */
	public void updateWaterSplash() {
		if (lowGraphic) {
			return;
		}
		for (int i = 0; i < 2; i++) {
			if (wsState[i] != -1) {
				wsY[i]--;
				if ((gameTick % 2) == 0) {
					wsState[i]++;
					if (wsState[i] > 2) {
						wsState[i] = -1;
					} else {
						wsF[i] = wsState[i];
					}
				}
			}
		}
	}

	/**
	 * Each call advances a puff one frame and moves it 1 px sideways and up. After frame 4 the
	 * state reaches 5 and becomes -1, so paintDust only ever indexes frames 0-4.
	 */
	public void updateDust() {
		if (lowGraphic) {
			return;
		}
		for (int i = 0; i < 2; i++) {
			if (dustState[i] != -1) {
				dustState[i]++;
				if (dustState[i] >= 5) {
					dustState[i] = -1;
				}
				if (i == 0) {
					dustX[i]--;
				} else {
					dustX[i]++;
				}
				dustY[i]--;
			}
		}
	}

	/**
	 * True when the world point lies inside the camera view, with 30 px of extra room below.
	 */
	public static boolean isPaint(int x, int y) {
		if (x < GameScr.cmx || x > GameScr.cmx + GameScr.gW)
			return false;
		else if (y < GameScr.cmy || y > GameScr.cmy + GameScr.gH + 30)
			return false;
		return true;
	}

	/**
	 * Draws each active puff centred on its position using the frame image for its slot and state.
	 */
	public void paintDust(mGraphics g) {
		if (lowGraphic) {
			return;
		}
		for (int i = 0; i < 2; i++) {
			if (dustState[i] != -1 && isPaint(dustX[i], dustY[i])) {
				g.drawImage(imgDust[i][dustState[i]], dustX[i], dustY[i], StaticObj.VCENTER_HCENTER);
			}
		}
	}

	/**
	 * The images are loaded only once, while the position and state arrays are reset on every
	 * call.
	 */
	public void loadDust() {
		if (lowGraphic) {
			return;
		}
		if (imgDust == null) {
			imgDust = new Image[2][5];
			for (int i = 0; i < imgDust.length; i++) {
				for (int j = 0; j < imgDust[i].length; j++) {
					imgDust[i][j] = mSystem.loadImage("/e/d" + i + j + ".png");
				}
			}
		}
		dustX = new int[2];
		dustY = new int[2];
		dustState = new int[2];
		dustState[0] = dustState[1] = -1;
	}

	/**
	 * True once 800 ms have passed since the last key or pointer press.
	 */
	public static boolean isHoldPress() {
		return (System.currentTimeMillis() - lastTimePress) >= 800;
	}

	/**
	 * A press starts a new gesture: it raises the down, just-down and click flags, clears
	 * just-release and records the same point as first, last and current position.
	 */
	@Override
	public void onPointerPressed(int x, int y) {
		isPointerJustRelease = false;
		isPointerJustDown = true;
		isPointerDown = true;
		isPointerClick = true;
		lastTimePress = System.currentTimeMillis();
		pxFirst = pxLast = px = x;
		pyFirst = pyLast = py = y;
	}

	// Stub; always returns null.
	private ByteArrayInputStream ByteArrayInputStream(byte[] is) {
		return null;
	}

	/**
	 * Release keeps px and py at the lift point so isPointer can still hit-test during the
	 * following update; just-release stays set until clearKeyPressed.
	 */
	@Override
	public void onPointerReleased(int x, int y) {
		isPointerDown = false;
		isPointerJustRelease = true;
		mScreen.keyTouch = -1;
		px = x;
		py = y;
	}

	/**
	 * The click is cancelled once the drag moves 10 px or more from the press point on either
	 * axis, since pxLast and pyLast are set only on press.
	 */
	@Override
	public void onPointerDragged(int x, int y) {
		if (Res.abs(x - pxLast) >= 10 || Res.abs(y - pyLast) >= 10) {
			isPointerClick = false;
		}
		px = x;
		py = y;
		curPos++;
		if (curPos > 3) {
			curPos = 0;
		}
		arrPos[curPos] = new Position(x, y);
	}

	/**
	 * Hit-tests the pointer against an inclusive rectangle, so x + w and y + h count as inside.
	 * Outside of a press or the release tick it always returns false.
	 */
	public static boolean isPointer(int x, int y, int w, int h) {
		if (!isPointerDown && !isPointerJustRelease) {
			return false;
		}
		return px >= x && px <= x + w && py >= y && py <= y + h;
	}

	public static boolean isPointerHoldIn(int x, int y, int w, int h) {
		if (!isPointerDown && !isPointerJustRelease) {
			return false;
		}
		return px >= x && px <= x + w && py >= y && py <= y + h;
	}

	/**
	 * Clears all pressed edges and the pointer release edge; keyReleased and keyHold are left as
	 * they are.
	 */
	public static void clearKeyPressed() {
		for (int i = 0; i < keyPressed.length; i++)
			keyPressed[i] = false;
		isPointerJustRelease = false;
	}

	public static void clearKeyHold() {
		for (int i = 0; i < keyHold.length; i++)
			keyHold[i] = false;
	}

	/**
	 * Records the press time and, for digits, letters in the 'A'..'z' code range, Enter,
	 * backspace, carriage return, space and code 31, stores the code in keyAsciiPress for text
	 * input before mapping it to key slots.
	 */
	public void keyPressed(int key) {
		lastTimePress = System.currentTimeMillis();
		if ((key >= 48 && key <= 57) || (key >= 'A' && key <= 'z') || key == 10 || key == 8 || key == 13 || key == 32
				|| key == 31) {
			keyAsciiPress = key;
		}
		mapKeyPress(key);
	}

	public void keyReleased(int key) {
		keyAsciiPress = 0;
		mapKeyRelease(key);
	}

	/**
	 * An open dialog receives the key alone and clears the ascii code. Otherwise the screen gets
	 * the raw key first, captcha keys on the game screen stop there, and then the code is mapped
	 * onto the key slot arrays.
	 */
	public void mapKeyPress(int key) {
		if (currentDialog != null) {
			currentDialog.keyPress(key);
			keyAsciiPress = 0;
		} else {
			currentScreen.keyPress(key);
			if (currentScreen == GameScr.instance && GameScr.instance.isCapchaKey(key)) {
				return;
			}
			switch (key) {
			case -1:
			case -38:
				// While the player's character is attacking on the game screen, direction and fire
				// keys clear every key state instead of registering.
				if (currentScreen instanceof GameScr && Char.myCharz().isAttack) {
					clearKeyHold();
					clearKeyPressed();
				} else {
					keyHold[2] = true;
					keyPressed[2] = true;
				}
				break;
			case -2:
			case -39:
				if (currentScreen instanceof GameScr && Char.myCharz().isAttack) {
					clearKeyHold();
					clearKeyPressed();
				} else {
					keyHold[8] = true;
					keyPressed[8] = true;
				}
				break;
			case -5:
			case 10:
				if (currentScreen instanceof GameScr && Char.myCharz().isAttack) {
					clearKeyHold();
					clearKeyPressed();
				} else {
					keyHold[5] = true;
					keyPressed[5] = true;
				}
				break;
			case -4:
				if (currentScreen instanceof GameScr && Char.myCharz().isAttack) {
					clearKeyHold();
					clearKeyPressed();
				} else {
					keyHold[6] = true;
					keyPressed[6] = true;
				}
				break;
			case -3:
				if (currentScreen instanceof GameScr && Char.myCharz().isAttack) {
					clearKeyHold();
					clearKeyPressed();
				} else {
					keyHold[4] = true;
					keyPressed[4] = true;
				}
				break;
			case -6:
			case -21:
				keyHold[12] = true;
				keyPressed[12] = true;
				break;
			case -7:
			case -22:
				keyHold[13] = true;
				keyPressed[13] = true;
				break;
			case 35:
				keyHold[11] = true;
				keyPressed[11] = true;
				break;
			case 42:
				keyHold[10] = true;
				keyPressed[10] = true;
				break;
			case 48:
				keyHold[0] = true;
				keyPressed[0] = true;
				break;
			case 49:
				// Digits 1-6 and 8 register only on the game screen with number-pad movement on
				// and the chat field closed; 0, 7, 9, '*', '#' and the soft keys always register.
				if (currentScreen == GameScr.instance && GameCanvas.isMoveNumberPad) {
					if (!ChatTextField.gI().isShow) {
						keyHold[1] = true;
						keyPressed[1] = true;
					}
				}
				break;
			case 50:
				if (currentScreen == GameScr.instance && GameCanvas.isMoveNumberPad) {
					if (!ChatTextField.gI().isShow) {
						keyHold[2] = true;
						keyPressed[2] = true;
					}
				}
				break;
			case 51:
				if (currentScreen == GameScr.instance && GameCanvas.isMoveNumberPad) {
					if (!ChatTextField.gI().isShow) {
						keyHold[3] = true;
						keyPressed[3] = true;
					}
				}
				break;
			case 52:
				if (currentScreen == GameScr.instance && GameCanvas.isMoveNumberPad) {
					if (!ChatTextField.gI().isShow) {
						keyHold[4] = true;
						keyPressed[4] = true;
					}
				}
				break;
			case 53:
				if (currentScreen == GameScr.instance && GameCanvas.isMoveNumberPad) {
					if (!ChatTextField.gI().isShow) {
						keyHold[5] = true;
						keyPressed[5] = true;
					}
				}
				break;
			case 54:
				if (currentScreen == GameScr.instance && GameCanvas.isMoveNumberPad) {
					if (!ChatTextField.gI().isShow) {
						keyHold[6] = true;
						keyPressed[6] = true;
					}
				}
				break;
			case 55:
				keyHold[7] = true;
				keyPressed[7] = true;
				break;
			case 56:
				if (currentScreen == GameScr.instance && GameCanvas.isMoveNumberPad) {
					if (!ChatTextField.gI().isShow) {
						keyHold[8] = true;
						keyPressed[8] = true;
					}
				}
				break;
			case 57:
				keyHold[9] = true;
				keyPressed[9] = true;
				break;
			}
		}
	}

	/**
	 * Mirrors mapKeyPress: clears the hold slot and sets the release edge. The arrow codes for up,
	 * down, left and right only clear their hold, while fire sets keyReleased[5].
	 */
	public void mapKeyRelease(int key) {
		switch (key) {
		case -1:
		case -38:
			keyHold[2] = false;
			break;
		case -2:
		case -39:
			keyHold[8] = false;
			break;
		case -5:
		case 10:
			keyHold[5] = false;
			keyReleased[5] = true;
			break;
		case -4:
			keyHold[6] = false;
			break;
		case -3:
			keyHold[4] = false;
			break;
		case -7:
		case -22:
			keyHold[13] = false;
			keyReleased[13] = true;
			break;
		case -6:
		case -21:
			keyHold[12] = false;
			keyReleased[12] = true;
			break;
		case 35:
			keyHold[11] = false;
			keyReleased[11] = true;
			break;
		case 42:
			keyHold[10] = false;
			keyReleased[10] = true;
			break;
		case 48:
			keyHold[0] = false;
			keyReleased[0] = true;
			break;
		case 49:
			if (currentScreen == GameScr.instance && GameCanvas.isMoveNumberPad) {
				if (!ChatTextField.gI().isShow) {
					keyHold[1] = false;
					keyReleased[1] = true;
				}
			}
			break;
		case 50:
			if (currentScreen == GameScr.instance && GameCanvas.isMoveNumberPad) {
				if (!ChatTextField.gI().isShow) {
					keyHold[2] = false;
					keyReleased[2] = true;
				}
			}
			break;
		case 51:
			if (currentScreen == GameScr.instance && GameCanvas.isMoveNumberPad) {
				if (!ChatTextField.gI().isShow) {
					keyHold[3] = false;
					keyReleased[3] = true;
				}
			}
			break;
		case 52:
			if (currentScreen == GameScr.instance && GameCanvas.isMoveNumberPad) {
				if (!ChatTextField.gI().isShow) {
					keyHold[4] = false;
					keyReleased[4] = true;
				}
			}
			break;
		case 53:
			if (currentScreen == GameScr.instance && GameCanvas.isMoveNumberPad) {
				if (!ChatTextField.gI().isShow) {
					keyHold[5] = false;
					keyReleased[5] = true;
				}
			}
			break;
		case 54:
			if (currentScreen == GameScr.instance && GameCanvas.isMoveNumberPad) {
				if (!ChatTextField.gI().isShow) {
					keyHold[6] = false;
					keyReleased[6] = true;
				}
			}
			break;
		case 55:
			keyHold[7] = false;
			keyReleased[7] = true;
			break;
		case 56:
			if (currentScreen == GameScr.instance && GameCanvas.isMoveNumberPad) {
				if (!ChatTextField.gI().isShow) {
					keyHold[8] = false;
					keyReleased[8] = true;
				}
			}
			break;
		case 57:
			keyHold[9] = false;
			keyReleased[9] = true;
			break;
		}
	}

	/**
	 * Does nothing while a chat popup is shown; otherwise asks to exit, with Yes running exit
	 * through 8885 and No closing through 8882.
	 */
	public static void checkBackButton() {
		if (ChatPopup.serverChatPopUp != null || ChatPopup.currChatPopup != null) {
			return;
		}
		startYesNoDlg(mResources.DOYOUWANTEXIT, new Command(mResources.YES,
				GameCanvas.instance, 8885, null), new Command(mResources.NO,
						GameCanvas.instance, 8882, null));
	}

	@Override
	public void paint(Graphics g) {
		canvasGraphics.graphics = g;
		try {
			debugPaint.removeAllElements();
			debug("PA", 1);
			if (currentScreen != null) {
				currentScreen.paint(canvasGraphics); 
			}
			debug("PB", 1);
			canvasGraphics.translate(-canvasGraphics.getTranslateX(), -canvasGraphics.getTranslateY());
			canvasGraphics.setClip(0, 0, w, h);
			if (panel.isShow) {
				panel.paint(canvasGraphics);
				if (panel2 != null && panel2.isShow) {
					panel2.paint(canvasGraphics);
				}
				if (panel.chatTField != null && panel.chatTField.isShow) {
					panel.chatTField.paint(canvasGraphics);
				}
				if (panel2 != null && panel2.chatTField != null && panel2.chatTField.isShow) {
					panel2.chatTField.paint(canvasGraphics);
				}
			}

			InfoDlg.paint(canvasGraphics);

			// The dialog is drawn in place of the menu, matching update, where a dialog takes
			// input before the menu.
			if (currentDialog != null) {
				debug("PC", 1);
				currentDialog.paint(canvasGraphics);
			} else if (menu.showMenu) {
				debug("PD", 1);
				menu.paintMenu(canvasGraphics);
				
			}
			GameScr.info1.paint(canvasGraphics);
			GameScr.info2.paint(canvasGraphics);
			if (GameScr.gI().popUpYesNo != null) {
				GameScr.gI().popUpYesNo.paint(canvasGraphics);
			}
			if (ChatPopup.currChatPopup != null) {
				ChatPopup.currChatPopup.paint(canvasGraphics);
			}
			Hint.paint(canvasGraphics);
			// The server chat popup is drawn after the hint so it stays above it.
			if (ChatPopup.serverChatPopUp != null) {
				ChatPopup.serverChatPopUp.paint(canvasGraphics);
			}
			// Paint the remaining chat popups that are not the current or server popup
			for (int i = 0; i < Effect2.vEffect2.size(); i++) {
				Effect2 effect = (Effect2) Effect2.vEffect2.elementAt(i);
				if (!(effect instanceof ChatPopup) || effect.equals(ChatPopup.currChatPopup)
						|| effect.equals(ChatPopup.serverChatPopUp)) {
					continue;
				}
				effect.paint(canvasGraphics);
			}

			debug("PE", 1);

			// Any of the three wait flags covers the whole screen with the please-wait overlay.
			if (Char.isLoadingMap || LoginScr.isContinueToLogin || ServerListScreen.isWait)
				paintChangeMap(canvasGraphics);
			resetTrans(canvasGraphics);
			EffecMn.paintLayer4(canvasGraphics);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fills the screen black and draws the title image, the spinner and the please-wait text,
	 * adding the remaining seconds when the login timer is above 0.
	 */
	public void paintChangeMap(mGraphics g) {
		GameCanvas.resetTrans(g);
		g.setColor(0);
		g.fillRect(0, 0, w, h);
		g.drawImage(LoginScr.imgTitle, w / 2, h / 2 - 12 - 12, StaticObj.BOTTOM_HCENTER);
		paintShukiren(hw, h / 2 + 24, g);
		mFont.tahoma_7b_white.drawString(g, mResources.PLEASEWAIT
				+ ((LoginScr.timeLogin > 0) ? (" " + LoginScr.timeLogin + "s") : ""), w / 2, h / 2, 2);

	}

	/**
	 * The spinner image holds nine 16x16 frames stacked vertically; frame waitTick % 9 is cut from
	 * y = frame * 16.
	 */
	public static void paintShukiren(int x, int y, mGraphics g) {
		int f = waitTick % 9;
		waitTick++;
		if (waitTick == 1000) {
			waitTick = 0;
		}
		g.drawRegion(imgShuriken, 0, f * 16, 16, 16, 0, x, y, StaticObj.VCENTER_HCENTER);
	}

	/**
	 * Drops every pointer flag and the game screen's click tracking, so a gesture in progress is
	 * not read as a click afterwards.
	 */
	public static void clearAllPointerEvent() {
		GameCanvas.isPointerClick = false;
		GameCanvas.isPointerDown = false;
		GameCanvas.isPointerJustDown = false;
		GameCanvas.isPointerJustRelease = false;
		GameScr.gI().lastSingleClick = 0;
		GameScr.gI().isPointerDowning = false;
	}

	/**
	 * Only raises a flag; the reset itself runs at the end of the next update.
	 */
	public void resetToLoginScr() {
		resetToLoginScr = true;
	}
}
