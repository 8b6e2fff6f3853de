package g;

import b.BackgroudEffect;
import b.ChatPopup;
import b.EffecMn;

import e.Command;
import e.IActionListener;
import e.ItemTime;
import e.MobCapcha;
import e.Npc;
import e.PopUp;
import e.mResources;

import f.Controller;
import f.Service;

import main.GameCanvas;
import main.GamePad;

import not1.mGraphics;
import not1.mSystem;

import not2.BgItem;
import not2.ChatTextField;
import not2.MyVT;
import b.EffectData;
import e.Part;
import javax.microedition.lcdui.Image;
import not2.mScreen;
import e.Position;

/**
 * The game screen: the map I am on (background, background items, tiles), the NPCs, my character
 * and everything over them. The server's game message opens it: Controller reads the message,
 * loadGame builds the map and my character from it, then switchToMe shows it. The camera follows
 * me within the map; my position goes to the server (Service.move).
 */
public class GameScr extends mScreen implements IChatable, IActionListener {
    /**
     * The single screen, made on the first gI call; static helpers such as clearGameScr may run
     * before it exists, hence their null check.
     */
    public static GameScr instance;
    /**
     * The rectangle setPopupSize computes, centred on the screen.
     */
    public static int popupX;
    public static int popupY;
    public static int popupW;
    public static int popupH;
    public static Image arrow;
    public static Image imgLbtn;
    public static Image imgLbtnFocus;
    public static Image imgAnalog1;
    public static Image imgAnalog2;
    public static Image imgCapcha;
    public static Image imgChat;
    public static Image imgChat2;
    /**
     * The camera: the map point at the screen's top left corner. cmtoX, cmtoY is where it goes,
     * and cmxLim, cmyLim the farthest it may go (the map's size less the view's).
     */
    public static int cmx;
    public static int cmy;
    public static int cmtoX, cmtoY, cmxLim, cmyLim;
    public static int d;
    public static EffectData[] efs;
    public static int firstY;
    /**
     * Five texts that rise over the map and fade (mSystem.paintFlyText draws them): a state of -1
     * is a free slot, and each tick a shown one rises a pixel until its state passes 20.
     */
    public static int[] flyTextColor = new int[5];
    public static int[] flyTextState = { -1, -1, -1, -1, -1 };
    public static int[] flyTextX = new int[5];
    public static int[] flyTextY = new int[5];
    public static String[] flyTextString = new String[5];
    /**
     * The game view's size (the screen's) and two thirds of its height, the height a camera target
     * is shown at.
     */
    public static int gH;
    public static int gH23;
    public static int gW;
    /**
     * Two notice boxes, each updated every tick; info2 carries my chat bubble, whose chat button
     * isChatButton hit-tests and whose command a tap runs.
     */
    public static InfoMe info1 = new InfoMe();
    public static InfoMe info2 = new InfoMe();
    /**
     * Not 0 when the touch pad (GamePad) moves my character: on a touch screen.
     */
    public static int isAnalog;
    /**
     * While false, the game screen draws nothing (nor do the notices over it).
     */
    public static boolean isPaint = true;
    /**
     * Set while an alert is shown over the game; the waiting box (InfoDlg) is not drawn then.
     */
    public static boolean isPaintAlert;
    public static Part[] parts;
    public static MyVT vClan = new MyVT("vClan");
    public static MyVT vEnemies = new MyVT("vEnemies");
    public static MyVT vFriend = new MyVT("vFriend");
    /**
     * The NPCs on this map: update, paint, the focus search and the tap test all walk it, and
     * resetAllvector empties it.
     */
    public static MyVT vNpc = new MyVT("vNpc");
    /**
     * What I typed for the captcha, sent (Service.mobCapcha) once it is capchaLength long.
     */
    public String keyInput = "";
    /**
     * The captcha answer's length; while it is 0 or less, keyPress keeps collecting keys and never
     * sends.
     */
    public int capchaLength;
    /**
     * Not null while the captcha is shown: it turns letter and digit keys into answer keys and
     * makes paint draw the captcha.
     */
    public MobCapcha mobCapcha;
    public PopUp popUpYesNo;
    public boolean activeRongThan;
    public boolean isUseFreez;
    public boolean isRongThanXuatHien;
    public boolean isFireWorks;
    public int mautroi;
    public long lastSingleClick;
    public boolean isPointerDowning;
    /**
     * My soft keys' actions.
     */
    static final int ACT_MENU = 11000, ACT_CHAT = 11001;
    /**
     * How near (across, and up or down) an NPC must be for me to focus it.
     */
    static final int FOCUS_DX = 60, FOCUS_DY = 40;
    /**
     * Made once, on the first switchToMe, and kept across later switches.
     */
    GamePad gamePad;
    /**
     * The position the server was last told of, and the ticks since.
     */
    int lastSentX, lastSentY, tMove;
    /**
     * Where I was when the NPC in focus was chosen.
     */
    int focusX, focusY;

    public static GameScr gI() {
        if (instance == null) {
            instance = new GameScr();
        }
        return instance;
    }

    /**
     * Leaves no game behind: no captcha, question or chat over the map, no fly texts, no events
     * in the sky.
     */
    public static void clearGameScr() {
        if (instance != null) {
            instance.mobCapcha = null;
            instance.keyInput = "";
            instance.popUpYesNo = null;
            // One chained assignment sets all four event flags to false.
            instance.isRongThanXuatHien = instance.isFireWorks = instance.activeRongThan = instance.isUseFreez = false;
        }
        for (int i = 0; i < flyTextState.length; i++) {
            // A state of -1 frees a slot, so no old text keeps rising afterwards.
            flyTextState[i] = -1;
        }
        ChatTextField.gI().isShow = false;
    }

    /**
     * Empties the lists of the game: the NPCs, the item timers, the map's items, the popups over
     * the map and the effects playing.
     */
    public static void resetAllvector() {
        vNpc.removeAllElements();
        Char.vItemTime.removeAllElements();
        TileMap.vCurrItem.removeAllElements();
        PopUp.init();
        EffecMn.vEff.removeAllElements();
    }

    /**
     * Sets the view size from the screen and loads the menu images (arrow, buttons) once.
     */
    static void loadScreen() {
        gW = GameCanvas.w;
        gH = GameCanvas.h;
        // Two thirds of the height in integer arithmetic: a screen 240 px high gives 160.
        gH23 = gH * 2 / 3;
        // The three images load together, so arrow alone tells whether they are loaded.
        if (arrow == null) {
            arrow = mSystem.loadImage("/mainImage/myTexture2darrow.png");
            imgLbtn = mSystem.loadImage("/mainImage/myTexture2dlbtn.png");
            imgLbtnFocus = mSystem.loadImage("/mainImage/myTexture2dlbtnFocus.png");
        }
    }

    /**
     * fullMapCamera puts the camera at the map's top left corner (x and y are not used). Otherwise
     * the point (x, y) is shown centred across and at gH23 down, as far as the map allows: cmx
     * stays within 0 .. TileMap.pxw - gW and cmy within 0 .. TileMap.pxh - gH.
     */
    public static void loadCamera(boolean fullMapCamera, int x, int y) {
        loadScreen();
        // Kept at 0 or more, so a map narrower or lower than the screen pins the camera at 0: with
        // pxw 200 and gW 240 the limit is 0, not -40.
        cmxLim = Math.max(0, TileMap.pxw - gW);
        cmyLim = Math.max(0, TileMap.pxh - gH);
        cmx = cmy = 0;
        if (!fullMapCamera) {
            // Example: with gW 240 and cmxLim 760, x 500 gives 500 - 120 = 380; x 100 gives -20,
            // raised to 0; x 1000 gives 880, lowered to 760.
            cmx = Math.max(0, Math.min(x - gW / 2, cmxLim));
            cmy = Math.max(0, Math.min(y - gH23, cmyLim));
        }
        // The target starts equal to the camera, so the view does not slide in from an old
        // position.
        cmtoX = cmx;
        cmtoY = cmy;
    }

    /**
     * The camera moves a quarter of the way (at least a pixel) a tick towards my character, shown
     * as loadCamera shows a point, within the map.
     */
    static void updateCamera() {
        Char me = Char.myCharz();
        // Same formula and clamps as loadCamera, from my position this tick.
        cmtoX = Math.max(0, Math.min(me.cx - gW / 2, cmxLim));
        cmtoY = Math.max(0, Math.min(me.cy - gH23, cmyLim));
        // The quarter truncates toward zero, so signum adds the pixel that keeps the camera
        // moving, and it never overshoots: a gap of 10 moves 2 + 1 = 3, a gap of 4 moves 1 + 1 =
        // 2, a gap of 1 moves 0 + 1 = 1, and a gap of 0 moves nothing.
        cmx += (cmtoX - cmx) / 4 + Integer.signum(cmtoX - cmx);
        cmy += (cmtoY - cmy) / 4 + Integer.signum(cmtoY - cmy);
    }

    /**
     * A popup of w x h centred on the screen.
     */
    public static void setPopupSize(int w, int h) {
        popupW = w;
        popupH = h;
        // Example: w 200 on a screen 240 px wide gives popupX 20.
        popupX = (GameCanvas.w - w) / 2;
        popupY = (GameCanvas.h - h) / 2;
    }

    /**
     * Builds the game from what Controller read of the server's message: my character (name,
     * parts, standing where the server has me), the map (its tiles, with the tile set of its
     * background as in character creation, its background items, and its background loaded
     * afresh with its effects), the camera on me. Nothing of the map is drawn meanwhile.
     */
    public void loadGame() {
        // Set first and cleared only after the build; while it is true, update, updateKey and
        // paint all return at once.
        Char.isLoadingMap = true;
        try {
            Char me = Char.myCharz();
            me.cName = Controller.myName;
            me.head = Controller.myHead;
            me.body = Controller.myBody;
            me.leg = Controller.myLeg;
            me.isShadown = true;
            me.statusMe = Char.A_STAND;
            me.cvx = me.cvy = 0;
            // An NPC of the old map must not stay in focus.
            me.npcFocus = null;
            TileMap.loadMap(TileMap.mapID);
            TileMap.tileID = Controller.typeBg + 1;
            TileMap.loadMainTile();
            TileMap.lastBgID = -1;
            GameCanvas.loadBG(Controller.typeBg);
            // After loadMap, since the camera's limits come from TileMap.pxw and pxh.
            loadCamera(false, me.cx, me.cy);
            me.updateShadown();
            // My spawn point counts as already sent, so update does not report back the position
            // the server just gave me.
            lastSentX = me.cx;
            lastSentY = me.cy;
            tMove = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Char.isLoadingMap = false;
    }

    /**
     * Loads the touch pad and chat images once; imgAnalog1 stands for all five, which load
     * together.
     */
    static void loadImages() {
        if (imgAnalog1 == null) {
            imgAnalog1 = mSystem.loadImage("/mainImage/myTexture2danalog1.png");
            imgAnalog2 = mSystem.loadImage("/mainImage/myTexture2danalog2.png");
            imgChat = mSystem.loadImage("/mainImage/myTexture2dchat.png");
            imgChat2 = mSystem.loadImage("/mainImage/myTexture2dchat2.png");
            imgCapcha = mSystem.loadImage("/mainImage/myTexture2dcapcha.png");
        }
    }

    /**
     * Shows the game. Its soft keys are made here, in the language of the moment: the game menu
     * (left; on a touch screen at the top left, clear of the touch pad) and the chat (right); the
     * centre key talks to the NPC in focus. On a touch screen the touch pad is on.
     */
    public void switchToMe() {
        loadScreen();
        loadImages();
        // Recomputed on every switch from GameCanvas.isTouch.
        isAnalog = GameCanvas.isTouch ? 1 : 0;
        if (gamePad == null) {
            // A drag fills the pointer ring (GameCanvas.arrPos) from its second slot; GamePad
            // reads the first three.
            for (int i = 0; i < GameCanvas.arrPos.length; i++) {
                if (GameCanvas.arrPos[i] == null) {
                    GameCanvas.arrPos[i] = new Position(0, 0);
                }
            }
            gamePad = new GamePad();
            gamePad.update();
        }
        ChatTextField ctf = ChatTextField.gI();
        // The chat field is set up only while it has no commands yet, so this runs once.
        if (ctf.left == null) {
            ctf.tfChat.y = GameCanvas.h - ITEM_HEIGHT - 40;
            ctf.initChatTextField();
        }
        left = new Command(mResources.MENU, this, ACT_MENU, null);
        if (isAnalog != 0) {
            // On a touch screen the menu key sits 1 px in from the top left corner.
            left.x = 1;
            left.y = 1;
        }
        // No centre command: updateKey reads the centre key itself and opens the NPC in focus.
        center = null;
        right = new Command(mResources.CHAT, this, ACT_CHAT, null);
        // Called last, once left and right are set.
        super.switchToMe();
    }

    /**
     * One tick of the game: my character and the NPCs move, the camera follows me, the effects,
     * fly texts, item timers, popups and notices go on, and my position goes to the server: at
     * most every 10 ticks while I move, and when I stop.
     */
    public void update() {
        if (Char.isLoadingMap) {
            return;
        }
        Char me = Char.myCharz();
        me.update();
        for (int i = 0; i < vNpc.size(); i++) {
            ((Npc) vNpc.elementAt(i)).update();
        }
        updateCamera();
        BackgroudEffect.updateAll();
        EffecMn.update();
        // With no canvas yet, its dust and splashes are skipped.
        if (GameCanvas.instance != null) {
            GameCanvas.instance.updateDust();
            GameCanvas.instance.updateWaterSplash();
        }
        // Example: a text entered at state 0 rises a pixel each tick, and its slot is freed on the
        // 21st tick, 21 px higher.
        for (int i = 0; i < flyTextState.length; i++) {
            if (flyTextState[i] != -1) {
                flyTextY[i]--;
                if (++flyTextState[i] > 20) {
                    flyTextState[i] = -1;
                }
            }
        }
        // Backwards, so that if an update takes its timer out of the list, the ones still to run
        // keep their indices.
        for (int i = Char.vItemTime.size() - 1; i >= 0; i--) {
            ((ItemTime) Char.vItemTime.elementAt(i)).update();
        }
        PopUp.updateAll();
        info1.update();
        info2.update();
        ChatTextField.gI().update();
        // The pad runs while a touch is on: with no touch it would let go of the keys held.
        if (gamePad != null && (GameCanvas.isPointerDown || GameCanvas.isPointerJustRelease)) {
            gamePad.update();
        }
        // Example: running steadily, the position goes every 10 ticks; stopping 3 ticks after a
        // send sends it at once; standing still sends nothing however large tMove grows, so the
        // first step after a long stand is sent right away.
        tMove++;
        if ((me.cx != lastSentX || me.cy != lastSentY) && (tMove >= 10 || me.statusMe == Char.A_STAND)) {
            Service.gI().move(me.cx, me.cy);
            lastSentX = me.cx;
            lastSentY = me.cy;
            tMove = 0;
        }
    }

    /**
     * Keys and taps, unless a menu, dialog or NPC's words take them (I stop then, and leave the
     * keys to them): the soft keys, moving, the NPC in focus (the nearest near me) and talking to
     * it by the centre key or a tap on an NPC, the chat by '#', and a tap on the chat button of
     * my chat bubble (info2). While the chat is open its field takes them.
     */
    public void updateKey() {
        Char me = Char.myCharz();
        // While another layer has the input, my speed is zeroed so a key held when it opened does
        // not keep me running.
        if (Char.isLoadingMap || GameCanvas.menu.showMenu || GameCanvas.currentDialog != null
                || ChatPopup.currChatPopup != null) {
            me.cvx = 0;
            return;
        }
        if (ChatTextField.gI().isShow) {
            me.cvx = 0;
            // Only the field's soft keys are read here; typed characters reach it through
            // keyPress.
            updateKeyChat(ChatTextField.gI());
        } else {
            super.updateKey();
            updateKeyMove(me);
            if (me.npcFocus == null || me.cx != focusX || me.cy != focusY) {
                updateNpcFocus(me);
            }
            // The centre key wins over a tap in the same tick.
            if (GameCanvas.keyPressed[5] && me.npcFocus != null) {
                openNpc(me.npcFocus);
            } else if (GameCanvas.isPointerJustRelease && GameCanvas.isPointerClick) {
                // The tap plus the camera gives the map point that NPCs are tested at.
                Npc npc = npcAt(GameCanvas.px + cmx, GameCanvas.py + cmy);
                // The chat button is tested in screen coordinates and before the NPC, so it wins
                // over an NPC under it.
                if (isChatButton(GameCanvas.px, GameCanvas.py)) {
                    info2.cmdChat.performAction();
                } else if (npc != null) {
                    openNpc(npc);
                }
            }
            if (GameCanvas.keyPressed[11]) {
                ChatTextField.gI().startChat(this, "");
            }
        }
        // Clears the presses read here, so each one acts only once.
        GameCanvas.clearKeyPressed();
    }

    /**
     * True on the chat button that InfoMe draws beside my chat bubble when it has a command: the
     * image imgChat centred 18 px left of the bubble's left edge and 15 px below its top.
     */
    static boolean isChatButton(int x, int y) {
        // If any part is missing, no button is drawn, so nothing is hit.
        if (info2.cmdChat == null || info2.info.info == null || info2.info.info.charInfo == null || imgChat == null) {
            return false;
        }
        int w = mGraphics.getImageWidth(imgChat);
        int h = mGraphics.getImageHeight(imgChat);
        // Example: with info2.cmx 0, info.X 100, info.Y 50 and a 20 x 20 imgChat, the centre is
        // (82, 65), so taps from 72 to 92 across and 55 to 75 down hit it.
        int cx = info2.cmx + info2.info.X - 18;
        int cy = info2.cmy + info2.info.Y + 15;
        return x >= cx - w / 2 && x <= cx + w / 2 && y >= cy - h / 2 && y <= cy + h / 2;
    }

    /**
     * Left and right (keys 4 and 6, held or pressed) run that way; up (2) jumps; down (8) ends a
     * jump's rise.
     */
    static void updateKeyMove(Char me) {
        // Left is tested first, so holding both runs left.
        if (GameCanvas.keyHold[4] || GameCanvas.keyPressed[4]) {
            me.cdir = -1;
            me.cvx = -Char.SPEED;
        } else if (GameCanvas.keyHold[6] || GameCanvas.keyPressed[6]) {
            me.cdir = 1;
            me.cvx = Char.SPEED;
        } else {
            me.cvx = 0;
        }
        if (GameCanvas.keyHold[2] || GameCanvas.keyPressed[2]) {
            // Called every tick the key is held; whether a jump starts is up to Char.
            me.jump();
        } else if (GameCanvas.keyPressed[8] && me.statusMe == Char.A_JUMP) {
            me.statusMe = Char.A_FALL;
            me.cvy = 0;
        }
    }

    /**
     * The nearest NPC shown within FOCUS_DX across and FOCUS_DY up or down of me, or none; chosen
     * again when I have moved (so a tapped NPC keeps the focus while I stand).
     */
    void updateNpcFocus(Char me) {
        focusX = me.cx;
        focusY = me.cy;
        Npc focus = null;
        for (int i = 0; i < vNpc.size(); i++) {
            Npc npc = (Npc) vNpc.elementAt(i);
            int dx = Math.abs(npc.cx - me.cx);
            // Only the horizontal distance ranks NPCs; the vertical one only limits. Example: with
            // me at (100, 200), an NPC at (150, 230) has dx 50 within 60 and dy 30 within 40, so
            // it qualifies; on equal dx the earlier NPC in vNpc stays, since the test is strict.
            if (!npc.isHide && npc.statusMe != 15 && dx <= FOCUS_DX && Math.abs(npc.cy - me.cy) <= FOCUS_DY
                    && (focus == null || dx < Math.abs(focus.cx - me.cx))) {
                focus = npc;
            }
        }
        // Finding none clears the focus.
        me.npcFocus = focus;
    }

    /**
     * The NPC whose body (20 px either side, 50 up from its feet) holds the map point x, y.
     */
    static Npc npcAt(int x, int y) {
        for (int i = 0; i < vNpc.size(); i++) {
            Npc npc = (Npc) vNpc.elementAt(i);
            // Example: an NPC standing at (300, 400) holds x 280..320 and y 350..405. An NPC
            // without a template is skipped, since openNpc reads its template.
            if (!npc.isHide && npc.statusMe != 15 && npc.template != null && Math.abs(x - npc.cx) <= 20
                    && y <= npc.cy + 5 && y >= npc.cy - 50) {
                return npc;
            }
        }
        return null;
    }

    /**
     * I stop, the NPC is in focus and the server is asked for what it says.
     */
    void openNpc(Npc npc) {
        Char.myCharz().cvx = 0;
        Char.myCharz().npcFocus = npc;
        // The server knows the NPC by its template id.
        Service.gI().openNpc(npc.template.npcTemplateId);
    }

    /**
     * A chat field's soft keys (mine here, the panel's for private chat): OK (also the centre key
     * or enter) sends, the right one deletes or closes.
     */
    static void updateKeyChat(ChatTextField ctf) {
        // The left key is tested first, so it wins when both fire in one tick.
        if (GameCanvas.keyPressed[12] || GameCanvas.keyPressed[5] || getCmdPointerLast(ctf.left)) {
            ctf.left.performAction();
        } else if (GameCanvas.keyPressed[13] || getCmdPointerLast(ctf.right)) {
            ctf.right.performAction();
        }
    }

    /**
     * A typed key goes to the chat field while it is open; while the captcha shows, digits and
     * letters go to keyInput, which is sent at the answer's length.
     */
    public void keyPress(int keyCode) {
        if (ChatTextField.gI().isShow) {
            ChatTextField.gI().keyPressed(keyCode);
        } else if (isCapchaKey(keyCode)) {
            // Example: with capchaLength 4, the fourth letter or digit sends the four typed so
            // far.
            keyInput += (char) keyCode;
            if (capchaLength > 0 && keyInput.length() >= capchaLength) {
                Service.gI().mobCapcha(keyInput);
            }
        }
    }

    /** While the captcha shows, a digit or a letter is its answer's alone (GameCanvas sets no game key). */
    public boolean isCapchaKey(int keyCode) {
        // Plain ASCII ranges; any other key is not a captcha key.
        return mobCapcha != null && (keyCode >= '0' && keyCode <= '9' || keyCode >= 'a' && keyCode <= 'z'
                || keyCode >= 'A' && keyCode <= 'Z');
    }

    /**
     * Back to front: the background and its effects; in map coordinates the items behind, the
     * tiles, effects of layer 1, the NPCs, me, the items in front, the effects in front (layers 2
     * and 3, dust, water splash) and the fly texts; then the captcha, the popups over the map, the
     * item timers, the touch pad and the command bar (the chat field's while it is open). The
     * notices (info1, info2) and what is over the screen GameCanvas draws after it.
     */
    public void paint(mGraphics g) {
        if (Char.isLoadingMap || !isPaint) {
            return;
        }
        // The background and its effects are drawn in screen coordinates, before the map
        // translation.
        GameCanvas.paintBGGameScr(g);
        BackgroudEffect.paintBackAll(g);
        // From here to the reset, drawing is in map coordinates: a map point minus the camera.
        g.translate(-cmx, -cmy);
        paintBgItems(g, 1);
        TileMap.paintTilemap(g);
        EffecMn.paintLayer(g, 1);
        for (int i = 0; i < vNpc.size(); i++) {
            ((Npc) vNpc.elementAt(i)).paint(g);
        }
        Char me = Char.myCharz();
        me.paint(g);
        paintBgItems(g, 3);
        EffecMn.paintLayer(g, 2);
        EffecMn.paintLayer(g, 3);
        if (GameCanvas.instance != null) {
            GameCanvas.instance.paintDust(g);
        }
        paintWaterSplash(g);
        mSystem.paintFlyText(g);
        // Subtracting the current translation brings it back to 0, whatever it had accumulated.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        if (mobCapcha != null) {
            MobCapcha.paint(g, me.cx, me.cy);
        }
        // Popups sit on the map, so map coordinates again.
        g.translate(-cmx, -cmy);
        PopUp.paintAll(g);
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        // Item timers run right to left along the top, 28 px apart: the first at x = gW - 15, the
        // next at gW - 43.
        for (int i = 0; i < Char.vItemTime.size(); i++) {
            ((ItemTime) Char.vItemTime.elementAt(i)).paint(g, gW - 15 - i * 28, 14);
        }
        if (isAnalog != 0 && gamePad != null) {
            gamePad.paint(g);
        }
        ChatTextField ctf = ChatTextField.gI();
        // An open chat field replaces the screen's command bar with its own commands.
        if (ctf.isShow) {
            ctf.paint(g);
            GameCanvas.paintz.paintCmdBar(g, ctf.left, ctf.center, ctf.right);
        } else {
            super.paint(g);
        }
    }

    /**
     * The map's background items of one layer (none on low graphics).
     */
    static void paintBgItems(mGraphics g, int layer) {
        if (GameCanvas.lowGraphic) {
            return;
        }
        for (int i = 0; i < TileMap.vCurrItem.size(); i++) {
            BgItem bi = (BgItem) TileMap.vCurrItem.elementAt(i);
            // An item whose image id is -1 is skipped.
            if (bi.idImage != -1 && bi.layer == layer) {
                bi.paint(g);
            }
        }
    }

    /**
     * The splashes GameCanvas started (startWaterSplash), each at its frame.
     */
    static void paintWaterSplash(mGraphics g) {
        if (GameCanvas.lowGraphic || GameCanvas.wsState == null) {
            return;
        }
        for (int i = 0; i < GameCanvas.wsState.length; i++) {
            // A state of -1 marks a free splash slot, and a frame with no image is skipped.
            if (GameCanvas.wsState[i] != -1 && GameCanvas.imgWS[GameCanvas.wsF[i]] != null) {
                g.drawImage(GameCanvas.imgWS[GameCanvas.wsF[i]], GameCanvas.wsX[i], GameCanvas.wsY[i], StaticObj.VCENTER_HCENTER);
            }
        }
    }

    /**
     * The game menu (the left soft key), a list of Commands in GameCanvas.menu.
     */
    public void doGameMenu() {
        MyVT menu = Panel.menuCommands();
        // The menu opens at its first entry.
        GameCanvas.menu.startAt(menu, 0);
    }

    /**
     * My chat goes to the server and the field closes.
     */
    public void onChatFromMe(String textChat, String to) {
        // An empty or blank chat is not sent, but the field closes anyway.
        if (textChat != null && !textChat.trim().equals("")) {
            Service.gI().chat(textChat);
        }
        ChatTextField.gI().isShow = false;
    }

    /**
     * The field has closed itself; on a touch screen its Android text box goes too.
     */
    public void onCancelChat() {
        ChatTextField.gI().closeChat();
    }

    /**
     * The NPC template my task leads to (Controller.taskNpcId, -1 for none): Npc marks it.
     */
    public int getTaskNpcId() {
        return Controller.taskNpcId;
    }

    /**
     * The dragon's wishes are the menu shown (Menu then keeps it open).
     */
    public boolean isRongThanMenu() {
        return activeRongThan;
    }

    public void perform(int idAction, Object p) {
        // Both listener paths lead to the same switch.
        actionPerform(idAction, p);
    }

    public void actionPerform(int idAction, Object p) {
        // An action id not listed does nothing.
        switch (idAction) {
        case ACT_MENU:
            doGameMenu();
            break;
        case ACT_CHAT:
            ChatTextField.gI().startChat(this, "");
            break;
        }
    }
}
