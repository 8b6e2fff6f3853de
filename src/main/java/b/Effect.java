package b;

public class Effect {
    public static not2.MyVT newEff = new not2.MyVT("newEff");
    public Effect(int p0, int p1, int p2, int p3, int p4, int p5) {}
}
