package b;

/**
 * An effect drawn over the game. vEffect2 lists those showing; GameCanvas paints each ChatPopup
 * in it that is neither the current nor the server's popup (those it paints itself).
 */
public class Effect2 {
    public static not2.MyVT vEffect2 = new not2.MyVT("vEffect2");
    public void paint(not1.mGraphics p0) {}
}
