/*
 * EffecMn calls update once a tick and paint on every frame. update counts ticks in t, steps frame
 * through the entry's EffInfo array and counts loopCount down after each full pass, then sets
 * isEnd so EffecMn removes the effect. The frames are looked up again on every call rather than
 * kept.
 */
package b;

import g.GameScr;

import not1.mGraphics;

import not2.SmallImage;
import not2.MyVT;

/**
 * One effect played where it was started: the frames of GameScr.efs[effId] (EffInfo: small image,
 * dx, dy), each shown loop ticks, the whole run loopCount times (once for -1 or 0). layer says when
 * it is drawn (see EffecMn). x, y is a map point, or for a background effect (layer below 0) a
 * point of that background layer.
 */
public class Effect {
    /**
     * Effects started but not yet playing: EffecMn.update moves them into EffecMn.vEff.
     */
    public static MyVT newEff = new MyVT("newEff");

    public int effId, x, y, layer;
    int loop, loopCount, frame, t;
    public boolean isEnd;

    public Effect(int effId, int x, int y, int layer, int loop, int loopCount) {
        this.effId = effId;
        this.x = x;
        this.y = y;
        this.layer = layer;
        // A frame length of 0 or less behaves as 1 tick per frame.
        this.loop = Math.max(1, loop);
        this.loopCount = Math.max(1, loopCount);
    }

    EffInfo[] frames() {
        // A bad effId or a missing entry gives null instead of an index error.
        if (GameScr.efs == null || effId < 0 || effId >= GameScr.efs.length || GameScr.efs[effId] == null) {
            return null;
        }
        return GameScr.efs[effId].arrEfInfo;
    }

    /**
     * One tick: the next frame after loop ticks; after the last run the effect ends (at once when
     * the game data has no such effect).
     */
    public void update() {
        EffInfo[] f = frames();
        if (f == null || f.length == 0) {
            isEnd = true;
            return;
        }
        if (++t < loop) {
            return;
        }
        t = 0;
        // With 3 frames, loop 2 and loopCount 2, each frame shows for 2 ticks. Two passes of
        // frames 0, 1, 2 therefore take 12 ticks before isEnd is set.
        if (++frame >= f.length) {
            frame = 0;
            if (--loopCount <= 0) {
                isEnd = true;
            }
        }
    }

    /**
     * The current frame centred on (x + dx + offX, y + dy + offY).
     */
    public void paint(mGraphics g, int offX, int offY) {
        EffInfo[] f = frames();
        // frame is checked against the array from this call, which may be shorter than the one
        // update stepped through.
        if (isEnd || f == null || frame >= f.length) {
            return;
        }
        SmallImage.drawSmallImage(g, f[frame].idImg, x + f[frame].dx + offX, y + f[frame].dy + offY, 0,
                mGraphics.VCENTER | mGraphics.HCENTER);
    }
}
