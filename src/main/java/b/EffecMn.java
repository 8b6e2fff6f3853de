/*
 * addEff only queues an effect. update first moves the queue into vEff in start order, then ticks
 * every effect and drops those that have ended, and the paint methods only filter vEff by layer.
 * As a result, effects started later are drawn on top of earlier ones in the same layer.
 */
package b;

import g.GameScr;

import not1.mGraphics;
import not2.MyVT;

/**
 * The effects playing (vEff). By Effect.layer: 1 is drawn behind the characters, 2 and 3 in front
 * of them (3 also in front of the front background items), 4 over everything, including the
 * dialogs; a layer below 0 is an effect on background layer -layer - 1 (0 the nearest), drawn and
 * scrolled with it.
 */
public class EffecMn {
    public static MyVT vEff = new MyVT("vEff");

    /**
     * The effect starts playing at the next update (through Effect.newEff), so a list being
     * drawn never changes under it.
     */
    @SuppressWarnings("unchecked")
    public static void addEff(Effect e) {
        Effect.newEff.addElement(e);
    }

    @SuppressWarnings("unchecked")
    public static void update() {
        while (Effect.newEff.size() > 0) {
            vEff.addElement(Effect.newEff.elementAt(0));
            Effect.newEff.removeElementAt(0);
        }
        // Runs backward so removing entry i does not skip the next one. An effect that ends on
        // this tick is gone before the next paint.
        for (int i = vEff.size() - 1; i >= 0; i--) {
            Effect e = (Effect) vEff.elementAt(i);
            e.update();
            if (e.isEnd) {
                vEff.removeElementAt(i);
            }
        }
    }

    /**
     * The effects of one layer, in map coordinates (the caller has translated by the camera).
     */
    public static void paintLayer(mGraphics g, int layer) {
        for (int i = 0; i < vEff.size(); i++) {
            Effect e = (Effect) vEff.elementAt(i);
            if (e.layer == layer) {
                e.paint(g, 0, 0);
            }
        }
    }

    /**
     * The effects of background layer sbg: x is where that layer starts across (its scroll), y
     * its bottom edge on the screen.
     */
    public static void paintBackGroundUnderLayer(mGraphics g, int x, int y, int sbg) {
        for (int i = 0; i < vEff.size(); i++) {
            Effect e = (Effect) vEff.elementAt(i);
            // Background layer sbg maps to effect layer -sbg - 1, so sbg 0 gives -1 and sbg 2
            // gives -3.
            if (e.layer == -sbg - 1) {
                e.paint(g, x, y);
            }
        }
    }

    /**
     * Layer 4, drawn by GameCanvas last of all, in screen coordinates: placed on the map by the
     * camera.
     */
    public static void paintLayer4(mGraphics g) {
        // Shifts by the camera so map coordinates land on the screen, then shifts back so later
        // painting is unaffected.
        g.translate(-GameScr.cmx, -GameScr.cmy);
        paintLayer(g, 4);
        g.translate(GameScr.cmx, GameScr.cmy);
    }
}
