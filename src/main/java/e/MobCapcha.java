package e;

import b.EffecMn;
import b.Effect;

import g.Char;
import g.GameScr;
import g.StaticObj;

import javax.microedition.lcdui.Image;

import main.GameCanvas;

import not1.mGraphics;
import not1.mSystem;

import not2.mFont;

/**
 * Moves a captcha creature on screen near the player's character, entirely through static state.
 * paint picks a target point in screen coordinates, draws the captcha image, a popup with
 * GameScr's keyInput and the animated sprite, then calls moveCamera to ease cmx and cmy toward the
 * target. isAttack, isCreateMob and explode are one-shot flags that paint consumes.
 */
public class MobCapcha {
	public static int cmdx, cmdy, cmx, cmxLim, cmy, cmyLim, f, cmtoX, cmtoY,
	dir, cmvx, cmvy;
	public static boolean explode, isCreateMob, isAttack;
	public static Image imgMob;
	public static int tF;
	
	public static void paint(mGraphics g, int charX, int charY) {
		// The idle target sits 20 pixels behind the character's facing, rechosen only every third
		// tick, and 40 pixels above it.
		if (!isAttack) {
			if (GameCanvas.gameTick % 3 == 0) {
				if (Char.myCharz().cdir == 1) {
					cmtoX = charX - 20 - GameScr.cmx;
				}
				if (Char.myCharz().cdir == -1) {
					cmtoX = charX + 20 - GameScr.cmx;
				}
			}
			cmtoY = Char.myCharz().cy - 40 - GameScr.cmy;
		} else {
			// An attack aims straight at the character for 5 paints, then idle following resumes.
			delay++;
			if (delay == 5) {
				isAttack = false;
				delay = 0;
			}
			cmtoX = charX - GameScr.cmx;
			cmtoY = charY - GameScr.cmy;
		}
		if (cmx > charX - GameScr.cmx) {
			dir = -1;
		} else {
			dir = 1;
		}
		g.drawImage(GameScr.imgCapcha, cmx, cmy - 40, StaticObj.VCENTER_HCENTER);
		PopUp.paintPopUp(g, cmx - 25, cmy - 70, 50, 20, 0xffffff, false);
		mFont.tahoma_7b_dark.drawString(g, GameScr.gI().keyInput, cmx, cmy - 65, 2);
		if (isCreateMob) {
			isCreateMob = false;
			EffecMn.addEff(new Effect(18, cmx + GameScr.cmx, cmy + GameScr.cmy,
					2, 10, -1));
		}
		// Explosion spawns the effect at world coordinates (screen plus GameScr camera), clears
		// GameScr's reference and sends the target to world origin.
		if (explode) {
			explode = false;
			EffecMn.addEff(new Effect(18, cmx + GameScr.cmx, cmy + GameScr.cmy,
					2, 10, -1));
			GameScr.gI().mobCapcha = null;
			cmtoX = -GameScr.cmx;
			cmtoY = -GameScr.cmy;
		}
		// Bobs the sprite one pixel down for ticks 6 to 9 of every 10. The frame row f selects a
		// 40-pixel band, and transform 2 mirrors the sprite when it faces left.
		int tick = (GameCanvas.gameTick % 10) > 5 ? 1 : 0;
		g.drawRegion(imgMob, 0, f * 40, 40, 40, dir == 1 ? 0 : 2, cmx, cmy
				+ 3 + tick, StaticObj.VCENTER_HCENTER);
		moveCamera();
	}
	
	/**
	 * Eases a quarter of the gap per call, keeping the remainder in the low 4 bits. For a gap of
	 * 40: cmvy is 160, cmdy becomes 160, cmy moves 10, and cmdy resets to 0.
	 */
	public static void moveCamera() {
		if (cmy != cmtoY) {
			cmvy = cmtoY - cmy << 2;
			cmdy += cmvy;
			cmy += cmdy >> 4;
			cmdy &= 0xf;
		}
		if (cmx != cmtoX) {
			cmvx = cmtoX - cmx << 2;
			cmdx += cmvx;
			cmx += cmdx >> 4;
			cmdx &= 0xf;
		}
		tF++;
		// Steps the animation frame 0, 1, 2 once every 5 calls.
		if (tF == 5) {
			tF = 0;
			f++;
			if (f > 2)
				f = 0;
		}
	}
	public static int delay = 0;
	static {
		imgMob = mSystem.loadImage("/mainImage/myTexture2dmobCapcha.png");
	}
}
