/*
 * Turns a request for an effect from the game data into an Effect queued on EffecMn, with a fixed
 * layer and frame length.
 */
package b;

/**
 * An effect the server's game data names (GameScr.efs), started where the game asks for it.
 */
public class ServerEffect {
    /**
     * Plays effect effId centred on the map point x, y, loopCount times, in front of the
     * characters (EffecMn layer 3), 2 ticks a frame.
     */
    public static void addServerEffect(int effId, int x, int y, int loopCount) {
        EffecMn.addEff(new Effect(effId, x, y, 3, 2, loopCount));
    }
}
