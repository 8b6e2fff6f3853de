/*
 * Holds the one current map in static state: the tile grid maps (row by row, tmw by tmh), its size
 * in pixels and the tile image. loadMap fills the grid and the background items from the client's
 * files; loadMainTile needs tmw, tmh and tileID set first, since pxw and pxh come from them and
 * isSolid and groundY depend on both. paintTilemap draws the grid, and isSolid and groundY answer
 * ground questions from the same grid. Every method reads and writes these statics, so loading a
 * map replaces the previous one for all callers.
 */
package g;

import java.io.IOException;
import javax.microedition.lcdui.Image;
import main.GameCanvas;
import not1.MyStream;
import not1.mGraphics;
import not1.mSystem;
import not2.BgItem;
import not2.MyVT;

public class TileMap {
    /**
     * Tile numbers at index y * tmw + x, 0 meaning no tile; loadMap stores each as one byte.
     */
    public static int[] maps;
    /**
     * Same length as maps; loadMap leaves every entry 0.
     */
    public static int[] types;
    /**
     * pxh and pxw are set only by loadMainTile, as tmh * size and tmw * size.
     */
    public static int pxh;
    public static int pxw;
    public static int tileID;
    public static int tmw;
    public static int tmh;
    /**
     * The side of one tile in pixels.
     */
    public static int size = 24;
    /**
     * The shadow drawn under a character's feet.
     */
    public static Image bong;
    /**
     * The tile set of tileID: one column of tiles, tile t (1 and up) at y = (t - 1) * size.
     */
    public static Image imgTile;
    public static int mapID;
    public static int zoneID;
    public static int bgType;
    public static int lastType;
    /**
     * -1 until a background is loaded, so that the first GameCanvas.loadBG loads one.
     */
    public static byte lastBgID = -1;
    public static MyVT vCurrItem = new MyVT("vCurrItem");
    /**
     * The background item templates, from the server's game data.
     */
    public static MyVT vItemBg = new MyVT("vItemBg");

    /**
     * The template with that id, or null when the server sent none.
     */
    public static BgItem getBIById(int id) {
        // Linear search; if two templates share an id, the first one wins.
        for (int i = 0; i < vItemBg.size(); i++) {
            BgItem bi = (BgItem) vItemBg.elementAt(i);
            if (bi.id == id) {
                return bi;
            }
        }
        return null;
    }

    /**
     * Loads the tile set of tileID (/t/{tileID}.png) and the shadow, and gives the map its size in
     * pixels from tmw and tmh. The view size (GameScr.gW...) is set here too, since the background
     * that is loaded next is placed by it.
     */
    public static void loadMainTile() {
        GameScr.loadScreen();
        // A 40 by 20 map gives 960 by 480 pixels.
        pxw = tmw * size;
        pxh = tmh * size;
        imgTile = mSystem.loadImage("/t/" + tileID + ".png");
        // The shadow is loaded once and kept across maps.
        if (bong == null) {
            bong = mSystem.loadImage("/mainImage/myTexture2dbong.png");
        }
    }

    /**
     * Draws the tiles in view (maps[y * tmw + x], 0 = none) in map coordinates: the caller has
     * already translated by the camera.
     */
    public static void paintTilemap(mGraphics g) {
        if (imgTile == null || maps == null) {
            return;
        }
        // Only tiles that touch the view are drawn: with cmx = 100 and gW = 240, x0 = 4 and x1 =
        // min(tmw, 340 / 24 + 1) = 15, so columns 4 to 14; the +1 covers a partly shown last tile,
        // and max and min keep the range in the grid when the camera is past an edge.
        int x0 = Math.max(0, GameScr.cmx / size);
        int y0 = Math.max(0, GameScr.cmy / size);
        int x1 = Math.min(tmw, (GameScr.cmx + GameScr.gW) / size + 1);
        int y1 = Math.min(tmh, (GameScr.cmy + GameScr.gH) / size + 1);
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < x1; x++) {
                int t = maps[y * tmw + x];
                if (t != 0) {
                    // Tile t is cut from row t - 1 of the one-column image and placed with anchor
                    // 0 at its top-left corner.
                    g.drawRegion(imgTile, 0, (t - 1) * size, size, size, 0, x * size, y * size, 0);
                }
            }
        }
    }

    /**
     * True where the map has a tile (any tile stands: the maps have no see-through ones). Outside
     * the map across there is none; below the map everything is solid.
     */
    public static boolean isSolid(int x, int y) {
        // Past either side or above the top is always open, so nothing stands there.
        if (maps == null || x < 0 || x >= pxw || y < 0) {
            return false;
        }
        if (y >= pxh) {
            return true;
        }
        // Pixels turn into tile indices by integer division: (50, 30) falls in column 2, row 1.
        return maps[y / size * tmw + x / size] != 0;
    }

    /**
     * The ground under the point (x, y): the top of the first tile at or below it (of the tile
     * holding the point when there is one), or the map's bottom edge.
     */
    public static int groundY(int x, int y) {
        // The scan starts at the top of the tile row holding y, so a point inside a tile gets that
        // tile's top: for y = 30 it checks 24, 48 and so on. A negative y starts at row 0.
        for (int ty = Math.max(0, y / size) * size; ty < pxh; ty += size) {
            if (isSolid(x, ty)) {
                return ty;
            }
        }
        return pxh;
    }

    /**
     * Loads map mapID from the client's own files, as character creation does for its preview
     * maps: the tiles (/mymap/{id}: width, height, then a byte a tile) and, but on low graphics,
     * the background items of /mymap/mapTable{id} into vCurrItem, each image loaded once into
     * BgItem.imgNew. Placements of a template the game data does not have are skipped.
     */
    public static void loadMap(int mapID) throws IOException {
        java.io.DataInputStream dis = new java.io.DataInputStream(MyStream.readFile("/mymap/" + mapID));
        tmw = dis.read();
        tmh = dis.read();
        // Each tile is one unsigned byte, so tile numbers run from 0 to 255.
        maps = new int[tmw * tmh];
        for (int i = 0; i < maps.length; i++) {
            maps[i] = dis.read();
        }
        types = new int[maps.length];
        dis.close();
        // Items are cleared before the graphics check, so on low graphics the map has no
        // background items at all.
        vCurrItem.removeAllElements();
        if (GameCanvas.lowGraphic) {
            return;
        }
        dis = new java.io.DataInputStream(MyStream.readFile("/mymap/mapTable" + mapID));
        // A count, then three shorts per placement: template id, tile column and tile row.
        int n = dis.readShort();
        for (int i = 0; i < n; i++) {
            int id = dis.readShort();
            int xTile = dis.readShort();
            int yTile = dis.readShort();
            BgItem t = getBIById(id);
            if (t == null) {
                continue;
            }
            BgItem bi = new BgItem();
            // Each placement is a copy, so its position and changeColor never touch the shared
            // template.
            bi.id = t.id;
            bi.idImage = t.idImage;
            bi.dx = t.dx;
            bi.dy = t.dy;
            bi.layer = t.layer;
            // Tile positions become pixels: column 3 puts the item at x = 72.
            bi.x = xTile * size;
            bi.y = yTile * size;
            String key = bi.idImage + "";
            // Images are cached under idImage as a string and loaded once; when loading fails the
            // placement is skipped and nothing is cached, so a later map tries that image again.
            if (!BgItem.imgNew.containsKey(key)) {
                Image img = mSystem.loadImage("/mapBackGround/" + key + ".png");
                if (img == null) {
                    continue;
                }
                BgItem.imgNew.put(key, img);
                BgItem.vKeysLast.addElement(key);
            }
            // The key goes into vKeysNew only if it is not there yet.
            if (!BgItem.isExistKeyNews(key)) {
                BgItem.vKeysNew.addElement(key);
            }
            bi.changeColor();
            vCurrItem.addElement(bi);
        }
        dis.close();
    }
}
