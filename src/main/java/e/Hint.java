/*
 * All state is static, so there is one hint for the whole client, and update and paint have empty
 * bodies.
 */
package e;

import not1.mGraphics;

/**
 * The tutorial hint over the game. Nothing in this client starts one: isShow stays false, and with
 * no hint there is nothing to move or draw.
 */
public class Hint {
    public static boolean isShow;
    public static void update() {}
    public static void paint(mGraphics g) {}
}
