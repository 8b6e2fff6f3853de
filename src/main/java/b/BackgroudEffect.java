/*
 * Keeps every live background effect in one static list: the constructor seeds its per-slot arrays
 * from the view size at that moment, updateAll moves every slot once a tick, and paintBackAll and
 * paintFarAll walk the same list, each drawing only its own types. Because seeding reads
 * GameScr.gW and gH when an effect is built, an effect keeps that placement until the list is
 * refilled.
 */
package b;

import g.GameScr;
import g.Res;

import not1.mGraphics;
import not2.MyVT;

/**
 * An effect of the background that GameCanvas.loadBG adds: type 0 rain (in front of the
 * background, over the whole view), type 3 fog (bands drifting along the map at yfog), type 9 far
 * birds (drawn among the far background layers, by paintFarAll). Each is drawn, not loaded from an
 * image.
 */
public class BackgroudEffect {
    public static MyVT vBgEffect = new MyVT("vBgEffect");
    /**
     * The map height of the fog's top (loadBG sets it from the map's height).
     */
    public static int yfog;

    public int type;
    int[] x, y, speed;

    public BackgroudEffect(int type) {
        this.type = type;
        // Rain gets 40 slots, fog 4 and any other type 6; paintBackAll draws only types 0 and 3,
        // and paintFarAll only type 9.
        int n = type == 0 ? 40 : type == 3 ? 4 : 6;
        x = new int[n];
        y = new int[n];
        speed = new int[n];
        for (int i = 0; i < n; i++) {
            x[i] = Res.random(0, GameScr.gW + 1);
            // Fog bands stack 14 pixels apart below yfog (0, 14, 28, 42). Birds start in the top
            // third of the view, at least 10 rows down, so with gH 240 they sit around rows 10 to
            // 90.
            y[i] = type == 0 ? Res.random(0, GameScr.gH + 1) : type == 3 ? i * 14 : Res.random(10, GameScr.gH / 3 + 10);
            speed[i] = type == 0 ? Res.random(6, 11) : Res.random(1, 3);
        }
    }

    @SuppressWarnings("unchecked")
    public static void addEffect(int type) {
        vBgEffect.addElement(new BackgroudEffect(type));
    }

    /**
     * The effects of the background loaded before go (loadBG calls this before it adds those of
     * the new one); as they are drawn, they hold no image.
     */
    public static void clearImage() {
        vBgEffect.removeAllElements();
    }

    /**
     * Rain falls and comes back at the top; fog and birds drift across and come back on the other
     * side.
     */
    public static void updateAll() {
        for (int k = 0; k < vBgEffect.size(); k++) {
            BackgroudEffect e = (BackgroudEffect) vBgEffect.elementAt(k);
            for (int i = 0; i < e.x.length; i++) {
                if (e.type == 0) {
                    e.y[i] += e.speed[i];
                    e.x[i] -= 2;
                    // A drop that leaves the bottom restarts 10 above the top at a new x up to gW
                    // + 40, so drops drifting left still cover the right side of the view.
                    if (e.y[i] > GameScr.gH) {
                        e.y[i] = -10;
                        e.x[i] = Res.random(0, GameScr.gW + 40);
                    }
                } else if (e.type == 3) {
                    // Fog x wraps on a loop twice the view width, so gW must be above 0 here. With
                    // gW 320, x 639 and speed 2, x becomes 641 % 640 = 1.
                    e.x[i] = (e.x[i] + e.speed[i]) % (GameScr.gW * 2);
                } else {
                    e.x[i] -= e.speed[i];
                    if (e.x[i] < -10) {
                        e.x[i] = GameScr.gW + 10;
                    }
                }
            }
        }
    }

    /**
     * The rain and the fog, drawn in screen coordinates (the fog placed on the map by the camera).
     */
    public static void paintBackAll(mGraphics g) {
        for (int k = 0; k < vBgEffect.size(); k++) {
            BackgroudEffect e = (BackgroudEffect) vBgEffect.elementAt(k);
            if (e.type == 0) {
                g.setColor(0xc8d8e8);
                for (int i = 0; i < e.x.length; i++) {
                    g.drawLine(e.x[i], e.y[i], e.x[i] - 2, e.y[i] + 6);
                }
            } else if (e.type == 3) {
                // Each band is a patch as wide as the view, on a loop twice that length.
                int loop = GameScr.gW * 2;
                for (int i = 0; i < e.x.length; i++) {
                    // Each band is offset by half a view per index so the bands do not line up,
                    // and the camera counts at half speed. The double modulo keeps the value in
                    // 0..loop-1 even when the sum is negative, and taking off gW moves it to
                    // -gW..gW-1. Example: gW 320, band 1, x 100, cmx 800 gives 100 + 160 - 400 =
                    // -140, then 500, so the band starts at 180.
                    int fx = ((e.x[i] + i * GameScr.gW / 2 - (GameScr.cmx >> 1)) % loop + loop) % loop - GameScr.gW;
                    g.fillRect(fx, yfog - GameScr.cmy + e.y[i], GameScr.gW, 16, 0xffffff, 60);
                }
            }
        }
    }

    /**
     * The far birds: small dark marks that move slowly with the camera.
     */
    public static void paintFarAll(mGraphics g) {
        for (int k = 0; k < vBgEffect.size(); k++) {
            BackgroudEffect e = (BackgroudEffect) vBgEffect.elementAt(k);
            if (e.type != 9) {
                continue;
            }
            g.setColor(0x303040);
            for (int i = 0; i < e.x.length; i++) {
                // The camera moves the birds by a sixteenth of its offset, so they drift much more
                // slowly than the map; cmx 1600 shifts them by 100.
                int bx = e.x[i] - (GameScr.cmx >> 4);
                // x / 8 % 2 flips between 0 and 1 every 8 pixels of travel, which bobs the bird by
                // one row; for a negative x it gives 0 or -1 instead.
                int by = e.y[i] - (GameScr.cmy >> 4) + (e.x[i] / 8 % 2);
                // Two 2-by-1 wings with a one-pixel gap, and a single pixel below that gap, make a
                // small V.
                g.fillRect(bx - 2, by, 2, 1);
                g.fillRect(bx + 1, by, 2, 1);
                g.fillRect(bx, by + 1, 1, 1);
            }
        }
    }
}
