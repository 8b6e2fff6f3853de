package b;

public class BackgroudEffect {
    public static not2.MyVT vBgEffect = new not2.MyVT("vBgEffect");
    public static int yfog;
    public static void addEffect(int p0) {}
    public static void clearImage() {}
    public static void paintFarAll(not1.mGraphics p0) {}
}
