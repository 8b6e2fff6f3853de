/*
 * Runs the character creation screen: the player types a name, picks one of three genders and one
 * of three hair styles, and sees a preview of the character standing in a map chosen by gender.
 * The constructor loads three map templates and their decoration items once, and doChangeMap
 * copies the current gender's template into TileMap whenever the gender changes. update and
 * updateKey move the selection between the name, gender and hair rows by keys or touch. paint
 * draws the map, the preview and the menu, and perform checks the name and either sends the
 * creation request or leaves the screen.
 */
package g;

import e.Command;
import e.IActionListener;
import e.MapTemplate;
import e.Part;
import e.PopUp;
import e.mResources;

import f.Service;

import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

import main.GameCanvas;

import not1.MyStream;
import not1.Session_ME;
import not1.mGraphics;
import not1.mSystem;

import not2.BgItem;
import not2.LoginScr;
import not2.MyVT;
import not2.SmallImage;
import not2.TField;
import not2.mFont;
import not2.mScreen;

/**
 * One shared instance is handed out by gI; the choices live in static fields so paint, updateKey
 * and perform all read the same values.
 */
public class CreateCharScr extends mScreen implements IActionListener {
    
    /**
     * indexGender picks the row of hairID, defaultLeg and defaultBody and the map template slot;
     * indexHair picks the column of hairID; selected is the menu row, 0 name, 1 gender, 2 hair.
     */
    public static int   indexGender, indexHair, selected;
    public static TField                tAddName;
    public static CreateCharScr instance;
    public static CreateCharScr gI(){
        if(instance==null) instance=new CreateCharScr();
        return instance;
    }

    public static         boolean       isCreateChar    = false;
    /**
     * Part ids for each hair style, by gender then by hair; for example gender 1 with hair 2 gives
     * part 32, which perform sends to the server.
     */
    public static int[][] hairID        = {
        {64, 30, 31}, {9, 29, 32}, {6, 27, 28}
    };
    /**
     * Leg and body part ids, one per gender, drawn together with the chosen hair.
     */
    public static int[] defaultLeg  = {2, 13, 8};
    public static int[] defaultBody = {1, 12, 7};
    /**
     * frame switches between the two poses in Char.CharInfo and is driven by tick in update.
     */
    int         frame;
    int         tick;
    PopUp  popup;
    public static void init(){

    }
    /**
     * Reads each map file into template slot mapIndex, so slot i matches mapID[i]: the first two
     * bytes give the width and height in tiles, then one byte follows per tile. Any read failure
     * is thrown to the caller and stops the remaining maps.
     */
    public static void loadMapFromResource(byte[] mapID) throws Exception {
            for (int mapIndex = 0; mapIndex < mapID.length; mapIndex++) {
                InputStream is = MyStream.readFile("/mymap/" + mapID[mapIndex]);
                DataInputStream dis = new DataInputStream(is);
                MapTemplate.tmw[mapIndex] = (char) dis.read();
                MapTemplate.tmh[mapIndex] = (char) dis.read();
                MapTemplate.maps[mapIndex] = new int[dis.available()];
                for (int i = 0; i < MapTemplate.tmw[mapIndex] * MapTemplate.tmh[mapIndex]; i++) {
                    MapTemplate.maps[mapIndex][i] = dis.read();
                }
                dis.close();
                // Tile types start as all zeros, one per tile entry.
                MapTemplate.types[mapIndex] = new int[MapTemplate.maps[mapIndex].length];
            }
    }
    /**
     * Fills MapTemplate.vCurrItem for each slot from a table file: a short item count, then an id,
     * a tile x and a tile y as shorts for each item. Ids that TileMap does not know are read and
     * dropped. One exception stops all later slots and is only printed.
     */
    public void loadMapTableFromResource(byte[] mapID) {
        if (GameCanvas.lowGraphic) {
            return;
        }
        int mapIndex = 0;
        try  {
            for (mapIndex = 0; mapIndex < mapID.length; mapIndex++) {
                InputStream is = MyStream.readFile("/mymap/mapTable" + mapID[mapIndex]);
                DataInputStream dis = new DataInputStream(is);
                short nItem = dis.readShort();
                MapTemplate.vCurrItem[mapIndex] = new MyVT("MapTemplate.vCurrItem[a] ");
                for (int i = 0; i < nItem; i++) {
                    short idItem = dis.readShort();
                    short xTile = dis.readShort();
                    short yTile = dis.readShort();
                    /*===================================================
                     * Lấy ra BgItem có id = idItem
                    ===================================================*/
                    if (TileMap.getBIById(idItem) != null) {
                        BgItem currBi = TileMap.getBIById(idItem);
                        BgItem bi = new BgItem();
                       
                        // Toạ độ của vật thể
                        bi.id = idItem;
                        bi.idImage = currBi.idImage;
                        bi.dx = currBi.dx;
                        bi.dy = currBi.dy;
                        // Tile coordinates become pixels; for a tile size of 24, tile (3, 5) lands
                        // at (72, 120).
                        bi.x = TileMap.size * xTile;
                        bi.y = TileMap.size * yTile;
                        bi.layer = currBi.layer;
                        
                        // Add vào mảng
                        MapTemplate.vCurrItem[mapIndex].addElement(bi);
                        
                        //==================== Load ảnh ========================
                        if (!BgItem.imgNew.containsKey(bi.idImage + "")) {
                            Image img;
                            try {
                                img = mSystem.loadImage("/mapBackGround/" + bi.idImage + ".png");
                                BgItem.imgNew.put(bi.idImage + "", img);
                            } catch (Exception e) {
                                // When the first loader throws, the second loader is tried; if it
                                // returns null, a 1x1 translucent placeholder is cached instead
                                // and the template is requested through Service.
                                img = mSystem.loadImage2("/mapBackGround/" + bi.idImage + ".png");
                                if (img == null) {
                                    img = Image.createRGBImage(new int[]{0x88000000}, 1, 1, true);
                                    Service.gI().getBgTemplate(bi.idImage);
                                }
                                BgItem.imgNew.put(bi.idImage + "", img);
                            }
                          
                            BgItem.vKeysLast.addElement(bi.idImage + "");
                        }
                        if (!BgItem.isExistKeyNews(bi.idImage + "")) {
                            BgItem.vKeysNew.addElement(bi.idImage + "");
                        }
                        bi.changeColor();
                       
                    }
                }
                dis.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Background id per gender, passed to GameCanvas.loadBG; the tile set id is this value plus
     * one.
     */
    int[] bgID = {0, 4, 8};
    int     curIndex   = 0;
    /**
     * posX and posY are the preview character's map position and are passed to GameScr.loadCamera;
     * offsetY shifts the drawn character down from that point.
     */
    int posX = 168, posY = 350, offsetY = 45;

    public CreateCharScr() {
        try {
            if (!GameCanvas.lowGraphic) {
                // Template slots 0, 1 and 2 hold maps 39, 40 and 41, one for each gender index.
                loadMapTableFromResource(new byte[]{39, 40, 41});
            }
            loadMapFromResource(new byte[]{39, 40, 41});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Narrow screens get a fixed popup; posY rises by 15 while offsetY drops by 15, so the
        // drawn character keeps its height: 350 + 45 = 365 + 30 = 395.
        if (GameCanvas.w <= 200) {
            GameScr.setPopupSize(128, 100);
            GameScr.popupX = (GameCanvas.w - 128) / 2;
            GameScr.popupY = 10;
            posY += 15;
            offsetY -= 15;
        }
        indexGender = 1;
        tAddName = new TField();
        tAddName.width = GameCanvas.loginScr.tfUser.width;
        if(GameCanvas.w<200) tAddName.width =60;
        tAddName.height = 26;
        if (GameCanvas.w < 200) {
            tAddName.x = GameScr.popupX + 45;
            tAddName.y = GameScr.popupY + 12;
        } else {
            tAddName.x = GameCanvas.w / 2 - tAddName.width / 2;
            tAddName.y = 35;
        }
        if(!GameCanvas.isTouch) tAddName.isFocus=true;
        tAddName.setIputType(TField.INPUT_TYPE_ANY);
        tAddName.name = mResources.char_name;
        // If the field text is "@", it is replaced by the login name up to its @.
        if (tAddName.getText().equals("@")) {
            tAddName.setText(GameCanvas.loginScr.tfUser.getText().substring(0, GameCanvas.loginScr.tfUser.getText().indexOf("@")));
        }
        indexGender = 1;
        indexHair = 0;
        // These commands call back into perform with id 8000 to create the character and 8001 to
        // go back.
        center = new Command(mResources.NEWCHAR, this, 8000, null);
        left = new Command(mResources.BACK, this, 8001, null);
        
        if(!GameCanvas.isTouch) right=tAddName.cmdClear;
    }

    public void switchToMe() {
        LoginScr.isContinueToLogin = false;
        GameCanvas.menu.showMenu = false;
        GameCanvas.endDlg();
         
        super.switchToMe();
        // The random gender and hair are picked before doChangeMap, because it loads the map for
        // that gender; paint draws nothing until Char.isLoadingMap is false.
        indexGender=Res.random(0, 3);
        indexHair=Res.random(0, 3);
        doChangeMap();
        Char.isLoadingMap = false;
        if (tAddName != null) {
            tAddName.name = mResources.char_name;
        }
         
    }
    /**
     * Copies the gender's tile array entry by entry, so changes to TileMap.maps leave the template
     * intact, while types is shared by reference; it then loads tile set bgID + 1, the background
     * and the camera at posX, posY.
     */
    public void doChangeMap(){
            TileMap.maps = new int[MapTemplate.maps[indexGender].length];
                for (int i = 0; i < MapTemplate.maps[indexGender].length; i++) {
                    TileMap.maps[i] = MapTemplate.maps[indexGender][i];
                }
                TileMap.types = MapTemplate.types[indexGender];
                TileMap.pxh = MapTemplate.pxh[indexGender];
                TileMap.pxw = MapTemplate.pxw[indexGender] ;
                 TileMap.tileID=MapTemplate.pxw[indexGender] ;
                TileMap.tmw = MapTemplate.tmw[indexGender] ;
                TileMap.tmh = MapTemplate.tmh[indexGender] ;
            TileMap.tileID = bgID[indexGender] + 1;
            TileMap.loadMainTile();
            GameCanvas.loadBG(bgID[indexGender]);
            GameScr.loadCamera(false, posX, posY);
    }
    public void keyPress(int keyCode) {
       
        tAddName.keyPressed(keyCode);
    }

    /**
     * tick runs from 0 to 30; frame is 0 for tick 0 to 4, 15 to 19 and 30, and 1 otherwise, so the
     * pose changes a few times per cycle.
     */
    public void update() {
        tick++;
        if(tick>30) tick=0;
        if(tick%15<5) frame=0; else frame =1;
        
        tAddName.update();
        // The name field keeps focus only while its row is selected.
        if (selected != 0) {
            tAddName.isFocus = false;
        }
    }

    public void updateKey() {
        // Key slots 2 and 8 move the selection back and forward over the MENUNEWCHAR rows,
        // wrapping at both ends.
        if (GameCanvas.keyPressed[2]) {
            selected--;
            if (selected < 0) {
                selected = mResources.MENUNEWCHAR.length - 1;
            }
        }
        if (GameCanvas.keyPressed[8]) {
            selected++;
            if (selected >= mResources.MENUNEWCHAR.length) {
                selected = 0;
            }
        }
        if (selected == 0) {
            if(!GameCanvas.isTouch)  right=tAddName.cmdClear ;
            
            tAddName.update();
        }
        // On the gender row, slots 4 and 6 step the gender with wrap-around and reload the map at
        // once; the right command is removed because clearing text only applies to the name row.
        if (selected == 1) {
            if (GameCanvas.keyPressed[4]) {
                indexGender--;
                if (indexGender < 0) {
                    indexGender = mResources.MENUGENDER.length - 1;
                }
                doChangeMap();
            }
            if (GameCanvas.keyPressed[6]) {
                indexGender++;
                if (indexGender > mResources.MENUGENDER.length - 1) {
                    indexGender = 0;
                }
                doChangeMap();
            }
            right = null;
        }
        if (selected == 2) {
            // On the hair row the index wraps over the length of the first gender's hair names,
            // and the map is not reloaded.
            if (GameCanvas.keyPressed[4]) {
                indexHair--;
                if (indexHair < 0) {
                    indexHair = mResources.hairStyleName[0].length - 1;
                }
            }
             
                if (GameCanvas.keyPressed[6]) {
                    indexHair++;
                    if (indexHair > mResources.hairStyleName[0].length - 1) {
                        indexHair = 0;
                    }
                }
              
            right = null;
        }
        // Touch areas follow the button layout in paint, three columns 78 pixels wide starting at
        // w/2 - 117. On a 320 pixel wide screen, a release at x = 200 gives (200 - 43) / 78 = 2,
        // the third button; results are clamped to the valid range.
        if (GameCanvas.isPointerJustRelease) {
            int yButton= 110,disY = 60, dis =78;
            // Landscape screens use a higher first row and a smaller gap between rows.
            if (GameCanvas.w > GameCanvas.h) {
                yButton = 100;
                disY = 40;
            }
            if (GameCanvas.isPointerHoldIn(GameCanvas.w / 2 - 117, 15, 234, 80)) {
                selected = 0;
                tAddName.isFocus=true;
            }
            
            // In portrait the gender band covers y 80 to 145, and the hair band covers 145 to 210.
            if (GameCanvas.isPointerHoldIn(GameCanvas.w / 2 - 117, yButton - 30, 234, disY + 5)) {
                selected = 1;
                int tam = indexGender;
                indexGender = (GameCanvas.px - ( GameCanvas.w / 2 - 117)) / dis;
                if(indexGender<0) indexGender=0;
                if(indexGender>mResources.MENUGENDER.length-1) indexGender=mResources.MENUGENDER.length-1;
                 // The map is reloaded only when the gender actually changed.
                 if(tam!=indexGender){
                     doChangeMap();
                 }
            }
            if (GameCanvas.isPointerHoldIn(GameCanvas.w / 2 - 117, yButton - 30 + disY + 5, 234, 65)) {
                selected = 2;
                 int tam = indexHair;
                indexHair = (GameCanvas.px - ( GameCanvas.w / 2 - 117)) / dis;
                 
               if(indexHair<0) indexHair=0;
                if(indexHair>mResources.hairStyleName[0].length-1) indexHair=mResources.hairStyleName[0].length-1;
                if(tam!=selected)  doChangeMap();
            }
        }
        super.updateKey();
        // Clear phím
        GameCanvas.clearKeyHold();
        // Pressed and held keys are reset at the end, so the same press is not handled again on
        // the next frame.
        GameCanvas.clearKeyPressed();
    }

    public void paint(mGraphics g) {
        // Draw order gives depth: background, layer 1 items, tiles, shadow, the character, then
        // layer 3 items in front; the menu is drawn last in screen space.
        if (!Char.isLoadingMap) {
            GameCanvas.paintBGGameScr(g);
            // Map drawing uses camera-relative coordinates until this translate is undone below.
            g.translate(-GameScr.cmx, -GameScr.cmy);
            int i;
            if (!GameCanvas.lowGraphic) {
                for (i = 0; i < MapTemplate.vCurrItem[indexGender].size(); i++) {
                    BgItem bi = (BgItem) MapTemplate.vCurrItem[indexGender].elementAt(i);
                   
                        
                    if (bi.idImage != -1 && bi.layer == 1 ) {
                            bi.paint(g);
                         
                    }
                }
            }

            TileMap.paintTilemap(g);

            int rowHeight = 30;
            if(GameCanvas.w==128) rowHeight=20;
            // The three parts are chosen from the selected gender and hair.
            int hair = hairID[indexGender][indexHair];
            int leg = defaultLeg[indexGender];
            int body = defaultBody[indexGender];
            g.drawImage(TileMap.bong, posX, posY + offsetY, StaticObj.VCENTER_HCENTER);
            Part hairPart = GameScr.parts[hair];
            Part legPart = GameScr.parts[leg];
            Part bodyPart = GameScr.parts[body];
            int xx, yy;
            short headId;
            short legId;
            short bodyId;
            // Hiển thị hair
            headId = hairPart.pi[Char.CharInfo[frame][0][0]].id;
            xx = posX + Char.CharInfo[frame][0][1] + hairPart.pi[Char.CharInfo[frame][0][0]].dx;
            yy = posY - Char.CharInfo[frame][0][2] + hairPart.pi[Char.CharInfo[frame][0][0]].dy;
            SmallImage.drawSmallImage(g, headId, xx, yy + offsetY, 0, 0);

            // Hiển thị Leg
            legId = legPart.pi[Char.CharInfo[frame][1][0]].id;
            xx = posX + Char.CharInfo[frame][1][1] + legPart.pi[Char.CharInfo[frame][1][0]].dx;
            yy = posY - Char.CharInfo[frame][1][2] + legPart.pi[Char.CharInfo[frame][1][0]].dy;
            SmallImage.drawSmallImage(g, legId, xx, yy + offsetY, 0, 0);

            // Hiển thị Body
            bodyId = bodyPart.pi[Char.CharInfo[frame][2][0]].id;
            xx = posX + Char.CharInfo[frame][2][1] + bodyPart.pi[Char.CharInfo[frame][2][0]].dx;
            yy = posY - Char.CharInfo[frame][2][2] + bodyPart.pi[Char.CharInfo[frame][2][0]].dy;
            SmallImage.drawSmallImage(g, bodyId, xx, yy + offsetY, 0, 0);

            /*===================================================
             * Hiển thị tiền cảnh
            ===================================================*/
            if (!GameCanvas.lowGraphic) {
                for (i = 0; i < MapTemplate.vCurrItem[indexGender].size(); i++) {
                    BgItem bi = (BgItem) MapTemplate.vCurrItem[indexGender].elementAt(i);
                    if (bi.idImage != -1 && bi.layer == 3 ) {
                        bi.paint(g);
                        
                    }
                }
            }

            // Cancels the current translate, so the menu below is drawn in screen coordinates.
            g.translate(-g.getTranslateX(), -g.getTranslateY());

            // Small screens show a popup with a second preview in the fixed pose of frame 0 below
            // the three rows, which are rowHeight pixels apart.
            if (GameCanvas.w < 200) {
                GameCanvas.paintz.paintFrame(GameScr.popupX, GameScr.popupY, GameScr.popupW, GameScr.popupH, g);
                
                headId = hairPart.pi[Char.CharInfo[0][0][0]].id;
                xx = GameCanvas.w / 2 + Char.CharInfo[0][0][1] + hairPart.pi[Char.CharInfo[0][0][0]].dx;
                yy = GameScr.popupY + 30 + rowHeight * 3 - Char.CharInfo[0][0][2] + hairPart.pi[Char.CharInfo[0][0][0]].dy;
                SmallImage.drawSmallImage(g, headId, xx, yy + offsetY, 0, 0);

                // Hiển thị Leg
                legId = legPart.pi[Char.CharInfo[0][1][0]].id;
                xx = GameCanvas.w / 2 + Char.CharInfo[0][1][1] + legPart.pi[Char.CharInfo[0][1][0]].dx;
                yy = GameScr.popupY + 30 + rowHeight * 3 - Char.CharInfo[0][1][2] + legPart.pi[Char.CharInfo[0][1][0]].dy;
                SmallImage.drawSmallImage(g, legId, xx, yy + offsetY, 0, 0);

                // Hiển thị Body
                bodyId = bodyPart.pi[Char.CharInfo[0][2][0]].id;
                xx = GameCanvas.w / 2 + Char.CharInfo[0][2][1] + bodyPart.pi[Char.CharInfo[0][2][0]].dx;
                yy = GameScr.popupY + 30 + rowHeight * 3 - Char.CharInfo[0][2][2] + bodyPart.pi[Char.CharInfo[0][2][0]].dy;
                SmallImage.drawSmallImage(g, bodyId, xx, yy + offsetY, 0, 0);
                for (i = 0; i < mResources.MENUNEWCHAR.length; i++) {
                     
                    if (selected == i) {
                        // Two arrows mark the selected row, shifted by one pixel on alternate
                        // ticks.
                        g.drawRegion(GameScr.arrow, 0, 0, 13, 16, 2, GameScr.popupX + 10 + ((GameCanvas.gameTick % 7 > 3) ? 1 : 0), i * rowHeight + GameScr.popupY + 35, StaticObj.VCENTER_HCENTER);
                        g.drawRegion(GameScr.arrow, 0, 0, 13, 16, 0, GameScr.popupX + GameScr.popupW - 10 - ((GameCanvas.gameTick % 7 > 3) ? 1 : 0), i * rowHeight + GameScr.popupY + 35, StaticObj.VCENTER_HCENTER);

                    }
                    mFont.tahoma_7b_dark.drawString(g, mResources.MENUNEWCHAR[i], GameScr.popupX + 20, i * rowHeight + GameScr.popupY + 30, 0);
                }
                    mFont.tahoma_7b_dark.drawString(g, mResources.MENUGENDER[indexGender], GameScr.popupX + 70, rowHeight * 1 + GameScr.popupY + 30, 0);
                      
                    mFont.tahoma_7b_dark.drawString(g, mResources.hairStyleName[indexGender][indexHair], GameScr.popupX + 55, rowHeight * 2 + GameScr.popupY + 30, 0);
                 
                tAddName.paint(g);
            } else {
                // Larger screens show three gender buttons and three hair buttons centred at w/2 -
                // 78, w/2 and w/2 + 78; the chosen button is drawn focused, with an arrow above it
                // when its row is selected.
                int yButton= 110,disY = 60;
                if (GameCanvas.w > GameCanvas.h) {
                    yButton = 100;
                    disY = 45;
                }
                /*===================================================
                 * Hiển thị giới tính
                ===================================================*/
                for (i = 0; i < 3; i++) {
                    int dis = 78;
                    if (i != indexGender) {
                          g.drawImage(GameScr.imgLbtn, GameCanvas.w / 2 - dis + i * dis, yButton, StaticObj.VCENTER_HCENTER);
                    } else {
                        if (selected == 1) {
                            g.drawRegion(GameScr.arrow, 0, 0, 13, 16, 4, i * dis + (GameCanvas.w / 2 - dis), yButton - 20 + ((GameCanvas.gameTick % 7 > 3) ? 1 : 0), StaticObj.VCENTER_HCENTER);
                         }
                         g.drawImage(GameScr.imgLbtnFocus, GameCanvas.w / 2-dis + i * dis, yButton, StaticObj.VCENTER_HCENTER);
                    }
                    mFont.tahoma_7b_dark.drawString(g, mResources.MENUGENDER[i], i * dis + (GameCanvas.w / 2 - dis), yButton - 5, 2);
                }
                /*===================================================
                 * Hiển thị kiểu tóc
                ===================================================*/
                for (i = 0; i < 3; i++) {
                    int dis = 78;
                   if (i != indexHair) {
                          g.drawImage(GameScr.imgLbtn, GameCanvas.w / 2 - dis + i * dis, yButton + disY, StaticObj.VCENTER_HCENTER);
                    } else {
                         
                          if (selected == 2) {
                            g.drawRegion(GameScr.arrow, 0, 0, 13, 16, 4, i * dis + (GameCanvas.w / 2 - dis), yButton + disY - 20 + ((GameCanvas.gameTick % 7 > 3) ? 1 : 0), StaticObj.VCENTER_HCENTER);
                            }
                        g.drawImage(GameScr.imgLbtnFocus, GameCanvas.w / 2-dis + i * dis, yButton + disY, StaticObj.VCENTER_HCENTER);
                    }
                    mFont.tahoma_7b_dark.drawString(g, mResources.hairStyleName[indexGender][i], i * dis + (GameCanvas.w / 2 - dis), yButton + disY - 5, 2);
                }

                /*===================================================
                 * Hiển thị tên
                ===================================================*/
                if (selected == 0) {
                    g.drawRegion(GameScr.arrow, 0, 0, 13, 16, 4, GameCanvas.w / 2, 20 + ((GameCanvas.gameTick % 7 > 3) ? 1 : 0), StaticObj.VCENTER_HCENTER);
                }
                tAddName.paint(g);
            }
            // The full clip is restored before drawing the server name and the base screen's
            // commands.
            g.setClip(0, 0, GameCanvas.w, GameCanvas.h);
            mFont.tahoma_7b_white.drawString(g, mResources.server + " " + LoginScr.serverName, 5, 5, 0, mFont.tahoma_7b_dark);
            super.paint(g);
        }
    }

    /**
     * A name must be 5 to 15 characters long; a valid name shows a wait box and sends the name,
     * the gender and the hair part id taken from hairID.
     */
    public void perform(int idAction, Object p) {
        switch (idAction) {
            case 8000:
                if (tAddName.getText().equals("")) {
                    GameCanvas.startOKDlg(mResources.char_name_blank);
                } else if (tAddName.getText().length() < 5) {
                    GameCanvas.startOKDlg(mResources.char_name_short);
                } else if (tAddName.getText().length() > 15) {
                    GameCanvas.startOKDlg(mResources.char_name_long);
                } else {
                    InfoDlg.showWait();
                    Service.gI().createChar(tAddName.getText(), indexGender, hairID[indexGender][indexHair]);
                }
                break;
            case 8001: // Quay lại màn chọn Server
               // After a second login a yes/no dialog asks first; otherwise the session closes and
               // the server screen is shown directly.
               if(GameCanvas.loginScr.isLogin2){
                   GameCanvas.startYesNoDlg(mResources.note, new Command(mResources.YES, this, 10019, null), new Command(mResources.NO, this, 10020, null));
               } else{
                  Session_ME.gI().close();
                        GameCanvas.serverScreen.switchToMe(); 
               }
                break;
             // Yes closes the session and the dialog before returning to server selection; No only
             // closes the dialog.
             case 10019: // YES quay lại     
                    Session_ME.gI().close();
                        GameCanvas.endDlg();
                            GameCanvas.serverScreen.switchToMe();
               
            break;
            case 10020: // NO quay lại     
                        GameCanvas.endDlg();
               
            break;
        }
    }
}
