package b;

public class Effect2 {
    public static not2.MyVT vEffect2 = new not2.MyVT("vEffect2");
    public void paint(not1.mGraphics p0) {}
}
