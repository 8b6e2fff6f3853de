/*
 * Called once per game tick; it never does anything, so it can be called every frame at no cost.
 */
package g;

/**
 * A timed action of the game. Nothing in this client starts one, so a tick has nothing to run.
 */
public class Timer {
    public static void update() {}
}
