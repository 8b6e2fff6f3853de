/*
 * Represents a non-player character as a subclass of Char. It takes its look and name from the
 * shared arrNpcTemplate table. Each update picks a quest marker effect from GameScr.efs according
 * to the player's current task, and paint then animates that marker above the NPC. Templates 3 and
 * 6 are drawn as one small image, template 4 draws no sprite or name, and every other template is
 * assembled from head, leg and body parts in GameScr.parts. clearEffTask resets the markers of all
 * NPCs in GameScr.vNpc, so the next update chooses them again.
 */
package e;

import b.ChatPopup;

import g.Char;
import g.GameScr;
import g.Mob;
import g.StaticObj;
import g.TileMap;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

import not1.mGraphics;

import not2.SmallImage;
import not2.mFont;

public class Npc extends Char
{

    /**
     * Indexed by templateId in the constructor; it must be filled before any Npc is built with an
     * npcId other than -1.
     */
    public static NpcTemplate arrNpcTemplate[];
    public int npcId;
    public NpcTemplate template;
    public boolean isHide;
    public boolean isFocus = true;
    /**
     * Height that the task marker is lifted above cy. Only the template 3 branch (60) and the
     * parts branch (65) set it; other templates reuse whatever value it already holds.
     */
    int dyEff;
    public static final byte BINH_KHI = 0;
    public static final byte PHONG_CU = 1;
    public static final byte TRANG_SUC = 2;
    public static final byte DUOC_PHAM = 3;
    public static final byte TAP_HOA = 4;
    public static final byte THU_KHO = 5;
    public static final byte DA_LUYEN = 6;
    public int sys;

    /**
     * The cast assumes that every element of GameScr.vNpc is an Npc. With effTask null, the next
     * update of each NPC picks its marker again.
     */
    public static void clearEffTask()
    {
        for(int i = 0; i < GameScr.vNpc.size(); i++)
        {
            Npc npc = (Npc)GameScr.vNpc.elementAt(i);
            npc.effTask = null;
            npc.indexEffTask = -1;
        }

    }

    /**
     * The shadow position starts at the NPC's own position. When npcId is -1 the template stays
     * null, and paint then draws nothing unless cTypePk is non-zero.
     */
    public Npc(int npcId, int statusMe, int cx, int cy, int templateId, int avartar)
    {
        isShadown = true;
        this.npcId = npcId;
        avatar = avartar;
        this.cx = cx;
        this.cy = cy;
        xSd = cx;
        ySd = cy;
        this.statusMe = statusMe;
        if(npcId != -1)
            template = arrNpcTemplate[templateId];
        // ch is subtracted from cy in paint to place the name, focus arrow and chat bubble.
        if(templateId == 23)
            ch = 45;
    }

    public void update()
    {
        if(isShadown)
            updateShadown();
        // The marker is chosen only while none is set, so a marker, once picked, stays until
        // clearEffTask.
        if(effTask == null)
        {
            // Indexed by the player's classId to get the template id of the NPC that carries the
            // marker during tasks 9 and 10. Entry 0 is never read, because classId must be above
            // 0.
            byte templateIds[] = {
                -1, 9, 9, 10, 10, 11, 11
            };
            // Example: with ctaskId 9 and classId 3, templateIds[3] is 10, so only the NPC with
            // template id 10 matches.
            if(Char.myCharz().ctaskId >= 9 && Char.myCharz().ctaskId <= 10 && Char.myCharz().nClass.classId > 0 && templateIds[Char.myCharz().nClass.classId] == template.npcTemplateId)
            {
                // With no task step in progress the NPC gets efs[57]; on the last sub-step (index
                // + 1 == subNames.length) it gets efs[62]; in any other case effTask stays null
                // and the check repeats on the next update.
                if(Char.myCharz().taskMaint == null)
                {
                    effTask = GameScr.efs[57];
                    indexEffTask = 0;
                } else
                if(Char.myCharz().taskMaint != null && Char.myCharz().taskMaint.index + 1 == Char.myCharz().taskMaint.subNames.length)
                {
                    effTask = GameScr.efs[62];
                    indexEffTask = 0;
                }
            } else
            {
                // With taskMaint null, only indexEffTask is reset, so no marker is drawn until
                // effTask is set.
                int taskNpcId = GameScr.gI().getTaskNpcId();
                if(Char.myCharz().taskMaint == null && taskNpcId == template.npcTemplateId)
                    indexEffTask = 0;
                else
                if(Char.myCharz().taskMaint != null && taskNpcId == template.npcTemplateId)
                {
                    if(Char.myCharz().taskMaint.index + 1 == Char.myCharz().taskMaint.subNames.length)
                        effTask = GameScr.efs[98];
                    else
                        effTask = GameScr.efs[98];
                    indexEffTask = 0;
                }
            }
        }
        super.update();
        // On map 51 the NPC turns toward the player (cdir -1 when it stands to the player's
        // right). Even template ids also flip cf between 1 and 0 on each update, and any other cf
        // value becomes 1.
        if(TileMap.mapID == 51)
        {
            if(cx > Char.myCharz().cx)
                cdir = -1;
            else
                cdir = 1;
            if(template.npcTemplateId % 2 == 0)
                if(cf == 1)
                    cf = 0;
                else
                    cf = 1;
        }
    }

    /**
     * Subtracting the translation turns the position into screen coordinates at the top-right
     * corner. When the NPC faces left, transform 2 and anchor 24 mirror the head.
     */
    public void paintHead(mGraphics g)
    {
        Part ph = GameScr.parts[template.headId];
        if(cdir == 1)
            SmallImage.drawSmallImage(g, ph.pi[CharInfo[cf][0][0]].id, GameCanvas.w - 31 - g.getTranslateX(), 2 - g.getTranslateY(), 0, 0);
        else
            SmallImage.drawSmallImage(g, ph.pi[CharInfo[cf][0][0]].id, GameCanvas.w - 31 - g.getTranslateX(), 2 - g.getTranslateY(), 2, 24);
    }

    public void paint(mGraphics g)
    {
        // A statusMe of 15 is what hide sets.
        if(isLoadingMap || isHide || !isPaint() || statusMe == 15)
            return;
        // In PK mode the NPC is painted as a plain Char, and the marker below is skipped as well.
        if(cTypePk != 0)
        {
            super.paint(g);
            return;
        }
        if(template == null)
            return;
        // The shadow is drawn first so that the sprite covers it.
        g.drawImage(TileMap.bong, cx, cy, StaticObj.VCENTER_HCENTER);
        if(template.npcTemplateId == 3)
        {
            SmallImage.drawSmallImage(g, 265, cx, cy, 0, Graphics.BOTTOM | Graphics.HCENTER);
            // The focused NPC's name sits higher to leave room for the 9x6 arrow cut from
            // Mob.imgHP, and that arrow is drawn only while no chat popup is open.
            if(Char.myCharz().npcFocus != null && Char.myCharz().npcFocus.equals(this))
            {
                mFont.tahoma_7_yellow.drawString(g, template.name, cx, cy - ch - mFont.tahoma_7.getHeight() - 5, 2, mFont.tahoma_7_grey);
                if(ChatPopup.currChatPopup == null)
                    g.drawRegion(Mob.imgHP, 0, 0, 9, 6, 0, cx, (cy - ch) + 4, Graphics.BOTTOM | Graphics.HCENTER);
            } else
            {
                mFont.tahoma_7_yellow.drawString(g, template.name, cx, (cy - ch - 3) - mFont.tahoma_7.getHeight(), 2, mFont.tahoma_7_grey);
            }
            dyEff = 60;
        } else
        if(template.npcTemplateId != 4)
        {
            if(template.npcTemplateId == 6)
            {
                SmallImage.drawSmallImage(g, 545, cx, cy + 5, 0, Graphics.BOTTOM | Graphics.HCENTER);
                if(Char.myCharz().npcFocus != null && Char.myCharz().npcFocus.equals(this))
                {
                    mFont.tahoma_7_yellow.drawString(g, template.name, cx, cy - ch - mFont.tahoma_7.getHeight() - 16, 2, mFont.tahoma_7_grey);
                    if(ChatPopup.currChatPopup == null)
                        g.drawRegion(Mob.imgHP, 0, 0, 9, 6, 0, cx, (cy - ch) - 9, Graphics.BOTTOM | Graphics.HCENTER);
                } else
                {
                    mFont.tahoma_7_yellow.drawString(g, template.name, cx, (cy - ch - 8) - mFont.tahoma_7.getHeight(), 2, mFont.tahoma_7_grey);
                }
                // Template 6 also shows the current zone number below its name.
                mFont.tahoma_7b_white.drawString(g, String.valueOf(TileMap.zoneID), cx, ((cy - ch) + 19) - mFont.tahoma_7.getHeight(), 2);
            } else
            {
                // CharInfo[cf][k] holds the part-image index and the x and y offsets for the head
                // (k 0), legs (1) and body (2). They are drawn in that order, so the body lands on
                // top.
                Part ph = GameScr.parts[template.headId];
                Part pl = GameScr.parts[template.legId];
                Part pb = GameScr.parts[template.bodyId];
                if(cdir == 1)
                {
                    SmallImage.drawSmallImage(g, ph.pi[CharInfo[cf][0][0]].id, cx + CharInfo[cf][0][1] + ph.pi[CharInfo[cf][0][0]].dx, cy - CharInfo[cf][0][2] + ph.pi[CharInfo[cf][0][0]].dy, 0, 0);
                    SmallImage.drawSmallImage(g, pl.pi[CharInfo[cf][1][0]].id, cx + CharInfo[cf][1][1] + pl.pi[CharInfo[cf][1][0]].dx, cy - CharInfo[cf][1][2] + pl.pi[CharInfo[cf][1][0]].dy, 0, 0);
                    SmallImage.drawSmallImage(g, pb.pi[CharInfo[cf][2][0]].id, cx + CharInfo[cf][2][1] + pb.pi[CharInfo[cf][2][0]].dx, cy - CharInfo[cf][2][2] + pb.pi[CharInfo[cf][2][0]].dy, 0, 0);
                } else
                {
                    // When facing left, the offsets are subtracted from cx and transform 2 mirrors
                    // each part.
                    SmallImage.drawSmallImage(g, ph.pi[CharInfo[cf][0][0]].id, (cx - CharInfo[cf][0][1]) - ph.pi[CharInfo[cf][0][0]].dx, cy - CharInfo[cf][0][2] + ph.pi[CharInfo[cf][0][0]].dy, 2, 24);
                    SmallImage.drawSmallImage(g, pl.pi[CharInfo[cf][1][0]].id, (cx - CharInfo[cf][1][1]) - pl.pi[CharInfo[cf][1][0]].dx, cy - CharInfo[cf][1][2] + pl.pi[CharInfo[cf][1][0]].dy, 2, 24);
                    SmallImage.drawSmallImage(g, pb.pi[CharInfo[cf][2][0]].id, (cx - CharInfo[cf][2][1]) - pb.pi[CharInfo[cf][2][0]].dx, cy - CharInfo[cf][2][2] + pb.pi[CharInfo[cf][2][0]].dy, 2, 24);
                }
                // On map 51 no name or focus arrow is drawn.
                if(TileMap.mapID != 51)
                    if(Char.myCharz().npcFocus != null && Char.myCharz().npcFocus.equals(this))
                    {
                        mFont.tahoma_7_yellow.drawString(g, template.name, cx, cy - ch - mFont.tahoma_7.getHeight() - 15, 2, mFont.tahoma_7_grey);
                        if(ChatPopup.currChatPopup == null)
                            g.drawRegion(Mob.imgHP, 0, 0, 9, 6, 0, cx, (cy - ch) - 7, Graphics.BOTTOM | Graphics.HCENTER);
                    } else
                    {
                        mFont.tahoma_7_yellow.drawString(g, template.name, cx, (cy - ch - 8) - mFont.tahoma_7.getHeight(), 2, mFont.tahoma_7_grey);
                    }
                dyEff = 65;
            }
        }
        if(indexEffTask >= 0 && effTask != null && cTypePk == 0)
        {
            SmallImage.drawSmallImage(g, effTask.arrEfInfo[indexEffTask].idImg, cx + effTask.arrEfInfo[indexEffTask].dx, (cy + effTask.arrEfInfo[indexEffTask].dy) - dyEff, 0, Graphics.VCENTER | Graphics.HCENTER);
            // The marker advances one frame every second game tick and wraps to 0. Example: with 4
            // frames it shows 0, 1, 2, 3, 0, and each frame stays for two ticks.
            if(GameCanvas.gameTick % 2 == 0)
            {
                indexEffTask++;
                if(indexEffTask >= effTask.arrEfInfo.length)
                    indexEffTask = 0;
            }
        }
        // The chat bubble is painted last so it sits above the sprite and marker, anchored at the
        // top of the head (cy - ch).
        if(chatInfo != null)
            chatInfo.paint(g, cx, cy - ch, cdir);
    }

    /**
     * Setting statusMe to 15 makes paint skip this NPC.
     */
    public void hide()
    {
        statusMe = 15;
        chatPopup = null;
    }

}
