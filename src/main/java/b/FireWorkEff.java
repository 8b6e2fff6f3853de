/*
 * Three bursts share static arrays indexed 0 to 2. Each steps its own counter t through 0..23, and
 * a burst takes a new place and colour whenever its counter is 0.
 */
package b;

import g.GameScr;
import g.Res;

import not1.mGraphics;

/**
 * Fireworks in the sky (GameCanvas draws them in place of the farthest background layer while
 * GameScr.isFireWorks): a few bursts of sparks that spread out and start again elsewhere in the
 * upper half of the view. Each paint is one step of them.
 */
public class FireWorkEff {
    static final int[] COLORS = { 0xff4040, 0xffe040, 0x40ff80, 0x60a0ff, 0xff80ff };
    /**
     * Counters start at 0, 8 and 16, so the bursts peak at different times.
     */
    static int[] x = new int[3], y = new int[3], t = { 0, 8, 16 }, color = new int[3];

    public static void paint(mGraphics g) {
        for (int i = 0; i < x.length; i++) {
            if (t[i] == 0) {
                // Math.max keeps each upper bound above the lower one on a very small view.
                x[i] = Res.random(20, Math.max(21, GameScr.gW - 20));
                y[i] = Res.random(20, Math.max(21, GameScr.gH / 2));
                color[i] = COLORS[Res.random(0, COLORS.length)];
            }
            t[i] = (t[i] + 1) % 24;
            int r = t[i] * 2;
            g.setColor(color[i]);
            for (int a = 0; a < 360; a += 30) {
                // Twelve sparks 30 degrees apart at radius 2t, which reaches at most 46; t / 4
                // lets them sink by up to 5 pixels.
                g.fillRect(x[i] + (Res.cos(a) * r >> 10), y[i] + (Res.sin(a) * r >> 10) + t[i] / 4, 2, 2);
            }
        }
    }
}
