/*
 * Base type for drawables shown over the game; its paint does nothing, so a subclass must override
 * it to show anything.
 */
package b;

import not1.mGraphics;
import not2.MyVT;

/**
 * An effect drawn over the game. vEffect2 lists those showing; GameCanvas paints each ChatPopup
 * in it that is neither the current nor the server's popup (those it paints itself).
 */
public class Effect2 {
    public static MyVT vEffect2 = new MyVT("vEffect2");
    public void paint(mGraphics g) {}
}
