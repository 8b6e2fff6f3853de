/*
 * Keeps one map character's position, motion and pose, and draws it from part images. update runs
 * once a tick. It moves the character across by cvx, stopping at the map's edges and at solid
 * tiles. It then applies gravity while jumping or falling, lands on TileMap.groundY, and chooses
 * the frame cf. paint then uses cf to place the head, leg and body of GameScr.parts, and adds the
 * shadow, the name and any chat. The player's own character is a single instance that myCharz
 * makes lazily and clearMyChar drops.
 */
package g;

import e.Part;

import main.GameCanvas;

import not1.mGraphics;

import not2.SmallImage;
import not2.mFont;
import b.ChatPopup;
import b.EffectData;
import e.Info;
import e.NClass;
import e.Npc;
import e.PartImage;
import e.Task;
import not2.MyVT;

/**
 * A character on the map: my own (myCharz) and, through Npc, the NPCs. cx, cy is the point under
 * its feet, in map pixels. Every character stands on the tiles: with no tile under its feet it
 * falls (see update).
 */
public class Char {
    /**
     * The poses: CharInfo[frame][k] = {pi index, dx, dy} for k = 0 head, 1 leg, 2 body. A piece's
     * top left corner is drawn at (cx + dx, cy - dy), cy being the feet. Frames 0 and 1 are the
     * standing pair (the second breathes in by a pixel), 2 and 3 the running pair, 4 the jump
     * (legs drawn up) and 5 the fall.
     */
    public static int[][][] CharInfo = {
        { { 0, -7, 34 }, { 0, -6, 10 }, { 0, -7, 22 } },
        { { 1, -7, 33 }, { 1, -6, 10 }, { 1, -7, 21 } },
        { { 0, -6, 35 }, { 2, -8, 10 }, { 2, -6, 23 } },
        { { 1, -7, 34 }, { 3, -4, 10 }, { 3, -7, 22 } },
        { { 0, -7, 36 }, { 2, -6, 13 }, { 0, -7, 24 } },
        { { 1, -7, 35 }, { 3, -6, 11 }, { 1, -7, 23 } }
    };
    /**
     * The values of statusMe that this client gives: standing, running, rising in a jump,
     * falling. (Npc.hide uses 15 for a hidden NPC.)
     */
    public static final int A_STAND = 1, A_RUN = 2, A_JUMP = 3, A_FALL = 4;
    /**
     * Pixels a running character moves a tick, the speed a jump starts up with, and the fastest
     * fall.
     */
    public static final int SPEED = 5, JUMP = 12, MAX_FALL = 12;
    public static ChatPopup chatPopup;
    /**
     * Set while a map loads: nothing of the map is drawn or updated then.
     */
    public static boolean isLoadingMap;
    public static boolean ischangingMap;
    /**
     * A static list, so one list serves the whole client rather than each character.
     */
    public static MyVT vItemTime = new MyVT("vItemTime");
    public boolean isShadown;
    public int avatar;
    public int cx;
    public int cy;
    /**
     * Where the shadow is drawn: on the ground under the character (updateShadown).
     */
    public int xSd;
    public int ySd;
    /**
     * Every new character starts as standing; its first update turns it to falling if there is
     * ground below its feet.
     */
    public int statusMe = A_STAND;
    /**
     * The character's height: its name and anything shown over it sit at cy - ch.
     */
    public int ch = 30;
    public EffectData effTask;
    public int indexEffTask = -1;
    /**
     * 1 facing right, -1 facing left.
     */
    public int cdir = 1;
    public int cf;
    public int cTypePk;
    public Info chatInfo;
    public Npc npcFocus;
    public int ctaskId;
    public NClass nClass;
    public Task taskMaint;
    public Object clan;
    public int cgender;
    public boolean isAttack;
    public int charID;
    /**
     * The name shown over the character, and its parts (ids into GameScr.parts, -1 for none).
     */
    public String cName;
    public int head = -1, body = -1, leg = -1;
    /**
     * Speed across (a tick, negative to the left) and down (negative up).
     */
    public int cvx, cvy;
    /**
     * Counts this character's own updates and drives the running and breathing frames.
     */
    int tick;

    public Char() {}
    /**
     * The single player character, made by myCharz and dropped by clearMyChar.
     */
    private static Char myChar;
    public static Char myCharz() {
        if (myChar == null) {
            myChar = new Char();
        }
        return myChar;
    }
    public static void clearMyChar() {
        // The next myCharz call then builds a fresh character with default fields.
        myChar = null;
    }

    /**
     * The shadow goes under the character, on the ground below its feet.
     */
    public void updateShadown() {
        xSd = cx;
        ySd = TileMap.groundY(cx, cy);
    }

    /**
     * True while the character is in the camera's view (with room for its height).
     */
    public boolean isPaint() {
        // For example, with cmx = 100 and gW = 176, a character counts as visible for cx from 70
        // to 306.
        return cx >= GameScr.cmx - 30 && cx <= GameScr.cmx + GameScr.gW + 30 && cy >= GameScr.cmy - 10
                && cy <= GameScr.cmy + GameScr.gH + ch + 30;
    }

    /**
     * One tick: moves by cvx (a wall of tiles stops it, 6 px from its middle, as do the map's
     * sides), rises and falls
     * (a jump slows by a pixel a tick, then the character falls until it lands on a tile), and
     * picks the pose: standing or running on the ground, the jump or the fall in the air.
     */
    public void update() {
        tick++;
        if (cvx != 0) {
            // The target is clamped to 12 px inside the map's sides. On a map 480 px wide, a
            // target of 470 becomes 468.
            int x = cx + cvx;
            if (x < 12) {
                x = 12;
            }
            if (x > TileMap.pxw - 12) {
                x = TileMap.pxw - 12;
            }
            // Step by step up to a wall, so a character stops touching it.
            int step = x > cx ? 1 : -1;
            // A step right probes the column 7 px ahead of cx, and a step left 7 px behind it. The
            // probe is at cy - 1, one pixel above the feet, so the floor under the character never
            // counts as a wall.
            int side = 6 * step;
            // The character stops one pixel short of the first solid column. If the clamp put the
            // target behind cx, step points back and the character is pulled inside the limit.
            while (cx != x && !TileMap.isSolid(cx + step + side, cy - 1)) {
                cx += step;
            }
        }
        if (statusMe == A_JUMP || statusMe == A_FALL) {
            // The ground is read from the position before this tick's fall.
            int ground = TileMap.groundY(cx, cy);
            // The speed rises by one after each move, up to MAX_FALL. A jump from cvy = -12 rises
            // 12 + 11 + ... + 1 = 78 px before cvy reaches 0 and the character starts to fall.
            cy += cvy;
            if (cvy < MAX_FALL) {
                cvy++;
            }
            if (statusMe == A_JUMP && cvy >= 0) {
                statusMe = A_FALL;
            }
            // Landing snaps cy to the ground, so a fast fall never leaves the feet inside a tile.
            if (statusMe == A_FALL && cy >= ground) {
                cy = ground;
                cvy = 0;
                statusMe = cvx != 0 ? A_RUN : A_STAND;
                // Only the player's own character raises dust, on the side it faces.
                if (this == myChar && GameCanvas.instance != null) {
                    GameCanvas.instance.startDust(cdir == 1 ? 1 : -1, cx, cy);
                }
            }
        } else if (statusMe == A_STAND || statusMe == A_RUN) {
            // y grows downward, so ground lower than the feet means the character has walked off a
            // ledge. It then falls, starting from cvy 0.
            if (TileMap.groundY(cx, cy) > cy) {
                statusMe = A_FALL;
                cvy = 0;
            } else {
                statusMe = cvx != 0 ? A_RUN : A_STAND;
            }
        }
        if (statusMe == A_RUN) {
            // The two running frames alternate every 3 ticks: tick 7 gives 7 / 3 = 2, and 2 % 2 =
            // 0, so frame 2.
            cf = 2 + tick / 3 % 2;
        } else if (statusMe == A_JUMP) {
            cf = 4;
        } else if (statusMe == A_FALL) {
            cf = 5;
        } else {
            // Out of every 15 ticks, a standing character shows frame 0 for 5 ticks and frame 1
            // for 10.
            cf = tick % 15 < 5 ? 0 : 1;
        }
        if (isShadown) {
            updateShadown();
        }
    }

    /**
     * Starts a jump when the character stands on the ground.
     */
    public void jump() {
        // A jump starts only from the ground, so pressing again in the air does nothing.
        if (statusMe == A_STAND || statusMe == A_RUN) {
            statusMe = A_JUMP;
            cvy = -JUMP;
        }
    }

    /**
     * The shadow, the body and the name over it.
     */
    public void paint(mGraphics g) {
        if (isShadown && TileMap.bong != null) {
            g.drawImage(TileMap.bong, xSd, ySd, StaticObj.VCENTER_HCENTER);
        }
        paintCharBody(g, cx, cy, cdir, cf, false);
        if (cName != null) {
            // The name sits one font line plus 3 px above the character's height.
            mFont.tahoma_7b_white.drawString(g, cName, cx, cy - ch - mFont.tahoma_7.getHeight() - 3, 2, mFont.tahoma_7b_dark);
        }
        if (chatInfo != null) {
            chatInfo.paint(g, cx, cy - ch, cdir);
        }
    }

    /**
     * A clan bag (bag: its image ids, one a frame) on the character's back at (x, y), its feet:
     * behind the body, mirrored when dir is not 1. A moving character's bag runs through its
     * frames; a still one shows the first.
     */
    public void paintBag(mGraphics g, short[] bag, int x, int y, int dir, boolean isMove) {
        if (bag == null || bag.length == 0) {
            return;
        }
        // A moving bag changes frame every 3 game ticks: with 4 ids and gameTick 10, 10 / 3 = 3,
        // and 3 % 4 = 3, so the bag shows bag[3].
        int id = bag[isMove ? GameCanvas.gameTick / 3 % bag.length : 0];
        // The bag is drawn 6 px to the side opposite the facing and 22 px above the feet.
        // Transform 2 mirrors it when the character faces left.
        SmallImage.drawSmallImage(g, id, x - dir * 6, y - 22, dir == 1 ? 0 : 2, mGraphics.VCENTER | mGraphics.HCENTER);
    }

    /**
     * This character's head, leg and body (in that order, as Npc draws them) in pose cf, feet at (x, y), facing dir (mirrored when
     * dir is not 1), with the shadow under the feet first when isPaintShadow. Parts the game data
     * does not have are left out.
     */
    public void paintCharBody(mGraphics g, int x, int y, int dir, int cf, boolean isPaintShadow) {
        if (isPaintShadow && TileMap.bong != null) {
            g.drawImage(TileMap.bong, x, y, StaticObj.VCENTER_HCENTER);
        }
        paintPart(g, head, 0, x, y, dir, cf);
        paintPart(g, leg, 1, x, y, dir, cf);
        paintPart(g, body, 2, x, y, dir, cf);
    }

    static void paintPart(mGraphics g, int partId, int k, int x, int y, int dir, int cf) {
        // Part data not yet loaded, a -1 id, an id out of range or an empty entry each leave the
        // piece undrawn, with no error.
        if (GameScr.parts == null || partId < 0 || partId >= GameScr.parts.length || GameScr.parts[partId] == null) {
            return;
        }
        Part p = GameScr.parts[partId];
        // cf picks the pose row and k the piece; info holds the pi index, dx and dy.
        int[] info = CharInfo[cf][k];
        PartImage pi = p.pi[info[0]];
        if (dir == 1) {
            // For a character facing right in frame 0, the head's top left is at (x - 7 + pi.dx, y
            // - 34 + pi.dy).
            SmallImage.drawSmallImage(g, pi.id, x + info[1] + pi.dx, y - info[2] + pi.dy, 0, 0);
        } else {
            // Facing left, the horizontal offsets are negated and the image is anchored at its top
            // right, so the mirrored piece extends leftward from x - dx - pi.dx.
            SmallImage.drawSmallImage(g, pi.id, x - info[1] - pi.dx, y - info[2] + pi.dy, 2, mGraphics.RIGHT | mGraphics.TOP);
        }
    }
}
