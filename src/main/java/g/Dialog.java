/*
 * Base for modal dialogs that hold up to three commands: left, center and right. keyPress turns
 * device key codes into GameCanvas key slots, update fires the matching command from those slots
 * or from a pointer tap, and paint draws the soft key bar with the three commands in screen
 * coordinates.
 */
package g;

import e.Command;

import main.GameCanvas;

import not1.mGraphics;

import not2.mScreen;

public abstract class Dialog {

    public abstract void show();

    public Command     left, center, right;
    int lenCaption = 0;

    public void paint(mGraphics g) {

        // Undoes any earlier translate and clip, so the bar is drawn at the screen edges.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        // Reset lại clip
        g.setClip(0, 0, GameCanvas.w, GameCanvas.h);
        GameCanvas.paintz.paintTabSoft(g);

        GameCanvas.paintz.paintCmdBar(g, left, center, right);

    }

    public void keyPress(int keyCode) {

        // Codes -5 and 10 map to slot 5 (center), -6 and -21 to slot 12 (left), -7 and -22 to slot
        // 13 (right), -1 and -38 to slot 2, and -2 and -39 to slot 8; other codes are ignored.
        switch (keyCode) {
            case -5:
            case 10:
                GameCanvas.keyHold[5] = true;
                GameCanvas.keyPressed[5] = true;
                break;
            case -6:
            case -21:
                GameCanvas.keyHold[12] = true;
                GameCanvas.keyPressed[12] = true;
                break;
            case -7:
            case -22:
                GameCanvas.keyHold[13] = true;
                GameCanvas.keyPressed[13] = true;
                break;
            case -1:
            case -38:
                GameCanvas.keyHold[2] = true;
                GameCanvas.keyPressed[2] = true;
                break;
            case -2:
            case -39:
                GameCanvas.keyHold[8] = true;
                GameCanvas.keyPressed[8] = true;
                break;

        }
    }

    public void update() {

        // Center
        if (center != null && (GameCanvas.keyPressed[5] || mScreen.getCmdPointerLast(center))) {
            GameCanvas.keyPressed[5] = false;
            GameCanvas.isPointerClick = false;

            mScreen.keyTouch = -1;
            GameCanvas.isPointerJustRelease = false;
            if (center != null) {
                center.performAction();
            }
            mScreen.keyTouch = -1;
        }

        // Left
        if (left != null && (GameCanvas.keyPressed[12] || mScreen.getCmdPointerLast(left))) {
            GameCanvas.keyPressed[12] = false;
            GameCanvas.isPointerClick = false;

            mScreen.keyTouch = -1;
            GameCanvas.isPointerJustRelease = false;
            if (left != null) {
                left.performAction();
            }
            mScreen.keyTouch = -1;

        }
        // Right
        if (right != null && (GameCanvas.keyPressed[13] || mScreen.getCmdPointerLast(right))) {
            GameCanvas.keyPressed[13] = false;
            GameCanvas.isPointerClick = false;
            GameCanvas.isPointerJustRelease = false;

            mScreen.keyTouch = -1;
            if (right != null) {
                right.performAction();
            }
            mScreen.keyTouch = -1;
        }
        // Clear phím
        GameCanvas.clearKeyPressed();
        // All pressed and held keys are cleared at the end of every update.
        GameCanvas.clearKeyHold();

    }
}
