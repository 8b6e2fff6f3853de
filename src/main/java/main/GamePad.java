/*
 * Turns touches in a zone on the left of the screen into held direction keys, acting as an
 * on-screen analog stick while GameScr.isAnalog is nonzero. The constructor sizes the zone from
 * the screen width. Each update anchors the stick where the press began, moves the knob toward the
 * pointer within radius R, and sets GameCanvas.keyHold and keyPressed from the pointer's angle.
 * paint draws the base and knob at those points, and the two disable methods tell callers when a
 * touch falls to the stick.
 */
package main;

import g.Char;
import g.GameScr;
import g.Res;
import g.StaticObj;

import not1.mGraphics;

public class GamePad {
    public boolean isSmallGamePad, isMediumGamePad, isLargeGamePad;
    /**
     * R is the knob's travel radius in game units; the knob is kept inside the 2R square around
     * the center.
     */
    int R = 28;
    int xMarker, yMarker, xCenter, yCenter;
    int xMLast, yMLast;
    int deltaX, deltaY;
    int angle, distance;
    int delta;
    /**
     * wZone and hZone are compared as the right and bottom edges of the zone, not as its width and
     * height.
     */
    public int xZone, wZone, yZone, hZone;

    int xTemp, yTemp;
    boolean isGamePad = false;
    int radius;

    public GamePad() {
	// A width under 300 is small, 300 to 380 is medium, and above 380 is large; only the large pad
	// changes the zone and the resting center.
	if (GameCanvas.w < 300) {
	    isSmallGamePad = true;
	    isMediumGamePad = false;
	    isLargeGamePad = false;
	}
	if (GameCanvas.w >= 300 && GameCanvas.w <= 380) {
	    isSmallGamePad = false;
	    isMediumGamePad = true;
	    isLargeGamePad = false;
	}
	if (GameCanvas.w > 380) {
	    isSmallGamePad = false;
	    isMediumGamePad = false;
	    isLargeGamePad = true;
	}
	if (!isLargeGamePad) {
	    xZone = 0;
	    wZone = GameCanvas.hw;
	    yZone = GameCanvas.hh >> 1;
	    hZone = GameCanvas.h - 80;
	} else {
	    xZone = 0;
	    wZone = GameCanvas.hw / 4 * 3 - 20;
	    yZone = GameCanvas.hh >> 1;
	    hZone = GameCanvas.h;
	}
    }

    public void update() {
	if (GameScr.isAnalog == 0) {
	    return;
	}
	if (GameCanvas.isPointerDown && !GameCanvas.isPointerJustRelease) {
	    xTemp = GameCanvas.pxFirst;
	    yTemp = GameCanvas.pyFirst;
	} else {
	    // With no active press the stick rests at (45, h-90), or at (45, h-45) on the large pad,
	    // and all held keys are cleared.
	    xCenter = xMarker = 45;
	    yCenter = yMarker = GameCanvas.h - 90;
	    if (isLargeGamePad) {
		yCenter = yMarker = GameCanvas.h - 45;
	    }
	    isGamePad = false;
	    resetHold();
	    return;
	}
	// The zone test uses where the press started, so a drag that leaves the zone keeps working the
	// stick.
	if (xTemp < xZone || xTemp > wZone || yTemp < yZone || yTemp > hZone) {
	    return;
	}
	// Only the first frame of a press sets the center, so the stick's origin stays at the
	// touch-down point.
	if (!isGamePad) {
	    xCenter = xMarker = xTemp;
	    yCenter = yMarker = yTemp;
	}
	isGamePad = true;
	deltaX = GameCanvas.px - xCenter;
	deltaY = GameCanvas.py - yCenter;
	delta = Res.pow(deltaX, 2) + Res.pow(deltaY, 2);
	distance = Res.sqrt(delta);
	// Within 4 units on both axes the method returns before keys are cleared or set, so last
	// frame's keys stay held.
	if (Res.abs(deltaX) <= 4 && Res.abs(deltaY) <= 4) return;
	angle = Res.angle(deltaX, deltaY);
	if (!GameCanvas.isPointerHoldIn(xCenter - R, yCenter - R, R * 2,
		    R * 2)) {
	    // The knob is projected onto the circle: with deltaX 30, deltaY 40 and distance 50,
	    // integer division gives offsets 28*30/50 = 16 and 28*40/50 = 22.
	    if (distance != 0) {
		yMarker = R * deltaY / distance;
		xMarker = R * deltaX / distance;
		xMarker += xCenter;
		yMarker += yCenter;
		// If the projected point falls outside the square, the last good marker is reused.
		if (!Res.inRect(xCenter - R, yCenter - R, R * 2, R * 2, xMarker,
			yMarker)) {
		    xMarker = xMLast;
		    yMarker = yMLast;
		} else {
		    xMLast = xMarker;
		    yMLast = yMarker;
		}
	    } else {
		xMarker = xMLast;
		yMarker = yMLast;
	    }
	} else {
	    // Inside the square the knob follows the pointer exactly.
	    xMarker = GameCanvas.px;
	    yMarker = GameCanvas.py;
	}
	// Keys are cleared every frame and set again only when the movement check passes.
	resetHold();
	int dis = 2;
	if (checkPointerMove(dis)) {
	    // The angle sectors map to keys as follows: 340 to 20 and 21 to 69 set key 6, 70 to 110
	    // set 8, 111 to 200 set 4, 201 to 249 set 2 and 4, 250 to 290 set 2, and 291 to 339 set 2
	    // and 6.
	    if ((angle <= 360 && angle >= 340) || (angle >= 0 && angle <= 20)) {
		GameCanvas.keyHold[6] = true;
		GameCanvas.keyPressed[6] = true;
	    } else if (angle > 20 && angle < 70) {
		GameCanvas.keyHold[6] = true;
		GameCanvas.keyPressed[6] = true;
	    } else if (angle >= 70 && angle <= 110) {
		GameCanvas.keyHold[8] = true;
		GameCanvas.keyPressed[8] = true;
	    } else if (angle > 110 && angle < 120) {
		GameCanvas.keyHold[4] = true;
		GameCanvas.keyPressed[4] = true;
	    } else if (angle >= 120 && angle <= 200) {
		GameCanvas.keyHold[4] = true;
		GameCanvas.keyPressed[4] = true;
	    } else if (angle > 200 && angle < 250) {
		GameCanvas.keyHold[2] = true;
		GameCanvas.keyPressed[2] = true;
		GameCanvas.keyHold[4] = true;
		GameCanvas.keyPressed[4] = true;
	    } else if (angle >= 250 && angle <= 290) {
		GameCanvas.keyHold[2] = true;
		GameCanvas.keyPressed[2] = true;
	    } else if (angle > 290 && angle < 340) {
		GameCanvas.keyHold[2] = true;
		GameCanvas.keyPressed[2] = true;
		GameCanvas.keyHold[6] = true;
		GameCanvas.keyPressed[6] = true;
	    }
	} else {
	    resetHold();
	}
    }

    /**
     * Returns true while the character jumps. Otherwise it compares the three GameCanvas.arrPos
     * samples pairwise, and a step larger than distance on both axes, such as (10,10) to (13,14)
     * with distance 2, returns false.
     */
    private boolean checkPointerMove(int distance) {
	if (GameScr.isAnalog == 0) {
	    return false;
	}
	if (Char.myCharz().statusMe == Char.A_JUMP) {
	    return true;
	}
	for (int i = 2; i > 0; i--) {
	    int mx = GameCanvas.arrPos[i].x - GameCanvas.arrPos[i - 1].x;
	    int my = GameCanvas.arrPos[i].y - GameCanvas.arrPos[i - 1].y;
	    if ((Res.abs(mx) > distance) && (Res.abs(my) > distance)) {
		return false;
	    }
	}
	return true;
    }

    private void resetHold() {
	GameCanvas.clearKeyHold();
    }

    public void paint(mGraphics g) {
	if (GameScr.isAnalog == 0) {
	    return;
	}
	g.drawImage(GameScr.imgAnalog1, xCenter, yCenter, StaticObj.VCENTER_HCENTER);
	g.drawImage(GameScr.imgAnalog2, xMarker, yMarker, StaticObj.VCENTER_HCENTER);
    }
    
    public boolean disableCheckDrag(){
	if (GameScr.isAnalog == 0) {
	    return false;
	}
	// True only while a press that began inside the zone is still down.
	return isGamePad;
    }
    
    public boolean disableClickMove(){
	if(GameScr.isAnalog == 0){
	    return false;
	}
	// True for a pointer inside the stick zone or within 50 units of the right edge, whether or
	// not the stick is engaged.
	return (GameCanvas.px >= xZone && GameCanvas.px <= wZone && GameCanvas.py >= yZone && GameCanvas.py <= hZone)
		|| GameCanvas.px >= GameCanvas.w - 50;
    }
}
