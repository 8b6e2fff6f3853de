/*
 * Drives a floating info bubble that follows the player's character. Each update eases the bubble
 * position (cmx, cmy) toward a target (cmtoX, cmtoY) that is recomputed near the player every
 * third tick. It also works through the info.infoWaitToShow queue, timing each item by frames or
 * by a per-second countdown. paint draws the bubble at the eased position, plus a chat icon or a
 * small animated figure. addInfo and addInfoWithChar queue text and clear isDone so that following
 * resumes.
 */
package g;

import b.ChatPopup;

import e.Command;
import e.Info;

import main.GameCanvas;

import not1.mGraphics;

import not2.SmallImage;

public class InfoMe {

	public int cmx;
	public int cmy;
	public int cmxLim;
	public int cmyLim;
	public int cmvx;
	public int cmvy;
	public int cmdx;
	public int cmdy;
	public int cmtoX;
	public int cmtoY;
	public int dir;
	public Info info;
	public int tF;
	public boolean isUpdate;
	public boolean isDone;
	public boolean isShow;
	public int[][] charId;
	public int f;
	public int timeCount;
	public int timeDelay;

	public InfoMe() {
		info = new Info();
		isUpdate = true;
		// Three rows of three ids, read as charId[gender][f], where f only alternates between 0
		// and 1.
		charId = new int[3][];
		for (int i = 0; i < charId.length; i++) {
			charId[i] = new int[3];
		}
		timeCount = 0;
	}

	public void paint(mGraphics g) {
		// The instance held in GameScr.info2 is skipped while a yes/no popup is open; update
		// applies the same guard.
		if (!equals(GameScr.info2) || GameScr.gI().popUpYesNo == null)
			if (GameScr.isPaint && GameCanvas.currentScreen == GameScr.gI() && ChatPopup.serverChatPopUp == null) {
				if (isUpdate && !Char.ischangingMap) {
					if (!GameCanvas.panel.isShow || !equals(GameScr.info2)) {
						// Drawing starts from the screen origin with the full screen as the clip,
						// so the bubble uses screen coordinates rather than map coordinates.
						g.translate(-g.getTranslateX(), -g.getTranslateY());
						g.setClip(0, 0, GameCanvas.w, GameCanvas.h);

						if (info != null) {
							info.paint(g, cmx, cmy, dir);
							if (info.info != null && info.info.charInfo != null && cmdChat != null) {
								int cmdx = info.X - 18 + cmx;
								int cmdy = info.Y + cmy + 15;
								// The second chat image is used while a doClick countdown is still
								// running.
								g.drawImage(timeDelay == 0 ? GameScr.imgChat : GameScr.imgChat2, cmdx, cmdy, StaticObj.VCENTER_HCENTER);
							}
						}

						if (info.info != null && info.info.charInfo == null && charId != null)
							SmallImage.drawSmallImage(g, charId[Char.myCharz().cgender][f], cmx, cmy + 3 + (GameCanvas.gameTick % 10 > 5 ? 1 : 0), dir == 1 ? 0 : 2, StaticObj.VCENTER_HCENTER);

						g.translate(-g.getTranslateX(), -g.getTranslateY());
					}
				}
			}
	}

	public void hide() {
		info.hide();
	}

	public void moveCamera() {
		if (cmy != cmtoY) {
			// This is fixed-point easing in sixteenths: four times the gap is added to the carried
			// remainder, whole units move, and the low four bits are kept. For a gap of 40, cmdy
			// becomes 160, cmy moves 10 (a quarter of the gap), and the remainder is 0. For a gap
			// of 1, the position moves only on the fourth call.
			cmdy = (cmvy = ((cmtoY - cmy) << 2)) + cmdy;
			cmy += cmdy >> 4;
			cmdy &= 15;
		}
		if (cmx != cmtoX) {
			cmdx = (cmvx = ((cmtoX - cmx) << 2)) + cmdx;
			cmx += cmdx >> 4;
			cmdx &= 15;
		}

		// f toggles every 5 calls, which animates the small image.
		tF++;
		if (tF == 5) {
			tF = 0;
			f = (f == 0 ? 1 : 0);
		}
	}

	public Command cmdChat;
	public int playerID;

	/**
	 * update counts timeDelay down and opens the message panel when it reaches zero.
	 */
	public void doClick(int timeDelay) {
		this.timeDelay = timeDelay;
	}

	public void update() {
		if (!equals(GameScr.info2) || GameScr.gI().popUpYesNo == null)
			if (isUpdate) {
				moveCamera();
				if (info != null)
					if (info == null || info.info != null) {
						if (!isDone) {
							if (timeDelay > 0) {
								timeDelay--;
								if (timeDelay == 0) {
									GameCanvas.panel.setTypeMessage();
									GameCanvas.panel.show();
								}

							}
							// Uses 20 pixels behind the player's facing and 40 above, in screen
							// coordinates.
							if (GameCanvas.gameTick % 3 == 0) {
								if (Char.myCharz().cdir == 1) {
									cmtoX = Char.myCharz().cx - 20 - GameScr.cmx;
								}
								if (Char.myCharz().cdir == -1) {
									cmtoX = Char.myCharz().cx + 20 - GameScr.cmx;
								}
								// Near either edge, the target shifts inward by half the bubble's
								// text width.
								if (cmtoX <= 24)
									cmtoX += info.sayWidth / 2;
								if (cmtoX >= GameCanvas.w - 24)
									cmtoX -= info.sayWidth / 2;
								cmtoY = Char.myCharz().cy - 40 - GameScr.cmy;
								// Keeps the bubble low enough for its lines. For example, 3 lines
								// force cmtoY to at least (3+1)*12+10 = 58.
								if (info.says != null)
									if (cmtoY < (info.says.length + 1) * 12 + 10)
										cmtoY = (info.says.length + 1) * 12 + 10;

								// Bubbles that carry character info are pinned near the top-right
								// corner instead. They sit lower when the screen is narrow, unless
								// it is landscape or narrower than 220.
								if (info.info.charInfo != null) {
									if (GameCanvas.w - 50 > info.W + 155) {
										cmtoX = GameCanvas.w - 60 - info.W / 2;
										cmtoY = 10 + info.H;
									} else {
										cmtoX = GameCanvas.w - 20 - info.W / 2;
										cmtoY = 45 + info.H;
										if (GameCanvas.w > GameCanvas.h || GameCanvas.w < 220) {
											cmtoX = GameCanvas.w - 20 - info.W / 2;
											cmtoY = 10 + info.H;
										}
									}
								}
							}

							// Faces the bubble toward the player's screen position.
							if (cmx > Char.myCharz().cx - GameScr.cmx)
								dir = -1;
							else
								dir = 1;
						}
						if (info.info != null) {

							// With more items waiting, an item whose timeCount is 0 lasts
							// info.info.speed frames. Otherwise timeCount counts whole seconds by
							// wall clock, and the next item is loaded with getInfo.
							if (info.infoWaitToShow.size() > 1) {
								if (info.info.timeCount == 0) {
									info.time++;
									if (info.time >= info.info.speed) {
										info.time = 0;
										info.infoWaitToShow.removeElementAt(0);
										info.info = (InfoItem) info.infoWaitToShow.firstElement();
										info.getInfo();
									}
								} else {
									info.info.curr = System.currentTimeMillis();
									if (info.info.curr - info.info.last >= 1000) {
										info.info.last = System.currentTimeMillis();
										info.info.timeCount--;
									}
									if (info.info.timeCount == 0) {
										info.infoWaitToShow.removeElementAt(0);
										if (info.infoWaitToShow.size() != 0) {
											info.info = (InfoItem) info.infoWaitToShow.firstElement();
											info.getInfo();
										}
									}
								}
							} else if (info.infoWaitToShow.size() == 1) {
								// For the last item, reaching speed marks the bubble done and
								// sends it up off-screen to y = -40. Twenty frames later the queue
								// and its text are cleared.
								if (info.info.timeCount == 0) {
									info.time++;
									if (info.time >= info.info.speed)
										isDone = true;
									if (info.time == info.info.speed) {
										cmtoY = -40;
										cmtoX = Char.myCharz().cx - GameScr.cmx + (Char.myCharz().cdir == 1 ? -20 : 20);
									}
									if (info.time >= info.info.speed + 20) {
										info.time = 0;
										info.infoWaitToShow.removeAllElements();
										info.says = null;
									}
								} else {
									info.info.curr = System.currentTimeMillis();
									if (info.info.curr - info.info.last >= 1000) {
										info.info.last = System.currentTimeMillis();
										info.info.timeCount--;
									}
									// A timed last item ends the same way, but it is cleared at
									// once and its chat command is dropped.
									if (info.info.timeCount == 0) {
										isDone = true;
										cmtoY = -40;
										cmtoX = Char.myCharz().cx - GameScr.cmx + (Char.myCharz().cdir == 1 ? -20 : 20);
										info.time = 0;
										info.infoWaitToShow.removeAllElements();
										info.says = null;
										cmdChat = null;
									}
								}

							}
						}
					}
			}
	}

	/**
	 * Queues the text as type 3 linked to the character, and records that character's id.
	 */
	public void addInfoWithChar(String s, Char c, boolean isChatServer) {
		playerID = c.charID;
		info.addInfo(s, 3, c, isChatServer);
		isDone = false;
	}

	/**
	 * Ignores text equal to the last queued item. When more than 10 are queued, the five oldest
	 * are dropped first.
	 */
	public void addInfo(String s, int Type) {
		if (info.infoWaitToShow.size() > 0) {
			if (s.equals(((InfoItem) info.infoWaitToShow.lastElement()).s))
				return;
		}
		if (info.infoWaitToShow.size() > 10) {
			for (int i = 0; i < 5; i++)
				info.infoWaitToShow.removeElementAt(0);
		}
		info.addInfo(s, Type, null, false);
		// The first queued item snaps the bubble to the top edge beside the player, so it eases in
		// from there.
		if (info.infoWaitToShow.size() == 1) {
			cmy = 0;
			cmx = Char.myCharz().cx - GameScr.cmx + (Char.myCharz().cdir == 1 ? -20 : 20);
		}
		isDone = false;
	}
}
