package b;

public class FireWorkEff {
    public static void paint(not1.mGraphics p0) {}
}
