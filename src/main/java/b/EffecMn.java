package b;

public class EffecMn {
    public static not2.MyVT vEff = new not2.MyVT("vEff");
    public static void addEff(b.Effect p0) {}
    public static void paintBackGroundUnderLayer(not1.mGraphics p0, int p1, int p2, int p3) {}
    public static void paintLayer4(not1.mGraphics p0) {}
}
