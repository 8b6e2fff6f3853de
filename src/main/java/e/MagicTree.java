/*
 * Drives a pea tree as an Npc: it draws the sprite, its name, its peas and a looping task effect,
 * and keeps a popup above it showing the pea count or upgrade state with a countdown. update ticks
 * the countdown once per second and asks the server for fresh tree data about 20 frames after the
 * timer hits zero. It also rebuilds the popup text when isUpdateTree is raised, and animates a
 * harvest by removing one pea per frame down to remainPeas. Clicking the popup reaches perform
 * through the Command, which sends the action request.
 */
package e;

import b.ServerEffect;

import f.NinjaUtil;
import f.Service;

import g.Char;
import g.Mob;
import g.StaticObj;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameCanvas;

import not1.mGraphics;
import not1.mSystem;

import not2.SmallImage;
import not2.SoundMn;
import not2.mFont;

public class MagicTree extends Npc implements IActionListener {
    public int level;
    public int currPeas;
    public int maxPeas;
    public int remainPeas;
    public int id;
    public int x;
    public int y;
    public int[] peaPostionX;
    public int[] peaPostionY;
    public String name;
    public String strInfo;
    public int seconds;
    public int timeToRecieve;
    public boolean isUpdate;
    public boolean isUpdateTree;
    public boolean isPeasEffect;
    public PopUp p;
    public static boolean isPaint;
    public static Image pea;
    public static Image imgMagicTree;
    int num = 0;
    boolean waitToUpdate;
    int delay = 0;
    public long cur, last;
    int wPopUp;
    /**
     * Registers one popup per tree; its Command targets this object with action id 1, which
     * perform handles.
     */
    public MagicTree(int npcId, int status, int cx, int cy, int tempId,
                     int avartar) {
        super(npcId, status, cx, cy, tempId, avartar);
        p = new PopUp("", 0, 0);
        p.command = new Command(null, this, 1, null);
        PopUp.addPopUp(p);
    }
    static {
        pea = mSystem.loadImage("/mainImage/myTexture2dhatdau.png");
        isPaint = true;
    }
    @Override
    public void paint(mGraphics g) {
        if (this.id != 0) {
            SmallImage.drawSmallImage(g, this.id, this.cx, cy, 0, StaticObj.BOTTOM_HCENTER);
            int i;
            // A focused tree gets the Mob.imgHP marker, and its name is lifted to 20 pixels above
            // the sprite offset instead of 17.
            if (Char.myCharz().npcFocus != null && Char.myCharz().npcFocus.equals(this)) {
                g.drawRegion(Mob.imgHP, 0, 0, 9, 6, 0, this.cx, cy - SmallImage.smallImg[this.id][4] - 1, Graphics.BOTTOM | Graphics.HCENTER);
                if (this.name != null) {
                    mFont.tahoma_7_yellow.drawString(g, this.name, this.cx, cy - SmallImage.smallImg[this.id][4] - 20, 2, mFont.tahoma_7_grey);
                }
            } else if (this.name != null) {
                mFont.tahoma_7_yellow.drawString(g, this.name, this.cx, cy - SmallImage.smallImg[this.id][4] - 17, 2, mFont.tahoma_7_grey);
            }
            // Any exception while drawing peas, for example currPeas exceeding the position arrays
            // or the arrays being null, just skips the remaining peas for this frame.
            try {
                for (i = 0; i < this.currPeas; i++) {
                    g.drawImage(pea, this.cx + this.peaPostionX[i] - SmallImage.smallImg[this.id][3] / 2, cy + this.peaPostionY[i] - SmallImage.smallImg[this.id][4], 0);
                }
            } catch (Exception exception) {
            }
            // The effect frame advances every second game tick and wraps to 0 after the last entry
            // of arrEfInfo.
            if (indexEffTask >= 0 && effTask != null && cTypePk == 0) {
                i = effTask.arrEfInfo[indexEffTask].idImg;
                int x = this.cx + effTask.arrEfInfo[indexEffTask].dx + SmallImage.smallImg[this.id][3] / 2 + 5;
                int y = cy - 15 + effTask.arrEfInfo[indexEffTask].dy;
                SmallImage.drawSmallImage(g, i, x, y, 0, Graphics.VCENTER | Graphics.HCENTER);
                if (GameCanvas.gameTick % 2 == 0) {
                    indexEffTask ++;
                    if (indexEffTask >= effTask.arrEfInfo.length) {
                        indexEffTask = 0;
                    }
                }
            }
        }
    }
    @Override
    public void update() {
        p.isPaint = isPaint;
        // Counts down on wall-clock time, not frames, and clamps at 0 so the zero checks below
        // stay true until new data arrives.
        cur = System.currentTimeMillis();
        if (cur - last >= 1000) {
            seconds--;
            last = cur;
            if (seconds < 0) {
                seconds = 0;
            }
        }
        // While growing, a zero timer with room for more peas schedules a refresh. While
        // upgrading, a zero timer ends the upgrade and schedules one. Because the condition stays
        // true at zero, another request follows every 20 frames until the server changes the
        // state.
        if (!this.isUpdate) {
            if (((this.currPeas < this.maxPeas) && this.seconds == 0)) {
                waitToUpdate = true;
            }
        } else {
            if (seconds == 0) {
                this.isUpdate = false;
                waitToUpdate = true;
            }
        }
        if (waitToUpdate) {
            delay ++;
            if (delay == 20) {
                delay = 0;
                waitToUpdate = false;
                Service.gI().getMagicTree((byte) 2);
            }
        }
        // Scales the pea count to the number of positions: 3 of 5 peas with 10 positions gives 6.
        // This needs maxPeas to be nonzero whenever peaPostionX is set.
        num = peaPostionX != null ? this.currPeas * this.peaPostionX.length / this.maxPeas : 0;
        // Rebuilds the popup once per request: a growing or upgrading tree, or one mid-harvest,
        // shows count or UPGRADING plus the time. A full tree that is not upgrading shows
        // can_harvest with its count. Any other state keeps the old text.
        if (isUpdateTree) {
            isUpdateTree = false;
            if ((this.seconds >= 0 && this.currPeas < this.maxPeas)
                    || (this.seconds >= 0 && isUpdate)
                    || this.isPeasEffect) {
                p.updateXYWH(
                        new String[]{
                                (!this.isUpdate ? this.currPeas + "/"
                                + this.maxPeas : mResources.UPGRADING), NinjaUtil.getTime(this.seconds)},
                        cx, cy - 20 - SmallImage.smallImg[id][4]);
            } else {
                if (this.currPeas == this.maxPeas && !isUpdate) {
                    p.updateXYWH(new String[]{
                            mResources.can_harvest, this.currPeas + "/"
                            + this.maxPeas}, cx, cy - 20 - SmallImage.smallImg[id][4]);
                }
            }
        }
        // Each frame refreshes only the last popup line with the remaining time, so the rebuilt
        // text stays while the clock runs.
        if ((this.seconds >= 0 && this.currPeas < this.maxPeas)
                || (this.seconds >= 0 && isUpdate)) {
            p.says[p.says.length - 1] = NinjaUtil.getTime(this.seconds);
        }
        // Harvest animation: each frame spawns effect 98 at the topmost pea and removes it, hiding
        // the popup. When currPeas reaches remainPeas, the popup returns and a rebuild is
        // requested. currPeas must be at least 1 at each step, or the index goes below 0.
        if (this.isPeasEffect) {
            p.isPaint = false;
            ServerEffect.addServerEffect(98,
                    cx + this.peaPostionX[this.currPeas - 1]
                    - SmallImage.smallImg[this.id][3] / 2,
                    cy + this.peaPostionY[this.currPeas - 1]
                    - SmallImage.smallImg[this.id][4], 1);
            this.currPeas--;
            if (GameCanvas.gameTick % 2 == 0) {
                SoundMn.gI().HP_MPup();
            }
            if (this.currPeas == this.remainPeas) {
                p.isPaint = true;
                this.isUpdateTree = true;
                this.isPeasEffect = false;
            }
        }
        super.update();
    }
    @Override
    public void perform(int idAction, Object p) {
        if (idAction == 1) {
            Service.gI().magicTree((byte) 1);
        }
    }
}
