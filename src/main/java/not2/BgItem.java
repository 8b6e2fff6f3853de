package not2;

public class BgItem {
    public static java.util.Hashtable imgNew;
    public static not2.MyVT vKeysLast;
    public static not2.MyVT vKeysNew;
    public short id;
    public short idImage;
    public int dx;
    public int dy;
    public int x;
    public int y;
    public int layer;
    public BgItem() {}
    public static boolean isExistKeyNews(String p0) { return false; }
    public void changeColor() {}
    public void paint(not1.mGraphics p0) {}
}
