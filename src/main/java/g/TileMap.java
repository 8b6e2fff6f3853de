package g;

public class TileMap {
    public static int[] maps;
    public static int[] types;
    public static int pxh;
    public static int pxw;
    public static int tileID;
    public static int tmw;
    public static int tmh;
    public static int size;
    public static javax.microedition.lcdui.Image bong;
    public static int mapID;
    public static int zoneID;
    public static int bgType;
    public static int lastType;
    public static byte lastBgID;
    public static not2.MyVT vCurrItem = new not2.MyVT("vCurrItem");
    public static not2.BgItem getBIById(int p0) { return null; }
    public static void loadMainTile() {}
    public static void paintTilemap(not1.mGraphics p0) {}
}
